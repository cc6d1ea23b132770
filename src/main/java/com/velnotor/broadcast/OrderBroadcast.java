/*
 * Shows each new-order broadcast as a countdown dialog over the activity passed to the
 * constructor. One dialog at a time is kept in the static dialog field, and the previous one is
 * dismissed before a new one is built. 接单 posts a grab request to Contact.RECIVE_ORDER and opens
 * WaitActivity if the server accepts it. 忽略, a refused grab and a failed request each turn the
 * application's new-order notification back on; 忽略 does it after a 10 s delay and the grab
 * failures at once.
 */
package com.velnotor.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.velnotor.activity.WaitActivity;
import com.velnotor.base.App;
import com.velnotor.base.Contact;
import com.velnotor.common.dialog.CustomeDialog;
import com.velnotor.model.NewOrder;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.MyIntent;
import com.velnotor.util.Utiles;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the new-order broadcast that OrderService sends and shows the order in the countdown
 * dialog over the screen that registered it. Accepting grabs the order and waits for the outcome,
 * which the handshake reports.
 */
public class OrderBroadcast extends BroadcastReceiver {
    /**
     * Holds the receiver constructed most recently, set in the constructor.
     */
    public static OrderBroadcast orderBroadcast;
    /**
     * Static, so the open dialog is shared by every instance, and dimissDialog from any instance
     * closes it.
     */
    public static CustomeDialog dialog;
    private final Activity activity;

    /**
     * activity is used as the dialog's owner and as the context for network calls, toasts and
     * starting WaitActivity.
     */
    public OrderBroadcast(Activity activity) {
        this.activity = activity;
        orderBroadcast = this;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final NewOrder order = (NewOrder) intent.getSerializableExtra("NewOrder");
        // Replaces any dialog still open, so an older order's buttons cannot act after a newer one
        // arrives.
        dimissDialog();
        CustomeDialog.Builder builder = new CustomeDialog.Builder(activity);
        // The distance arrives in metres as a string. For example, "2350" becomes 2.35 km, which
        // is then formatted with the pattern 0.0.
        builder.setMessage(order.getAddr() + "\n预计里程：" + Utiles.Decimal(Float.parseFloat(order.getDistance()) / 1000f, "0.0") + "公里");
        builder.setTime(order.getTime());
        builder.setWidth(App.application.getScreenWidth());
        // The dialog is closed first, so repeated taps cannot send a second grab from the same
        // dialog.
        builder.setPositiveButton("接单", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                dimissDialog();
                grab(order);
            }
        });
        builder.setNeggativeButton("忽略", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                dimissDialog();
                // As when the countdown ends: new orders are shown again 10 s later.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both flags are turned back on together after the 10000 ms delay.
                        App.getApplication().setDialog(true);
                        App.getApplication().setNotification(true);
                    }
                }, 10000);
            }
        });
        // The new dialog is stored in the static field, where hideDialog and dimissDialog can
        // reach it.
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Posts this driver's id and token with the order id. The server decides whether the grab
     * succeeded.
     */
    private void grab(NewOrder order) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", Utiles.getID(activity));
        map.put("billId", order.getId());
        map.put("tokenCode", Utiles.GetClientId(activity));
        HttpUtils.getInstance(activity).post(Contact.RECIVE_ORDER, map, new HttpUtils.HttpCallBack() {
            @Override
            public void Success(Request request, String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("success") == 1) {
                        // An accepted grab opens WaitActivity without turning notifications back
                        // on.
                        new MyIntent(activity, WaitActivity.class);
                    } else {
                        Toast.makeText(activity, object.getString("message"), Toast.LENGTH_SHORT).show();
                        // After a refusal, notifications are turned back on at once, with no
                        // delay.
                        App.getApplication().setNotification(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Error(IOException e, Request request) {
                Toast.makeText(activity, "网络异常，抢单失败", Toast.LENGTH_SHORT).show();
                // A network failure is handled the same way as a refusal.
                App.getApplication().setNotification(true);
            }
        });
    }

    /** Hides the dialog while another screen covers it. */
    public void hideDialog() {
        // hide keeps the dialog object, so it can still be shown again or dismissed later.
        if (dialog != null) {
            dialog.hide();
        }
    }

    /** Closes the dialog for good. */
    public void dimissDialog() {
        if (dialog != null) {
            // dialog is set to null after dismissing, so a second call does nothing.
            dialog.dismiss();
            dialog = null;
        }
    }
}
