/*
 * Adapts single-argument callbacks for a TranslatorFragment and casts each argument to the type
 * its kind expects: an ML Kit Text, a Float size or a WordTranslation. The first two kinds write
 * straight to the fragment's views. The remaining kind hands the result to SuspendTask of kind 6,
 * launched in the fragment's lifecycle scope.
 */
package app.dialog;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.SuspendTask;

import com.google.mlkit.vision.text.Text;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import model.WordTranslation;

import russian.english.translator.ui.fragment.TranslatorFragment;

/**
 * Kind 0 copies a recognised text into the input while isAdded() is true. Kind 1 applies one text size
 * to input and output. Any other kind launches SuspendTask with the translation result.
 */
public final class ResultHandler implements Function1 {
    /**
     * 0 and 1 have their own branches; every other value launches the task.
     */
    public final int kind;
    public final TranslatorFragment fragment;

    public ResultHandler(TranslatorFragment translatorFragment, int kind) {
        this.kind = kind;
        this.fragment = translatorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Text recognizedText = (Text) obj;
                TranslatorFragment translatorFragment = this.fragment;

                // Recognition results that arrive after the fragment is detached are dropped
                // instead of written.
                if (translatorFragment.isAdded()) {
                    String text = recognizedText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    translatorFragment.setInputText(text);
                }
                return Unit.INSTANCE;
            case 1:
                // A null Float fails at checkNotNull, after the etInput check.
                Float f = (Float) obj;
                TranslatorFragment translatorFragment2 = this.fragment;
                TextView textView = translatorFragment2.etInput;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etInput");
                    throw null;
                }
                Intrinsics.checkNotNull(f);
                // setTextSize(float) takes scaled pixels, so 18f gives 18sp on both views.
                textView.setTextSize(f.floatValue());

                // The input is resized before tvOutput is checked, so an unset tvOutput throws
                // with only the input changed.
                TextView textView2 = translatorFragment2.tvOutput;
                if (textView2 != null) {
                    textView2.setTextSize(f.floatValue());
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvOutput");
                throw null;
            default:
                WordTranslation result = (WordTranslation) obj;
                // The fragment's own lifecycleScope is cancelled only when the fragment is
                // destroyed, so this task can keep running after the view is gone.
                TranslatorFragment translatorFragment3 = this.fragment;
                // Unlike the dialog handlers, the fragment itself rather than its view lifecycle
                // owner is passed to getLifecycleScope.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(translatorFragment3),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SuspendTask(translatorFragment3, result, null, 6)
                );
                return Unit.INSTANCE;
        }
    }
}
