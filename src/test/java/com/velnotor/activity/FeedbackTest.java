/*
 * Tests the feedback screen from home. Text typed into the form and photos handed back by the
 * album are sent to the backend, which stores them as an opinion row with numbered imagePath
 * fields. The pick helper taps the grid's trailing add slot, writes real PNG files as the album's
 * choice, and delivers them through the album's static result listener. Other tests cover empty
 * text, a photo whose file disappears before compression, and a refusal from the backend for an
 * unknown driver.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.ui.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

public class FeedbackTest extends AppTest {

    /** From the app's start, a signed-in driver's feedback screen. */
    private Feedback open(long driverId) {
        signedIn(driverId, "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_feedback);
        return opened(home, Feedback.class);
    }

    /** Taps the add slot and picks the photos in the album, as the album hands them back. */
    private void pick(Feedback feedback, int count) throws Exception {
        RecyclerView photos = feedback.findViewById(R.id.recycleview);
        // The looper runs first so the RecyclerView lays out and its view holders exist.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The add slot is the last adapter position, so with no photos picked the grid holds just
        // that one item.
        photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1)
                .itemView.findViewById(R.id.iv_Publishingdynamic_tupian).performClick();
        assertEquals(AlbumActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            // The first photo is red and the rest are blue, so two picks yield different images.
            bitmap.eraseColor(i == 0 ? Color.RED : Color.BLUE);
            File file = new File(app.getFilesDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(file.getPath());
            albumFile.setThumbPath(file.getPath());
            picked.add(albumFile);
        }
        // Delivers the choice through the album's static sResult listener, with Feedback.ALBUM as
        // the request code.
        AlbumActivity.sResult.onAction(Feedback.ALBUM, picked);
    }

    private static void write(Feedback feedback, String text) {
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText(text);
    }

    @Test
    public void sendsTextAndTwoPhotos() throws Exception {
        long id = addDriver("13800000001", "pw");
        Feedback feedback = open(id);
        write(feedback, "接单提示音太小");
        pick(feedback, 2);
        // Two photos plus the trailing add slot give three items.
        assertEquals(3, ((RecyclerView) feedback.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        click(feedback, R.id.text_feedback);
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的宝贵建议，我们会尽快处理。", toast());
        JSONObject opinion = backend.store.where("opinions", "driverId", id).get(0);
        assertEquals("接单提示音太小", opinion.getString("content"));
        // Each photo is stored under its own numbered imagePath key, starting at 1.
        assertTrue(opinion.has("imagePath1") && opinion.has("imagePath2"));
    }

    @Test
    public void saysWhenAPhotoCannotBeCompressed() throws Exception {
        Feedback feedback = open(addDriver("13800000001", "pw"));
        write(feedback, "接单提示音太小");
        pick(feedback, 1);
        // Deleting the picked file after selection makes compression fail at send time, so the
        // screen must report the error and stay open.
        new File(app.getFilesDir(), "photo0.png").delete();
        click(feedback, R.id.text_feedback);
        waitFor(() -> "获取图片失败，请从新获取".equals(toast()));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void sendsTextAlone() throws Exception {
        long id = addDriver("13800000001", "pw");
        Feedback feedback = open(id);
        write(feedback, "希望增加夜间模式");
        click(feedback, R.id.text_feedback);
        waitFor(feedback::isFinishing);
        JSONObject opinion = backend.store.where("opinions", "driverId", id).get(0);
        assertEquals("希望增加夜间模式", opinion.getString("content"));
        assertFalse(opinion.has("imagePath1"));
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        Feedback feedback = open(addDriver("13800000001", "pw"));
        pick(feedback, 1);
        click(feedback, R.id.text_feedback);
        // The empty-text check runs on the tap itself, so the toast is read without waiting and no
        // row is written.
        assertEquals("还没有填写内容哦！", toast());
        assertFalse(feedback.isFinishing());
        assertTrue(backend.store.table("opinions").isEmpty());
    }

    @Test
    public void refusedOpinionShowsTheReason() throws Exception {
        // Driver id 99 was never added, so the backend refuses it with a driver-not-found message
        // and the screen stays open.
        Feedback feedback = open(99);
        write(feedback, "无法出车");
        click(feedback, R.id.text_feedback);
        waitFor(() -> "司机不存在".equals(toast()));
        assertFalse(feedback.isFinishing());
    }
}
