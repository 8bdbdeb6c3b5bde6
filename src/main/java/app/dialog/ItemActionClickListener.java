/*
 * Routes taps from list rows and settings items to their handlers, with kind choosing among eight
 * actions and first and second holding the objects each one needs. Four actions cast a field of an
 * OptionsAdapter to a callback and pass it the row's item; the rest store a language code, toggle
 * auto-play, retry a chat message or speak a translation.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.chat.FooterViewHolder;
import app.chat.MessageAdapter;
import app.chat.MessageHolder;
import app.chat.OptionsAdapter;
import app.entity.FavoriteEntity;
import app.entity.HistoryEntity;
import app.model.AppTheme;
import model.ChatMessage;
import app.model.SpeedOption;
import app.tts.AudioPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class ItemActionClickListener implements View.OnClickListener {
    /**
     * A kind that does not match the types in first and second fails with ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemActionClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingsBottomSheet sheet = (SettingsBottomSheet) first;
                String langCode = (String) second;
                Intrinsics.checkNotNull(langCode);
                // Only stores the code on the sheet; nothing is applied or dismissed here.
                sheet.m_initialCardLanguageCode = langCode;
                break;
            case 1:
                // For theme and speed adapters the data field holds the SettingsSelectionCallback,
                // while the favorites and history adapters keep their list in data and the
                // callback in items.
                OptionsAdapter themeAdapter = (OptionsAdapter) first;
                AppTheme appTheme = (AppTheme) second;
                ((SettingsSelectionCallback) themeAdapter.data).invoke(appTheme);
                break;

            case 2:
                OptionsAdapter favoritesAdapter = (OptionsAdapter) first;
                FavoriteEntity favorite = (FavoriteEntity) second;
                ((FavoritesCallback) favoritesAdapter.items).invoke(favorite);
                break;
            case 3:
                OptionsAdapter historyAdapter = (OptionsAdapter) first;
                HistoryEntity history = (HistoryEntity) second;
                ((HistoryCallback) historyAdapter.items).invoke(history);
                break;
            case 4:
                MessageAdapter toggleAdapter = (MessageAdapter) first;
                FooterViewHolder holder = (FooterViewHolder) second;
                // The flag is flipped first, then the same value goes to the button and to
                // autoPlayListener so all three agree.
                toggleAdapter.autoPlay = !toggleAdapter.autoPlay;
                holder.btnAutoPlay.setChecked(toggleAdapter.autoPlay);
                toggleAdapter.autoPlayListener.invoke(toggleAdapter.autoPlay);
                break;
            case 5:
                MessageAdapter messageAdapter = (MessageAdapter) first;
                ChatMessage message = (ChatMessage) second;
                // retryListener receives the whole message, not just its text.
                messageAdapter.retryListener.invoke(message);
                break;
            case 6:
                MessageHolder messageHolder = (MessageHolder) first;
                ChatMessage message2 = (ChatMessage) second;
                Context context = messageHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Speaks the translated text in the message's target language, passing the row's
                // play button and loading bar along with a null last argument.
                AudioPlayer.lazyInit.getInstance(context).speakWithButton(message2.translation, message2.targetLanguage, messageHolder.btnPlayTranslation, messageHolder.pbLoadingAudio, null);
                break;
            default:
                OptionsAdapter speedAdapter = (OptionsAdapter) first;
                SpeedOption speedOption = (SpeedOption) second;
                ((SettingsSelectionCallback) speedAdapter.data).invoke(speedOption);
                break;
        }
    }
}
