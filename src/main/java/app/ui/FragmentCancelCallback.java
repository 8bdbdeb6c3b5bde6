/*
 * Holds two objects and uses them as either a failure listener or a cancel listener, depending on
 * which method is called. On failure it expects a translator fragment and a Translator: it clears
 * the shown translation, then closes the translator. On cancel it expects an Animator and a w0_2:
 * it ends the animator and logs at verbose level when FragmentManager logging allows it.
 */
package app.ui;

import android.animation.Animator;
import android.util.Log;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.nl.translate.Translator;

import g1.w0_2;

import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.ui.fragment.TranslatorFragment;

public final class FragmentCancelCallback implements OnFailureListener, CancellationSignal.OnCancelListener {
    public final Object first;
    public final Object second;

    public FragmentCancelCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onFailure(Exception e) {
        TranslatorFragment fragment = (TranslatorFragment) this.first;
        Translator translator = (Translator) this.second;
        fragment.showTranslation(null, false);
        // The translator is closed after a failed task, just as the kind 1 success path in
        // TranslateCallback closes it after showing a result.
        translator.close();
    }

    @Override
    public void onCancel() {
        Animator anim = (Animator) this.first;
        w0_2 operation = (w0_2) this.second;
        Intrinsics.checkNotNullParameter(operation, "$operation");
        anim.end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }
}
