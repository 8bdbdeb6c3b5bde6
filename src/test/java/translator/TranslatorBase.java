/*
 * Base class for the translator screen tests. Before each test it clears app singletons, starts
 * the translation server and stores its address. After each test it stops the server and clears
 * the singletons again. openTranslator() creates MainActivity and switches to the translator
 * through the drawer item; translate(), output(), view() and count() then read and drive that
 * screen and the database. waitFor() and idle() step the paused main looper, and png() and
 * layOut() prepare inputs for image recognition and list checks.
 */
package translator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import free_translator.frzh.R;
import russian.english.translator.database.AppDatabase;
import russian.english.translator.ui.activity.MainActivity;
import stubs.server.TranslationServer;

/** Shared set-up of the translator screen tests: the stand-in server, a clean state, the screen opened from the drawer. */
public abstract class TranslatorBase {
    /**
     * Set by openTranslator(); tests that build or recreate the activity themselves assign it too,
     * so view() reads the current screen.
     */
    protected MainActivity activity;
    /**
     * Kept so tests can drive lifecycle steps such as recreate() or pause().resume() on the same
     * activity.
     */
    protected org.robolectric.android.controller.ActivityController<MainActivity> controller;
    /**
     * Address of the translation server for this test. Some tests store it under another key to
     * point a feature at a server that lacks that feature.
     */
    protected String url;

    /**
     * Resets first so singletons left by an earlier test are not reused. DownloadQuestionShowed is
     * set to true so the first-run download offer does not appear unless a test clears it.
     */
    @Before
    public void setUp() throws Exception {
        reset();
        url = TranslationServer.start();
        prefs().edit().putString("TranslationServiceUrl", url).putBoolean("DownloadQuestionShowed", true).commit();
    }

    @After
    public void tearDown() {
        TranslationServer.stop();
        reset();
    }

    /**
     * These static instances can outlive a single test. Playback is stopped and the database
     * closed before each reference is dropped, so the next test gets new instances rather than
     * ones bound to an old activity or context.
     */
    private static void reset() {
        if (app.tts.AudioPlayer.instance != null) app.tts.AudioPlayer.instance.stopPlayback();
        app.tts.AudioPlayer.instance = null;
        app.tts.AppPrefs.instance = null;
        app.rating.AppPrefs.instance = null;
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    protected static android.content.SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * setup() shows MainActivity, and the click on the translator item switches to the translator
     * screen. The views that view(), translate() and output() read exist only after this step.
     */
    protected void openTranslator() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.nav_translator).performClick();
        idle();
    }

    /**
     * Runs every main-looper task that is due now, without moving the clock forward.
     */
    protected static void idle() {
        ShadowLooper.idleMainLooper();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times. Each round moves the looper clock forward 50 ms, checks the
     * condition, then sleeps 50 ms of real time so work outside the main looper can progress. A
     * condition that never holds thus costs about 10 seconds before a last idle and check.
     */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        idle();
        return condition.getAsBoolean();
    }

    /**
     * Returns null when the id is not in the current layout, and the cast to T is unchecked.
     */
    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected String output() {
        return ((TextView) view(R.id.tvOutput)).getText().toString();
    }

    /**
     * The wait ends on either an output or the visible error layout. Its result is ignored, so
     * callers make their own assertions.
     */
    protected void translate(String text) throws InterruptedException {
        ((EditText) view(R.id.etInput)).setText(text);
        view(R.id.btnTranslate).performClick();
        waitFor(() -> !output().isEmpty() || view(R.id.linLayTranslationError).getVisibility() == View.VISIBLE);
    }

    /** A 1x1 PNG whose tEXt chunk carries text (none when text is null). */
    protected static java.io.File png(String text) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 0, 0, 0, 0});
        if (text != null) chunk(out, "tEXt", ("Comment\0" + text).getBytes("ISO-8859-1"));
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(raw)) { z.write(new byte[]{0, 0}); }
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        java.io.File file = java.io.File.createTempFile("ocr", ".png");
        java.nio.file.Files.write(file.toPath(), out.toByteArray());
        return file;
    }

    /**
     * Length counts only the data, while the CRC covers the type bytes and the data. The int cast
     * keeps the low 32 bits of the CRC value.
     */
    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        java.io.DataOutputStream d = new java.io.DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes("ISO-8859-1");
        d.write(t);
        d.write(data);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** Measures and lays out a list off screen, so that its rows exist. */
    protected static void layOut(View list) {
        // Exact sizes of 480 by 4000 pixels force the list to create every row that fits in that
        // height; rows further down stay uncreated.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /**
     * Needs AppDatabase.INSTANCE to be open already, so the app must have used the database first.
     * The table name is inserted into the SQL as given.
     */
    protected static int count(String table) {
        android.database.Cursor c = AppDatabase.INSTANCE.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }
}
