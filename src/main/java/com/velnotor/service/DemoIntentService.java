package com.velnotor.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.velnotor.util.Utiles;

/**
 * Receives what the push SDK hands the app: the client id, kept for every request's tokenCode.
 */
public class DemoIntentService extends GTIntentService {
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Utiles.SaveClientId(context, clientid);
    }
}
