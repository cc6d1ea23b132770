/*
 * Tests the driver's message list. The three messages load from the backend. Tapping a row opens
 * `Message_Detail` for a result, and each read is recorded in the backend's `newsReads` for the
 * driver. Reopening the list shows read rows with a read time and their marker hidden, while the
 * unread row keeps its marker and creation time.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class MyMessage_AtyTest extends AppTest {

    /** From the home screen, the message list once the stand-in's three messages are in. */
    private MyMessage_Aty open(MainActivity home) throws Exception {
        click(home, R.id.home_message);
        MyMessage_Aty messages = opened(home, MyMessage_Aty.class);
        // The helper waits on the adapter's item count rather than on view holders; the rows
        // themselves are bound later through `row`.
        waitFor(() -> messages.adapter.getItemCount() == 3);
        return messages;
    }

    private static View row(MyMessage_Aty messages, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return messages.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a row: what Message_Detail shows (title|content), then back to the list. */
    private String read(MyMessage_Aty messages, int position) {
        row(messages, position).performClick();
        // Robolectric only records the started intent, so the test builds `Message_Detail` itself
        // from that intent. It then hands the list a cancelled result with no data, as the back
        // button would.
        ShadowActivity.IntentForResult started = shadowOf(messages).getNextStartedActivityForResult();
        Message_Detail detail = Robolectric.buildActivity(Message_Detail.class, started.intent).setup().get();
        shadowOf(messages).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        return text(detail.getWindow().getDecorView(), R.id.Title_title) + "|"
                + text(detail.getWindow().getDecorView(), R.id.message_detail_text);
    }

    @Test
    public void listsMessagesAndOpensTwo() throws Exception {
        long id = addDriver("13800000001", "pw");
        signedIn(id, "13800000001");
        MainActivity home = launch();
        MyMessage_Aty messages = open(home);
        assertEquals("计价规则更新", text(row(messages, 0), R.id.msg_title));
        assertEquals("计价规则更新|自下月起等候费按分钟计算，详情见计价模板说明。", read(messages, 0));
        // Row 0's marker is already gone in the same list instance, right after its detail was
        // opened.
        assertEquals(View.GONE, row(messages, 0).findViewById(R.id.item_msg_msg).getVisibility());
        assertEquals("安全驾驶提醒", read(messages, 1).split("\\|")[0]);
        // Two distinct messages were read, so two `newsReads` entries are expected for this
        // driver; the wait allows the record to arrive after the tap.
        waitFor(() -> backend.store.where("newsReads", "driverId", id).size() == 2);

        // A fresh list shows the read rows 0 and 1 with a read-time prefix and no marker. Row 2,
        // still unread, keeps its marker and shows its creation time.
        MyMessage_Aty again = open(home);
        assertEquals("阅读时间：", text(row(again, 0), R.id.msg_time).substring(0, 5));
        assertEquals(View.GONE, row(again, 1).findViewById(R.id.item_msg_msg).getVisibility());
        assertEquals(View.VISIBLE, row(again, 2).findViewById(R.id.item_msg_msg).getVisibility());
        assertEquals("创建时间：2020-01-15 09:00:00", text(row(again, 2), R.id.msg_time));
    }
}
