/*
 * Runs a three-step flow: check or request the camera permission, show the choice dialog, then
 * launch the Album library's camera or its single-choice picker. The dialog reports the driver's
 * choice through the PhotographInputListener methods, each of which dismisses it first. The result
 * leaves only through CallbackManager, so a subclass has to register its ON_CROP callback before a
 * photo comes back.
 */
package com.velnotor.updatePic;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.velnotor.updatePic.callback.CallbackManager;
import com.velnotor.updatePic.callback.CallbackType;
import com.velnotor.updatePic.callback.IGlobalCallback;
import com.velnotor.view.dialog.PhotographDialogFragment;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;

/**
 * The screens that take a photo extend this. startCameraWithCheck asks for the camera permission
 * when it is missing, then offers the camera or the album (PhotographDialogFragment); the photo
 * taken or picked goes, as a file Uri, to the ON_CROP callback the screen left in CallbackManager.
 */
public abstract class PermissionCheckerDelegate extends FragmentActivity implements PhotographDialogFragment.PhotographInputListener {
    /**
     * Must differ from the codes of the subclass's other permission requests; results with any
     * other code are passed over here.
     */
    private static final int CAMERA_REQUEST_CODE = 105;
    /**
     * Set in startCamera; the listener methods dismiss it, so they can only run after the dialog
     * has been shown.
     */
    private PhotographDialogFragment photographDialogFragment;

    /**
     * When the permission is already granted, the dialog opens at once. Otherwise it opens from
     * onRequestPermissionsResult after the driver grants it.
     */
    public void startCameraWithCheck() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Kept so that fragments and subclasses still get their own permission results through the
        // superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // An empty result array means the request was interrupted; it is treated like a denial
            // and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(this, "请允许使用相机", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startCamera() {
        photographDialogFragment = new PhotographDialogFragment();
        photographDialogFragment.setmPhotographInputListener(this);
        photographDialogFragment.show(getSupportFragmentManager(), "photograph");
    }

    @Override
    public void onphotographInputComplete(View v) {
        photographDialogFragment.dismiss();
        // The camera saves its picture and hands back the file path, which goes straight to
        // onPhoto.
        Album.camera(this).image().onResult(new Action<String>() {
            @Override
            public void onAction(int requestCode, String path) {
                onPhoto(path);
            }
        }).start();
    }

    @Override
    public void onlocaluploadInputComplete(View v) {
        photographDialogFragment.dismiss();
        // The camera is turned off in the picker, so only existing images are offered. Single
        // choice gives a one-item list, which is read at index 0.
        Album.image(this).singleChoice().camera(false).onResult(new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                onPhoto(result.get(0).getPath());
            }
        }).start();
    }

    @Override
    public void oncancelInputComplete(View v) {
        photographDialogFragment.dismiss();
    }

    /**
     * Wraps the path in a file Uri. The ON_CROP callback is called without a null check, so it has
     * to be registered beforehand.
     */
    private void onPhoto(String path) {
        IGlobalCallback<Uri> callback = CallbackManager.getInstance().getCallback(CallbackType.ON_CROP);
        callback.executeCallback(Uri.fromFile(new File(path)));
    }
}
