/*
 * Builds and shows modal dialogs from the shared dialog_custom layout in three variants: three
 * buttons, two buttons, or a single confirm button. Each call inflates a fresh view and Dialog,
 * stores it in the static dialog field so cancleDialog can close it later from anywhere, shows it,
 * then fills the texts and wires the click handlers. Only the latest dialog is tracked, so an
 * earlier one still on screen can no longer be reached through cancleDialog.
 */
package com.velnotor.util;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velnotor.R;
import com.velnotor.base.App;

public class DialogUtiles {

    /**
     * The dialog that CustomDialog showed last, which cancleDialog cancels.
     */
    static Dialog dialog;

    /**
     * The null check covers the case where no CustomDialog overload has run yet; afterwards the
     * field keeps its last dialog even after a button dismissed it, so the call then targets that
     * same dialog again.
     */
    public static void cancleDialog() {
        if (dialog != null) dialog.cancel();
    }

    /**
     * Three-button variant: massage, left, cen and con become the message and the left, cancel and
     * confirm labels, and each button is paired with the listener in the same position. Every
     * listener must be non-null, since each click calls it directly.
     */
    public static void CustomDialog(Context context, String massage, String left, String cen, String con, View.OnClickListener onClickListener_left, View.OnClickListener onClickListener_cen, View.OnClickListener onClickListener_con) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        Dialog dialog = new Dialog(context, R.style.Dialog);
        // Stored before showing so cancleDialog can reach this dialog; this replaces any dialog
        // stored by an earlier call of any overload.
        DialogUtiles.dialog = dialog;
        dialog.setContentView(view);
        dialog.show();
        TextView dialogCustom_message = view.findViewById(R.id.textView_dialogCustom_message);
        TextView dialogCustom_left = view.findViewById(R.id.textView_dialogCustom_left);
        TextView dialogCustom_cancel = view.findViewById(R.id.textView_dialogCustom_cancel);
        TextView dialogCustom_confirm = view.findViewById(R.id.textView_dialogCustom_confirm);


        // The left button is made visible only in this overload; the two- and one-button variants
        // leave it as the layout defines it.
        dialogCustom_left.setVisibility(View.VISIBLE);
        dialogCustom_message.setText(massage);
        dialogCustom_left.setText(left);
        dialogCustom_cancel.setText(cen);
        dialogCustom_confirm.setText(con);
        dialogCustom_left.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Here the caller's listener runs before dismiss, the reverse of the other two
                // overloads, so the listener still sees the dialog open.
                onClickListener_left.onClick(v);
                dialog.dismiss();
            }
        });
        dialogCustom_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onClickListener_cen.onClick(v);
                dialog.dismiss();
            }
        });
         dialogCustom_confirm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onClickListener_con.onClick(v);
                dialog.dismiss();
            }
        });
    }

    /**
     * Two-button variant: the cancel button keeps the label from the layout and only the confirm
     * label is set; onClickListener_left handles the cancel button, not the left one.
     */
    public static void CustomDialog(Context context, String massage, String confirm, View.OnClickListener onClickListener_left, View.OnClickListener onClickListener_confirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);

        Dialog dialog = new Dialog(context, R.style.Dialog);
        DialogUtiles.dialog = dialog;
        dialog.setContentView(view);
        dialog.show();
        Log.i("TAG", "CustomDialog: ");
        TextView dialogCustom_message = view.findViewById(R.id.textView_dialogCustom_message);
        TextView dialogCustom_cancel = view.findViewById(R.id.textView_dialogCustom_cancel);
        TextView dialogCustom_confirm = view.findViewById(R.id.textView_dialogCustom_confirm);
        dialogCustom_message.setText(massage);
        dialogCustom_confirm.setText(confirm);
        dialogCustom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when the listener runs, so
                // a listener that opens another CustomDialog replaces the stored field with the
                // new dialog.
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

    /**
     * Single-button variant for messages the user must acknowledge: the cancel button is removed
     * and only the confirm button closes the dialog from inside.
     */
    public static void CustomDialog(Context context, String massage, String confirm, View.OnClickListener onClickListener_confirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);

        Dialog dialog = new Dialog(context, R.style.Dialog);
        DialogUtiles.dialog = dialog;
        dialog.setContentView(view);
        // Touching outside never closes it; the back key closes it only if App.isBack was true at
        // the moment of this call, because the flag is read once here.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(App.isBack);
        // A failure in show is logged and swallowed, so the method still goes on to fill the texts
        // and listeners of a dialog that may not be on screen.
        try {
            if (!dialog.isShowing() && context!=null)
                dialog.show();
        }catch (Exception e){
            Log.e("TAG", "CustomDialog: " );
        }


        TextView dialogCustom_message = view.findViewById(R.id.textView_dialogCustom_message);
        TextView dialogCustom_cancel = view.findViewById(R.id.textView_dialogCustom_cancel);
        TextView dialogCustom_confirm = view.findViewById(R.id.textView_dialogCustom_confirm);
        dialogCustom_message.setText(massage);
        dialogCustom_confirm.setText(confirm);

        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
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
