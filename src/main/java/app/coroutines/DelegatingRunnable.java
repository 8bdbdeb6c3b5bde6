/*
 * Packs a deferred action into a Runnable as an int kind plus two untyped references, receiver and
 * payload, whose real types depend on kind; run() casts them back and performs that kind's action.
 * Kinds 0 and 3 run a task queued by a SerialExecutor and then tell that executor to start its
 * next entry. Kind 1 applies saved translation settings to a fragment, 2 applies one pending
 * operation's state to its view, 4 to 6 deliver a font, reset a playback button or show a
 * muted-sound dialog, and any other kind opens the soft keyboard.
 */
package app.coroutines;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import dialogs.InfoDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.solrono.SolroNo;
import model.TranslationSettings;
import app.tts.AppPrefs;
import app.tts.AudioPlayer;
import free_translator.frzh.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import russian.english.translator.ui.fragment.TranslatorFragment;

// Runs one of several small tasks, selected by kind.
public final class DelegatingRunnable implements Runnable {
   public final int kind;
   public final Object payload;
   public final Object receiver;

   /**
    * Kind 3 form: receiver is the task and payload the executor whose queue it came from, the same
    * layout kind 0 reads.
    */
   public DelegatingRunnable(SerialExecutor executor, Runnable task) {
	   kind = 3;
	   receiver = task;
	   payload = executor;
   }

   /**
    * Kind 2 form: the whole operation list is the receiver and the one operation to apply is the
    * payload.
    */
   public DelegatingRunnable(ArrayList operations, g1.w0_2 operation, g1.i controller) {
	   kind = 2;
	   receiver = operations;
	   payload = operation;
   }

   /**
    * General form; receiver and payload must have the types that the chosen kind's branch casts
    * to, or run() throws ClassCastException.
    */
   public DelegatingRunnable(Object receiver, int kind, Object payload) {
	   this.kind = kind;
	   this.receiver = receiver;
	   this.payload = payload;
   }

   @Override
   public final void run() {
      switch(kind) {
      case 0:
         Runnable task = (Runnable)receiver;
         SerialExecutor executor = (SerialExecutor)payload;

         try {
            task.run();
         } finally {
            executor.drainNext();
         }

         return;
      case 1:
        // Saves the source and target codes under LangCode1 and LangCode2 before loadLanguages()
        // runs, then restores the input text and shows the translation.
        TranslatorFragment fragment = (TranslatorFragment)receiver;
        SolroNo solroNo = fragment.languageManager;

        if (solroNo == null) {
            // A null languageManager means the lateinit property was never set, so this throws
            // instead of writing preferences.
            Intrinsics.throwUninitializedPropertyAccessException("languageManager");
            throw null;
        }
        TranslationSettings translationSettings = (TranslationSettings) payload;
        String langCode1 = translationSettings.sourceLang;
        Intrinsics.checkNotNullParameter(langCode1, "langCode");
        AppPrefs prefs = solroNo.getPrefs();
        prefs.getClass();
        prefs.putString("LangCode1", langCode1);
        SolroNo solroNo2 = fragment.languageManager;

        if (solroNo2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageManager");
            throw null;
        }
        String langCode2 = translationSettings.targetLang;
        Intrinsics.checkNotNullParameter(langCode2, "langCode");
        AppPrefs prefs2 = solroNo2.getPrefs();
        prefs2.getClass();
        prefs2.putString("LangCode2", langCode2);
        fragment.loadLanguages();
        String text = translationSettings.input;

        // Empty input leaves the text field untouched; otherwise the text is set and the cursor
        // goes to its end, e.g. "hello" gives setSelection(5).
        if (text.length() != 0) {
            TextView textView = fragment.etInput;

            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etInput");
                throw null;
            }
            textView.setText(text);
            EditText editText = fragment.etInput;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etInput");
                throw null;
            }
            editText.setSelection(text.length());
        }
        // Runs for empty input too, so the translation is shown whether or not text was restored.
        fragment.showTranslation(translationSettings, true);

        return;
        
      case 2:
         ArrayList operations = (ArrayList)receiver;
		 g1.w0_2 item = (g1.w0_2) payload;

		 // The contains check makes the action run at most once per operation: if another path
		 // already removed it from the list, nothing happens.
		 if(operations.contains(item)) {
            operations.remove(item);

            View operationView = item.c.S;
			int state = item.a;
			Intrinsics.checkNotNullExpressionValue(operationView, "view");
			g1.o_2.a(operationView, state);
         }

         return;
      case 3:
         executor = (SerialExecutor)payload;
		 task = (Runnable)receiver;
		 // getClass() serves only as a null check, failing before the task runs if no executor was
		 // stored.
		 executor.getClass();
         try {
            task.run();
         } finally {
            executor.drainNext();
         }

         return;

      case 4:
        ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) receiver;
        Typeface typeface = (Typeface) payload;
        // Hands the loaded typeface straight to the waiting font callback.
        callback.onFontRetrieved(typeface);
        
        break;
      case 5:        	
    	ProgressBar progress = (ProgressBar)receiver;       
		View button = (View) payload;
		// Hides the progress indicator and puts back the volume icon; only FloatingActionButton
		// and ImageButton are handled, and any other View keeps its current image.
		progress.setVisibility(View.GONE);

		if (button instanceof FloatingActionButton) {
			FloatingActionButton fab = (FloatingActionButton) button;
			fab.setImageResource(R.drawable.solar_volume_2);
		} 
		else if (button instanceof ImageButton) {
			ImageButton ib = (ImageButton) button;
			ib.setImageResource(R.drawable.solar_volume_2);
		}
		
		break;
      case 6:
    	  Context context = (Context) receiver;
		  AudioPlayer player = (AudioPlayer) payload;

		  // Fills an InfoDialog with the muted-sound texts, icon, a settings action and a cancel label,
		  // calls show(), then sets player.errorShown.
		  InfoDialog dialog = new InfoDialog(context);
		  String string = context.getString(R.string.sound_is_muted);
		  Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
		  dialog.title = string;

		  String string2 = context.getString(R.string.your_device_s_sound_is_off_please_turn_up);
		  Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
		  dialog.message = string2;

		  Drawable drawable = context.getDrawable(R.drawable.solar_muted_linear);
		  Intrinsics.checkNotNull(drawable);
		  dialog.icon = drawable;

		  String string3 = context.getString(R.string.settings);
		  Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
		  aa.j settingsAction = new aa.j(13, context);
		  dialog.positiveText = string3;
		  dialog.positiveAction = settingsAction;

		  String string4 = context.getString(R.string.cancel);
		  Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
		  dialog.negativeText = string4;
		  dialog.negativeAction = null;
		  dialog.show();
		  // errorShown is set only after show() returns, so if building or showing the dialog
		  // throws, the flag stays unchanged.
		  player.errorShown = true;
		  
		  break;
      default:
    	  Context context2 = (Context) receiver;
		  View view = (View) payload;

		  try {
			  Object systemService = context2.getSystemService(Context.INPUT_METHOD_SERVICE);
			  // A service of any other type is treated like a missing one instead of being cast.
			  InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;

			  if(manager != null) {
				  // A missing service is skipped, and any exception is logged and swallowed.
				  manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
			  }
		  }
		  catch (Exception e) {
			  Log.e("KeyboardHelper", "Error showing keyboard", e);
		  }	
		  
		  break;		  
      }
   }
}
