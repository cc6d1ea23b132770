/*
 * Collects a written feedback text and up to four pictures, then posts them with the compressed
 * files to Contact.FEEDBACK. Pictures come from the album picker, or from the camera, into
 * albumFileArrayList, which the grid adapter shows. On submit, empty text is refused and text
 * without pictures is posted at once. Otherwise a worker thread sends a message to MyHandler,
 * which compresses every picture with Luban. Each compressed file is appended to listFileEntities,
 * and the compress callback starts the upload once its success count reaches the number of
 * pictures.
 */
package com.velnotor.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.navisdk.util.common.LogUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.model.FileEntity;
import com.velnotor.net.HttpUtils;
import com.velnotor.util.Logger;
import com.velnotor.util.MyIntent;
import com.velnotor.util.MyQuit;
import com.velnotor.util.Utiles;
import com.velnotor.view.GridSpacingItemDecoration;
import com.velnotor.view.adapter.PublishingdynamicAdapter;
import com.velnotor.view.dialog.PhotographDialogFragment;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Feedback extends BaseActivity implements PublishingdynamicAdapter.PublishingdynamicInputListener {

    @BindView(R.id.edit_feedback)
    EditText Ed_feedback;
    @BindView(R.id.recycleview)
    RecyclerView recycle_view_feedback_photo;
    /**
     * Text read at submit time. The compress callback later uploads this saved value, not the live
     * contents of the text box.
     */
    String StrContent;
    private PublishingdynamicAdapter publishingdynamicAdapter;
    /**
     * The pickers append to this list, and after each change it is handed to the adapter again
     * through setLtp.
     */
    private ArrayList<AlbumFile> albumFileArrayList = new ArrayList<>(); // 图片路径集合
    private PhotographDialogFragment photographDialogFragment;
    /**
     * Compressed files to upload, named file1, file2 and so on in the order their compression
     * finished. The list is cleared at the start of each compression run.
     */
    private List<FileEntity> listFileEntities = new ArrayList<>();
    /**
     * Holds the names given to compressed files and is read only by the log line in saveContent.
     */
    private List<String> list_yansuo = new ArrayList();
    /**
     * 压缩图片
     */
    int compressedCount = 0;
    /**
     * Number of pictures expected in the current compression run; the upload fires when
     * compressedCount reaches it. For example, three pictures give maxCount 3, and the third
     * onSuccess calls saveContent.
     */
    int maxCount = 0;
    /**
     * Request codes passed to the camera and album pickers and checked again in their result
     * callbacks.
     */
    public static final int PHOTOGRAPH = 1001;
    public static final int ALBUM = 1002;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {

        // The adapter is built over albumFileArrayList, which the pickers later extend.
        publishingdynamicAdapter = new PublishingdynamicAdapter(Feedback.this, albumFileArrayList);
        // 设置显示图片最大数量
        publishingdynamicAdapter.setMaxImages(4);
        // Registers this activity so the adapter can call onShowPhotoListInputComplete, which
        // opens the album picker.
        publishingdynamicAdapter.setPublishingdynamicInputListener(this);
        //添加横向、纵向间距、包括最外层间距
        recycle_view_feedback_photo.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        //滑动冲突
        recycle_view_feedback_photo.setNestedScrollingEnabled(false);
        // Three columns, matching the span count given to the spacing decoration above.
        recycle_view_feedback_photo.setLayoutManager(new GridLayoutManager(this, 3));
        recycle_view_feedback_photo.setAdapter(publishingdynamicAdapter);




    }

    @Override
    protected void getDatas() {

    }

    @OnClick({R.id.feedback_back, R.id.feedback_title_right, R.id.text_feedback})
    void Client(View view) {
        // All three bound clicks are told apart here by view id.
        switch (view.getId()) {
            case R.id.feedback_back:
                new MyQuit(this);
                break;
            case R.id.feedback_title_right:
                new MyIntent(Feedback.this, Feedback_history.class);
                break;
            case R.id.text_feedback:
                // Text made only of spaces has a nonzero length, so it passes this check.
                StrContent = Ed_feedback.getText().toString();
                if (StrContent.length() == 0) {
                    showToast("还没有填写内容哦！");
                } else if (albumFileArrayList.size() == 0) {
                    //  没有图片，直接调用接口
                    saveContent(StrContent);
                } else {
                    //压缩图片
                    new Thread(new Runnable() {

                        @Override

                        public void run() {

                            // The worker thread only sends arg1 = 1 to MyHandler. That handler is
                            // created with the activity on the main thread's looper, so
                            // compression is started from the main thread.
                            Message message = new Message();

                            message.arg1 = 1;

                            MyHandler.sendMessage(message);

                        }

                    }).start();
                }
                break;
        }
    }

    /**
     * 上传服务器
     */
    private void saveContent(String strContent) {

        // Form fields sent with the files. type is fixed at 1 for every submission, and id and
        // tokenCode come from the Utiles helpers.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("content", strContent);
        map.put("id", Utiles.getID(this));
        map.put("tokenCode", Utiles.GetClientId(this));
        Log.d("所选图片", "saveContent: " + list_yansuo);

        // Attaches whatever listFileEntities currently holds; the no-picture path reaches here
        // without running compression first.
        HttpUtils.getInstance(Feedback.this).postFiles(Contact.FEEDBACK,
                map, listFileEntities, new HttpUtils.HttpCallBack() {
                    @Override
                    public void Error(IOException e, Request request) {
                        Log.e("TAG", "Error: " );
                        showToast(getResources().getString(R.string.error));
                    }

                    @Override
                    public void Success(Request request, String json) {
                        Log.e("TAG", "Success: "+json );
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // success 1 thanks the user and leaves the screen, and success 0 shows
                            // the server's message. Any other value shows nothing, and a reply
                            // that is not valid JSON or lacks the key only prints a stack trace.
                            if (jsonObject.getInt("success") == 1) {
                                showToast("感谢您的宝贵建议，我们会尽快处理。");
                                new MyQuit(Feedback.this);
                            } else if (jsonObject.getInt("success") == 0) {
                                showToast(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //不让挥后退键
    @Override
    public void onBackPressed() {
        // Back is ignored unless the app-wide App.isBack flag is set; the feedback_back button
        // leaves through MyQuit instead.
        if (App.isBack) {
            super.onBackPressed();
        }
    }

    /**
     * 图片压缩
     */
    @SuppressLint("HandlerLeak")

    private Handler MyHandler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // arg1 1 starts a compression run, and any other value only shows the failure toast.
            if (msg.arg1 == 1) {

                // Resetting the counter and the file list first keeps a second submit from mixing
                // in files from an earlier run.
                compressedCount = 0;
                listFileEntities.clear();
                maxCount = albumFileArrayList.size();
                LogUtil.e("TAG", "图片选择后压缩" + maxCount);
                for (int i = 0; i < albumFileArrayList.size(); i++) {

                    // Compresses the thumbnail path of each picture; camera shots set their
                    // thumbPath to the photo path itself.
                    img(albumFileArrayList.get(i).getThumbPath());
                }
            } else {

                ToastUtils.showShort("获取图片失败，请从新获取");

            }
        }
    };

    private void img(String path) {
        // Luban compresses in the background and reports through the listener. Each call gets its
        // own listener object, but all of them update the activity's shared counter and list.
        Luban.with(this)
                .load(path)
                .setCompressListener(getListener())// 设置回调
                .launch();
    }

    @NonNull
    private OnCompressListener getListener() {
        return new OnCompressListener() {
            @Override
            public void onStart() {
                Log.i("bqt", "【onStart】" + isMainThread());
            }

            @Override
            public void onSuccess(File file) {
                // 压缩成功后调用，返回压缩后的图片文件

                Log.i("bqt", "【onSuccess】" + isMainThread() + "，" + file.length() / 1024 + "，" + file.getAbsolutePath());
                // The counter is raised before naming, so names start at file1; for example, the
                // second file to finish is named file2.
                compressedCount++;
                FileEntity fileEntity = new FileEntity();
                fileEntity.setName("file" + compressedCount);
                fileEntity.setFile(file);
                listFileEntities.add(fileEntity);
                list_yansuo.add(fileEntity.getName());
                // The upload starts only when every file has succeeded; if any compression fails,
                // onError does not count it and tells the user, so nothing is sent.
                if (compressedCount == maxCount) {
                    saveContent(StrContent);
                } else {
                    Logger.e("TAG", "图片未压缩完成");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i("bqt", "【onError】" + e.getMessage());
                ToastUtils.showShort("获取图片失败，请从新获取");
            }
        };

    }

    /**
     * 判断是否是主线程
     */
    private boolean isMainThread() {
        // Compares the current thread's looper with the main looper and is used only in the
        // compression log lines.
        return Looper.myLooper() == Looper.getMainLooper();
    }


    @Override
    public void onShowPhotoListInputComplete(View view) {

        // The adapter callback always opens the album picker, not the camera.
        getXiangCe();
    }

    /**
     * 相机
     */
    public void getXiangJi() {
        // The camera returns a file path, which is used as both path and thumbnail so the
        // compression step can read it through getThumbPath.
        Album.camera(this)
                .image()
                .requestCode(PHOTOGRAPH)
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        if (requestCode == PHOTOGRAPH) {
                            AlbumFile albumFile = new AlbumFile();
                            albumFile.setPath(result);
                            albumFile.setThumbPath(result);
                            albumFileArrayList.add(albumFile);
                            publishingdynamicAdapter.setLtp(albumFileArrayList);
                            publishingdynamicAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {

                    }
                }).start();
    }

    /**
     * 相册
     */
    public void getXiangCe() {
        // Dark-themed picker that uses the app color for the status bar and toolbar.
        Widget widget = Widget.newDarkBuilder(this)
                .title("相册")
                .statusBarColor(ContextCompat.getColor(this, R.color.App))
                .toolBarColor(ContextCompat.getColor(this, R.color.App)).build();
        // Allows only the slots left out of four, so two pictures already held give selectCount 2.
        // Camera capture inside the picker is turned off.
        Album.image(this) // Image selection.
                .multipleChoice()
                .widget(widget)
                .requestCode(ALBUM)
                .camera(false)
                .columnCount(4)
                .selectCount(4 - albumFileArrayList.size())
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        if (requestCode == ALBUM) {
                            // Selected files are appended, so earlier picks stay in the list.
                            albumFileArrayList.addAll(result);
                            publishingdynamicAdapter.setLtp(albumFileArrayList);
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {

                    }
                })
                .start();
    }
}
