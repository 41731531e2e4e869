/*
 * Drives the membership purchase and voucher-centre screens in Robolectric against TestApp's
 * server, and checks what changes on the server as well as on screen. Each test reads the balance
 * and a level's remaining lessons first, walks the UI through clicks that each drain the main
 * looper, then reads both values again. The readings come from fresh requests: balance() goes
 * through PersonalTest.info(), and lessons() opens a new member list. setUp starts the server and
 * logs in before every test, so every reading belongs to that session.
 */
package com.ellalor.xinghua;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalor.xinghua.activity.DetailsOfBalanceActivity;
import com.ellalor.xinghua.activity.MyListActivity;
import com.ellalor.xinghua.activity.ToOpenMembershipActivity;
import com.ellalor.xinghua.activity.VoucherCenterActivity;
import com.ellalor.xinghua.app.MyApplication;
import com.ellalor.xinghua.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership purchase by balance and by WeChat, and the voucher centre, against the server. */
@RunWith(RobolectricTestRunner.class)
public class MembershipPayTest {

    @Before
    public void setUp() {
        // Server first, then login, so each test starts logged in on the server the helpers read
        // from.
        TestApp.server();
        TestApp.logIn();
    }

    private static void click(View view) {
        // performClick returns false when no click listener ran, so the assert catches a dead
        // click; idling the main looper then runs the dialogs and callbacks the click posted
        // before the next step.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        // Any text-bearing view works through the TextView cast; a missing id makes this throw
        // rather than return empty text.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view reaches every id in the activity's content.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView recycler = activity.findViewById(id);
        // Robolectric does not lay out a RecyclerView by itself, and rows get child views only
        // during layout, so it is measured and laid out by hand; the 10000-pixel height keeps rows
        // below a phone-sized screen from being left without children.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 10000);
        return recycler;
    }

    /** The balance the server holds (the layout's own "0.00" shows until the voucher centre's answer). */
    static BigDecimal balance() {
        // BigDecimal keeps the comparisons below exact, and its equals also compares scale.
        return new BigDecimal(PersonalTest.info().getAccount_balance());
    }

    /** The lessons left that the My page's member list shows for a level title, 0 when absent. */
    static int lessons(String level) {
        // A new member list is opened on every call, so a reading taken after a purchase shows the
        // server's current count.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyListActivity.class)
                .putExtra("type", MyListActivity.TYPE_MEMBER);
        MyListActivity screen = TestApp.open(intent);
        // Rows arrive after the server answers, and they appear only after a layout pass, so
        // layout is redone on every poll.
        TestApp.waitFor(() -> laidOut(screen, R.id.list_recycler).getChildCount() > 0);
        RecyclerView list = laidOut(screen, R.id.list_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched by title, the level followed by a fixed suffix: level "初级VIP"
            // matches the row titled "初级VIP剩余".
            if ((level + "剩余").equals(text(row, R.id.item_hing_wah_menbers_sheng))) {
                // The count is what remains after the lesson suffix is removed: "10节课+公开课" becomes
                // "10", which parses to 10. Any other text makes parseInt throw.
                return Integer.parseInt(text(row, R.id.item_hing_wah_menbers_ke).replace("节课+公开课", ""));
            }
        }
        // A level with no row counts as 0 lessons.
        return 0;
    }

    private static ToOpenMembershipActivity purchaseScreen(String key) {
        // The key extra chooses the level that starts selected. The tests below show "2" opening
        // on the 299 level and "4" on the 499 level.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToOpenMembershipActivity.class).putExtra("key", key);
        ToOpenMembershipActivity screen = TestApp.open(intent);
        // Waits for the four level rows, so later clicks on rows land on bound views.
        TestApp.waitFor(() -> laidOut(screen, R.id.rv_vip_list).getChildCount() == 4);
        return screen;
    }

    /** Clicks pay, types the pay password, picks the way (R.id.checked WeChat, checked1 balance) and confirms. */
    private static void pay(ToOpenMembershipActivity screen, String password, int way) {
        // Cleared so that any toast read after paying comes from this payment.
        ShadowToast.reset();
        click(screen.findViewById(R.id.openmembership_rela));
        // At this point the latest dialog is the password dialog opened by the pay button. After
        // the confirm click, the latest dialog is the way-of-paying dialog, so these lookups must
        // run in this order.
        Dialog passwordDialog = ShadowDialog.getLatestDialog();
        ((EditText) passwordDialog.findViewById(R.id.pay_password_input)).setText(password);
        click(passwordDialog.findViewById(R.id.pay_password_confirm));
        Dialog ways = ShadowDialog.getLatestDialog();
        click(ways.findViewById(way));
        click(ways.findViewById(R.id.tv_pay));
    }

    /** WeChat's pay answer as its app sends it back (the SDK's own checksum); here never a success. */
    private static Intent answerFromWeChat(int errCode) {
        // Only errCode is set. toBundle writes the response into extras in the form the SDK reads
        // back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // This content string, SDK version 1 and the package name are passed to the checksum call,
        // and must match the extras set beside it.
        String content = "weixin://sendresp?appid=" + MyApplication.WX_APP_ID;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
    }

    @Test
    public void aBalancePurchaseTakesThePriceAndAddsTheLessons() {
        BigDecimal before = balance();
        int lessons = lessons("初级VIP");
        ToOpenMembershipActivity screen = purchaseScreen("2");
        // Key "2" opens on the 299 level. Tapping row 0 switches the price and title to the 199
        // level, and only row 0's title takes the selected colour.
        assertEquals("立即支付 ¥299", text(screen, R.id.openmembership_text));
        RecyclerView list = laidOut(screen, R.id.rv_vip_list);
        click(list.getChildAt(0));
        assertEquals("立即支付 ¥199", text(screen, R.id.openmembership_text));
        assertEquals("初级VIP", text(screen, R.id.tv_vip_title));
        // Laid out again so the rows reflect the rebind that the click caused.
        list = laidOut(screen, R.id.rv_vip_list);
        int selected = ContextCompat.getColor(screen, R.color.colorShouyedianji);
        assertEquals(selected, ((TextView) list.getChildAt(0).findViewById(R.id.tv_vip_item_title)).getCurrentTextColor());
        assertFalse(selected == ((TextView) list.getChildAt(1).findViewById(R.id.tv_vip_item_title)).getCurrentTextColor());

        pay(screen, "123456", R.id.checked1);
        // A successful balance payment finishes the screen, while refused ones keep it open.
        TestApp.waitFor(screen::isFinishing);
        // The 199 level takes 199 from the balance: 1000.00 would become 801.00. It also adds 10
        // lessons to that level's row.
        assertEquals(before.subtract(new BigDecimal(199)), balance());
        assertEquals(lessons + 10, lessons("初级VIP"));
    }

    @Test
    public void aWeChatPurchaseStaysUnpaid() {
        BigDecimal before = balance();
        int lessons = lessons("中级VIP");
        ToOpenMembershipActivity screen = purchaseScreen("2");
        pay(screen, "123456", R.id.checked);
        // With WeChat chosen, the screen only shows the success toast and stays open; the balance
        // and the 299 level's lessons stay as they were read before.
        TestApp.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(before, balance());
        assertEquals(lessons, lessons("中级VIP"));
    }

    @Test
    public void theVoucherCentreTopsUpOnlyThroughWeChatAndListsTheRecords() {
        BigDecimal before = balance();
        VoucherCenterActivity screen = Robolectric.buildActivity(VoucherCenterActivity.class).setup().get();
        // The balance label shows its layout value until the voucher centre's own request answers,
        // so the test waits for the server's figure.
        TestApp.waitFor(() -> before.toString().equals(text(screen, R.id.shouru_price)));
        assertEquals("总金额 " + before, text(screen, R.id.voucher_jine));
        // radioButton1 selects the 100 amount, which voucher_gongji shows as the total to pay.
        click(screen.findViewById(R.id.radioButton1));
        assertEquals("100.00", text(screen, R.id.voucher_gongji));
        click(screen.findViewById(R.id.wx_checked));
        click(screen.findViewById(R.id.voucher_button));
        // Paying by WeChat closes the voucher centre and starts WXPayEntryActivity with a
        // non-empty prepayId.
        TestApp.waitFor(screen::isFinishing);
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("prepayId").length() > 0);
        // The recorded intent is replayed into a real WXPayEntryActivity, so the pay page gets the
        // same extras.
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, order).setup();
        WXPayEntryActivity page = controller.get();
        assertEquals("100.00", text(page, R.id.payment_page_price));
        ShadowToast.reset();
        // Confirming here only produces the failure toast; the balance stays as it was.
        click(page.findViewById(R.id.payment_page_queding));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(before, balance());
        // newIntent delivers a cancel answer the way the WeChat app would. The page shows the
        // cancelled toast, finishes, and leaves the pay return tag null.
        controller.newIntent(answerFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("充值已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals(null, MyApplication.getPayRetTag());

        // A new voucher centre is opened, because the first one has finished.
        VoucherCenterActivity again = Robolectric.buildActivity(VoucherCenterActivity.class).setup().get();
        click(again.findViewById(R.id.voucher_mingxi));
        DetailsOfBalanceActivity details = TestApp.open(shadowOf(again).getNextStartedActivity());
        // At least three records are expected. The first row must carry a title and a data field,
        // and every row's type must start with the purchase prefix.
        TestApp.waitFor(() -> laidOut(details, R.id.list_recycler).getChildCount() >= 3);
        RecyclerView records = laidOut(details, R.id.list_recycler);
        View first = records.getChildAt(0);
        assertTrue(text(first, R.id.details_of_balance_title).length() > 0);
        assertTrue(text(first, R.id.details_of_balance_data).length() > 0);
        for (int i = 0; i < records.getChildCount(); i++) {
            assertTrue(text(records.getChildAt(i), R.id.details_of_balance_type).startsWith("购买"));
        }
    }

    /** The voucher centre's own amount: whole yuan only; cancelling clears it. */
    @Test
    public void aTypedTopUpAmountTakesWholeYuanOnly() {
        // radioButton6 opens a dialog for a typed amount instead of selecting a fixed one.
        VoucherCenterActivity screen = Robolectric.buildActivity(VoucherCenterActivity.class).setup().get();
        click(screen.findViewById(R.id.radioButton6));
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.edit_input)).setText("12.5");
        // A fractional amount such as 12.5 is refused with a toast, and the dialog stays up for
        // another try.
        click(amount.findViewById(R.id.edit_yes));
        assertEquals("请输入正确的金额，单位元，不能输入小数！", ShadowToast.getTextOfLatestToast());
        assertTrue(amount.isShowing());
        ((EditText) amount.findViewById(R.id.edit_input)).setText("50");
        // A whole amount such as 50 closes the dialog and shows as 50.00 to pay.
        click(amount.findViewById(R.id.edit_yes));
        assertFalse(amount.isShowing());
        assertEquals("50.00", text(screen, R.id.voucher_gongji));
        click(screen.findViewById(R.id.radioButton6));
        // Reopening the dialog and cancelling resets the amount to 0.00 instead of keeping 50.00.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.edit_no));
        assertEquals("0.00", text(screen, R.id.voucher_gongji));
    }

    /** Refused: a wrong pay password, and a level dearer than the balance; neither changes anything. */
    @Test
    public void refusedBalancePaymentsChangeNothing() {
        BigDecimal before = balance();
        int lessons = lessons("大师VIP");
        // Each attempt lists the key, the password and the expected toast. Both use the 499 level:
        // first with the wrong password 000000, then with the right one, which is refused for a
        // short balance.
        String[][] refused = {{"4", "000000", "支付密码错误"}, {"4", "123456", "余额不足"}};
        for (String[] attempt : refused) {
            ToOpenMembershipActivity screen = purchaseScreen(attempt[0]);
            pay(screen, attempt[1], R.id.checked1);
            // Waits for any toast at all, since pay() cleared the earlier ones.
            TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(attempt[2], ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
        }
        // Checked once after both attempts, so neither refusal may have moved the balance or the
        // master level's lessons.
        assertEquals(before, balance());
        assertEquals(lessons, lessons("大师VIP"));
    }
}
