/*
 * Robolectric tests of the billing-template list (Add_Money_Modle) and its editor
 * (Edit_MoneyModle). templates() seeds a driver's templates, each with one all-day price row, and
 * walks from home through settings to the loaded list. edit() and closed() carry the flow: the
 * list starts the editor for a result, the test drives it, and the result goes back to the list,
 * which reloads. Assertions read both the screens and the backend store, where storedRows flattens
 * each price row into one comparable string. pick() answers the picker dialogs that row, hour and
 * distance fields open.
 */
package com.velnotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velnotor.AppTest;
import com.velnotor.MainActivity;
import com.velnotor.R;
import com.velnotor.util.ModelDistance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class Add_Money_ModleTest extends AppTest {
    /**
     * Id of the driver templates() created, used afterwards to find that driver's templates in the
     * store.
     */
    private long driver;

    /** From the app's start: home, settings, then the driver's billing templates (these in the stand-in), loaded. */
    private Add_Money_Modle templates(String... names) throws Exception {
        // Each template gets free/cal/price times 8, 3 and 4, plus one row from "00" to "23"
        // priced 38/10/1/5. Later expectations such as "8分钟" and "00-11 38/10/1/5" rest on these
        // values.
        driver = addDriver("13800000001", "pw");
        for (String name : names) {
            long id = backend.store.insert("templates", new JSONObject().put("driverId", driver).put("tempName", name)
                    .put("freeTimes", 8).put("calTimes", 3).put("priceTimes", 4).put("isUses", 2).put("isUsesName", "未使用")).getLong("id");
            backend.store.insert("templateRows", new JSONObject().put("tempId", id).put("startTime", "00").put("endTime", "23")
                    .put("startPrice", 38).put("startDis", 10).put("addDis", 1).put("addPrice", 5));
        }
        signedIn(driver, "13800000001");
        MainActivity home = launch();
        click(home, R.id.home_setting);
        Setting_Aty setting = opened(home, Setting_Aty.class);
        click(setting, R.id.setting_model);
        Add_Money_Modle list = opened(setting, Add_Money_Modle.class);
        // The list fills in after the backend replies, so the test waits until the ListView has an
        // adapter.
        waitFor(() -> ((ListView) list.findViewById(R.id.AddMoney_list)).getAdapter() != null);
        return list;
    }

    /** A new template's screen, from the list's 添加. */
    private Edit_MoneyModle newTemplate() throws Exception {
        // Starts with no seeded templates, so the editor opens with only the first row the screen
        // itself provides.
        Add_Money_Modle list = templates();
        click(list, R.id.AddMoney_right);
        return edit(list);
    }

    /** Opens the list's first template. */
    private Edit_MoneyModle editFirst(Add_Money_Modle list) throws Exception {
        ListView listView = list.findViewById(R.id.AddMoney_list);
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        return edit(list);
    }

    /** The template screen the list opened, loaded. */
    private Edit_MoneyModle edit(Add_Money_Modle list) throws Exception {
        // Takes the intent the list started for a result and builds the editor from it by hand.
        // Robolectric does not launch started activities on its own.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        Edit_MoneyModle edit = Robolectric.buildActivity(Edit_MoneyModle.class, started.intent).setup().get();
        // Waits until the editor has laid out at least one price row, which shows its data has
        // arrived.
        waitFor(() -> rows(edit).getChildCount() > 0);
        return edit;
    }

    /** Waits for the template screen to close, hands its result to the list and waits for the reload. */
    private void closed(Add_Money_Modle list, Edit_MoneyModle edit) throws Exception {
        waitFor(edit::isFinishing);
        ListView listView = list.findViewById(R.id.AddMoney_list);
        // The previous adapter instance is kept so the wait below can detect the reload. A reload
        // is recognised only when the list sets a new adapter object.
        Object before = listView.getAdapter();
        // Passes the editor's own starting intent and result code back to the list, as if the
        // editor had returned normally.
        shadowOf(list).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        waitFor(() -> listView.getAdapter() != before);
    }

    private static ListView rows(Edit_MoneyModle edit) {
        return edit.findViewById(R.id.edit_money_listview);
    }

    /**
     * Reads a TextView inside the price row at the given visible position; the row must already be
     * laid out as a child of the ListView.
     */
    private static String text(Edit_MoneyModle edit, int position, int id) {
        return ((TextView) row(edit, position).findViewById(id)).getText().toString();
    }

    private static int background(Edit_MoneyModle edit, int position, int id) {
        // Returns the drawable resource the background was created from, which lets tests tell the
        // red overlap marker (shape_edit_red) from the normal look (shape_edit_edit).
        return shadowOf(row(edit, position).findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static View row(Edit_MoneyModle edit, int position) {
        return rows(edit).getChildAt(position);
    }

    /** Sets the wheel of the picker dialog shown last and confirms. */
    private static void pick(int value) {
        // Works on whatever dialog was shown last, so it must be called right after the tap that
        // opens the picker.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        wheel(root).setValue(value);
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its label "确定" rather than by id.
        root.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // Runs the main-looper tasks that the confirmation posted, so rows and backgrounds are
        // updated before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree that returns the first NumberPicker found, or null if
     * there is none.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Each of the template's price rows in the stand-in as "start-end startPrice/startDis/addDis/addPrice". */
    private List<String> storedRows(long tempId) throws Exception {
        List<String> rows = new ArrayList<>();
        // Rows come back in the order the store's where() returns them, and the assertions compare
        // that order as it is.
        for (JSONObject row : backend.store.where("templateRows", "tempId", tempId)) {
            rows.add(row.get("startTime") + "-" + row.get("endTime") + " " + row.get("startPrice") + "/" + row.get("startDis")
                    + "/" + row.get("addDis") + "/" + row.get("addPrice"));
        }
        return rows;
    }

    @Test
    public void addsATemplateWithSeveralPriceRows() throws Exception {
        Add_Money_Modle list = templates();
        click(list, R.id.AddMoney_right);
        Edit_MoneyModle edit = edit(list);
        ((EditText) edit.findViewById(R.id.edit_modle_tempName)).setText("夜间模板");
        click(edit, R.id.edit_money_add);
        row(edit, 0).findViewById(R.id.item_tv_endTime).performClick();
        pick(11);
        row(edit, 1).findViewById(R.id.edit_money_start).performClick();
        pick(45);
        click(edit, R.id.edit_template_save);
        closed(list, edit);

        // The list is read only after closed() has seen it reload, so it shows the saved name.
        assertEquals("夜间模板", text(list, R.id.item_add_money));
        JSONObject template = backend.store.where("templates", "driverId", driver).get(0);
        assertEquals("夜间模板", template.getString("tempName"));
        // The new template's first row is stored with start "0", while a seeded row keeps its text
        // "00" (see the next test).
        assertEquals(List.of("0-11 38/10/1/5", "12-23 45/10/10/5"), storedRows(template.getLong("id")));
    }

    @Test
    public void editsATemplateWithANewPriceRow() throws Exception {
        Add_Money_Modle list = templates("白天模板");
        Edit_MoneyModle edit = editFirst(list);
        assertEquals("白天模板", text(edit, R.id.edit_modle_tempName));
        assertEquals("8分钟", text(edit, R.id.edit_money_wait));

        ((EditText) edit.findViewById(R.id.edit_modle_tempName)).setText("全天模板");
        click(edit, R.id.edit_money_add);
        row(edit, 0).findViewById(R.id.item_tv_endTime).performClick();
        pick(11);
        row(edit, 1).findViewById(R.id.item_money_special).performClick();
        // The special button on a row opens ModelDistance for a result; its reply is handed back
        // by hand further down.
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        ModelDistance distance = Robolectric.buildActivity(ModelDistance.class, started.intent).setup().get();
        assertEquals("10公里", text(distance, R.id.model_dialog_start));
        click(distance, R.id.model_dialog_start);
        pick(8);
        click(distance, R.id.model_dialog_add);
        pick(6);
        click(distance, R.id.model_dialog_submit);
        // Passes ModelDistance's result code and intent back to the editor, which updates that row
        // before saving.
        shadowOf(edit).receiveResult(started.intent, shadowOf(distance).getResultCode(), shadowOf(distance).getResultIntent());
        click(edit, R.id.edit_template_save);
        closed(list, edit);

        assertEquals("全天模板", text(list, R.id.item_add_money));
        JSONObject template = backend.store.table("templates").get(0);
        // Renaming and adding rows leave the template's time settings 8, 3 and 4 as they were
        // seeded.
        assertEquals(List.of(8, 3, 4), List.of(template.getInt("freeTimes"), template.getInt("calTimes"), template.getInt("priceTimes")));
        assertEquals(List.of("00-11 38/10/1/5", "12-23 39/8/10/6"), storedRows(template.getLong("id")));
    }

    /** Back from a template saved, its row still shown is tapped before the list has reloaded: it opens. */
    @Test
    public void opensARowShownWhileTheListReloads() throws Exception {
        Add_Money_Modle list = templates("白天模板");
        Edit_MoneyModle edit = editFirst(list);
        click(edit, R.id.edit_template_save);
        waitFor(edit::isFinishing);
        ListView listView = list.findViewById(R.id.AddMoney_list);
        // While the lock on the store is held, the result is delivered and the row is tapped. The
        // tap therefore hits the row still shown from before the reload, and the editor must still
        // open on 白天模板.
        synchronized (backend.store) { // the stand-in answers the reload once the row is tapped
            shadowOf(list).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
            listView.performItemClick(listView.getChildAt(0), 0, 0);
        }
        assertEquals("白天模板", text(edit(list), R.id.edit_modle_tempName));
    }

    /** A template that is gone from the server opens empty, and a price row can be added to it. */
    @Test
    public void addsARowToATemplateThatFailedToLoad() throws Exception {
        Add_Money_Modle list = templates("白天模板");
        // The list has already loaded the row, so the row stays visible, but loading the template
        // in the editor now fails.
        backend.store.table("templates").clear();
        ListView listView = list.findViewById(R.id.AddMoney_list);
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // Built here directly, not through edit(), because edit() waits for laid-out rows, which
        // never appear when the load fails.
        Edit_MoneyModle edit = Robolectric.buildActivity(Edit_MoneyModle.class, started.intent).setup().get();
        replied();
        assertEquals("模板不存在", toast());
        click(edit, R.id.edit_money_add);
        // An add on the empty editor leaves exactly one row, as the adapter count (not the visible
        // children) shows.
        assertEquals(1, rows(edit).getCount());
    }

    @Test
    public void deletesATemplate() throws Exception {
        Add_Money_Modle list = templates("白天模板");
        Edit_MoneyModle edit = editFirst(list);
        click(edit, R.id.edit_template_delete);
        closed(list, edit);

        // Deleting removes the template and its price rows from the store, and the reloaded list
        // is empty.
        assertEquals(0, ((ListView) list.findViewById(R.id.AddMoney_list)).getCount());
        assertEquals(0, backend.store.table("templates").size());
        assertEquals(0, backend.store.table("templateRows").size());
    }

    @Test
    public void hoursMustCoverTheDayOnce() throws Exception {
        Edit_MoneyModle edit = newTemplate();
        // Moving the single row's start to 5 leaves hours 0-4 uncovered, so the save is refused
        // with the "not a full 24 hours" message. After a row is added, the save is refused with
        // the "exceeds 24 hours" message.
        row(edit, 0).findViewById(R.id.item_tv_startTime).performClick();
        pick(5);
        click(edit, R.id.edit_template_save);
        assertEquals("所选时间不满足完整的24小时", toast());
        click(edit, R.id.edit_money_add);
        click(edit, R.id.edit_template_save);
        assertEquals("所选时间超出完整的24小时", toast());
        // Neither refused save closes the editor.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void overlappingRowsAreMarkedUntilMended() throws Exception {
        Edit_MoneyModle edit = newTemplate();
        // A freshly added row overlaps the first one, so the start of row 0 and the end of row 1
        // are both marked red.
        click(edit, R.id.edit_money_add);
        assertEquals(R.drawable.shape_edit_red, background(edit, 0, R.id.item_tv_startTime));
        assertEquals(R.drawable.shape_edit_red, background(edit, 1, R.id.item_tv_endTime));
        row(edit, 0).findViewById(R.id.item_tv_endTime).performClick();
        pick(11);
        // Ending row 0 at 11 makes row 1 start at 12:00, which removes the overlap, and both marks
        // go back to the normal background.
        assertEquals("12:00", text(edit, 1, R.id.item_tv_startTime));
        assertEquals(R.drawable.shape_edit_edit, background(edit, 0, R.id.item_tv_startTime));
        assertEquals(R.drawable.shape_edit_edit, background(edit, 1, R.id.item_tv_endTime));
    }

    @Test
    public void theLastRowRunsPastMidnightIntoTheFirst() throws Exception {
        Edit_MoneyModle edit = newTemplate();
        click(edit, R.id.edit_money_add);
        // Row 0 ends at 21 and row 1 ends at 5, so row 1 runs 22 to 05, past midnight. The first
        // row's start then moves up to 6:00, and the day is covered once.
        row(edit, 0).findViewById(R.id.item_tv_endTime).performClick();
        pick(21);
        row(edit, 1).findViewById(R.id.item_tv_endTime).performClick();
        pick(5);
        assertEquals("6:00", text(edit, 0, R.id.item_tv_startTime));
        assertEquals("05:59", text(edit, 1, R.id.item_tv_endTime));
        click(edit, R.id.edit_template_save);
        waitFor(edit::isFinishing);
        // The wrapping row is stored as "22-05" with the zero-padded end, while the moved first
        // row is stored with start "6".
        assertEquals(List.of("6-21 38/10/1/5", "22-05 39/10/10/5"), storedRows(backend.store.table("templates").get(0).getLong("id")));
    }

    @Test
    public void rowsAreAddedUpToFiveAndRemoved() throws Exception {
        Edit_MoneyModle edit = newTemplate();
        // One starting row plus four added make five. The fifth tap only shows the limit dialog,
        // so the count stays at 5.
        for (int i = 0; i < 5; i++) {
            click(edit, R.id.edit_money_add);
        }
        assertEquals(5, rows(edit).getCount());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialogCustom_message);
        assertEquals("最多添加5条模板，请删除后重新添加。", message.getText().toString());
        // Tapping the reduce button on the last row removes it, bringing the count to 4.
        row(edit, 4).findViewById(R.id.item_money_reduce).performClick();
        assertEquals(4, rows(edit).getCount());
    }
}
