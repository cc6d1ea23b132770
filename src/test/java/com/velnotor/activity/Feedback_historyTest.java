/*
 * Tests the feedback history list, which is reached from home through the feedback screen's title
 * button, against opinions written straight into the backend store. Rows show newest first, each
 * with a status and a reply line that stays hidden until the backend replies. Tapping a row that
 * has a photo opens a viewer dialog. Paging is driven through the SmartRefreshLayout: load-more
 * appends pages of ten until one comes back empty, and pull-to-refresh reloads from the first
 * page.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Feedbacks;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class Feedback_historyTest extends AppTest {

    /** An opinion the driver sent, as the stand-in keeps it; returns its id. */
    private long opinion(long driverId, String content, String photo) throws Exception {
        // Every opinion gets the same release time and starts unreplied, with isReply "0" and an
        // empty reply; pass an empty photo for an opinion without an image.
        return backend.store.insert("opinions", new JSONObject().put("driverId", driverId).put("content", content)
                .put("releaseTime", "2020-03-01 10:00:00").put("isReply", "0").put("replycontent", "")
                .put("imagePath1", photo)).getLong("id");
    }

    /** From the app's start: feedback, then its 反馈历史. */
    private Feedback_history open(long driverId, int rows) throws Exception {
        signedIn(driverId, "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_feedback);
        Feedback feedback = opened(home, Feedback.class);
        click(feedback, R.id.feedback_title_right);
        Feedback_history history = opened(feedback, Feedback_history.class);
        // Waits for the adapter to hold the expected row count, since the first page arrives
        // asynchronously.
        waitFor(() -> history.adapter.getItemCount() == rows);
        return history;
    }

    private static View row(Feedback_history history, int position) {
        // View holders only exist after layout, so the looper runs before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return history.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSentOpinionsNewestFirstWithReplies() throws Exception {
        long id = addDriver("13800000001", "pw");
        // The replied opinion is inserted first and is therefore older, so it must appear second.
        Feedbacks.reply(backend, opinion(id, "接单提示音太小", "/files/opinion1_1.jpg"), "已在新版本中调大");
        opinion(id, "希望增加夜间模式", "");
        Feedback_history history = open(id, 2);
        View newest = row(history, 0);
        assertEquals("希望增加夜间模式", text(newest, R.id.Feedback_quest));
        assertEquals("待回复", text(newest, R.id.item_feedback_status));
        assertEquals(View.GONE, newest.findViewById(R.id.Feedback_replay).getVisibility());
        View replied = row(history, 1);
        assertEquals("已回复", text(replied, R.id.item_feedback_status));
        assertEquals("已在新版本中调大", text(replied, R.id.Feedback_replay));

        replied.findViewById(R.id.item_feedback).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        ViewGroup layout = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // The viewer's title counts the shown photo against the total, which is one of one here
        // because only imagePath1 was set.
        assertEquals("反馈图示 1/1", ((TextView) layout.getChildAt(0)).getText().toString());
    }

    /** Pulled up, the list loads the next page, until a page comes back empty. */
    @Test
    public void loadsMorePagesUntilNoneAreLeft() throws Exception {
        long id = addDriver("13800000001", "pw");
        for (int i = 0; i < 12; i++) {
            opinion(id, "意见" + i, "");
        }
        // Twelve opinions with a ten-row first page leave two for the first load-more, and the
        // second load-more finds none.
        Feedback_history history = open(id, 10);
        SmartRefreshLayout refresh = history.findViewById(R.id.refreshLayout_feebback);
        refresh.autoLoadmore();
        waitFor(() -> history.adapter.getItemCount() == 12);
        refresh.autoLoadmore();
        replied();
        // Once a page has come back empty, a further load-more is expected to be refused.
        assertFalse(refresh.autoLoadmore());

        // Holding the store's lock keeps the backend from answering the reload while the list
        // scrolls, so the scroll lands mid-refresh. The list must still settle on a first page of
        // ten.
        synchronized (backend.store) { // the driver scrolls before the reload's reply
            refresh.autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            history.mRecyclerView.scrollBy(0, 300);
        }
        waitFor(() -> history.adapter.getItemCount() == 10);
    }

    @Test
    public void pullReloadsFromTheFirstPage() throws Exception {
        long id = addDriver("13800000001", "pw");
        opinion(id, "接单提示音太小", "");
        Feedback_history history = open(id, 1);
        // This opinion is added after the first load, so it appears only once the pull reloads the
        // list.
        opinion(id, "希望增加夜间模式", "");
        ((SmartRefreshLayout) history.findViewById(R.id.refreshLayout_feebback)).autoRefresh();
        // Idling half a second lets the refresh animation reach the point where it asks for data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> history.adapter.getItemCount() == 2);
        assertEquals("希望增加夜间模式", text(row(history, 0), R.id.Feedback_quest));
    }
}
