/*
 * Checks a remote endpoint for a newer app version and, when one is offered, leads the user from a
 * confirm prompt into an APK download run by the version-checker library. getInstance records the
 * update type in a static field. GetVersion then posts the installed version name with a client
 * id, parses the reply with Gson, and its async callbacks read that static type to decide whether
 * to toast. The reply's isCoerce value picks a forced or optional prompt and sets the static
 * isUpdate flag, which showDialog's custom dialog reads later. openBrowser is a standalone helper
 * that opens a URL in a chosen app.
 */
package com.velnotor.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.Contact;
import com.velnotor.model.ReturnMobileUpdate;
import com.velnotor.util.BaseDialog;
import com.velnotor.util.DialogUtiles;
import com.velnotor.util.DialogUtils;
import com.velnotor.util.Utiles;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取网络数据更新版本
 */
public class UpdateVersion {
    /**
     * Used for the package lookup, prompts and toasts; both confirm paths cast it to Activity for
     * showDialog, so it must be an Activity whenever an update is offered.
     */
    private Context mcontext;
    private ReturnMobileUpdate msg;
    /**
     * Kept as a field so the confirm click handlers can still read appPath, versionNo and size
     * after onSuccess has returned.
     */
    private JSONObject jsonObject;
    public static int totle;
    /**
     * Stays null if the package lookup fails, and is posted as the versionNo parameter either way.
     */
    String oldversion;
    /**
     * Overwritten by every getInstance call; only a value of 1 lets the callbacks show the
     * "already latest" and failure toasts, so any other value keeps the check silent.
     */
    private static int Updatetype;
    /**
     * Static and shared with showDialog: true after a forced reply, false once the optional
     * upgrade is clicked, so the most recent check decides how the download dialog behaves.
     */
    private static boolean isUpdate;
    private  static  UpdateVersion updateVersion;
    public UpdateVersion(Context context) {
        this.mcontext = context;
    }
    /**
     * The stored instance is cleared first, so every call returns a new UpdateVersion bound to the
     * given context and also changes the type seen by callbacks still pending.
     */
    public static UpdateVersion getInstance(Context context,int updatetype){
        updateVersion=null;
        if (updateVersion==null){
            synchronized (UpdateVersion.class){
                if (updateVersion==null){
                    updateVersion=new UpdateVersion(context);
                }
            }
        }
        Updatetype=updatetype;
        return updateVersion;
    }
    //网络获取版本号

    public void GetVersion(){
        final String url=Contact.UPDATA;
        PackageManager pm=mcontext.getPackageManager();
        // On NameNotFoundException the trace is printed and the request is still sent.
        try {
            PackageInfo packageInfo = pm.getPackageInfo(mcontext.getPackageName(), 0);
            oldversion=packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AsyncHttpClient versionclient=new AsyncHttpClient(80, 443);
        versionclient.addHeader("jdsf","Sub600hgjihu");
        RequestParams versionparams=new RequestParams();
        versionparams.put("tokenCode", Utiles.GetClientId(mcontext));
        versionparams.put("versionNo", oldversion);
        versionparams.put("type",1);
        versionclient.post(url,versionparams ,new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String json) {
                // Success code 0 leads into reading the update payload, code 1 to the "already
                // latest" toast, and any other code does nothing.
                msg=new Gson().fromJson(json, ReturnMobileUpdate.class);
                String content = null;
                if (msg.getSuccess()==0){
                    try {
                        // The payload is re-serialised and reparsed as a JSONObject so keys can be
                        // read by name; a missing content or isCoerce key throws JSONException,
                        // handled below like "no update".
                        jsonObject = new JSONObject(new Gson().toJson(msg.getObject()));
                        content=jsonObject.getString("content");
                        // TextUtils.isEmpty covers null and "", both replaced by a generic
                        // "improved existing features" text.
                        if (TextUtils.isEmpty(content))
                            content="优化部分现有功能";
                        final String finalContent = content;
                        int isCoerce = jsonObject.getInt("isCoerce");
                        // isCoerce 1 marks a forced update: App.isBack is cleared and isUpdate set
                        // before showDialog runs, so its dialog hides the cancel button and cannot
                        // be cancelled.
                        if (isCoerce==1){
                            App.isBack=false;
                            isUpdate=true;
                            // Confirming reads appPath, versionNo and size from the stored payload
                            // and starts the download; a JSONException there is only printed, and
                            // appPath is logged even if still null.
                            DialogUtils.CustomDialog(mcontext, "检查有新版本,是否更新！", "确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String appPath =null;
                                    try {
                                        appPath = jsonObject.getString("appPath");
                                        String versionNo = jsonObject.getString("versionNo");
                                        totle = jsonObject.getInt("size");
                                        showDialog((Activity)mcontext, finalContent,appPath, versionNo);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Log.i("日志", "appPath======" + appPath);

                                }
                            });

                        }
                        else {
                            // Optional update: the first listener passed is empty, while the
                            // second clears isUpdate before starting the same download flow,
                            // keeping the download dialog cancellable.
                            DialogUtiles.CustomDialog(mcontext, "检查有新版本,是否更新！", "升级", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    isUpdate=false;
                                    String appPath = null;
                                    try {
                                        appPath = jsonObject.getString("appPath");
                                        String versionNo = jsonObject.getString("versionNo");
                                        totle = jsonObject.getInt("size");
                                        showDialog((Activity)mcontext, finalContent, appPath, versionNo);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Log.i("日志", "appPath======" + appPath);

                                }

                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (Updatetype == 1) {
                            Toast.makeText(mcontext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }catch (NullPointerException e){
                      e.printStackTrace();
                    }

                }
               else if (msg.getSuccess()==1){
                    if (Updatetype == 1) {
                        Toast.makeText(mcontext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                if (Updatetype == 1) {
                    Toast.makeText(mcontext, R.string.error, Toast.LENGTH_SHORT).show();
                }
            }
        });

}
    /**
     * Static, so it reads isUpdate at the moment the library asks for the dialog. The custom
     * dialog shows the change text, and when isUpdate is true hides the cancel button, ignores
     * outside touches and lets the back key cancel only if App.isBack is true.
     */
    public static void showDialog(Activity activity,String msg,String downloadUrl,String versionNo) {
        AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create().setTitle("代驾大师").setContent("最新版本："+versionNo).setDownloadUrl(downloadUrl)
                )
                .setShowDownloadingDialog(true)
          .setCustomVersionDialogListener(new CustomVersionDialogListener() {
                    @Override
                    public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                        BaseDialog baseDialog = new BaseDialog(context, R.style.dialog, R.layout.custom_download_layout);
                        TextView textView = baseDialog.findViewById(R.id.description);
                        TextView btn_ok=baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                        if (isUpdate){
                            btn_ok.setVisibility(View.GONE);
                            baseDialog.setCanceledOnTouchOutside(false);
                            baseDialog.setCancelable(App.isBack);
                        }
                        textView.setText("本次更新内容:\n"+msg);
                         return baseDialog;
                    }
        }).setApkName("代驾大师")
                .setNotificationBuilder(
                        NotificationBuilder.create()
                                .setRingtone(true)
                                .setIcon(R.drawable.logo)
                                .setTicker("custom_ticker")
                                .setContentTitle("代价大师")
                                .setContentText("最新版本："+versionNo)
                ).executeMission(activity);
    }
    /**
     * The resolveActivity check avoids starting an intent nothing can handle; in that case a toast
     * asks the user to install a browser.
     */
    public static void openBrowser(Context mcontext, String appPath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(appPath);
        intent.setData(content_url);
        if(intent.resolveActivity(mcontext.getPackageManager())!=null){
            intent.resolveActivity(mcontext.getPackageManager());
            mcontext.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }else {
            Toast.makeText(mcontext.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
