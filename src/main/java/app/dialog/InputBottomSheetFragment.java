/*
 * Shows a bottom sheet with a text field and a send button, prefilled with a message's text when
 * launched with that message's id. onCreate reads the arguments, onCreateView inflates the layout
 * and builds binding, onViewCreated fills and wires the views, and onCreateDialog sizes the window
 * and makes room for the keyboard. Enter in the field and a tap on the button reach the same send
 * action through EnterKeyListener.
 */
package app.dialog;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.view.WindowCompat;

import app.solrono.SolroNo;
import app.ui.actions.ClickHandler;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import free_translator.frzh.R;
import androidx.viewbinding.ViewBindings;

public final class InputBottomSheetFragment extends BottomSheetDialogFragment {
    public SolroNo binding;
    /**
     * -1 means no message was passed; any other id makes onViewCreated prefill messageText.
     */
    public long messageId = -1L;
    public String messageText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys fall back to -1 and an empty string, so the sheet opens with an empty
            // field.
            messageId = arguments.getLong("arg_message_id", -1L);
            String text = arguments.getString("arg_message_text", "");
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            messageText = text;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the framework adds the returned view itself.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_input, container, false);
        int i;
        FloatingActionButton button = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.btnSendText);
        // Both views are required, and when one is missing i holds its id for the error; if
        // btnSendText exists but etUserInput does not, i is R.id.etUserInput.
        if (button != null) {
            EditText editText = (EditText) ViewBindings.findChildViewById(root, R.id.etUserInput);
            if (editText != null) {
                LinearLayout layout = (LinearLayout) root;
                // binding.first is the send button and binding.second the text field, as the other
                // methods and EnterKeyListener read them.
                binding = new SolroNo(layout, button, editText, 25);
                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                return layout;
            }
            i = R.id.etUserInput;
        } else {
            i = R.id.btnSendText;
        }
        String name = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared when the view is destroyed, so binding is usable only between onCreateView
        // and onDestroyView.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intrinsics.checkNotNullParameter(view, "view");
        // onCreateView has set binding before this method runs.
        Intrinsics.checkNotNull(binding);
        // Only with a message id is the text filled and the cursor put after its last character;
        // focus, the send button's ClickHandler and the Enter key listener are set in every case.
        if (messageId != -1L) {
            ((EditText) binding.second).setText(messageText);
            ((EditText) binding.second).setSelection(((EditText) binding.second).getText().length());
        }
        ((EditText) binding.second).requestFocus();
        ((FloatingActionButton) binding.first).setOnClickListener(new ClickHandler(3, this));
        ((EditText) binding.second).setOnKeyListener(new EnterKeyListener(this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // WindowInsets.Type, used by ImeInsetsListener, exists from API 30, so older releases
            // fall back to adjustResize for the keyboard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // With decor fitting turned off the app receives the insets, and the listener pads
                // the view by the keyboard height.
                WindowCompat.setDecorFitsSystemWindows(window, false);
                window.getDecorView().setOnApplyWindowInsetsListener(new ImeInsetsListener());
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        // The show listener is attached before the dialog is returned, so it runs on the first
        // show.
        dialog.setOnShowListener(new BottomSheetShowListener());
        return dialog;
    }
}
