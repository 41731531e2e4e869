/*
 * Hosts the app's home page in a JsBridge WebView inside a fragment and turns named calls from the
 * page's JavaScript into native screens. initWebView configures the view, loads the home page and
 * registers one handler per bridge name. Every handler first checks the stored login flag: when it
 * is false, the handler opens LoginActivity with a toast; otherwise it usually parses the JSON
 * payload and builds a URL and title for DetailsActivity, WebActivity or MingShiActivity. The uid
 * field is refreshed on each resume and shared by all handlers. Two activity-result flows return
 * through onActivityResult: file picks for the page's file inputs, routed by
 * FILECHOOSER_RESULTCODE to whichever callback MyChromeWebClient left pending, and QR-code scans,
 * routed by RESPON_CODE, whose decoded text opens as a URL.
 */
package com.ellalor.xinghua.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.activity.DetailsActivity;
import com.ellalor.xinghua.activity.LoginActivity;
import com.ellalor.xinghua.activity.MingShiActivity;
import com.ellalor.xinghua.activity.SignInActivity;
import com.ellalor.xinghua.activity.WebActivity;
import com.ellalor.xinghua.base.BaseFragment;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.ellalor.xinghua.utils.StatusBarUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import static android.app.Activity.RESULT_OK;

/**
 * Fills in BaseFragment's hooks. Only getLoadView and progressLogic do work here; the view must be
 * bound before initWebView touches mBridgeWebview.
 */
public class HomePageFragment extends BaseFragment {
    /**
     * Read when the fragment object is created and read again in onResume. Handlers read this
     * field at the moment they run, not a copy taken at registration, so they always use the value
     * from the latest resume.
     */
    private int uid = SharedPreferencesHelper.getInt("uid");
    /**
     * Assigned by ButterKnife in getLoadView and released in onDestroyView, so it is only valid
     * between those two calls.
     */
    @BindView(R.id.webview)
    BridgeWebView mBridgeWebview;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to drop the view bindings.
     */
    Unbinder unbinder;
    /**
     * Log tag used by the file chooser callbacks in MyChromeWebClient.
     */
    private String TAG = "MainActivity";
    /**
     * Pending single-Uri callback stored by any of the openFileChooser overloads. onActivityResult
     * answers it once and then clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending Uri[] callback stored by onShowFileChooser. When both callbacks are set, this one is
     * checked first in onActivityResult, and it is cleared after it receives its value.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request code for the file chooser. It must differ from RESPON_CODE so onActivityResult can
     * tell the two flows apart; here they are 1 and 5.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Request code sent with the camera permission request made by the scan handler.
     */
    private static final int PERMISSION_REQUEST_CODE = 19101;
    /**
     * Request code for CaptureActivity. onActivityResult reads the scan outcome from the extras
     * returned under this code.
     */
    private static final int RESPON_CODE = 5;


    /**
     * Inflates the home layout and binds views, so mBridgeWebview exists before initWebView runs.
     * It also sets the host activity's status bar content colour before handing the root view
     * back.
     */
    @Override
    protected View getLoadView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        unbinder = ButterKnife.bind(this, view);//绑定ButterKnife
        StatusBarUtil.setStatusBarContentColor(getActivity(), true);

        return view;
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // The bridge and the page's own scripts both rely on JavaScript. With it off, none of the
        // handlers registered below could be reached.
        mBridgeWebview.getSettings().setJavaScriptEnabled(true);
        // Allows page script to open windows through window.open without a user gesture.
        mBridgeWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Fallback text encoding, used for pages that do not declare their own charset.
        mBridgeWebview.getSettings().setDefaultTextEncodingName("utf-8");
        mBridgeWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mBridgeWebview.getSettings().setSupportZoom(true);//支持缩放
        mBridgeWebview.getSettings().setBuiltInZoomControls(false);
        mBridgeWebview.getSettings().setDisplayZoomControls(false);
        mBridgeWebview.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        // Together with overview mode on the next line, this lays the page out at its viewport
        // width and scales it out to fit the screen width.
        mBridgeWebview.getSettings().setUseWideViewPort(true);
        mBridgeWebview.getSettings().setLoadWithOverviewMode(true);
        // Without this client, file inputs in the page would never reach the pickers in
        // MyChromeWebClient, and nothing would report back through onActivityResult.
        mBridgeWebview.setWebChromeClient(new MyChromeWebClient());

        // Entry page for the bridge. The handlers registered below answer calls from this page and
        // from any page it navigates to inside this view.
        mBridgeWebview.loadUrl("https://app.school-portal.example/index/index/home");
        // 注册给js调用的处理函数，名字须与js端一致
        mBridgeWebview.registerHandler("scan", new BridgeHandler() {
            // Bridge handler: s is the page's payload and callBackFunction is the reply channel to
            // the page. Only add_cart uses the reply channel.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
              // Every handler opens with this check. When the stored flag is false it opens
              // LoginActivity and shows a toast instead, and the page's callback is not answered.
              if(SharedPreferencesHelper.getBoolean("isLogin")){
                  // This string is only printed for debugging; the scan handler never parses the
                  // payload.
                  String str = "这是html返回给java的数据:" + s;
                  System.out.println("===========================签到 str = " + str);
                  // Captured once so the permission check and the permission request run against
                  // the same host activity.
                  final FragmentActivity activity = getActivity();
                  // On the path without camera permission, this handler only asks for it and does
                  // not start the scanner.
                  if (ContextCompat.checkSelfPermission(activity,
                          Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                      // 申请权限
                      ActivityCompat.requestPermissions(activity,
                              new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                  } else {
                      // 直接调用扫描二维码
                      Intent intent = new Intent(getActivity(), CaptureActivity.class);
                      // Started from the fragment rather than the activity, so the decoded result
                      // comes back to this fragment's onActivityResult under RESPON_CODE.
                      startActivityForResult(intent,RESPON_CODE);
                  }

              }else {
                  startActivity(new Intent(getActivity(),LoginActivity.class));
                  // The toast is shown after startActivity is called, so it appears as the login
                  // screen opens.
                  Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
              }
            }
        });


        // Opens SignInActivity with no extras; the payload is only logged.
        mBridgeWebview.registerHandler("sign_in", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    System.out.println("===========================签到 str = " + str);
                    Intent intent = new Intent(getActivity(), SignInActivity.class);
                    startActivity(intent);
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The only handler that replies to the page.
        mBridgeWebview.registerHandler("add_cart", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    System.out.println("===========================商品详情加入购物车 str = " + str);
                    // Replies with uid turned into a decimal string; for example, uid 42 sends
                    // "42". A user who is not logged in gets no reply at all.
                    callBackFunction.onCallBack(uid+"");

                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));

                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 重要公告点击图片跳转
        mBridgeWebview.registerHandler("major_list", new BridgeHandler() {
            // Reads jump_url instead of key and passes it as the detail page URL exactly as given,
            // with no uid added.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    System.out.println("===========================首页-重要公告点击图片跳转交互 str = " + str);
                    try {
                        // Malformed JSON or a missing field throws JSONException. The catch below
                        // only prints it, so no screen opens; the same applies to every parsing
                        // handler below.
                        JSONObject jsonObject = new JSONObject(s);
                        String jump_url = (String) jsonObject.get("jump_url");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("title", "重要公告");
                        intent.putExtra("url", jump_url+"");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 重要公告跳转
        mBridgeWebview.registerHandler("xhmy_info", new BridgeHandler() {
            // Same screen and title as major_list, but the URL is the key field used as given.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    System.out.println("===========================重要公告跳转交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("title", "重要公告");
                        intent.putExtra("url", key+"");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 首页头搜索列表跳转
        mBridgeWebview.registerHandler("course_search", new BridgeHandler() {
            // Builds the course-info URL by appending key directly, then adding the uid query
            // parameter.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    System.out.println("===========================首页头搜索列表 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("title", "详情");
                        // For example, key 12 and uid 7 make the URL end in courseInfo12?uid=7.
                        intent.putExtra("url", "http://app.school-portal.example/index/index/courseInfo"+key+"?uid="+uid);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 年级搜索跳转，以同名注册替换上面的处理函数
        mBridgeWebview.registerHandler("course_search", new BridgeHandler() {
            // Opens the search-results page with key appended directly after courseSearch and no
            // uid parameter.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    System.out.println("===========================年级搜索交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("title", "搜索结果");
                        intent.putExtra("url", "http://app.school-portal.example/index/index/courseSearch"+key);
                        Log.e("uiddddddd","http://app.school-portal.example/index/index/gradeCourse"+key+"?uid="+uid);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 首页-最上边两张轮播图
        mBridgeWebview.registerHandler("course_banner", new BridgeHandler() {
            // key is treated as a complete URL and only ?uid= plus the uid is appended. For
            // example, a key ending in course5 and uid 7 gives a URL ending in course5?uid=7.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    System.out.println("===========================首页-最上边两张轮播图交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("title", "课程详情");
                        intent.putExtra("url", key+"?uid="+uid);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 首页轮播图-名师详情
        mBridgeWebview.registerHandler("degree_banner", new BridgeHandler() {
            // Same URL rule as course_banner, but opens WebActivity instead of DetailsActivity.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    System.out.println("===========================首页-最上边两张轮播图交互11 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("title", "名师详情");
                        intent.putExtra("url", key+"?uid="+uid);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 首页轮播图-资讯详情
        mBridgeWebview.registerHandler("information_banner", new BridgeHandler() {
            // Opens WebActivity on the information-info path, with key appended directly and then
            // the uid parameter.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    System.out.println("===========================首页-最上边两张轮播图交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("title", "资讯详情");
                        intent.putExtra("url", "http://app.school-portal.example/index/index/informationInfo"+key+"?uid="+uid);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 首页-第二个banner
        mBridgeWebview.registerHandler("vip_banner", new BridgeHandler() {
            // Ignores the payload; the only variable part of the URL is uid.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================首页-第二个banner交互 str = " + str);
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("url", "http://app.school-portal.example/index/index/coursevip?uid="+uid);
                    intent.putExtra("title", "课程首页");
                    startActivity(intent);
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 首页-第二个banner
        mBridgeWebview.registerHandler("boutique_banner", new BridgeHandler() {
            // Opens a fixed catalogue URL; neither the payload nor uid is used.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================首页-第二个banner交互 str = " + str);
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("url", "http://app.school-portal.example/index/index/coursecatagory.html");
                    intent.putExtra("title", "课程首页");
                    startActivity(intent);
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 首页-第二个banner
        mBridgeWebview.registerHandler("shop_banner", new BridgeHandler() {
            // Ignores the payload and opens the shop home. shop_home below opens the same URL with
            // the same title.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================首页-第二个banner交互 str = " + str);
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("url", "http://app.school-portal.example/index/Shop/home");
                    intent.putExtra("title", "商城首页");
                    startActivity(intent);
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 年级进入课程列表
        mBridgeWebview.registerHandler("grade", new BridgeHandler() {
            // key goes right after gradeCourse, followed by the uid parameter. The logged URL is
            // the same string given to the intent.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================年级进入课程列表交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("title", "年级课程");
                        intent.putExtra("url", "http://app.school-portal.example/index/index/gradeCourse"+key+"?uid="+uid);
                        Log.e("uiddddddd", "http://app.school-portal.example/index/index/gradeCourse"+key+"?uid="+uid);

                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 免费课程详情
        mBridgeWebview.registerHandler("free", new BridgeHandler() {
            // Course-detail handler. It builds the same courseInfo-plus-key-plus-uid URL and title
            // as famous, new and ordinary.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");

                    System.out.println("===========================免费课程详情交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("title", "课程详情");
                        intent.putExtra("url", "http://app.school-portal.example/index/index/courseInfo"+key+"?uid="+uid);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // List handler: key is appended after morecourse, then uid, under the free-course title.
        mBridgeWebview.registerHandler("free_list", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================免费课程详情交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("url", "http://app.school-portal.example/index/index/morecourse"+key+"?uid="+uid);
                        intent.putExtra("title", "免费课程");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //名师推荐的课程的详情
        mBridgeWebview.registerHandler("famous", new BridgeHandler() {
            // Course details reached from the teacher recommendations; the URL follows the
            // courseInfo pattern.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================名师推荐详情交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("url", "http://app.school-portal.example/index/index/courseInfo"+key+"?uid="+uid);
                        intent.putExtra("title", "课程详情");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });


        //名师推荐的课程列表
        mBridgeWebview.registerHandler("famous_list", new BridgeHandler() {
            // Builds a morecourse list URL from key like the other list handlers, but without the
            // uid parameter.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================名师推荐列表交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("url", "http://app.school-portal.example/index/index/morecourse"+key);
                        intent.putExtra("title", "名师推荐");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //新品课程的详情
        mBridgeWebview.registerHandler("new", new BridgeHandler() {
            // Course details reached from the new-course section; the URL follows the courseInfo
            // pattern.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================新品课程详情交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("url", "http://app.school-portal.example/index/index/courseInfo"+key+"?uid="+uid);
                        intent.putExtra("title", "课程详情");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //新品课程的列表
        mBridgeWebview.registerHandler("new_list", new BridgeHandler() {
            // New-course list: key is appended after morecourse, then uid.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");

                    System.out.println("===========================新品课程列表交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("url", "http://app.school-portal.example/index/index/morecourse"+key+"?uid="+uid);
                        intent.putExtra("title", "新品课程");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //推荐课程的详情
        mBridgeWebview.registerHandler("ordinary", new BridgeHandler() {
            // Course details reached from the recommended section; the URL follows the courseInfo
            // pattern.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================推荐课程详情交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("url", "http://app.school-portal.example/index/index/courseInfo"+key+"?uid="+uid);
                        intent.putExtra("title", "课程详情");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //推荐课程的列表
        mBridgeWebview.registerHandler("ordinary_list", new BridgeHandler() {
            // Recommended-course list: key is appended after morecourse, then uid.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================推荐课程列表交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("url", "http://app.school-portal.example/index/index/morecourse"+key+"?uid="+uid);
                        intent.putExtra("title", "推荐课程");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //名师详情
        mBridgeWebview.registerHandler("teacher", new BridgeHandler() {
            // Needs key, name and content in the payload; if any one is missing, the handler
            // throws before the intent is built. MingShiActivity gets name and content as extras
            // and key inside the teacherinfo URL.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================名师详情交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        String name = (String) jsonObject.get("name");
                        String content = (String) jsonObject.get("content");
                        Intent intent = new Intent(getActivity(), MingShiActivity.class);
                        intent.putExtra("url", "http://app.school-portal.example/index/index/teacherinfo"+key+"?uid="+uid);
                        intent.putExtra("title", "名师详情");
                        intent.putExtra("content",content);
                        intent.putExtra("name",name);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //名师更多
        mBridgeWebview.registerHandler("teacher_more", new BridgeHandler() {
            // Ignores the payload and opens the fixed teacher-team page with no uid.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================名师更多 str = " + str);
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("url", "http://app.school-portal.example/index/index/teacherMore");
                    intent.putExtra("title", "名师团队");
                    startActivity(intent);
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //资讯活动详情
        mBridgeWebview.registerHandler("information", new BridgeHandler() {
            // Needs both key and title. The page's own title goes in the titleee extra, while the
            // title extra keeps the fixed label.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================资讯活动详情交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        String title = (String) jsonObject.get("title");
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", "http://app.school-portal.example/index/index/informationInfo"+key+"?uid="+uid);
                        intent.putExtra("title", "资讯");
                        intent.putExtra("titleee",title);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //资讯活动列表
        mBridgeWebview.registerHandler("information_list", new BridgeHandler() {
            // Information list: key is appended after informationlist, then uid.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================资讯活动列表交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("url", "http://app.school-portal.example/index/index/informationlist"+key+"?uid="+uid);
                        intent.putExtra("title", "资讯");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //商品列表更多
        mBridgeWebview.registerHandler("shop_home", new BridgeHandler() {
            // Ignores the payload and opens the shop home, the same URL and title as shop_banner.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================商品更多 str = " + str);
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("url", "http://app.school-portal.example/index/Shop/home");
                    intent.putExtra("title", "商城首页");
                    startActivity(intent);
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //商品列表进详情
        mBridgeWebview.registerHandler("goods_info", new BridgeHandler() {
            // Opens WebActivity on shopInfo with key appended and no uid.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================商品列表进详情 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", "http://app.school-portal.example/index/Shop/shopInfo"+key);
                        intent.putExtra("title", "商品详情");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //优秀作品列表进详情
        mBridgeWebview.registerHandler("yxzp", new BridgeHandler() {
            // Opens the published-work page with key appended and no uid.
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                if(SharedPreferencesHelper.getBoolean("isLogin")){
                    String str = "这是html返回给java的数据:" + s;
                    Log.e("uiddddddd", uid+"");
                    System.out.println("===========================优秀作品列表进详情交互 str = " + str);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String key = (String) jsonObject.get("key");
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("url", "http://app.school-portal.example/index/index/userPublishInfo"+key);
                        intent.putExtra("title", "作品详情");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }





    // 网页选择文件时打开系统的内容选择器
    public class MyChromeWebClient extends WebChromeClient {

        /**
         * One-argument variant. Like the other two overloads, it stores the single-Uri callback
         * and opens a chooser over every openable file type.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            Log.d(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg)");
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
        }

        /**
         * Raw-typed callback stored into the generic field. acceptType is ignored, so every file
         * type is offered.
         */
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            Log.d(TAG, "openFileChoose( ValueCallback uploadMsg, String acceptType )");
            mUploadMessage = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        /**
         * acceptType and capture are both ignored. onActivityResult later passes the picked Uri,
         * or null, to mUploadMessage.
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            Log.d(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        /**
         * Stores the Uri[] callback, and fileChooserParams are ignored. Returning true tells
         * WebView the app will call onReceiveValue; onActivityResultAboveL does so even when the
         * pick is cancelled.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.d(TAG, "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            mUploadCallbackAboveL = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            return true;
        }

    }

    /**
     * Handles both kinds of request this fragment starts. The two request codes are checked one
     * after the other, and at most one can match.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // With no pending callback there is nothing to answer. This return also skips the scan
            // branch, which cannot match this request code anyway.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            // A cancelled pick and a missing data intent both become null. The single-Uri callback
            // still receives that null so the page's request is answered.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

            // The Uri[] callback takes precedence when set, because its answer is built separately
            // to allow several picked files.
            if (null != mUploadCallbackAboveL) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (null != mUploadMessage) {
                mUploadMessage.onReceiveValue(result);
                // Cleared after one delivery so a later result is not sent to a callback that has
                // already been answered.
                mUploadMessage = null;
            }
        }
        // A scan result with no returned intent, or an intent without extras, is ignored without
        // any message.
        if (requestCode == RESPON_CODE && intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // On a successful decode, the scanned text becomes the URL of a DetailsActivity page.
            // A failed decode only shows a toast, and any other result type leads to no action.
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                Intent intent1 = new Intent(getActivity(), DetailsActivity.class);
                intent1.putExtra("url", result);
                intent1.putExtra("title", "详情");
                startActivity(intent1);
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_SHORT).show();
            }

        }


    }

    /**
     * Builds the Uri[] answer. It stays null when the pick is cancelled or no intent came back.
     * Every ClipData item is copied, but a non-null data string then replaces that array with a
     * single element. For example, with null data and two ClipData items, two Uris are sent; with
     * data set, exactly one is sent.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    // Sized from the item count, so each index from zero up to count minus one is
                    // filled by the loop.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // Checked after ClipData, so a single picked data URI always wins over the
                // multi-item list.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Always answers, null included, then drops the reference so the next chooser request
        // starts with no pending callback.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }


    /**
     * Re-reads uid so that a login finished in another activity is picked up by the handlers once
     * this fragment is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        uid = SharedPreferencesHelper.getInt("uid");
    }

    /**
     * Left empty, as are setListener and getNextData; all of this fragment's setup happens in
     * progressLogic.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Runs initWebView, which depends on the view bound in getLoadView.
     */
    @Override
    protected void progressLogic() {
        initWebView();
    }

    @Override
    protected void getNextData() {

    }

    /**
     * After unbinding, mBridgeWebview no longer refers to a usable view. A new getLoadView call is
     * needed before initWebView can run again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
