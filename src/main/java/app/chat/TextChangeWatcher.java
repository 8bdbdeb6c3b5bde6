/*
 * The options adapter attaches one of these to each search row, mode 0 for favorites and 1 for
 * history, with its search-text callback, so each edit sends the whole query back.
 */
package app.chat;

import kotlin.jvm.functions.Function1;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * After every edit, the full text is handed to callback.invoke. The before and during callbacks do
 * nothing. Both values of mode take identical paths.
 */
public final class TextChangeWatcher implements TextWatcher {
    /**
     * Receives the text as a String; String.valueOf turns a null Editable into the text "null".
     */
    public final Function1 callback;

    /**
     * Tags which list the watcher serves; it does not change behavior.
     */
    public final int mode;

    public TextChangeWatcher(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (mode != 0)
            ignoreThird(start,count,after,s);
        else
            ignoreFirst(start,count,after,s);

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mode != 0)
            ignoreFourth(start,before,count,s);
        else
            ignoreSecond(start,before,count,s);

    }

    /**
     * Runs once per edit, after the change is applied, so the callback sees the final text rather
     * than a partial one.
     */
    public void afterTextChanged(Editable editable) {
        if (mode != 0)
            this.callback.invoke(String.valueOf(editable));
        else
            this.callback.invoke(String.valueOf(editable));
    }

    private void ignoreFourth(int start, int before, int count, CharSequence s) {

    }

    private void ignoreThird(int start, int count, int after, CharSequence s) {

    }

    private void ignoreSecond(int start, int before, int count, CharSequence s) {

    }

    private void ignoreFirst(int start, int count, int after, CharSequence s) {

    }
}
