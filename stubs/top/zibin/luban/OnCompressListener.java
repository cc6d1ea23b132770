// Stand-in for Luban's (top.zibin:Luban) compress callback; Luban is served by no registry here.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
