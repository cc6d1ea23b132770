/*
 * Shows a full-screen popup holding one image over an activity and dims the activity window while
 * it is up. The constructor inflates the given layout into a focusable PopupWindow and registers a
 * dismiss hook that restores the window alpha. showMsg then wires the close targets, loads the
 * image and shows the popup centered on the anchor view. The constructor must run first, because
 * showMsg looks up its views in the layout the constructor inflated.
 */
package com.velnotor.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velnotor.R;

public class Pop_Message {

    PopupWindow popWindow = null;
    View productListView = null, view = null;
    Context context;
    Window mWindowOut;
    private ImageView ic_close, ic_image;
    private RelativeLayout layoutview;

    public Pop_Message(Activity context, View view, int layoutID) {

        this.view = view;
        this.context = context;
        mWindowOut = context.getWindow();
        WindowManager.LayoutParams params = mWindowOut.getAttributes();
        // Setting the window alpha to 0.4 makes the activity translucent behind the popup; the
        // dismiss listener below sets it back to 1.0.
        params.alpha = 0.4f;
        mWindowOut.setAttributes(params);

        LayoutInflater inflater = LayoutInflater.from(context);
        productListView = inflater.inflate(layoutID, null);
        popWindow = new PopupWindow(productListView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(null);     //设置背景透明
        popWindow.setFocusable(true);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mWindowOut != null) {
                    WindowManager.LayoutParams params = mWindowOut.getAttributes();
                    params.alpha = 1.0f;
                    mWindowOut.setAttributes(params);
                }
            }
        });
    }


    public void  showMsg(String imgUrl) {

        // The views are looked up and their listeners replaced on every call, so showMsg can be
        // called again on the same instance.
        ic_close = productListView.findViewById(R.id.icon_close);
        ic_image = productListView.findViewById(R.id.icon_img);
        layoutview = productListView.findViewById(R.id.layout);
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                popWindow.dismiss();
            }
        });
        layoutview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                popWindow.dismiss();
            }
        });

        // A null or empty URL skips loading and leaves the image view showing whatever it held
        // before. Loaded images get 40-pixel rounded corners, skip the disk cache, and may still
        // use the memory cache.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(context)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(40)))
                    .skipMemoryCache(false)
                    .into(ic_image);
        }
        // Dimming is applied again here because an earlier dismiss reset the alpha to 1.0.
        WindowManager.LayoutParams params = mWindowOut.getAttributes();
        params.alpha = 0.4f;
        mWindowOut.setAttributes(params);
        popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

}
