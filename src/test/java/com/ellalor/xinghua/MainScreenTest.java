/*
 * Robolectric tests of the welcome guide, MainActivity's tabs, login, the version check and the My
 * page, run against TestApp.server() with notFirst saved before each test. The helpers read what
 * the views do not expose directly: resOf and on ask Robolectric's shadows which resource an image
 * or a background was created from, so a selected tab icon or a guide dot is checked by resource
 * id. next turns a started intent into its class name, or null when none was started. Tests that
 * change the server's guide page count or latest version restore 4 pages and version 1.0 in a
 * finally block, so later tests see the usual server.
 */
package com.ellalor.xinghua;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalor.xinghua.activity.AddressActivity;
import com.ellalor.xinghua.activity.CardActivationActivity;
import com.ellalor.xinghua.activity.ForgetPasswordActivity;
import com.ellalor.xinghua.activity.LoginActivity;
import com.ellalor.xinghua.activity.MyListActivity;
import com.ellalor.xinghua.activity.PersonalActivity;
import com.ellalor.xinghua.activity.ToOpenMembershipActivity;
import com.ellalor.xinghua.activity.UserReleaseActivity;
import com.ellalor.xinghua.activity.VoucherCenterActivity;
import com.ellalor.xinghua.activity.WelcomeGuideActivity;
import com.ellalor.xinghua.bean.UserInfoBean;
import com.ellalor.xinghua.fragment.CurriculumFragment;
import com.ellalor.xinghua.fragment.MyFragment;
import com.ellalor.xinghua.fragment.ShoppingMallFragment;
import com.ellalor.xinghua.fragment.VIPFragment;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        TestApp.server();
        SharedPreferencesHelper.saveBoolean("notFirst", true);
    }

    /** Clicks and lets butterknife's click debounce end. */
    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static int resOf(ImageView view) {
        // getCreatedFromResId gives the resource the drawable was inflated from, which is how the
        // selected and unselected icons are told apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static boolean on(Activity activity, int pointId) {
        // A dot counts as current when its background was created from point_on.
        return shadowOf(activity.findViewById(pointId).getBackground()).getCreatedFromResId() == R.drawable.point_on;
    }

    @Test
    public void guideShowsTheServersPagesWithDotsAndItsLastPageOpensTheMainScreen() {
        WelcomeGuideActivity guide = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.mViewPager);
        // The pager has an adapter only once the guide's pages have loaded, so the count is read
        // only after this wait.
        TestApp.waitFor(() -> pager.getAdapter() != null);
        // Four pages is the server's default and the value the finally block puts back.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(on(guide, R.id.point1));
        assertFalse(on(guide, R.id.point4));
        pager.setCurrentItem(3);
        assertTrue(on(guide, R.id.point4));
        assertFalse(on(guide, R.id.point1));
        // btn_back stays hidden even on the last page.
        assertEquals(View.GONE, guide.findViewById(R.id.btn_back).getVisibility());
        click(guide, R.id.btn_start);
        assertEquals(MainActivity.class.getName(), next(guide));
        assertTrue(guide.isFinishing());

        try { // with fewer pages, point4 still stands for the last one
            for (int pages = 1; pages <= 3; pages++) {
                // For example, with 2 pages, setCurrentItem(1) shows the last page, and point4
                // rather than point2 must be lit.
                TestApp.server().setGuidePages(pages);
                WelcomeGuideActivity fewer = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
                ViewPager fewerPager = fewer.findViewById(R.id.mViewPager);
                TestApp.waitFor(() -> fewerPager.getAdapter() != null);
                fewerPager.setCurrentItem(pages - 1);
                assertTrue(on(fewer, R.id.point4));
            }
        } finally {
            TestApp.server().setGuidePages(4);
        }
    }

    @Test
    public void tabsSwitchFragmentsAndIcons() {
        TestApp.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mmy);
        Fragment my = main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        assertTrue(my.isVisible());
        assertEquals(R.mipmap.my1, resOf(main.findViewById(R.id.my)));
        click(main, R.id.shang);
        // Switching tabs hides the earlier fragment instead of removing it, so MyFragment is still
        // found by its tag.
        assertTrue(my.isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(ShoppingMallFragment.class.getName()).isVisible());
        assertEquals(R.mipmap.shangcheng1, resOf(main.findViewById(R.id.shangcheng)));
        assertEquals(R.mipmap.my, resOf(main.findViewById(R.id.my)));
        click(main, R.id.vipp);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(VIPFragment.class.getName()).isVisible());
        click(main, R.id.ke);
        assertEquals(R.mipmap.kecheng1, resOf(main.findViewById(R.id.kecheng)));
        click(main, R.id.shou);
        assertEquals(R.mipmap.shouye1, resOf(main.findViewById(R.id.shouye)));
        assertTrue(my.isHidden());
    }

    @Test
    public void aRecreatedMainScreenShowsItsTabAndStillOpensTabsNotYetAdded() {
        TestApp.logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.mmy);
        controller.recreate();
        MainActivity main = controller.get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isVisible());
        click(main, R.id.ke);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(CurriculumFragment.class.getName()).isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isHidden());
    }

    @Test
    public void loggedOutTheVipTabAndMyEntriesOpenLogin() {
        // No logIn here, so the VIP tab must send the user to login instead of adding its
        // fragment, which is why the lookup by tag gives null.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.vipp);
        assertEquals(LoginActivity.class.getName(), next(main));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(VIPFragment.class.getName()));
        click(main, R.id.mmy);
        // Logged out, the My page shows the my_personal_wei header and hides my_personal.
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_personal_wei).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_personal).getVisibility());
        click(main, R.id.my_personal_wei);
        assertEquals(LoginActivity.class.getName(), next(main));
        click(main, R.id.My_address);
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void versionCheckShowsTheDownloadDialogOnlyForANewerVersion() {
        TestApp.logIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        // With the default server version, the check reports being up to date and shows no dialog.
        TestApp.waitFor(() -> "当前版本已经是最新的了！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());

        // Version 99 is newer than the app's, so a dialog is awaited; the finally block puts 1.0
        // back even if the wait fails.
        TestApp.server().setLatestVersion("99");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            TestApp.server().setLatestVersion("1.0");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tv_update));
        // Clicking iv_close must dismiss the dialog.
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPasswordThenStoresTheUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.login_phone);
        EditText password = login.findViewById(R.id.login_password);
        // The empty-fields toast is checked right after the click, without waiting, while the
        // wrong-password reply below has to be awaited.
        click(login, R.id.login_submit);
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000000");
        password.setText("wrong1");
        click(login, R.id.login_submit);
        TestApp.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must leave isLogin false.
        assertFalse(SharedPreferencesHelper.getBoolean("isLogin"));

        password.setText("123456");
        // With the accepted password, the screen finishes and stores isLogin and uid 1.
        click(login, R.id.login_submit);
        TestApp.waitFor(login::isFinishing);
        assertTrue(SharedPreferencesHelper.getBoolean("isLogin"));
        assertEquals(1, SharedPreferencesHelper.getInt("uid"));

        // The forget link still starts its screen after the login screen has begun finishing.
        click(login, R.id.login_forget);
        assertEquals(ForgetPasswordActivity.class.getName(), next(login));
    }

    @Test
    public void myPageShowsTheUserAndEachEntryOpensItsScreen() {
        TestApp.logIn();
        // User 1's info is fetched from the server directly, so the page's name and signature are
        // compared with the server's own values.
        UserInfoBean info = TestApp.ask("items/User/userInfo", UserInfoBean.class, "uid", 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mmy);
        TextView name = main.findViewById(R.id.my_name);
        TestApp.waitFor(() -> info.getInfo().getUname().equals(name.getText().toString()));
        assertEquals(info.getInfo().getSignature(), ((TextView) main.findViewById(R.id.my_qian)).getText().toString());

        // ids and screens are parallel arrays: clicking ids[i] must start screens[i], and four of
        // the entries share MyListActivity.
        int[] ids = {R.id.my_personal, R.id.KaiTongVip, R.id.My_integral, R.id.My_VoucherCenter, R.id.my_release,
                R.id.My_activation, R.id.My_address, R.id.My_system, R.id.My_Hing_Wah_Members, R.id.My_Coupon};
        Class<?>[] screens = {PersonalActivity.class, ToOpenMembershipActivity.class, MyListActivity.class,
                VoucherCenterActivity.class, UserReleaseActivity.class, CardActivationActivity.class,
                AddressActivity.class, MyListActivity.class, MyListActivity.class, MyListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // A non-null resolveActivity shows the started screen is declared in the manifest.
            assertNotNull(main.getPackageManager().resolveActivity(intent, 0));
            if (ids[i] == R.id.KaiTongVip) { // the membership screen lists the levels with none chosen yet
                RecyclerView levels = TestApp.<ToOpenMembershipActivity>open(intent).findViewById(R.id.rv_vip_list);
                TestApp.waitFor(() -> levels.getAdapter().getItemCount() > 0);
            }
        }
        // My_boda starts no screen and only shows a toast.
        click(main, R.id.My_boda);
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        // Each of these two entries must show a dialog; dismissing it means the next
        // getLatestDialog is the one the next click opened.
        for (int id : new int[]{R.id.my_yinsi, R.id.my_yonghu}) {
            click(main, id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.dismiss();
        }
    }
}
