/*
 * Robolectric tests that drive the address screens and the card activation screen against the
 * server, with TestApp.server() and TestApp.logIn() already called before each test, then read
 * back rows, toasts and started intents. The helpers share one pattern: click performs a click and
 * then idles the main looper, list forces a measure and layout so the RecyclerView has bound
 * children, and row searches those children by their detail text. Replies arrive asynchronously,
 * so the tests wait with TestApp.waitFor instead of asserting at once. To see the server's new
 * state, they pause and resume a list screen or build a fresh one.
 */
package com.ellalor.xinghua;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalor.xinghua.activity.AddAddressActivity;
import com.ellalor.xinghua.activity.AddressActivity;
import com.ellalor.xinghua.activity.CardActivationActivity;
import com.ellalor.xinghua.activity.ChooseAddressActivity;
import com.ellalor.xinghua.activity.UpdateAddressActivity;
import com.ellalor.xinghua.activity.WebViewActivity;
import com.ellalor.xinghua.adapter.AddressAdapter;
import com.ellalor.xinghua.bean.UpdateHeadBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses (list, add, edit, delete, choose) and member card activation, from their screens. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Runs before every test, so each test begins with the server call and a logged-in user, and
     * none of the tests repeats either call.
     */
    @Before
    public void setUp() {
        TestApp.server();
        TestApp.logIn();
    }

    /**
     * performClick returns true only when a listener ran, so the assert catches a view with no
     * handler; idling afterwards runs whatever the click queued on the main looper before the
     * caller checks the result.
     */
    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The list has no real window here, so it is never laid out on its own; a layout of 1080 by
     * 10000 pixels makes the adapter bind as many rows as fit in that height, and only then do
     * getChildCount and getChildAt see them.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView recycler = activity.findViewById(R.id.address_recy);
        // A spec of 0 is UNSPECIFIED with a size of 0, so the view measures itself freely and the
        // layout call below sets its real bounds.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 10000);
        return recycler;
    }

    /** The shown row whose detail address is the text, or null. */
    private static View row(Activity activity, String detail) {
        // The list is laid out again on each call, so rows added or removed since the last call
        // are found; only bound child views are searched, not the adapter's data.
        RecyclerView recycler = list(activity);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            // The whole text must match, so a detail that is only a prefix of another one does not
            // count.
            if (detail.equals(((TextView) child.findViewById(R.id.item_xiang)).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    private static Intent next(Activity activity) {
        // Takes the next recorded start off Robolectric's list, so a later call does not return
        // the same intent again; it returns null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Fills the add/edit form and saves; the screen closes on the server's 200. */
    private static void save(Activity form, String name, String detail) {
        // Phone and region are fixed and only name and detail vary; passing an empty name is how
        // the refusal test gets a form that must be rejected.
        type(form, R.id.add_name, name);
        type(form, R.id.add_phone, "13911112222");
        type(form, R.id.add_sheng, "江苏省");
        type(form, R.id.add_shi, "南京市");
        type(form, R.id.add_xian, "玄武区");
        type(form, R.id.add_xiang, detail);
        // Save is clicked last so that every field already holds its text when the screen reads
        // the form.
        click(form, R.id.add_save);
    }

    /**
     * Adds, then edits, then deletes on one list screen, finding the row by its detail text each
     * time, so each later step depends on the row made by the step before it.
     */
    @Test
    public void addressesAreListedAddedEditedAndDeleted() {
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity screen = controller.get();
        // Waits until the first load has filled at least two rows, so the actions and the row
        // count below start from a loaded list.
        TestApp.waitFor(() -> list(screen).getChildCount() >= 2);

        click(screen, R.id.address_zeng);
        Activity add = TestApp.open(next(screen));
        assertTrue(add instanceof AddAddressActivity);
        // Ticks the default checkbox before saving; the edit screen is later expected to show it
        // still ticked.
        click(add, R.id.checked);
        save(add, "测试收件人", "新街口1号");
        TestApp.waitFor(add::isFinishing);
        // Replays the pause and resume the list gets when the form closes, and the new row is
        // awaited only after that.
        controller.pause().resume();
        TestApp.waitFor(() -> row(screen, "新街口1号") != null);
        assertEquals("测试收件人", ((TextView) row(screen, "新街口1号").findViewById(R.id.item_name)).getText().toString());

        // The edit button inside the row opens the edit screen, while a long click on the row
        // itself is what starts the delete further down.
        row(screen, "新街口1号").findViewById(R.id.item_xiugai).performClick();
        Activity edit = TestApp.open(next(screen));
        assertTrue(edit instanceof UpdateAddressActivity);
        // The edit screen must open prefilled from the saved address, including the default flag
        // ticked when it was added.
        assertEquals("新街口1号", ((EditText) edit.findViewById(R.id.add_xiang)).getText().toString());
        assertTrue(((CheckBox) edit.findViewById(R.id.checked)).isChecked());
        save(edit, "测试收件人", "新街口2号");
        TestApp.waitFor(edit::isFinishing);
        controller.pause().resume();
        TestApp.waitFor(() -> row(screen, "新街口2号") != null);
        // The edit changed the same address in place rather than adding a second one, so the old
        // detail text must be gone.
        assertNull(row(screen, "新街口1号"));

        // The count is taken before the delete so the loss of exactly one row can be checked.
        int before = list(screen).getChildCount();
        row(screen, "新街口2号").performLongClick();
        // Confirms the dialog that the long click opened; getLatestAlertDialog returns the alert
        // dialog shown most recently.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.waitFor(() -> row(screen, "新街口2号") == null);
        assertEquals(before - 1, list(screen).getChildCount());
    }

    @Test
    public void aChosenAddressGoesOnToTheWebPage() {
        // The url extra is the page to go on to; the chosen address's id must be appended to it as
        // a query parameter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class).putExtra("url", "http://shop/order?goods=3");
        ChooseAddressActivity screen = TestApp.open(intent);
        TestApp.waitFor(() -> row(screen, "中关村大街1号") != null);
        assertNotNull(row(screen, "天河路100号"));
        View office = row(screen, "中关村大街1号");
        // The row view shows no id, so the id is read from the adapter's data at the row's adapter
        // position; it is the value the outgoing url must end with.
        int id = ((AddressAdapter) list(screen).getAdapter()).getData().get(list(screen).getChildAdapterPosition(office)).getId();
        office.performClick();
        Intent web = next(screen);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://shop/order?goods=3&address_id=" + id, web.getStringExtra("url"));
        // Choosing an address also finishes the chooser, so it is no longer on the back stack.
        assertTrue(screen.isFinishing());
    }

    private static CardActivationActivity activate(String card, String password) {
        // A fresh screen is built on every call, so a second activation of the same card runs on a
        // new screen and only the server remembers the first one.
        CardActivationActivity screen = Robolectric.buildActivity(CardActivationActivity.class).setup().get();
        type(screen, R.id.activation_phone, card);
        type(screen, R.id.activation_pwd, password);
        // Earlier toasts are cleared, so a caller waiting for a non-null toast sees only the
        // message from this click.
        ShadowToast.reset();
        click(screen, R.id.activation_jihuo);
        return screen;
    }

    @Test
    public void aCardIsActivatedOnce() {
        CardActivationActivity screen = activate("XH0003", "333333");
        TestApp.waitFor(screen::isFinishing);
        CardActivationActivity again = activate("XH0003", "333333");
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该卡已被激活", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    /** Refused: an empty address field, a card's wrong password, an unknown card; each message is shown. */
    @Test
    public void refusedInputsAreShownAndChangeNothing() {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        ShadowToast.reset();
        // An empty name must bring the fill-in message and keep the form open.
        save(add, "", "空姓名路1号");
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // A freshly built list screen that lacks the detail shows that the refused form stored
        // nothing.
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class).setup().get();
        TestApp.waitFor(() -> list(screen).getChildCount() >= 2);
        assertNull(row(screen, "空姓名路1号"));

        // A delete that the server refuses (the address went meanwhile) leaves each row and its data alike.
        TestApp.ask("items/User/userAddAddress", UpdateHeadBean.class, "uid", 1, "contacts", "临时", "contacts_phone",
                "13911112222", "province", "江苏省", "city", "南京市", "area", "玄武区", "detail_address", "临时路1号");
        // The address was added through the direct server call above rather than the form, so a
        // newly built list screen is needed to show it.
        AddressActivity again = Robolectric.buildActivity(AddressActivity.class).setup().get();
        TestApp.waitFor(() -> row(again, "临时路1号") != null);
        View gone = row(again, "临时路1号");
        int id = ((AddressAdapter) list(again).getAdapter()).getData().get(list(again).getChildAdapterPosition(gone)).getId();
        TestApp.ask("items/User/userAddressDel", UpdateHeadBean.class, "uid", 1, "address_id", id);
        // Found again: while the delete was asked, a layout at the window's size may have recycled the row.
        row(again, "临时路1号").performLongClick();
        // Reset after the long click, so the awaited toast can only come from the confirmed
        // delete.
        ShadowToast.reset();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Each remaining row must still match its data: clicking its edit button must send that
        // row's shown detail as addressXiang, so the refused delete changed neither the views nor
        // the adapter's list.
        RecyclerView rows = list(again);
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).findViewById(R.id.item_xiugai).performClick();
            assertEquals(((TextView) rows.getChildAt(i).findViewById(R.id.item_xiang)).getText().toString(),
                    next(again).getStringExtra("addressXiang"));
        }

        // Each entry holds a card, a password and the message expected; the wrong password and the
        // unknown card must each give their own message.
        String[][] refused = {{"XH0002", "000000", "卡号或密码错误"}, {"NOCARD", "123456", "卡号不存在"}};
        for (String[] card : refused) {
            CardActivationActivity activation = activate(card[0], card[1]);
            // This wait works only because activate reset the toasts right before clicking.
            TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(card[2], ShadowToast.getTextOfLatestToast());
            assertFalse(activation.isFinishing());
        }
    }
}
