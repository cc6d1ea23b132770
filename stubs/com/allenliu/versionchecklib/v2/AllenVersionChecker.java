// Stand-in for AllenVersionChecker (v2), the version dialog and apk download: downloadOnly hands a
// DownloadBuilder, whose executeMission shows the dialog. No download is made here: one asked for
// from the dialog is reported in `downloads` (its address), where a run reads it.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.List;

public class AllenVersionChecker {
    private static final AllenVersionChecker instance = new AllenVersionChecker();
    public final List<String> downloads = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return instance;
    }

    public DownloadBuilder downloadOnly(UIData versionBundle) {
        return new DownloadBuilder(versionBundle);
    }
}
