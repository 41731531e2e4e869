/*
 * Builds the 我的 tab from the login state. getNextData runs again on each onResume while the tab is
 * visible: it switches between the logged-in and logged-out rows and, when logged in, asks
 * PresenterImpl for userInfo. The answer comes back through onRequestOk on the main thread and
 * fills the picture, name and signature. onViewClicked routes every entry click and sends
 * logged-out users to LoginActivity, except for the privacy and user agreement entries.
 */
package com.ellalor.xinghua.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.activity.AddressActivity;
import com.ellalor.xinghua.activity.CardActivationActivity;
import com.ellalor.xinghua.activity.LoginActivity;
import com.ellalor.xinghua.activity.MyListActivity;
import com.ellalor.xinghua.activity.PersonalActivity;
import com.ellalor.xinghua.activity.ToOpenMembershipActivity;
import com.ellalor.xinghua.activity.UserReleaseActivity;
import com.ellalor.xinghua.activity.VoucherCenterActivity;
import com.ellalor.xinghua.base.BaseFragment;
import com.ellalor.xinghua.bean.UserInfoBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.GlideUtil;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.ellalor.xinghua.utils.YinSiUtils;

import java.util.HashMap;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The 我的 tab: the user's picture, name and signature from userInfo, and the entries to the
 * user's own screens. Views and clicks are bound by MyFragment_ViewBinding.
 */
public class MyFragment extends BaseFragment implements MyInterFace.MyView {
    RelativeLayout KaiTongVip;
    CircleImageView myImage;
    TextView myName;
    TextView myQian;
    RelativeLayout myPersonal;
    RelativeLayout myPersonalWei;
    TextView QuanBuDingDan;
    LinearLayout orderStates;
    LinearLayout guankan;
    LinearLayout shoucang;
    LinearLayout MyIntegral;
    LinearLayout MyVoucherCenter;
    LinearLayout myRelease;
    LinearLayout MyActivation;
    LinearLayout MyAddress;
    LinearLayout MySystem;
    LinearLayout myActivities;
    LinearLayout myConsultation;
    RecyclerView myRecy;
    LinearLayout MyHingWahMembers;
    LinearLayout MYBoDa;
    LinearLayout myCoupon;
    LinearLayout my_yonghu;
    LinearLayout my_yinsi;
    Unbinder unbinder;
    /**
     * Created with the fragment, before any view exists; it holds this fragment as the view that
     * receives every answer.
     */
    private PresenterImpl presenter = new PresenterImpl(this);

    @Override
    protected View getLoadView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void progressLogic() {

    }

    /**
     * Logged in, the name row shows the user from userInfo; logged out, the "点击登录" row shows.
     */
    @Override
    protected void getNextData() {
        // isLogin is read fresh on each call, so a login or logout made elsewhere shows here on
        // the next resume.
        boolean isLogin = SharedPreferencesHelper.getBoolean("isLogin");
        myPersonal.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        myPersonalWei.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        if (isLogin) {
            // headers stays empty, so PresenterImpl adds no request headers.
            HashMap<String, Object> headers = new HashMap<>();
            HashMap<String, Object> params = new HashMap<>();
            // uid is the value stored at login; together with the token it makes up the form
            // fields of the POST.
            params.put("uid", SharedPreferencesHelper.getInt("uid"));
            params.put("token", "YOUR_API_TOKEN");
            presenter.postData("items/User/userInfo", headers, params, UserInfoBean.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab skips the request, so only the visible tab refreshes the user data.
        if (!isHidden()) {
            getNextData();
        }
    }

    /**
     * Ids not listed below fall to the default toast, but only once the user is logged in.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The privacy and agreement entries are checked first, so they open the dialog even
            // for a logged-out user.
            case R.id.tv_yinsi:
            case R.id.tv_yonghu:
            case R.id.my_yinsi:
            case R.id.my_yonghu:
                YinSiUtils.showCompleteDialog(getActivity());
                return;
        }
        // Every other entry needs a login. A logged-out user is sent to LoginActivity with a 请先登录
        // toast, and nothing else opens.
        if (!SharedPreferencesHelper.getBoolean("isLogin")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.my_personal:
            case R.id.my_personal_wei:
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.KaiTongVip:
                startActivity(new Intent(getActivity(), ToOpenMembershipActivity.class).putExtra("key", ""));
                break;
            case R.id.My_integral:
                // The four list screens share MyListActivity and are told apart by the TYPE_
                // constant.
                MyListActivity.open(getActivity(), MyListActivity.TYPE_POINTS);
                break;
            case R.id.My_VoucherCenter:
                startActivity(new Intent(getActivity(), VoucherCenterActivity.class));
                break;
            case R.id.my_release:
                startActivity(new Intent(getActivity(), UserReleaseActivity.class));
                break;
            case R.id.My_activation:
                startActivity(new Intent(getActivity(), CardActivationActivity.class));
                break;
            case R.id.My_address:
                startActivity(new Intent(getActivity(), AddressActivity.class));
                break;
            case R.id.My_system:
                MyListActivity.open(getActivity(), MyListActivity.TYPE_MESSAGE);
                break;
            case R.id.My_Hing_Wah_Members:
                MyListActivity.open(getActivity(), MyListActivity.TYPE_MEMBER);
                break;
            case R.id.My_Coupon:
                MyListActivity.open(getActivity(), MyListActivity.TYPE_COUPON);
                break;
            default:
                // Orders, history, favourites, activities, consultation and the hotline have no
                // screen in the app.
                Toast.makeText(getActivity(), "暂未开通", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onRequestOk(Object data, Class clazz) {
        // The answer is posted later on the main thread, so it may arrive while myName is null;
        // the check then drops it. Answers of other bean classes are ignored.
        if (data instanceof UserInfoBean && myName != null) {
            UserInfoBean bean = (UserInfoBean) data;
            // code is text in this bean, so it is compared with the string "200": for example,
            // "200" fills the rows and "500" shows msg.
            if ("200".equals(bean.getCode())) {
                GlideUtil.showImageView(getActivity(), bean.getInfo().getPic(), myImage);
                myName.setText(bean.getInfo().getUname());
                myQian.setText(bean.getInfo().getSignature());
            } else {
                // Appending "" turns a missing msg into the text "null".
                Toast.makeText(getActivity(), bean.getMsg() + "", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Failures are dropped, and the rows keep what they showed before.
     */
    @Override
    public void onRequestNo(String error, Class clazz) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views that getLoadView bound.
        unbinder.unbind();
    }
}
