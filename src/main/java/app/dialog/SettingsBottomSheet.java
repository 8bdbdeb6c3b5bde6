/*
 * Shows a full-height bottom sheet for lesson settings: the card language as a radio list, cards
 * per lesson and repetitions as two seek bars, plus close and reset-progress buttons. onAttach
 * requires the host to implement SettingsListener. onCreateView reads the stored values from
 * AppPrefs into the widgets, and the widgets' listeners (LearnSheetClickListener,
 * ItemActionClickListener, SettingsSeekBarListener) receive this sheet. This class writes only in
 * onDismiss. There it compares the stored values with what the widgets hold and, only if something
 * differs, writes all three settings and calls the host's onSettingsChanged.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.tts.AppPrefs;
import free_translator.frzh.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import russian.english.translator.ui.activity.LearnActivity;

public final class SettingsBottomSheet extends BottomSheetDialogFragment {
    public static final String TAG = "SettingsBottomSheet";
    /**
     * Shows the cards-per-lesson count, which is the seek bar progress plus one.
     */
    public TextView cardsCountValue;
    /**
     * Progress runs 0 to 99 and stands for 1 to 100 cards, so the count stored as CardsCount is
     * progress plus one.
     */
    public SeekBar cardsPerLessonSeekBar;
    /**
     * Set in onAttach from the host context; onDismiss casts it to LearnActivity.
     */
    public SettingsListener listener;
    public RadioGroup languageRadioGroup;
    /**
     * Card language code as it stood when the view was built. onDismiss compares it with
     * spSelectedCardLanguageCode and writes it as CardLanguageCode.
     */
    public String m_initialCardLanguageCode = "";
    public AppPrefs spHelper;
    /**
     * Currently selected code, starting from the stored CardLanguageCode, or empty when none is
     * stored.
     */
    public String spSelectedCardLanguageCode;
    public Button resetProgressButton;
    /**
     * Progress runs 0 to 24 and stands for 1 to 25 repetitions.
     */
    public SeekBar repetitionsSeekBar;
    public TextView repeatsCountValue;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that is not a SettingsListener fails here with a RuntimeException naming the
        // context, before the sheet builds its view.
        if (context instanceof SettingsListener) {
            this.listener = (SettingsListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement SettingsListener");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_settings_bottom_sheet, viewGroup, false);
        // spHelper has to be set first, since every later step of this method reads from it.
        this.spHelper = AppPrefs.lazyInit.getInstance(requireContext());
        View findViewById = inflate.findViewById(R.id.resetProgressButton);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.resetProgressButton = (Button) findViewById;
        View findViewById2 = inflate.findViewById(R.id.cardsCountValue);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.cardsCountValue = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.repeatsCountValue);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.repeatsCountValue = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.languageRadioGroup);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.languageRadioGroup = (RadioGroup) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.cardsPerLessonSeekBar);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.cardsPerLessonSeekBar = (SeekBar) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.repetitionsSeekBar);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.repetitionsSeekBar = (SeekBar) findViewById6;
        ((ImageView) inflate.findViewById(R.id.closeButton)).setOnClickListener(new LearnSheetClickListener(this, 0));
        Bundle arguments = getArguments();
        // The languages argument lists the selectable codes. A missing bundle or list gives an
        // empty list, which leaves only the default entry.
        ArrayList<String> stringArrayList = arguments != null ? arguments.getStringArrayList("languages") : null;
        if (stringArrayList == null) {
            stringArrayList = new ArrayList<>();
        }
        // An empty code stands for the default card language
        stringArrayList.add(0, "");
        AppPrefs sp0 = this.spHelper;
        if (sp0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
            throw null;
        }
        String cardLanguageCode = sp0.prefs.getString("CardLanguageCode", "");
        // A stored null becomes empty, which matches the default entry at the top of the list.
        this.spSelectedCardLanguageCode = cardLanguageCode == null ? "" : cardLanguageCode;
        // The choice starts at the stored code, so closing the sheet without a choice keeps it.
        this.m_initialCardLanguageCode = this.spSelectedCardLanguageCode;
        Iterable<String> iterable = stringArrayList;
        int i = 0;
        // Builds one radio button per code, in list order, with the default entry first.
        for (String next : iterable) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str = next;
            RadioButton radioButton = new RadioButton(requireContext());
            // generateViewId gives each button a distinct id, which RadioGroup needs to keep only
            // one button checked.
            radioButton.setId(View.generateViewId());
            if (Intrinsics.areEqual((Object) str, (Object) "")) {
                radioButton.setText(getString(R.string.default_title));
            } else {
                // The label comes from a string resource named lang_ plus the code, looked up at
                // run time: code fr reads lang_fr. A code with no such resource gets identifier 0,
                // and getString then throws Resources.NotFoundException.
                String concat = "lang_".concat(str);
                Context requireContext = requireContext();
                String packageName = requireContext.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                Resources resources = requireContext.getResources();
                String string = requireContext.getString(resources.getIdentifier(concat, "string", packageName));
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                radioButton.setText(string);
            }
            radioButton.setTextSize(16.0f);
            radioButton.setTextColor(requireContext().getColor(R.color.textColor));
            radioButton.setButtonTintList(requireContext().getColorStateList(R.color.blue_500));
            // Converts 10 dp to pixels using the screen density: density 2.0 gives 20 px above and
            // below the text.
            int i3 = (int) (10.0f * requireContext().getResources().getDisplayMetrics().density);
            radioButton.setPadding(radioButton.getPaddingLeft(), i3, radioButton.getPaddingRight(), i3);
            String str2 = this.spSelectedCardLanguageCode;
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spSelectedCardLanguageCode");
                str2 = null;
            }
            // Only the button whose code equals the selected one starts checked; if no code
            // matches, none is checked.
            if (str2.equals(str)) {
                radioButton.setChecked(true);
            }
            RadioGroup languageRadioGroup2 = this.languageRadioGroup;
            if (languageRadioGroup2 != null) {
                languageRadioGroup2.addView(radioButton);
                // Each button passes its own code to the click listener along with this sheet.
                radioButton.setOnClickListener(new ItemActionClickListener(this, 0, str));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("languageRadioGroup");
                throw null;
            }
            i = i2;
        }
        AppPrefs sp = this.spHelper;
        if (sp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
            sp = null;
        }
        // Defaults are 10 cards and 3 repetitions when nothing is stored.
        int i4 = sp.prefs.getInt("CardsCount", 10);
        AppPrefs sp2 = this.spHelper;
        if (sp2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
            sp2 = null;
        }
        int i5 = sp2.prefs.getInt("RepetitionsCount", 3);
        SeekBar cardsPerLessonSeekBar2 = this.cardsPerLessonSeekBar;
        if (cardsPerLessonSeekBar2 != null) {
            // Progress is the count minus one, so the default 10 cards gives progress 9.
            cardsPerLessonSeekBar2.setProgress(i4 - 1);
            SeekBar repetitionsSeekBar2 = this.repetitionsSeekBar;
            if (repetitionsSeekBar2 != null) {
                repetitionsSeekBar2.setProgress(i5 - 1);
                SeekBar cardsPerLessonSeekBar3 = this.cardsPerLessonSeekBar;
                if (cardsPerLessonSeekBar3 != null) {
                    // Maxima of 99 and 24 cap the counts at 100 cards and 25 repetitions.
                    cardsPerLessonSeekBar3.setMax(99);
                    SeekBar repetitionsSeekBar3 = this.repetitionsSeekBar;
                    if (repetitionsSeekBar3 != null) {
                        repetitionsSeekBar3.setMax(24);
                        SeekBar cardsPerLessonSeekBar4 = this.cardsPerLessonSeekBar;
                        if (cardsPerLessonSeekBar4 != null) {
                            AppPrefs sp3 = this.spHelper;
                            if (sp3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                                sp3 = null;
                            }
                            // The stored values are applied again after the maxima are set, so the
                            // final progress is clamped to the new range. A stored 30 repetitions
                            // gives 29, clamped to 24 and shown as 25. onDismiss then sees 25
                            // against the stored 30 and saves 25.
                            cardsPerLessonSeekBar4.setProgress(sp3.prefs.getInt("CardsCount", 10) - 1);
                            SeekBar repetitionsSeekBar4 = this.repetitionsSeekBar;
                            if (repetitionsSeekBar4 != null) {
                                AppPrefs sp4 = this.spHelper;
                                if (sp4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                                    sp4 = null;
                                }
                                repetitionsSeekBar4.setProgress(sp4.prefs.getInt("RepetitionsCount", 3) - 1);
                                TextView cardsCountValue2 = this.cardsCountValue;
                                if (cardsCountValue2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("cardsCountValue");
                                    throw null;
                                }
                                Locale locale = Locale.getDefault();
                                SeekBar cardsPerLessonSeekBar5 = this.cardsPerLessonSeekBar;
                                if (cardsPerLessonSeekBar5 != null) {
                                    // Labels show progress plus one, formatted with the default
                                    // locale.
                                    cardsCountValue2.setText(String.format(locale, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(cardsPerLessonSeekBar5.getProgress() + 1)}, 1)));
                                    TextView repeatsCountValue2 = this.repeatsCountValue;
                                    if (repeatsCountValue2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("repeatsCountValue");
                                        throw null;
                                    }
                                    Locale locale2 = Locale.getDefault();
                                    SeekBar repetitionsSeekBar5 = this.repetitionsSeekBar;
                                    if (repetitionsSeekBar5 != null) {
                                        repeatsCountValue2.setText(String.format(locale2, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(repetitionsSeekBar5.getProgress() + 1)}, 1)));
                                        Button resetProgressButton2 = this.resetProgressButton;
                                        if (resetProgressButton2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("resetProgressButton");
                                            throw null;
                                        }
                                        // Listeners are attached only after the initial progress
                                        // is set, so loading the stored values does not reach
                                        // SettingsSeekBarListener.
                                        resetProgressButton2.setOnClickListener(new LearnSheetClickListener(this, 1));
                                        SeekBar cardsPerLessonSeekBar6 = this.cardsPerLessonSeekBar;
                                        if (cardsPerLessonSeekBar6 != null) {
                                            cardsPerLessonSeekBar6.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 0));
                                            SeekBar repetitionsSeekBar6 = this.repetitionsSeekBar;
                                            if (repetitionsSeekBar6 != null) {
                                                repetitionsSeekBar6.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 1));
                                                return inflate;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("repetitionsSeekBar");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("cardsPerLessonSeekBar");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("repetitionsSeekBar");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("cardsPerLessonSeekBar");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("repetitionsSeekBar");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("cardsPerLessonSeekBar");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("repetitionsSeekBar");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cardsPerLessonSeekBar");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("repetitionsSeekBar");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardsPerLessonSeekBar");
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then the sheet keeps
        // its default layout.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // design_bottom_sheet is the container in which the Material bottom sheet dialog
            // places the content.
            View findViewById = dialog.findViewById(R.id.design_bottom_sheet);
            if (findViewById != null) {
                ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
                if (layoutParams != null) {
                    // The sheet fills the screen height.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
            // Throws if the container is missing, so the behaviour below always has a view.
            Intrinsics.checkNotNull(findViewById);
            BottomSheetBehavior from = BottomSheetBehavior.from(findViewById);
            // Opens fully expanded. Skipping the collapsed state and using a peek height of 0 make
            // a downward drag hide the sheet instead of stopping part way.
            from.setState(BottomSheetBehavior.STATE_EXPANDED);
            from.setSkipCollapsed(true);
            from.setPeekHeight(0);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        AppPrefs sp = this.spHelper;
        SeekBar seekBar = null;
        if (sp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
            sp = null;
        }
        // The stored values are read before anything is written, so they can be compared with the
        // widgets.
        int i = sp.prefs.getInt("CardsCount", 10);
        AppPrefs sp2 = this.spHelper;
        if (sp2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
            sp2 = null;
        }
        int i2 = sp2.prefs.getInt("RepetitionsCount", 3);
        SeekBar seekBar2 = this.cardsPerLessonSeekBar;
        if (seekBar2 != null) {
            // Turns seek bar positions back into counts: progress 9 means 10 cards.
            int progress = seekBar2.getProgress() + 1;
            SeekBar seekBar3 = this.repetitionsSeekBar;
            if (seekBar3 != null) {
                int progress2 = seekBar3.getProgress() + 1;
                // Writes happen only when a count or the language differs. For example, stored 10
                // cards and 3 repetitions against bars at 9 and 2 with equal codes go straight to
                // the return at the end.
                if (i != progress || i2 != progress2 || !Intrinsics.areEqual((Object) this.m_initialCardLanguageCode, (Object) this.spSelectedCardLanguageCode)) {
                    SeekBar seekBar4 = this.cardsPerLessonSeekBar;
                    if (seekBar4 != null) {
                        int progress3 = seekBar4.getProgress() + 1;
                        SeekBar seekBar5 = this.repetitionsSeekBar;
                        if (seekBar5 != null) {
                            seekBar = seekBar5;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("repetitionsSeekBar");
                        }
                        int progress4 = seekBar.getProgress() + 1;
                        AppPrefs sp3 = this.spHelper;
                        if (sp3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                            sp3 = null;
                        }
                        // Each setting goes through its own editor and apply, so the writes are
                        // queued without blocking the dismissal.
                        SharedPreferences.Editor editor = sp3.prefs.edit();
                        editor.putInt("CardsCount", progress3);
                        editor.apply();
                        AppPrefs sp4 = this.spHelper;
                        if (sp4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                            sp4 = null;
                        }
                        SharedPreferences.Editor editor2 = sp4.prefs.edit();
                        editor2.putInt("RepetitionsCount", progress4);
                        editor2.apply();
                        AppPrefs sp5 = this.spHelper;
                        if (sp5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                            sp5 = null;
                        }
                        String str = this.m_initialCardLanguageCode;
                        Intrinsics.checkNotNullParameter(str, "code");
                        sp5.putString("CardLanguageCode", str);
                        SettingsListener settingsListener = this.listener;
                        // The host must be a LearnActivity here, not just a SettingsListener, or
                        // the cast throws ClassCastException.
                        if (settingsListener != null) {
                            ((LearnActivity) settingsListener).onSettingsChanged();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("cardsPerLessonSeekBar");
                    throw null;
                }
                // Nothing differs, so nothing is written and the host is not told.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("repetitionsSeekBar");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardsPerLessonSeekBar");
        throw null;
    }
}
