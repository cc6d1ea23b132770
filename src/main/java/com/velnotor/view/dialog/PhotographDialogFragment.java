/*
 * Shows a full-width dialog anchored to the bottom of the screen with three choices (take a photo,
 * upload a local file, cancel) and passes each tap to a listener the caller supplies.
 * onCreateDialog inflates the layout, binds the three text views, wires their clicks through
 * initevent and then styles the window; onStart later stretches the window to the screen width.
 * The listener has to be set with setmPhotographInputListener before any option is tapped, because
 * each click calls it directly.
 */
package com.velnotor.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velnotor.R;

/**
 * 拍照
 */
public class PhotographDialogFragment extends DialogFragment {
    /**
     * Receives the three option clicks; it stays null until the setter is called.
     */
    private PhotographInputListener mPhotographInputListener;
    private TextView tv_photograph_photograph;//拍照
    private TextView tv_photograph_localupload;//本地上传
    private TextView tv_photograph_cancel;//取消

    public void setmPhotographInputListener(PhotographInputListener mPhotographInputListener) {
        this.mPhotographInputListener = mPhotographInputListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window width is set to the default display's full pixel width, and the current
        // height attribute is passed back unchanged, so only the width changes once the dialog is
        // shown.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);//这里的宽度和高度，也可稍微调节，保证美观就好

    }

    private int getDialogStyle() {
        int showFlags = 0;
        // API levels above KITKAT (20 and up) get the fullscreen translucent theme; 19 and below
        // get the non-fullscreen one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            showFlags = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
        } else {
            showFlags = android.R.style.Theme_Translucent_NoTitleBar;
        }
        return showFlags;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialogfragment_photograph_layout, null);
        tv_photograph_photograph = view.findViewById(R.id.tv_photograph_photograph);
        tv_photograph_localupload = view.findViewById(R.id.tv_photograph_localupload);
        tv_photograph_cancel = view.findViewById(R.id.tv_photograph_cancel);
        // initevent must run after the three findViewById calls, because it attaches listeners to
        // those fields.
        initevent();
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        //填充父控件
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        // A transparent window background lets the inflated layout's own background show through,
        // and with MATCH_PARENT width and BOTTOM gravity the dialog sits as a sheet along the
        // bottom edge of the screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度设置为屏幕的宽度
        p.gravity = Gravity.BOTTOM;//即使在横屏的情况下，高度仍设置为试图出现在底部
        window.setAttributes(p);
        return dialog;
    }


    public void initevent() {
        tv_photograph_photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhotographInputListener.onphotographInputComplete(view);
            }
        });

        tv_photograph_localupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhotographInputListener.onlocaluploadInputComplete(view);
            }
        });
        tv_photograph_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhotographInputListener.oncancelInputComplete(view);
            }
        });
    }


    public boolean isNavigationBarShow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            // getSize leaves out the space taken by system decorations and getRealSize does not,
            // so a height gap such as 1920 real against 1794 usable is read as a navigation bar
            // being shown.
            return realSize.y != size.y;
        } else {
            // Versions below JELLY_BEAN_MR1 have no real-size query, so a device with neither a
            // permanent menu key nor a back key is taken to use an on-screen bar.
            boolean menu = ViewConfiguration.get(getActivity()).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (!menu && !back) {
                return true;
            } else {
                return false;
            }
        }
    }


    //对话框监听事件
    public interface PhotographInputListener {
        void onphotographInputComplete(View v);//拍照

        void onlocaluploadInputComplete(View v);//本地上传

        void oncancelInputComplete(View v);//取消
    }
}
