/*
 * Hosts the app's five bottom tabs (home, courses, VIP, mall, profile) as fragments in one
 * container and switches between them by hiding the shown one and showing the chosen one. Each
 * fragment is added only when first selected, and its tag is its class name. On recreation the
 * tabs are found again by those tags, and the tab that was visible is found from the class name
 * saved in onSaveInstanceState. On start it may also show a privacy dialog and, for a signed-in
 * uid, send a background version check whose result arrives in onRequestOk and can open an update
 * dialog. A double back press within two seconds closes the activity.
 */
package com.ellalor.xinghua;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalor.xinghua.activity.LoginActivity;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.VersionInfoBean;
import com.ellalor.xinghua.fragment.CurriculumFragment;
import com.ellalor.xinghua.fragment.HomePageFragment;
import com.ellalor.xinghua.fragment.MyFragment;
import com.ellalor.xinghua.fragment.ShoppingMallFragment;
import com.ellalor.xinghua.fragment.VIPFragment;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.ellalor.xinghua.utils.YinSiUtils;

import java.util.HashMap;

public class MainActivity extends BaseActivity implements MyInterFace.MyView {
    /**
     * Bundle key for the class name of the tab that was visible; that name is also the tab's
     * fragment tag.
     */
    private static final String STATE_FRAGMENT_SHOW = "STATE_FRAGMENT_SHOW";
    @BindView(R.id.shouye)
    ImageView shouye;
    @BindView(R.id.shouText)
    TextView shouText;
    @BindView(R.id.shou)
    LinearLayout shou;
    @BindView(R.id.kecheng)
    ImageView kecheng;
    @BindView(R.id.ketext)
    TextView ketext;
    @BindView(R.id.ke)
    LinearLayout ke;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.vipp)
    LinearLayout vipp;
    @BindView(R.id.shangcheng)
    ImageView shangcheng;
    @BindView(R.id.shangtext)
    TextView shangtext;
    @BindView(R.id.shang)
    LinearLayout shang;
    @BindView(R.id.my)
    ImageView my;
    @BindView(R.id.myText)
    TextView myText;
    @BindView(R.id.mmy)
    LinearLayout mmy;
    @BindView(R.id.bottom_anniu)
    RelativeLayout bottomAnniu;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    private CurriculumFragment curriculumFragment;
    private HomePageFragment homePageFragment;
    private ShoppingMallFragment shoppingMallFragment;
    private VIPFragment vipFragment;
    private MyFragment myFragment;
    private int index = 1;
    private FragmentManager manager;
    private FragmentManager fragmentManager;
    /**
     * The tab now on screen; showFragment hides it before showing the next one, and
     * onSaveInstanceState saves its class name.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Built with this activity as its view, so request results come back through onRequestOk and
     * onRequestNo.
     */
    private PresenterImpl presenter = new PresenterImpl(this);
    /**
     * Read once, when the activity object is constructed; 0 means onCreate skips the version
     * check.
     */
    private int uid = SharedPreferencesHelper.getInt("uid");
    /**
     * Kept in a field so a back press can cancel the update dialog.
     */
    private Dialog versionDialog;
    private int downLoadFileSize;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    private int fileSize;
    private TextView tv_update;

    @Override
    protected void initViews() {

    }

    /**
     * Acts only on a VersionInfoBean. With code 200, an isCheck of exactly "true" opens the update
     * dialog, and any other value shows the up-to-date toast. Any other code shows the failure
     * toast.
     */
    @Override
    public void onRequestOk(Object data, Class clazz) {
        if (data instanceof VersionInfoBean) {
            VersionInfoBean versionInfoBean = (VersionInfoBean) data;
            if (versionInfoBean.getCode() == 200) {
                if (versionInfoBean.getIsCheck().equals("true")) {
                    versionUpdatePop();
                } else {
                    Toast.makeText(this, "当前版本已经是最新的了！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestNo(String error, Class clazz) {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * Binds the views first, because the restore branch and showFragment need the fragment manager
     * and the container.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BaseActivity.fullScreen(this, false);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // Recreation path: the system has already re-added every fragment that was added before,
        // so they are looked up by tag rather than created again.
        if (savedInstanceState != null) {
            String tag = savedInstanceState.getString(STATE_FRAGMENT_SHOW);
            // The lookups work because showFragment adds each tab with its class name as the tag.
            homePageFragment = (HomePageFragment) fragmentManager.findFragmentByTag(HomePageFragment.class.getName());
            curriculumFragment = (CurriculumFragment) fragmentManager.findFragmentByTag(CurriculumFragment.class
                    .getName());
            shoppingMallFragment = (ShoppingMallFragment) fragmentManager.findFragmentByTag(ShoppingMallFragment
                    .class.getName());
            vipFragment = (VIPFragment) fragmentManager.findFragmentByTag(VIPFragment.class.getName());
            myFragment = (MyFragment) fragmentManager.findFragmentByTag(MyFragment.class.getName());
            // A tab not opened before the restore was never added, so no tag finds it: it is made
            // again, as on a fresh start, and added on its first selection in showFragment.
            if (curriculumFragment == null) {
                curriculumFragment = new CurriculumFragment();
            }
            if (shoppingMallFragment == null) {
                shoppingMallFragment = new ShoppingMallFragment();
            }
            if (vipFragment == null) {
                vipFragment = new VIPFragment();
            }
            if (myFragment == null) {
                myFragment = new MyFragment();
            }
            // No saved tag falls back to showing the home tab.
            if (TextUtils.isEmpty(tag)) {
                fragmentManager.beginTransaction()
                        .show(homePageFragment)
                        .hide(curriculumFragment)
                        .hide(shoppingMallFragment)
                        .hide(vipFragment)
                        .hide(myFragment)
                        .commit();
                currentFragment = homePageFragment;
            } else if (tag.equals(homePageFragment.getClass().getName())) {
                fragmentManager.beginTransaction()
                        .show(homePageFragment)
                        .hide(curriculumFragment)
                        .hide(vipFragment)
                        .hide(shoppingMallFragment)
                        .hide(myFragment)
                        .commit();
                currentFragment = homePageFragment;
            } else if (tag.equals(curriculumFragment.getClass().getName())) {
                fragmentManager.beginTransaction()
                        .show(curriculumFragment)
                        .hide(homePageFragment)
                        .hide(vipFragment)
                        .hide(shoppingMallFragment)
                        .hide(myFragment)
                        .commit();
                currentFragment = curriculumFragment;
            } else if (tag.equals(vipFragment.getClass().getName())) {
                fragmentManager.beginTransaction()
                        .show(vipFragment)
                        .hide(shoppingMallFragment)
                        .hide(homePageFragment)
                        .hide(curriculumFragment)
                        .hide(myFragment)
                        .commit();
                currentFragment = vipFragment;
            } else if (tag.equals(shoppingMallFragment.getClass().getName())) {
                fragmentManager.beginTransaction()
                        .show(shoppingMallFragment)
                        .hide(homePageFragment)
                        .hide(curriculumFragment)
                        .hide(vipFragment)
                        .hide(myFragment)
                        .commit();
                currentFragment = shoppingMallFragment;
            } else if (tag.equals(myFragment.getClass().getName())) {
                fragmentManager.beginTransaction()
                        .show(myFragment)
                        .hide(homePageFragment)
                        .hide(curriculumFragment)
                        .hide(vipFragment)
                        .hide(shoppingMallFragment)
                        .commit();
                currentFragment = myFragment;
            }

        } else {
            // Fresh start: all five tabs are created, but only home is added now; the others are
            // added on first selection.
            homePageFragment = new HomePageFragment();
            curriculumFragment = new CurriculumFragment();
            vipFragment = new VIPFragment();
            shoppingMallFragment = new ShoppingMallFragment();
            myFragment = new MyFragment();
            showFragment(homePageFragment);
        }
        // The privacy dialog shows on every start until the "notFirst" preference is true; nothing
        // in this class sets that preference.
        if (!SharedPreferencesHelper.getBoolean("notFirst")) {
            YinSiUtils.showCompleteDialog(this);
        }
        // Only a uid other than 0 triggers the version check.
        if (uid != 0) {
            VersionCheck();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The saved value is the class name, not the Fragment object; onCreate compares it with
        // each tab's class name.
        outState.putString(STATE_FRAGMENT_SHOW, currentFragment.getClass().getName());
        super.onSaveInstanceState(outState);
    }

    /**
     * Hides the current tab and shows the given one in a single transaction. A fragment not yet
     * added is added to the framelayout container, tagged with its class name. currentFragment is
     * updated before commit, and commit applies the change later, so the field already names the
     * new tab once this call returns.
     */
    private void showFragment(Fragment showFragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!showFragment.isAdded()) {
            // show() undoes the hide that a restore's transaction gave a tab not yet added.
            fragmentTransaction.hide(currentFragment).add(R.id.framelayout, showFragment, showFragment.getClass()
                    .getName()).show(showFragment);
        } else {
            fragmentTransaction.hide(currentFragment).show(showFragment);
        }
        currentFragment = showFragment;
        fragmentTransaction.commit();
    }

    /**
     * Each tab recolors all five icons: the chosen tab gets its highlighted icon and text color,
     * and the rest get the normal ones. It then shows that tab's fragment through showFragment.
     */
    @OnClick({R.id.shou, R.id.ke, R.id.vipp, R.id.shang, R.id.mmy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shou:
                shouye.setImageDrawable(getResources().getDrawable(R.mipmap.shouye1));
                shouText.setTextColor(getResources().getColor(R.color.colorShouyedianji));

                kecheng.setImageDrawable(getResources().getDrawable(R.mipmap.kecheng));
                ketext.setTextColor(getResources().getColor(R.color.colorShouye));

                vip.setImageDrawable(getResources().getDrawable(R.mipmap.vip));

                shangcheng.setImageDrawable(getResources().getDrawable(R.mipmap.shangcheng));
                shangtext.setTextColor(getResources().getColor(R.color.colorShouye));

                my.setImageDrawable(getResources().getDrawable(R.mipmap.my));
                myText.setTextColor(getResources().getColor(R.color.colorShouye));
                showFragment(homePageFragment);
                break;
            case R.id.ke:
                kecheng.setImageDrawable(getResources().getDrawable(R.mipmap.kecheng1));
                ketext.setTextColor(getResources().getColor(R.color.colorShouyedianji));

                shouye.setImageDrawable(getResources().getDrawable(R.mipmap.shouye));
                shouText.setTextColor(getResources().getColor(R.color.colorShouye));

                vip.setImageDrawable(getResources().getDrawable(R.mipmap.vip));

                shangcheng.setImageDrawable(getResources().getDrawable(R.mipmap.shangcheng));
                shangtext.setTextColor(getResources().getColor(R.color.colorShouye));

                my.setImageDrawable(getResources().getDrawable(R.mipmap.my));
                myText.setTextColor(getResources().getColor(R.color.colorShouye));
                showFragment(curriculumFragment);
                break;
            case R.id.vipp:
                // The VIP tab opens only while the "isLogin" preference is true. Its icon is set
                // to the same drawable in every case.
                if (SharedPreferencesHelper.getBoolean("isLogin")) {
                    vip.setImageDrawable(getResources().getDrawable(R.mipmap.vip));

                    kecheng.setImageDrawable(getResources().getDrawable(R.mipmap.kecheng));
                    ketext.setTextColor(getResources().getColor(R.color.colorShouye));

                    shouye.setImageDrawable(getResources().getDrawable(R.mipmap.shouye));
                    shouText.setTextColor(getResources().getColor(R.color.colorShouye));

                    shangcheng.setImageDrawable(getResources().getDrawable(R.mipmap.shangcheng));
                    shangtext.setTextColor(getResources().getColor(R.color.colorShouye));

                    my.setImageDrawable(getResources().getDrawable(R.mipmap.my));
                    myText.setTextColor(getResources().getColor(R.color.colorShouye));
                    showFragment(vipFragment);
                } else {
                    // Not logged in: the login screen opens, and the shown tab and icon colors
                    // stay as they were.
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    Toast.makeText(MainActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.shang:
                shangcheng.setImageDrawable(this.getResources().getDrawable(R.mipmap.shangcheng1));
                shangtext.setTextColor(this.getResources().getColor(R.color.colorShouyedianji));

                kecheng.setImageDrawable(this.getResources().getDrawable(R.mipmap.kecheng));
                ketext.setTextColor(this.getResources().getColor(R.color.colorShouye));

                shouye.setImageDrawable(this.getResources().getDrawable(R.mipmap.shouye));
                shouText.setTextColor(this.getResources().getColor(R.color.colorShouye));

                vip.setImageDrawable(this.getResources().getDrawable(R.mipmap.vip));

                my.setImageDrawable(this.getResources().getDrawable(R.mipmap.my));
                myText.setTextColor(this.getResources().getColor(R.color.colorShouye));
                showFragment(shoppingMallFragment);
                break;
            case R.id.mmy:
                my.setImageDrawable(getResources().getDrawable(R.mipmap.my1));
                myText.setTextColor(getResources().getColor(R.color.colorShouyedianji));

                shangcheng.setImageDrawable(getResources().getDrawable(R.mipmap.shangcheng));
                shangtext.setTextColor(getResources().getColor(R.color.colorShouye));

                kecheng.setImageDrawable(getResources().getDrawable(R.mipmap.kecheng));
                ketext.setTextColor(getResources().getColor(R.color.colorShouye));

                shouye.setImageDrawable(getResources().getDrawable(R.mipmap.shouye));
                shouText.setTextColor(getResources().getColor(R.color.colorShouye));

                vip.setImageDrawable(getResources().getDrawable(R.mipmap.vip));

                showFragment(myFragment);
                break;
        }
    }

    /**
     * Back first cancels the update dialog if it is showing, then applies the two-second exit
     * rule. With presses at 10000 ms and 11500 ms, the gap is 1500, which is not over 2000, so the
     * second press finishes the activity. With a gap of 2500, the hint shows again and the timer
     * restarts.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (versionDialog != null && versionDialog.isShowing()) {
                //按下键盘上返回按钮
                versionDialog.cancel();
            }
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }

            // Returning true consumes the back key, so the default handling never finishes the
            // activity by itself.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the parameters on a new thread and passes them to the presenter with VersionInfoBean
     * as the expected result type. Any exception, including a version name that is not a number,
     * is printed and no request is sent.
     */
    private void VersionCheck() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> header = new HashMap<>();
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("uid", uid);
                    param.put("token", "YOUR_API_TOKEN");
                    param.put("version_type", 1);
                    // The version name is parsed as a double. For example, "1.2" gives 1.2, while
                    // "1.2.3" or an empty name throws and is caught below.
                    double version = Double.valueOf(getVerName(MainActivity.this));
                    param.put("version_num", version);
                    presenter.postData("items/User/versionCheck", header, param, VersionInfoBean.class);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Returns the installed versionName of the context's package, or an empty string if the
     * package lookup fails.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Shows a full-screen dialog using the dialog_download layout. Its close icon cancels the
     * dialog, and its update text opens the download page through update().
     */
    private void versionUpdatePop() {
        versionDialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView, because AlertDialog installs its own layout when
        // first shown; setting the custom layout afterwards replaces it.
        versionDialog.show();
        Window window = versionDialog.getWindow();
        window.setContentView(R.layout.dialog_download);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView iv_close = window.findViewById(R.id.iv_close);
        tv_update = window.findViewById(R.id.tv_update);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.cancel();
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
            }
        });
    }

    /**
     * Opens a fixed download page for this package with ACTION_VIEW, leaving it to whatever app
     * handles that web address.
     */
    private void update() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ellalor.xinghua";
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

}
