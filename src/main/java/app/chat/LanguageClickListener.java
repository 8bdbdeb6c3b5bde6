/*
 * Routes a click on a language row to one of the owning adapter's callbacks, chosen by the mode
 * fixed at construction.
 */
package app.chat;

import android.view.View;

import app.language.Language;

public final class LanguageClickListener implements View.OnClickListener {

    public final Language item;
    public final LanguageListAdapter owner;

    public final  int mode;

    public LanguageClickListener(LanguageListAdapter adapter, Language language, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.item = language;
    }

    @Override
    public final void onClick(View v) {
            // Mode 0 calls onAction, mode 2 first marks the language selected by its code and then
            // calls onAction, and 1 or any other value calls onSelect.
            switch (mode) {

                case 0 -> {
                    this.owner.onAction.invoke(item);
                }
                case 1 -> {
                    owner.onSelect.invoke(item);
                }
                case 2 -> {
                    owner.setLanguageSelected(item.code, true);
                    owner.onAction.invoke(item);

                }
                default -> {
                    owner.onSelect.invoke(item);

                }
            }


}
}
