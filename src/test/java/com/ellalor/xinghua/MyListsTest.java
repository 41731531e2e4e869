/*
 * Opens the My page of MainActivity against TestApp's server and checks that its message, points,
 * coupon and member lists show the server's rows in order, with the expected texts, colours and
 * backgrounds. setUp logs in, starts MainActivity and switches to the My tab. open() then clicks
 * an entry, checks that the started intent targets MyListActivity, and opens it through TestApp.
 * shown() waits until each item the adapter holds has a child view; texts() and backgrounds() read
 * one field per row in screen order, for comparison with fixed lists.
 */
package com.ellalor.xinghua;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalor.xinghua.activity.MyListActivity;
import com.ellalor.xinghua.activity.ToOpenMembershipActivity;
import com.ellalor.xinghua.bean.HingWahMembersBean;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // tall enough that every row is on screen
public class MyListsTest {
    /**
     * Every entry click and started-intent check goes through this activity, which setUp builds
     * afresh for each test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestApp.server();
        // Saved before MainActivity is built, so the flag is already set when it starts.
        SharedPreferencesHelper.saveBoolean("notFirst", true);
        TestApp.logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the My page, where the entries the tests click are found.
        click(main.findViewById(R.id.mmy));
    }

    private static void click(View view) {
        // A false result means no listener ran. Idling afterwards lets the started intent be
        // recorded before open() reads it.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a My page entry and opens the list screen it starts. */
    private MyListActivity open(int entry) {
        click(main.findViewById(entry));
        // getNextStartedActivity removes the intent from the queue, so each open() sees only the
        // activity its own click started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyListActivity.class.getName(), intent.getComponent().getClassName());
        return TestApp.open(intent);
    }

    /** Waits until the list shows every row its adapter got from the server. */
    private static RecyclerView shown(MyListActivity screen, int list) {
        RecyclerView recycler = screen.findViewById(list);
        // The wait needs more than one item and a child for every item; a single-row list keeps it
        // waiting. The tall-screen qualifier is what lets the child count reach the item count.
        TestApp.waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 1
                && recycler.getChildCount() == recycler.getAdapter().getItemCount());
        return recycler;
    }

    private static List<String> texts(RecyclerView recycler, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Child order matches adapter order here because every row is on screen.
            out.add(((TextView) recycler.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<Integer> backgrounds(RecyclerView recycler, int id) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // getCreatedFromResId returns the resource id the background drawable was loaded from,
            // so backgrounds compare as R.mipmap ids.
            out.add(shadowOf(recycler.getChildAt(i).findViewById(id).getBackground()).getCreatedFromResId());
        }
        return out;
    }

    @Test
    public void messagesPointsAndCouponsFromTheMyPageShowTheServersRows() {
        MyListActivity messages = open(R.id.My_system);
        // The messages screen holds two lists, list_recycler and list_recycler2, each filled with
        // its own rows.
        assertEquals(Arrays.asList("作业点评", "课程提醒"), texts(shown(messages, R.id.list_recycler), R.id.message_title));
        assertEquals(Arrays.asList("新课上线", "系统维护通知"), texts(shown(messages, R.id.list_recycler2), R.id.message_title));
        assertEquals("2024-03-02 12:00:00", texts(shown(messages, R.id.list_recycler2), R.id.message_data).get(0));

        MyListActivity points = open(R.id.My_integral);
        RecyclerView goods = shown(points, R.id.list_recycler);
        // Points goods and the points records are checked as texts, so a spent amount keeps its
        // sign, as in "-500".
        assertEquals(Arrays.asList("星华笔记本", "星华帆布包", "星华保温杯"), texts(goods, R.id.item_points_title));
        assertEquals(Arrays.asList("500", "1200", "2000"), texts(goods, R.id.item_points_count));
        RecyclerView details = shown(points, R.id.list_recycler2);
        assertEquals(Arrays.asList("兑换商品", "购买课程奖励", "每日签到"), texts(details, R.id.itegeal_details_title));
        assertEquals(Arrays.asList("-500", "199", "10"), texts(details, R.id.itegeal_details_money));

        // is_use 1 used, 2 unused, anything else out of date.
        RecyclerView coupons = shown(open(R.id.My_Coupon), R.id.list_recycler);
        // By the is_use rule above, the four coupons read used, unused, unused and out of date, in
        // the server's order.
        assertEquals(Arrays.asList("20元", "50元", "100元", "10元"), texts(coupons, R.id.tv_coupon_num));
        assertEquals(Arrays.asList(R.mipmap.coupon_used_bg, R.mipmap.coupon_unused_bg, R.mipmap.coupon_unused_bg,
                R.mipmap.coupon_outdate_bg), backgrounds(coupons, R.id.rl_coupon_item));
        TextView outOfDate = coupons.getChildAt(3).findViewById(R.id.tv_coupon_name);
        assertEquals("代金券", outOfDate.getText().toString());
        // Only the out-of-date coupon shows its name in grey; an unused one keeps the dark colour.
        assertEquals(main.getResources().getColor(R.color.colorC4B8B8), outOfDate.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.color4A4A4A),
                ((TextView) coupons.getChildAt(1).findViewById(R.id.tv_coupon_name)).getCurrentTextColor());
        // The validity text is a span of two dates written as yyyy.MM.dd.
        assertTrue(texts(coupons, R.id.tv_coupon_outdate).get(0).matches("有效期为 \\d{4}\\.\\d\\d\\.\\d\\d-\\d{4}\\.\\d\\d\\.\\d\\d"));
    }

    @Test
    public void membersShowEachLevelAndRenewOpensThatLevelsPurchase() {
        RecyclerView members = shown(open(R.id.My_Hing_Wah_Members), R.id.list_recycler);
        // Levels keep the server's order rather than price order: 199, 499, 299, 399.
        assertEquals(Arrays.asList("初级VIP剩余", "大师VIP剩余", "中级VIP剩余", "高级VIP剩余"),
                texts(members, R.id.item_hing_wah_menbers_sheng));
        assertEquals(Arrays.asList("立即续费¥199", "立即续费¥499", "立即续费¥299", "立即续费¥399"),
                texts(members, R.id.item_hing_wah_menbers_xu));
        assertEquals(Arrays.asList(R.mipmap.chukecheng, R.mipmap.dakecheng, R.mipmap.zhongkecheng, R.mipmap.gaokecheng),
                backgrounds(members, R.id.item_hing_wah_menbers_tiamu));
        // Row 1's remaining count is taken from the adapter's own bean, so the text check depends
        // only on the format.
        HingWahMembersBean.ListBean master = (HingWahMembersBean.ListBean) ((BaseQuickAdapter) members.getAdapter()).getData().get(1);
        assertEquals(master.getSurplus_lession() + "节课+公开课", texts(members, R.id.item_hing_wah_menbers_ke).get(1));

        // The list's context is the MyListActivity hosting it, which records the intent started by
        // the renew click.
        MyListActivity screen = (MyListActivity) members.getContext();
        click(members.getChildAt(1).findViewById(R.id.item_hing_wah_menbers_xu));
        Intent renew = shadowOf(screen).getNextStartedActivity();
        assertEquals(ToOpenMembershipActivity.class.getName(), renew.getComponent().getClassName());
        ToOpenMembershipActivity purchase = TestApp.open(renew);
        TextView title = purchase.findViewById(R.id.tv_vip_title);
        // The purchase screen selects the renewed level only once its data arrives, so the title
        // is awaited before the price check.
        TestApp.waitFor(() -> "大师VIP".equals(title.getText().toString()));
        assertEquals("立即支付 ¥499", ((TextView) purchase.findViewById(R.id.openmembership_text)).getText().toString());
    }
}
