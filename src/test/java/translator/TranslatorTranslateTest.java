/*
 * Robolectric tests of the translation screen: typing and translating, history and favourites,
 * per-word rows, the error row with retry, fallback to downloaded models, swapping languages, and
 * copy, share, full-screen, clear and paste. Most tests start from openTranslator and translate,
 * then assert on views found by id. Database effects are checked through count, polled with
 * waitFor because the writes finish asynchronously. Settings are changed through prefs before the
 * activity opens. texts is a helper that collects every text in a view tree, used to search the
 * full-screen activity.
 */
package translator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import free_translator.frzh.R;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTranslateTest extends TranslatorBase {

    @Test
    public void typedSentenceShowsItsOutputWithItsButtonsAndIsKeptInHistory() throws Exception {
        openTranslator();
        translate("Je suis étudiant.");
        assertEquals("我是学生。", output());
        assertEquals(View.GONE, view(R.id.rvWords).getVisibility());
        for (int id : new int[]{R.id.tvOutput, R.id.btnShareOutput, R.id.btnCopyOutput, R.id.btnFullScreen, R.id.btnAddRemoveToFavorites, R.id.btnPlayOutput}) {
            // The resource entry name is the failure message, so a failing assertion names the
            // view that is not shown.
            assertTrue(activity.getResources().getResourceEntryName(id), view(id).isShown());
        }
        assertFalse(view(R.id.btnAddRemoveToFavorites).isSelected());
        assertTrue(waitFor(() -> count("history") == 1));
        translate("merci");
        assertEquals("谢谢", output());
        assertTrue(waitFor(() -> count("history") == 2));
        ((EditText) view(R.id.etInput)).setText("");
        view(R.id.btnTranslate).performClick();
        // The pause and idle let any work that the empty-input click started run, so the unchanged
        // count of 2 shows that nothing was saved.
        Thread.sleep(300);
        idle();
        assertEquals(View.GONE, view(R.id.pbTranslating).getVisibility());
        assertEquals(2, count("history"));
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheResult() throws Exception {
        openTranslator();
        translate("bonjour mon ami");
        View favourite = view(R.id.btnAddRemoveToFavorites);
        favourite.performClick();
        assertTrue(waitFor(() -> count("favorites") == 1));
        assertTrue(waitFor(favourite::isSelected));
        favourite.performClick();
        assertTrue(waitFor(() -> count("favorites") == 0));
        assertTrue(waitFor(() -> !favourite.isSelected()));
    }

    @Test
    public void wordWithTwoMeaningsShowsARowEachWhichStarsAndLongPressCopies() throws Exception {
        openTranslator();
        translate("temps");
        RecyclerView words = view(R.id.rvWords);
        assertTrue(waitFor(() -> words.getAdapter() != null && words.getAdapter().getItemCount() == 2));
        assertFalse(view(R.id.tvOutput).isShown());
        // A RecyclerView has no child rows until it is measured and laid out, so getChildAt(1)
        // depends on this call.
        layOut(words);
        View row = words.getChildAt(1);
        row.findViewById(R.id.tvWord).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("时间", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.ivFavorite).performClick();
        assertTrue(waitFor(() -> count("favorites") == 1));
        // Reads the saved row straight from the database, so the check covers the stored columns
        // themselves: text1 "temps" and text2 "时间" join to "temps → 时间".
        android.database.Cursor saved = russian.english.translator.database.AppDatabase.INSTANCE.getOpenHelper().getReadableDatabase().query("SELECT text1, text2 FROM favorites");
        saved.moveToFirst();
        assertEquals("temps → 时间", saved.getString(0) + " → " + saved.getString(1));
        saved.close();
        row.findViewById(R.id.ivFavorite).performClick();
        assertTrue(waitFor(() -> count("favorites") == 0));
    }

    @Test
    public void missingServiceShowsErrorRowWhoseTapRetries() throws Exception {
        prefs().edit().remove("TranslationServiceUrl").commit();
        openTranslator();
        translate("bonjour");
        View error = view(R.id.linLayTranslationError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("", output());
        app.tts.AppPrefs.instance(activity).prefs.edit().putString("TranslationServiceUrl", url).commit();
        error.performClick();
        assertTrue(waitFor(() -> output().equals("你好")));
    }

    @Test
    public void missingServiceFallsBackToDownloadedModels() throws Exception {
        prefs().edit().remove("TranslationServiceUrl").putString("downloaded_languages", "[\"fr\",\"zh\"]").commit();
        openTranslator();
        ((EditText) view(R.id.etInput)).setText("merci beaucoup");
        view(R.id.btnTranslate).performClick();
        assertTrue(waitFor(() -> output().equals("非常感谢")));
        assertEquals(View.GONE, view(R.id.linLayTranslationError).getVisibility());
    }

    @Test
    public void fallbackWhoseModelDownloadFailsShowsTheErrorRow() throws Exception {
        prefs().edit().remove("TranslationServiceUrl").putString("LangCode1", "vi").putString("LangCode2", "uk")
                .putString("downloaded_languages", "[\"vi\",\"uk\"]").commit();
        // A null active network means there is no connection, so the fallback cannot download the
        // vi and uk models. The result is the error row, no spinner and empty output.
        shadowOf((android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openTranslator();
        translate("xin chào");
        assertEquals(View.VISIBLE, view(R.id.linLayTranslationError).getVisibility());
        assertEquals(View.GONE, view(R.id.pbTranslating).getVisibility());
        assertEquals("", output());
    }

    @Test
    public void swapExchangesLanguagesAndTranslatesBack() throws Exception {
        openTranslator();
        translate("Bonjour");
        assertEquals("你好", output());
        view(R.id.btnSwap).performClick();
        assertEquals("Chinese", ((TextView) view(R.id.tvlang1)).getText().toString());
        assertEquals("French", ((TextView) view(R.id.tvlang2)).getText().toString());
        assertEquals("zh", prefs().getString("LangCode1", null));
        assertEquals("fr", prefs().getString("LangCode2", null));
        assertTrue(waitFor(() -> output().equals("Bonjour")));
        assertEquals(View.VISIBLE, view(R.id.btnWarningSwapLang).getVisibility());
    }

    @Test
    public void outputCanBeCopiedSharedAndShownFullScreen() throws Exception {
        openTranslator();
        translate("Je voudrais du thé.");
        view(R.id.btnCopyOutput).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我想要茶。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        view(R.id.btnShareOutput).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("我想要茶。", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        view(R.id.btnFullScreen).performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        russian.english.translator.ui.activity.FullscreenTextActivity screen =
                org.robolectric.Robolectric.buildActivity(russian.english.translator.ui.activity.FullscreenTextActivity.class, full).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView()).contains("我想要茶。"));
    }

    @Test
    public void clearEmptiesInputAndPasteFillsAndTranslates() throws Exception {
        openTranslator();
        translate("merci");
        view(R.id.btnCleanPasteInput).performClick();
        assertEquals("", ((EditText) view(R.id.etInput)).getText().toString());
        assertEquals("", output());
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("x", "bonjour"));
        view(R.id.btnCleanPasteInput).performClick();
        assertEquals("bonjour", ((EditText) view(R.id.etInput)).getText().toString());
        assertTrue(waitFor(() -> output().equals("你好")));
    }

    /**
     * Depth-first, every TextView in the tree, including buttons and edit fields since they
     * subclass TextView, adds its text and a newline. A group holding views reading "a" and "b"
     * gives "a\nb\n"; a view that is neither TextView nor ViewGroup adds nothing.
     */
    static String texts(View view) {
        StringBuilder b = new StringBuilder();
        if (view instanceof TextView) b.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) b.append(texts(g.getChildAt(i)));
        }
        return b.toString();
    }
}
