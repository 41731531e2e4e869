/*
 * Drives the JavaScript bridge handlers registered on a BridgeWebView by MainActivity's home page
 * and by the web screens, sending each message as the page would and checking the intent, extras
 * and screen that follow. openHome saves the login flags before building MainActivity, then keeps
 * the controller, the activity and the home fragment's web view in fields the tests share. The
 * HOME table gives each home handler the screen, title and url it must produce. The first test
 * also checks, by reading BridgeWebView's handler map through reflection, that the table plus scan
 * and add_cart name exactly the registered handlers. Other tests cover the logged-out login
 * prompt, scan's camera permission and result, the page's file chooser, and the handlers of the
 * web screens.
 */
package com.ellalor.xinghua;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalor.xinghua.activity.ChooseAddressActivity;
import com.ellalor.xinghua.activity.GoodsCommentActivity;
import com.ellalor.xinghua.activity.LoginActivity;
import com.ellalor.xinghua.activity.ToOpenMembershipActivity;
import com.ellalor.xinghua.activity.VideoActivity;
import com.ellalor.xinghua.activity.WebViewActivity;
import com.ellalor.xinghua.fragment.HomePageFragment;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeSet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Prefix joined to any table url that contains a slash; urls with no slash, such as J or
     * 7?uid=1, are expected as they stand.
     */
    private static final String H = "http://app.school-portal.example/index/";
    /**
     * Payload sent to every home handler; its one-letter values show which field a handler used,
     * for example key 7 in index/courseInfo7?uid=1 and jump_url J for major_list.
     */
    private static final String DATA = "{\"key\":\"7\",\"jump_url\":\"J\",\"name\":\"N\",\"content\":\"C\",\"title\":\"T\"}";
    /** handler | screen | title | url, as the home page's handlers put them for uid 1 and DATA (sign_in puts none: its screen shows its own). */
    private static final String[] HOME = {
            "sign_in|SignInActivity|签到|index/signin?uid=1", "major_list|DetailsActivity|重要公告|J", "xhmy_info|DetailsActivity|重要公告|7",
            "course_search|DetailsActivity|搜索结果|index/courseSearch7", "course_banner|DetailsActivity|课程详情|7?uid=1",
            "degree_banner|WebActivity|名师详情|7?uid=1",
            "information_banner|WebActivity|资讯详情|index/informationInfo7?uid=1",
            "vip_banner|DetailsActivity|课程首页|index/coursevip?uid=1",
            "boutique_banner|DetailsActivity|课程首页|index/coursecatagory.html",
            "shop_banner|DetailsActivity|商城首页|Shop/home", "grade|DetailsActivity|年级课程|index/gradeCourse7?uid=1",
            "free|DetailsActivity|课程详情|index/courseInfo7?uid=1", "free_list|DetailsActivity|免费课程|index/morecourse7?uid=1",
            "famous|DetailsActivity|课程详情|index/courseInfo7?uid=1", "famous_list|DetailsActivity|名师推荐|index/morecourse7",
            "new|DetailsActivity|课程详情|index/courseInfo7?uid=1", "new_list|DetailsActivity|新品课程|index/morecourse7?uid=1",
            "ordinary|DetailsActivity|课程详情|index/courseInfo7?uid=1",
            "ordinary_list|DetailsActivity|推荐课程|index/morecourse7?uid=1",
            "teacher|MingShiActivity|名师详情|index/teacherinfo7?uid=1", "teacher_more|DetailsActivity|名师团队|index/teacherMore",
            "information|WebActivity|资讯|index/informationInfo7?uid=1",
            "information_list|DetailsActivity|资讯|index/informationlist7?uid=1",
            "shop_home|DetailsActivity|商城首页|Shop/home", "goods_info|WebActivity|商品详情|Shop/shopInfo7",
            "yxzp|DetailsActivity|作品详情|index/userPublishInfo7"};

    /**
     * Set by openHome, which each test that uses these fields calls first.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private BridgeWebView web;

    @Before
    public void setUp() {
        TestApp.server();
        SharedPreferencesHelper.saveBoolean("notFirst", true);
    }

    private void openHome(boolean loggedIn) {
        // Both values are written before the activity is built, so the screen is created with this
        // state; when logged out, uid is saved as 0.
        SharedPreferencesHelper.saveBoolean("isLogin", loggedIn);
        SharedPreferencesHelper.saveInt("uid", loggedIn ? 1 : 0);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The fragment is looked up by its class name as tag, so a different tag in MainActivity
        // would make home null here.
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager()
                .findFragmentByTag(HomePageFragment.class.getName());
        web = home.getView().findViewById(R.id.webview);
    }

    /** Sends a message as the page does: WebViewJavascriptBridge.send(...). */
    static void send(BridgeWebView web, String handler, String data, String callbackId) throws Exception {
        // Gets the object the bridge exposed to JavaScript under JS_OBJECT_NAME and calls its
        // send(String) by reflection with the JSON message; setAccessible allows the call even
        // when that class is not public.
        Object page = shadowOf(web).getJavascriptInterface(BridgeWebView.JS_OBJECT_NAME);
        Method send = page.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        // org.json drops a key whose value is put as null, so a null callbackId means the message
        // asks for no answer.
        send.invoke(page, new JSONObject().put("handlerName", handler).put("data", data)
                .put("callbackId", callbackId).toString());
        // Idles the main looper so anything the message queued runs before the caller looks for a
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertLoginAsked(Intent intent) {
        // Both the start of LoginActivity and the toast are checked, and the toast is reset
        // afterwards so the next check cannot pass on an old message.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    @SuppressWarnings("unchecked")
    private TreeSet<String> registered() throws Exception {
        // Reads the private handlers map by reflection; copying its keys into a TreeSet allows a
        // plain set comparison with the names collected in the test.
        Field field = BridgeWebView.class.getDeclaredField("handlers");
        field.setAccessible(true);
        return new TreeSet<>(((Map<String, ?>) field.get(web)).keySet());
    }

    @Test
    public void eachHomeHandlerOpensItsScreenWithItsExtrasAndThatScreenShowsThem() throws Exception {
        // Camera permission is granted up front, so scan opens CaptureActivity directly instead of
        // asking for the permission first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openHome(true);
        // The home page itself is loaded over https, while the table's urls are built on the http
        // prefix H.
        assertEquals("https://app.school-portal.example/index/index/home", shadowOf(web).getLastLoadedUrl());
        TreeSet<String> names = new TreeSet<>();
        for (String row : HOME) {
            // A limit of -1 keeps trailing empty fields, so every row always splits into four
            // parts.
            String[] c = row.split("\\|", -1);
            names.add(c[0]);
            send(web, c[0], DATA, null);
            Intent intent = next(main);
            assertEquals(c[0], "com.ellalor.xinghua.activity." + c[1], intent.getComponent().getClassName());
            String url = c[3].contains("/") ? H + c[3] : c[3];
            // sign_in's intent carries neither url nor title, yet the screen it opens must still
            // show the table's title and load its url.
            boolean own = c[0].equals("sign_in");
            assertEquals(c[0], own ? null : url, intent.getStringExtra("url"));
            assertEquals(c[0], own ? null : c[2], intent.getStringExtra("title"));
            Activity screen = TestApp.open(intent);
            assertEquals(c[2], ((TextView) screen.findViewById(R.id.web_title)).getText().toString());
            BridgeWebView page = screen.findViewById(R.id.web_webview);
            assertEquals(url, shadowOf(page).getLastLoadedUrl());
            // Back must finish every screen, whichever of the screen types it is.
            screen.findViewById(R.id.web_back).performClick();
            assertTrue(screen.isFinishing());
            // Only the teacher screen is checked for the name field, filled with N from DATA, and
            // for a visible content view.
            if (c[0].equals("teacher")) {
                assertEquals("N", ((TextView) screen.findViewById(R.id.web_name)).getText().toString());
                assertEquals(View.VISIBLE, screen.findViewById(R.id.web_content).getVisibility());
            }
        }
        send(web, "scan", DATA, null);
        assertEquals(CaptureActivity.class.getName(), next(main).getComponent().getClassName());
        names.add("scan");
        // add_cart starts no screen but answers the page: callback id cb1 comes back with value 1
        // through a javascript: url.
        send(web, "add_cart", DATA, "cb1");
        assertNull(next(main));
        assertEquals("javascript:if(window.onBridgeResponse){window.onBridgeResponse(\"cb1\",\"1\");}",
                shadowOf(web).getLastLoadedUrl());
        names.add("add_cart");
        // Every registered handler must have been sent here, so a handler added to the home page
        // without a table row makes this fail.
        assertEquals(registered(), names);
    }

    @Test
    public void loggedOutEveryHomeHandlerAsksForLoginAndAfterLoginTheUrlsCarryTheUid() throws Exception {
        openHome(false);
        // Logged out, every registered name must ask for login, including scan and add_cart, which
        // are not in the table.
        for (String name : registered()) {
            send(web, name, DATA, "cb");
            assertLoginAsked(next(main));
        }
        TestApp.logIn();
        // After logIn, the pause and resume cycle is what lets the page use the new uid, so
        // course_banner's url then ends with ?uid=1.
        controller.pause().resume();
        send(web, "course_banner", DATA, null);
        assertEquals("7?uid=1", next(main).getStringExtra("url"));
    }

    private Intent scan(String text) throws Exception {
        // An empty payload is enough for scan; the intent it starts is also the one the result is
        // later delivered against.
        send(web, "scan", "", null);
        Intent toCamera = next(main);
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, toCamera).setup().get();
        // The capture screen's views are reached by position: child 1 takes the scanned text and
        // child 2 is clicked to hand it back.
        ViewGroup root = (ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(1)).setText(text);
        root.getChildAt(2).performClick();
        // Robolectric does not pass one activity's result to another, so the capture screen's
        // result code and intent are handed to MainActivity explicitly.
        shadowOf(main).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return next(main);
    }

    @Test
    public void scanAsksForTheCameraThenAScannedUrlOpensItsDetailsAndAFailedScanSaysSo() throws Exception {
        openHome(true);
        // Without the camera granted, scan must first request CAMERA instead of starting the
        // capture screen.
        send(web, "scan", "", null);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(main).getAction());
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        Intent details = scan("http://example.com/goods/5");
        assertEquals("com.ellalor.xinghua.activity.DetailsActivity", details.getComponent().getClassName());
        assertEquals("http://example.com/goods/5", details.getStringExtra("url"));
        assertEquals("详情", details.getStringExtra("title"));

        // An empty scan starts nothing and shows the parse failure toast.
        assertNull(scan(""));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePagesFileChooserReturnsThePickedFileToThePage() {
        openHome(true);
        Uri[][] picked = new Uri[1][];
        // Calls the page's file chooser hook directly; the callback stores the picked uris in
        // picked[0], since a lambda cannot assign a local variable.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> picked[0] = value, null);
        Intent chooser = next(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri file = Uri.parse("content://media/external/images/1");
        // Returning the chooser's own intent with RESULT_OK and a data uri must reach the callback
        // as a one-element array.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertNotNull(picked[0]);
        assertArrayEquals(new Uri[]{file}, picked[0]);
    }

    @Test
    public void pagesInTheWebScreensOpenThePageOnlyScreensAndAskForLoginLoggedOut() throws Exception {
        // Each row holds a handler, the JSON key sent with the value 12, and the activity that
        // must open with an extra of that same name.
        String[][] rows = {{"goods_comment", "goods_id", GoodsCommentActivity.class.getName()},
                {"open_vip", "key", ToOpenMembershipActivity.class.getName()},
                {"choose_address", "url", ChooseAddressActivity.class.getName()},
                {"video", "url", VideoActivity.class.getName()}};
        SharedPreferencesHelper.saveBoolean("isLogin", true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "提交订单").putExtra("url", "http://example.com/order?a=1");
        Activity screen = TestApp.open(open);
        BridgeWebView page = screen.findViewById(R.id.web_webview);
        assertEquals("提交订单", ((TextView) screen.findViewById(R.id.web_title)).getText().toString());
        assertEquals("http://example.com/order?a=1", shadowOf(page).getLastLoadedUrl());
        for (String[] row : rows) {
            send(page, row[0], new JSONObject().put(row[1], "12").toString(), null);
            Intent intent = next(screen);
            assertEquals(row[2], intent.getComponent().getClassName());
            assertEquals("12", intent.getStringExtra(row[1]));
            // A non-null resolveActivity shows the target is declared in the manifest, so a real
            // start would find it.
            assertNotNull(screen.getPackageManager().resolveActivity(intent, 0));
        }
        // The same messages after logging out must each ask for login instead of opening their
        // screen.
        SharedPreferencesHelper.saveBoolean("isLogin", false);
        for (String[] row : rows) {
            send(page, row[0], new JSONObject().put(row[1], "12").toString(), null);
            assertLoginAsked(next(screen));
        }
    }
}
