/*
 * Shows a list of image URLs full-screen, one at a time, in a dialog. Call setUrls and setTitle
 * before create. create builds the title and image views and shows the photo at mPosition. Each
 * tap on the image moves mPosition forward. For example, with two URLs from 0, the title reads "T
 * 1/2", then "T 2/2", and a third tap closes the dialog.
 */
package com.velnotor.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: a full-screen dialog showing the photos one at a time from the one tapped, with the
 * title and the photo's place ("反馈图示 1/2"). A tap shows the next photo and closes after the last.
 */
public class CompleteImageView {
    private final Activity mActivity;
    private List<String> mUrls = new ArrayList<>();
    /**
     * Taps advance this index and nothing resets it, so a second create continues from where the
     * last dialog stopped.
     */
    private int mPosition;
    private String mTitle = "";

    public CompleteImageView(Activity activity) {
        mActivity = activity;
    }

    public void setUrls(List<String> urls, int position) {
        mUrls = urls;
        mPosition = position;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void create() {
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final TextView title = new TextView(mActivity);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        final ImageView image = new ImageView(mActivity);
        layout.addView(title);
        // Height 0 with weight 1 makes the image fill whatever height the title leaves.
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is incremented before the check, so the dialog closes on the tap after
                // the last photo.
                if (++mPosition < mUrls.size()) {
                    show(title, image);
                } else {
                    dialog.dismiss();
                }
            }
        });
        // This fills in the first photo before the layout is set on the dialog.
        show(title, image);
        dialog.setContentView(layout);
        dialog.show();
    }

    private void show(TextView title, ImageView image) {
        // An index past the end, such as one set through setUrls, shows only the title and loads
        // no image.
        if (mPosition < mUrls.size()) {
            title.setText(mTitle + " " + (mPosition + 1) + "/" + mUrls.size());
            Glide.with(mActivity).load(mUrls.get(mPosition)).into(image);
        } else {
            title.setText(mTitle);
        }
    }
}
