/*
 * Reports one popup menu item to the callback and then dismisses the popup; the action code picks
 * which menu id is reported.
 */
package app.chat;

import android.view.View;
import android.widget.PopupWindow;

import app.ui.CallbackLambda;

import free_translator.frzh.R;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final CallbackLambda callback;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        // Action 0 reports menu_copy, 1 reports menu_edit, and any other value falls back to
        // menu_delete.
        int id = R.id.menu_delete;
        switch(this.action) {
            case 0: id = R.id.menu_copy; break;
            case 1: id = R.id.menu_edit; break;
            default: break;
        }
        
        // The callback runs before dismissal, while the popup is still showing.
        callback.invoke(id);
        popupWindow.dismiss();
    }

    public PopupMenuClickListener(CallbackLambda onItemClick, PopupWindow popupWindow, int action) {
        this.action = action;
        callback = onItemClick;
        this.popupWindow = popupWindow;
    }

    public final int action;
}
