/*
 * Shows and edits the signed-in user's profile. On setup and on every resume it posts the stored
 * uid to the userInfo endpoint, then fills the avatar, nickname, gender, birth date, signature,
 * phone and email rows from the UserInfoBean reply. Each edit posts a single field to its own
 * endpoint and expects an UpdateHeadBean back; the edit comes from a text dialog, a bottom sheet,
 * the date picker, or a camera or album crop. onRequestOk tells the two reply types apart with
 * instanceof, and after a successful update it requests userInfo again so the rows show what the
 * server stored. Photo edits work only while the activity forwards its activity and permission
 * results to takePictureManager.
 */
package com.ellalor.xinghua.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.ellalor.xinghua.MainActivity;
import com.ellalor.xinghua.R;
import com.ellalor.xinghua.app.MyApplication;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.UpdateHeadBean;
import com.ellalor.xinghua.bean.UserInfoBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.ActivityCollectorUtil;
import com.ellalor.xinghua.utils.Base64Util;
import com.ellalor.xinghua.utils.DataUtils;
import com.ellalor.xinghua.utils.GlideUtil;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.ellalor.xinghua.utils.TakePictureManager;
import com.longsh.optionframelibrary.OptionBottomDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:个人信息
 */
public class PersonalActivity extends BaseActivity implements MyInterFace.MyView {


    @BindView(R.id.personal_head)
    CircleImageView personalHead;
    @BindView(R.id.personal_name)
    RelativeLayout personalName;
    @BindView(R.id.personal_sex)
    RelativeLayout personalSex;
    @BindView(R.id.personal_data)
    RelativeLayout personalData;
    @BindView(R.id.personal_signature)
    RelativeLayout personalSignature;
    @BindView(R.id.personal_phone)
    RelativeLayout personalPhone;
    @BindView(R.id.personal_mailbox)
    RelativeLayout personalMailbox;
    @BindView(R.id.personal_upadate_pwd)
    RelativeLayout personalUpadatePwd;
    @BindView(R.id.personal_address)
    RelativeLayout personalAddress;
    @BindView(R.id.LogOut)
    Button LogOut;
    @BindView(R.id.personal_name_text)
    TextView personalNameText;
    @BindView(R.id.personal_sex_text)
    TextView personalSexText;
    @BindView(R.id.personal_data_text)
    TextView personalDataText;
    @BindView(R.id.personal_signature_text)
    TextView personalSignatureText;
    @BindView(R.id.personal_phone_text)
    TextView personalPhoneText;
    @BindView(R.id.personal_mailbox_text)
    TextView personalMailboxText;
    ImageView personalBack;

    /**
     * Every request in this class goes through postData on this presenter. Its replies come back
     * to onRequestOk or onRequestNo along with the reply class passed as the last argument, and
     * onRequestOk uses that class to pick its branch.
     */
    private PresenterImpl presenter = new PresenterImpl(this);
    /**
     * A new instance is built on each camera or album choice. Only the most recent one receives
     * the forwarded results, and it stays null until the first photo action.
     */
    private TakePictureManager takePictureManager;
    private List<UserInfoBean.InfoBean> infoBean = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initViews() {
        BaseActivity.fullScreen(this, false);
        // Must run before any bound view is touched, because onRequestOk and the click handlers
        // write straight into these fields.
        ButterKnife.bind(this);

        int uid = SharedPreferencesHelper.getInt("uid");
        HashMap<String, Object> headers = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", "YOUR_API_TOKEN");
        // First profile load. The reply is a UserInfoBean, so it lands in the second branch of
        // onRequestOk. onResume sends the same request.
        presenter.postData("items/User/userInfo", headers, params, UserInfoBean.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRequestOk(Object obj, Class clazz) {
        // Every field update (nickname, gender, birth date, signature, email, avatar) replies with
        // UpdateHeadBean, so they all share this branch. Its code is compared as a number, while
        // the UserInfoBean code below is compared as a string.
        if (obj instanceof UpdateHeadBean) {
            UpdateHeadBean bean = (UpdateHeadBean) obj;
            if (bean.getCode() == 200) {
                //重新加载数据
                int uid = SharedPreferencesHelper.getInt("uid");
                HashMap<String, Object> headers = new HashMap<>();
                HashMap<String, Object> params = new HashMap<>();
                params.put("uid", uid);
                params.put("token", "YOUR_API_TOKEN");
                presenter.postData("items/User/userInfo", headers, params, UserInfoBean.class);
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (obj instanceof UserInfoBean) {
            UserInfoBean bean = (UserInfoBean) obj;
            // A non-200 code shows the server message and leaves the current labels as they are.
            if (bean.getCode().equals("200")) {
                if (infoBean.size() > 0) {
                    infoBean.clear();
                }

                // The avatar is loaded from the pic value in the reply, so a new portrait appears
                // only after the reload that follows a successful userChangePortrait.
                GlideUtil.showImageView(this, bean.getInfo().getPic(), personalHead);
                // Only a null nickname gets the fill-in prompt; the other text fields below also
                // treat an empty string as missing.
                if (bean.getInfo().getUname() == null) {
                    personalNameText.setText("去填写");
                } else {
                    personalNameText.setText(bean.getInfo().getUname());
                }

                // Gender codes: 1 shows male and 2 shows female, the same codes the sex bottom
                // sheet sends. Any other value, such as 0, shows the choose prompt.
                if (bean.getInfo().getGender() == 1) {
                    personalSexText.setText("男");
                } else if (bean.getInfo().getGender() == 2) {
                    personalSexText.setText("女");
                } else {
                    personalSexText.setText("请选择");
                }


                // The birth string is shown exactly as the server returns it. The date picker
                // sends it in the yyyy-MM-dd form produced by getTime.
                if (bean.getInfo().getBirth() == null || bean.getInfo().getBirth().equals("")) {
                    personalDataText.setText("去选择");
                } else {
                    String birth = bean.getInfo().getBirth();
                    personalDataText.setText(birth);
                }
                if (bean.getInfo().getSignature() == null || bean.getInfo().getSignature().equals("")) {
                    personalSignatureText.setText("去填写");
                } else {
                    personalSignatureText.setText(bean.getInfo().getSignature());
                }

                if (bean.getInfo().getPhone() == null || bean.getInfo().getPhone().equals("")) {
                    personalPhoneText.setText("去填写");
                } else {
                    personalPhoneText.setText(bean.getInfo().getPhone());
                }
                if (bean.getInfo().getEmail() == null || bean.getInfo().getEmail().equals("")) {
                    personalMailboxText.setText("去填写");
                } else {
                    personalMailboxText.setText("" + bean.getInfo().getEmail());
                }


            } else {
                Toast.makeText(this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestNo(String msg, Class clazz) {
        // The message and class are ignored, so every failed request, whether a load or an update,
        // shows the same short failure toast.
        Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * A single handler serves all clickable rows. An id listed here but missing from the switch is
     * ignored, and a case without its id here is never reached.
     */
    @OnClick({R.id.personal_back, R.id.personal_head, R.id.personal_name, R.id.personal_sex, R.id.personal_data, R.id.personal_signature, R.id.personal_phone, R.id.personal_mailbox, R.id.personal_upadate_pwd, R.id.personal_pay_pwd, R.id.personal_address, R.id.LogOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_data:
                showDate();
                break;
            case R.id.personal_head:
                UploadPng();
                break;
            case R.id.personal_sex:
                // List order decides the position in the callback: position 0 is male and position
                // 1 is female.
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                OptionBottomDialog optionBottomDialog = new OptionBottomDialog(this, list);
                optionBottomDialog.setItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                        switch (position) {
                            case 0:
                                // The label changes before the server answers. On a 200 reply the
                                // reload overwrites it; on a failure it stays until the next
                                // userInfo load, such as the next onResume.
                                personalSexText.setText("男");

                                // The label was set to male just above, so the check is true and
                                // gender goes out as 1, matching the display mapping in
                                // onRequestOk.
                                boolean equals = personalSexText.getText().toString().trim().equals("男");
                                int gender = 0;
                                if (equals) {
                                    gender = 1;
                                }
                                int uid = SharedPreferencesHelper.getInt("uid");
                                HashMap<String, Object> headers = new HashMap<>();
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("uid", uid);
                                params.put("token", "YOUR_API_TOKEN");
                                params.put("gender", gender);
                                Log.d("dfsgdfhgfh", gender + "");
                                presenter.postData("items/User/userChangeGender", headers, params, UpdateHeadBean.class);

                                break;
                            case 1:
                                personalSexText.setText("女");


                                // The same pattern as case 0: the label was just set to female, so
                                // gender1 goes out as 2.
                                boolean equals1 = personalSexText.getText().toString().trim().equals("女");
                                int gender1 = 0;
                                if (equals1) {
                                    gender1 = 2;
                                }

                                int uid1 = SharedPreferencesHelper.getInt("uid");
                                HashMap<String, Object> headers1 = new HashMap<>();
                                HashMap<String, Object> params1 = new HashMap<>();
                                params1.put("uid", uid1);
                                params1.put("token", "YOUR_API_TOKEN");
                                params1.put("gender", gender1);
                                Log.d("dfsgdfhgfh", gender1 + "");
                                presenter.postData("items/User/userChangeGender", headers1, params1, UpdateHeadBean.class);

                                break;
                        }
                        // The sheet closes after either choice, whether or not the request later
                        // succeeds.
                        optionBottomDialog.dismiss();
                    }

                });
                break;
            case R.id.personal_name:
                //获取EditText的控件
                final EditText name = new EditText(this);
                AlertDialog.Builder nameAlert = new AlertDialog.Builder(this);
                nameAlert.setTitle("请输入您的昵称")
                        .setView(name)
                        .setNegativeButton("取消", null);
                // Input is trimmed before checking. A blank entry only shows a toast, and the
                // standard positive button still closes the dialog, so the user must tap the row
                // again.
                nameAlert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String trim = name.getText().toString().trim();
                        if (trim == null || trim.equals("")) {
                            Toast.makeText(PersonalActivity.this, "请填写", Toast.LENGTH_SHORT).show();
                        } else {
                            // The label is updated at once; the userUname reply then triggers the
                            // full reload in onRequestOk.
                            personalNameText.setText(trim);
                            //修改用户昵称
                            int uid = SharedPreferencesHelper.getInt("uid");
                            HashMap<String, Object> headers = new HashMap<>();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("uid", uid);
                            params.put("token", "YOUR_API_TOKEN");
                            params.put("uname", trim);
                            presenter.postData("items/User/userUname", headers, params, UpdateHeadBean.class);
                        }
                    }
                });
                nameAlert.show();
                break;
            case R.id.personal_signature:
                //获取EditText的控件
                final EditText signature = new EditText(this);
                AlertDialog.Builder signatureAlert = new AlertDialog.Builder(this);
                signatureAlert.setTitle("请输入您的签名")
                        .setView(signature)
                        .setNegativeButton("取消", null);
                signatureAlert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String trim = signature.getText().toString().trim();
                        if (trim == null || trim.equals("")) {
                            Toast.makeText(PersonalActivity.this, "请填写", Toast.LENGTH_SHORT).show();
                        } else {
                            personalSignatureText.setText(trim);
                            //修改用户签名
                            int uid = SharedPreferencesHelper.getInt("uid");
                            HashMap<String, Object> headers = new HashMap<>();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("uid", uid);
                            params.put("token", "YOUR_API_TOKEN");
                            params.put("signature", trim);
                            presenter.postData("items/User/userSignature", headers, params, UpdateHeadBean.class);
                        }
                    }
                });
                signatureAlert.show();

                break;
            case R.id.personal_phone:

                // Phone is edited on its own screen. When the user returns, onResume reloads the
                // profile, which refreshes this row.
                startActivity(new Intent(this, UpdatePhoneActivity.class));

                break;
            case R.id.personal_mailbox:
                //获取EditText的控件
                final EditText mailbox = new EditText(this);
                AlertDialog.Builder mailboxAlert = new AlertDialog.Builder(this);
                mailboxAlert.setTitle("请输入您的邮箱")
                        .setView(mailbox)
                        .setNegativeButton("取消", null);
                mailboxAlert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String trim = mailbox.getText().toString().trim();
                        if (trim == null || trim.equals("")) {
                            Toast.makeText(PersonalActivity.this, "请填写", Toast.LENGTH_SHORT).show();
                        } else {
                            personalMailboxText.setText(trim);
                            //修改用户邮箱

                            int uid = SharedPreferencesHelper.getInt("uid");
                            HashMap<String, Object> headers = new HashMap<>();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("uid", uid);
                            params.put("token", "YOUR_API_TOKEN");
                            params.put("email", trim);
                            presenter.postData("items/User/userChangeEmail", headers, params, UpdateHeadBean.class);
                        }
                    }
                });
                mailboxAlert.show();

                break;
            case R.id.personal_upadate_pwd:
                // Password, payment password and address screens are opened without extras; they
                // return through onResume, which reloads the profile.
                startActivity(new Intent(this, UpdataPwdActivity.class));
                break;
            case R.id.personal_pay_pwd:
                startActivity(new Intent(this, PaymentPasswordActivity.class));
                break;
            case R.id.personal_address:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.LogOut:
                //退出登录，清空个人身份证（用户id）
                SharedPreferencesHelper.saveBoolean("isLogin", false);
                SharedPreferencesHelper.remove("uid");
                // Finishes the activities tracked by ActivityCollectorUtil and ends the mTencent
                // session, then opens MainActivity as the next screen.
                ActivityCollectorUtil.finishAllActivity();
                MyApplication.mTencent.logout(this);
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.personal_back:
                finish();
                break;
        }
    }

    /**
     * Bottom sheet for the avatar: position 0 takes a photo with the camera and position 1 picks
     * one from the album. Both then crop and upload the image the same way.
     */
    private void UploadPng() {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");
        final OptionBottomDialog optionBottomDialog = new OptionBottomDialog(this, list);
        optionBottomDialog.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        getPhoto();
                        break;
                    case 1:
                        getloadPhoto();
                        break;
                }
                optionBottomDialog.dismiss();
            }

        });
    }


    private void getPhoto() {
        // A new manager per attempt, so the stored field always points at the request whose result
        // onActivityResult will forward.
        takePictureManager = new TakePictureManager(this);
        //设置属性
        takePictureManager.setTailor(1, 1, 350, 350);//裁切宽高比
        //开启拍照
        takePictureManager.startTakeWayByCarema();
        //设置监听
        takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
            @Override
            public void successful(boolean isCamera, File outFile, Uri filePath) {
                // The cropped file is decoded into a bitmap and Base64-encoded. The upload
                // prefixes it as a PNG data URI whatever the encoder's real format is, so the
                // server receives one string holding the whole image.
                Bitmap bitmap1 = BitmapFactory.decodeFile(outFile.getPath());
                String encode = Base64Util.bitmapToBase64(bitmap1);

                Log.d("ccccc", filePath.toString());

                int uid = SharedPreferencesHelper.getInt("uid");
                HashMap headers = new HashMap<>();
                HashMap map = new HashMap<>();
                // The upload carries the same uid and token as every other request, with the image
                // in pic; the UpdateHeadBean reply triggers the avatar reload.
                map.put("uid", uid);
                map.put("token", "YOUR_API_TOKEN");
                map.put("pic", "data:image/png;base64," + encode);
                Log.d("ccccc", uid + "图片" + encode);
                presenter.postData("items/User/userChangePortrait", headers, map, UpdateHeadBean.class);

            }

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {
                // Failures, including denied permissions, are only logged; the user sees no
                // message and the avatar is left unchanged.
                Log.d("ccccc", errorCode + "");
            }
        });

    }

    private void getloadPhoto() {
        takePictureManager = new TakePictureManager(this);
        //设置属性
        takePictureManager.setTailor(1, 1, 350, 350);//裁切宽高比

        //开启相册
        takePictureManager.startTakeWayByAlbum();
        //设置监听
        takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
            @Override
            public void successful(boolean isCamera, File outFile, Uri filePath) {
                Log.d("ccccc", filePath.toString());
                // The album path decodes, encodes and uploads exactly as the camera path does;
                // only the start call differs.
                Bitmap bitmap1 = BitmapFactory.decodeFile(outFile.getPath());
                String encode = Base64Util.bitmapToBase64(bitmap1);

                int uid = SharedPreferencesHelper.getInt("uid");
                HashMap headers = new HashMap<>();
                HashMap map = new HashMap<>();
                map.put("uid", uid);
                map.put("token", "YOUR_API_TOKEN");
                map.put("pic", "data:image/png;base64," + encode);
                Log.d("ccccc", uid + "图片" + encode);
                presenter.postData("items/User/userChangePortrait", headers, map, UpdateHeadBean.class);

            }

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {
                Log.d("ccccc", errorCode + "");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and album results reach the manager only through this forwarding; without it the
        // successful callback would never run.
        super.onActivityResult(requestCode, resultCode, data);
        // Null when the screen was recreated while the camera or album was open.
        if (takePictureManager != null) {
            // Passes every result through unfiltered, so deciding which request codes belong to
            // the manager is left to attachToActivityForResult.
            takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers for the camera or album request are passed to the same manager, which
        // presumably retries or reports through failed.
        if (takePictureManager != null) {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Date picker for the birth date. Only year, month and day wheels are shown, and choosing a
     * date sends it at once without a separate confirm step.
     */
    private void showDate() {
        TimePickerView pvTime = new TimePickerView.Builder(PersonalActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The picked Date is turned into yyyy-MM-dd text. That text is both shown in the
                // row and sent as birth, so display and server use the same form.
                String timeName = getTime(date);
                DataUtils.getStringToDate(timeName);
                personalDataText.setText(timeName);
                int uid = SharedPreferencesHelper.getInt("uid");
                HashMap<String, Object> headers = new HashMap<>();
                HashMap<String, Object> params = new HashMap<>();
                params.put("uid", uid);
                params.put("token", "YOUR_API_TOKEN");
                params.put("birth", timeName);
                // The reply is an UpdateHeadBean, so a 200 code reloads the profile and the birth
                // row is then filled from the server's value.
                presenter.postData("items/User/userChangeBirth", headers, params, UpdateHeadBean.class);
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("请选择日期...")//标题文字
                .setOutSideCancelable(true)
                .isCenterLabel(false) //是否只显示中间选中项的标签
                .build();
        // A new picker is built on each tap, so it opens on its own default date rather than the
        // stored birth date.
        pvTime.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example from the phone, password or address
        // screens, so edits made there show up without a manual refresh.
        int uid = SharedPreferencesHelper.getInt("uid");
        HashMap<String, Object> headers = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", "YOUR_API_TOKEN");
        presenter.postData("items/User/userInfo", headers, params, UserInfoBean.class);
    }

    private String getTime(Date date) {
        // A local formatter per call, so no SimpleDateFormat instance is shared. It uses the
        // device's default locale and time zone, giving a four-digit year and two-digit month and
        // day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }


}
