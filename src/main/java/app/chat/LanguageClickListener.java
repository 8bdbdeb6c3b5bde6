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
            // Modes 0 and 2 call onAction. Mode 1 and every other value call onSelect. Mode 2
            // first marks the language selected by its code, then calls onAction.
            switch (mode) {

                case 0 -> {
                    Language language = item;
                    this.owner.onAction.invoke(language);
                }
                case 1 -> {
                    Language language2 = item;
                    owner.onSelect.invoke(language2);
                }
                case 2 -> {
                    Language language3 = item;
                    LanguageListAdapter owner2 = owner;
                    owner2.setLanguageSelected(language3.code, true);
                    owner2.onAction.invoke(language3);

                }
                default -> {
                    Language language4 = item;
                    owner.onSelect.invoke(language4);

                }
            }


}
}
