package com.velnotor.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velnotor.R;

/**
 * Colours the status bar like the title bar: the bar turns translucent, a view of its height in
 * the app's colour goes under it, and the screen's content starts below it.
 */
public class StatusBarUtils {

    public static void addStatusView(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        View statusView = new View(activity);
        statusView.setBackgroundColor(activity.getResources().getColor(R.color.App));
        ((ViewGroup) window.getDecorView()).addView(statusView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(id)));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(0).setFitsSystemWindows(true);
    }
}
