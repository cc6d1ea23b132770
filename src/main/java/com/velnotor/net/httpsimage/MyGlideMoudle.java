/*
 * Routes Glide's loading of GlideUrl images through the OkHttpClient held by the shared HttpUtils
 * instance, but only if that client already exists when Glide registers components. It also turns
 * off Glide's manifest module scanning.
 */
package com.velnotor.net.httpsimage;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.velnotor.net.HttpUtils;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class MyGlideMoudle extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        try {

            // When the client is still null at registration, Glide keeps its default URL loader,
            // and any exception here is caught so registration goes on.
            if(HttpUtils.httpUtils.okHttpClient != null) {
                OkHttpClient okHttpClient = HttpUtils.httpUtils.okHttpClient;
                // replace drops the existing GlideUrl-to-InputStream loaders, so every URL load
                // uses this client.
                registry.replace(GlideUrl.class, InputStream.class,
                        new OkHttpUrlLoader.Factory(okHttpClient));
            }
        }catch (Exception e){
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false keeps Glide from also reading modules declared in the manifest.
        return false;
    }
}
