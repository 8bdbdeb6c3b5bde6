/*
 * Starts the translation and speech servers, stores the addresses their start calls return as
 * TranslationServiceUrl and SpeechServiceUrl in the default preferences, then creates MainActivity
 * under Robolectric with native graphics. Once the main looper is idle, the texts of visible
 * TextViews are gathered from the window tree, and the drawn window is saved as a PNG file. The
 * servers are stopped in a finally block, so they are shut down even when a step fails.
 */
package start;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import russian.english.translator.ui.activity.MainActivity;
import stubs.server.SpeechServer;
import stubs.server.TranslationServer;

/**
 * The start command (see README): the stand-in servers start, their addresses go into the
 * settings, MainActivity starts, its visible texts are printed and a screenshot is written to
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String translation = TranslationServer.start();
        String speech = SpeechServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The name package + "_preferences" is the file that PreferenceManager's default
            // preferences use. commit() writes synchronously, so both addresses are stored before
            // the activity is created and reads them.
            context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                    .putString("TranslationServiceUrl", translation)
                    .putString("SpeechServiceUrl", speech)
                    .commit();
            // setup() runs the activity through create, start, resume and visible, so its views
            // are attached and measured before they are read below.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs any tasks the activity posted during start-up, so text they set is already
            // shown when collected.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("Visible texts:\n" + texts);
            // createBitmap throws for a width or height of 0, so each side is raised to at least 1
            // pixel in case the window has not been laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream fails if the
            // target directory does not exist.
            File out = new File("target/screenshot.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screenshot: " + out.getAbsolutePath());
        } finally {
            TranslationServer.stop();
            SpeechServer.stop();
        }
    }

    /**
     * Walks the tree depth-first in child order and writes one indented line per non-empty text. A
     * view that is INVISIBLE or GONE is skipped together with all its children, because the return
     * comes before the recursion.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.append("  ").append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
