/*
 * Checks each way text reaches the translator input apart from typing: a speech result, text
 * shared or selected in another app, and text read from a gallery image. It also checks that the
 * input and output follow the text size setting. Each test opens or builds MainActivity, delivers
 * the input through a started intent's result or a launch intent, then waits for the input text
 * and the expected translation.
 */
package translator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import free_translator.frzh.R;

@RunWith(RobolectricTestRunner.class)
public class TranslatorInputTest extends TranslatorBase {

    @Test
    public void speechResultBecomesTheInputAndIsTranslated() throws Exception {
        openTranslator();
        // The voice button starts a speech recognition intent. receiveResult hands back two
        // candidates, and the first, "bonsoir", must become the input.
        view(R.id.btnVoiceRecognizer).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, intent.getAction());
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("bonsoir", "bon soir")));
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, data);
        idle();
        assertEquals("bonsoir", ((EditText) view(R.id.etInput)).getText().toString());
        assertTrue(waitFor(() -> output().equals("晚上好")));
    }

    @Test
    public void textSharedOrSelectedElsewhereOpensAsTheInput() throws Exception {
        // One ACTION_SEND and one ACTION_PROCESS_TEXT intent, each paired with the output expected
        // for its text.
        Intent[] intents = {
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "merci"),
                new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "bonsoir")};
        String[] outputs = {"谢谢", "晚上好"};
        for (int i = 0; i < intents.length; i++) {
            activity = org.robolectric.Robolectric.buildActivity(russian.english.translator.ui.activity.MainActivity.class, intents[i]).setup().get();
            idle();
            // If launching did not show the translator screen, its input is absent and the drawer
            // item is clicked to open it.
            if (view(R.id.etInput) == null) {
                activity.findViewById(R.id.nav_translator).performClick();
                idle();
            }
            // Copied into a local so the lambda captures a value that does not change between
            // iterations.
            String expected = outputs[i];
            assertTrue(waitFor(() -> output().equals(expected)));
        }
    }

    @Test
    public void inputAndOutputFollowTheTextSizeSetting() throws Exception {
        // A size of 28 sp becomes 28 times scaledDensity in pixels; 0.5 px allows for rounding.
        // The output must use the same size as the input.
        prefs().edit().putFloat("text_size", 28f).commit();
        openTranslator();
        EditText input = view(R.id.etInput);
        assertEquals(28f * activity.getResources().getDisplayMetrics().scaledDensity, input.getTextSize(), 0.5f);
        assertEquals(input.getTextSize(), ((android.widget.TextView) view(R.id.tvOutput)).getTextSize(), 0.01f);
    }

    @Test
    public void galleryImageTextBecomesTheInputAndIsTranslated() throws Exception {
        openTranslator();
        // The image button opens a dialog of sources, and the gallery choice starts ACTION_PICK.
        // The result is a file URI to a PNG that carries "merci", which must appear as the input
        // and then be translated.
        view(R.id.btnImageRecognizer).performClick();
        android.app.Dialog sources = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sources.findViewById(R.id.btnChooseGallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        java.io.File image = png("merci");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        assertTrue(waitFor(() -> ((EditText) view(R.id.etInput)).getText().toString().equals("merci")));
        assertTrue(waitFor(() -> output().equals("谢谢")));
    }
}
