/*
 * Supplies zero-argument actions for a TranslatorFragment, with kind fixed at construction. Two
 * kinds build view models from the host activity and hand them back, and one opens this app's
 * system settings page.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.history.FavoritesViewModel;

import app.history.TranslationHistoryViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import russian.english.translator.ui.fragment.TranslatorFragment;

/**
 * Kind 0 returns a FavoritesViewModel. Kind 1 opens this app's system settings page and returns
 * Unit. Any other kind returns a TranslationHistoryViewModel.
 */
public final class FragmentActionProvider implements Function0 {
    /**
     * Picks the branch in invoke; every value other than 0 and 1 builds the history view model.
     */
    public final int kind;

    public final TranslatorFragment fragment;

    public FragmentActionProvider(TranslatorFragment translatorFragment, int kind) {
        this.kind = kind;
        this.fragment = translatorFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TranslatorFragment translatorFragment = this.fragment;
                // requireActivity() throws IllegalStateException if the fragment is not attached
                // when invoke runs.
                return new FavoritesViewModel(translatorFragment.requireActivity());
            case 1:
                // Open the system settings page of this app
                TranslatorFragment settingsFragment = this.fragment;
                Context context = settingsFragment.requireActivity();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: URI built from the app's own package name points the settings screen
                // at this app.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                // Started from the activity context, so FLAG_ACTIVITY_NEW_TASK is not needed.
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                TranslatorFragment translatorFragment2 = this.fragment;
                return new TranslationHistoryViewModel(translatorFragment2.requireActivity());
        }
    }
}
