/*
 * Shows dialogs from the dialog_custom layout in two variants, a two-button confirm/cancel dialog
 * and a single-button acknowledgement, without keeping any reference to them. Each call inflates a
 * new view, creates and shows the Dialog, then sets the message and confirm label and attaches
 * listeners that dismiss first and then call the caller's listener. Since no dialog is stored,
 * only its own buttons, or the back key where allowed, close it.
 */
package com.velnotor.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velnotor.R;
import com.velnotor.base.App;

public class DialogUtils {

    /**
     * The cancel button's label comes from the layout, and onClickListener_left handles that
     * cancel button. Both listeners must be non-null, since each click calls them directly.
     */
    public static void CustomDialog(Context context, String massage, String confirm, View.OnClickListener onClickListener_left, View.OnClickListener onClickListener_confirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(view);
        dialog.show();
        TextView dialogCustom_message = view.findViewById(R.id.textView_dialogCustom_message);
        TextView dialogCustom_cancel = view.findViewById(R.id.textView_dialogCustom_cancel);
        TextView dialogCustom_confirm = view.findViewById(R.id.textView_dialogCustom_confirm);
        dialogCustom_message.setText(massage);
        dialogCustom_confirm.setText(confirm);
        dialogCustom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClickListener_left.onClick(v);
            }
        });
        dialogCustom_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClickListener_confirm.onClick(v);
            }
        });
    }

    public static void CustomDialog(Context context, String massage, String confirm, View.OnClickListener onClickListener_confirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // The back key can close this dialog only if App.isBack was true when it was built;
        // touches outside never do.
        dialog.setCancelable(App.isBack);
        dialog.show();

        TextView dialogCustom_message = view.findViewById(R.id.textView_dialogCustom_message);
        TextView dialogCustom_cancel = view.findViewById(R.id.textView_dialogCustom_cancel);
        TextView dialogCustom_confirm = view.findViewById(R.id.textView_dialogCustom_confirm);
        dialogCustom_message.setText(massage);
        dialogCustom_confirm.setText(confirm);

        // Removing the cancel button leaves confirm as the only button, and its listener runs
        // after dismiss.
        dialogCustom_cancel.setVisibility(View.GONE);
        dialogCustom_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClickListener_confirm.onClick(v);
            }
        });
    }
}
