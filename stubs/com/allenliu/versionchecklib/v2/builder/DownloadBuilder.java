// Stand-in for AllenVersionChecker's DownloadBuilder: the setters the app calls, then
// executeMission, which shows the dialog that the CustomVersionDialogListener makes. Its view
// versionchecklib_version_dialog_commit asks for the download (reported in AllenVersionChecker's
// `downloads`, not made), versionchecklib_version_dialog_cancel closes it.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

public class DownloadBuilder {
    private final UIData versionBundle;
    private CustomVersionDialogListener customVersionDialogListener;

    public DownloadBuilder(UIData versionBundle) {
        this.versionBundle = versionBundle;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setApkName(String apkName) {
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        return this;
    }

    public void executeMission(Context context) {
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, versionBundle);
        dialog.findViewById(id(context, "versionchecklib_version_dialog_commit")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AllenVersionChecker.getInstance().downloads.add(versionBundle.getDownloadUrl());
            }
        });
        dialog.findViewById(id(context, "versionchecklib_version_dialog_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** The app's layout gives the dialog's buttons these id names. */
    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
