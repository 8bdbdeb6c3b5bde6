package app.dialog;

import android.widget.ImageButton;
import android.widget.ProgressBar;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import model.WordTranslation;

import model.TranslationSettings;

import russian.english.translator.ui.fragment.TranslatorFragment;

import app.tts.AudioPlayer;

import holders.InstanceHolder;

/**
 * Receives a TranslationResult, a button and a progress bar, in that order. It speaks the
 * translated text in the target language of the settings captured when this handler was built, not
 * the current ones.
 */
public final class WordPlayHandler implements Function3 {
    public final TranslatorFragment fragment;
    public final TranslationSettings settings;

    public WordPlayHandler(TranslatorFragment translatorFragment, TranslationSettings translationSettings) {
        this.fragment = translatorFragment;
        this.settings = translationSettings;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WordTranslation result = (WordTranslation) obj;
        ImageButton playButton = (ImageButton) obj2;
        ProgressBar progressBar = (ProgressBar) obj3;
        InstanceHolder helper = AudioPlayer.lazyInit;
        TranslatorFragment fragment = this.fragment;
        // requireContext() is called twice: once to get the instance and once more as the last
        // argument of speak.
        helper.getInstance(fragment.requireContext()).speakWithButton(result.output, this.settings.targetLang, playButton, progressBar, fragment.requireContext());
        return Unit.INSTANCE;
    }
}
