package com.ellalor.xinghua;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ellalor.xinghua.activity.PersonalActivity;
import com.ellalor.xinghua.bean.UserInfoBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    @Before
    public void setUp() {
        TestApp.server();
        SharedPreferencesHelper.saveBoolean("isLogin", true);
        SharedPreferencesHelper.saveInt("uid", 1);
    }

    static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the personal page and waits until userInfo is shown. */
    static PersonalActivity personal() {
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        TestApp.waitFor(() -> !"去填写".equals(text(activity, R.id.personal_phone_text)));
        return activity;
    }

    /** Types into the AlertDialog a row opens and confirms. */
    private static void typeIn(Activity activity, int row, String value) {
        click(activity, row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickOption(Activity activity, int row, int position) {
        click(activity, row);
        ListView list = (ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void edit(PersonalActivity activity, String name, String sign, String mail, int gender, String birth) {
        ShadowToast.reset();
        typeIn(activity, R.id.personal_name, name);
        TestApp.waitFor(() -> "修改成功".equals(toast()));
        typeIn(activity, R.id.personal_signature, sign);
        typeIn(activity, R.id.personal_mailbox, mail);
        pickOption(activity, R.id.personal_sex, gender - 1);
        click(activity, R.id.personal_data);
        Dialog picker = ShadowDialog.getLatestDialog();
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        String[] day = birth.split("-");
        ((DatePicker) root.getChildAt(1)).updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
        ((LinearLayout) root.getChildAt(0)).getChildAt(2).performClick();
        TestApp.waitFor(() -> ShadowToast.shownToastCount() >= 5);
    }

    @Test
    public void editsAreStoredByTheServerAndShownAfterReload() {
        PersonalActivity before = personal();
        String[] old = {text(before, R.id.personal_name_text), text(before, R.id.personal_signature_text),
                text(before, R.id.personal_mailbox_text), text(before, R.id.personal_sex_text), text(before, R.id.personal_data_text)};
        edit(before, "新昵称", "新签名", "new@example.com", 2, "1999-09-09");

        PersonalActivity after = personal();
        assertEquals("新昵称", text(after, R.id.personal_name_text));
        assertEquals("新签名", text(after, R.id.personal_signature_text));
        assertEquals("new@example.com", text(after, R.id.personal_mailbox_text));
        assertEquals("女", text(after, R.id.personal_sex_text));
        assertEquals("1999-09-09", text(after, R.id.personal_data_text));

        edit(after, old[0], old[1], old[2], "男".equals(old[3]) ? 1 : 2, old[4]);
        PersonalActivity back = personal();
        assertEquals(old[0], text(back, R.id.personal_name_text));
        assertEquals(old[3], text(back, R.id.personal_sex_text));
    }

    /** The user as the server now holds it, read through PresenterImpl. */
    static UserInfoBean.InfoBean info() {
        UserInfoBean[] info = new UserInfoBean[1];
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("uid", SharedPreferencesHelper.getInt("uid"));
        new PresenterImpl(new MyInterFace.MyView() {
            public void onRequestOk(Object data, Class clazz) {
                info[0] = (UserInfoBean) data;
            }

            public void onRequestNo(String error, Class clazz) {
            }
        }).postData("items/User/userInfo", new HashMap<String, Object>(), fields, UserInfoBean.class);
        TestApp.waitFor(() -> info[0] != null);
        return info[0].getInfo();
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static String uploaded(String oldPic) {
        TestApp.waitFor(() -> "修改成功".equals(toast()));
        String pic = info().getPic();
        assertNotEquals(oldPic, pic);
        assertTrue(pic, pic.endsWith(".jpg"));
        return pic;
    }

    @Test
    public void avatarFromTheCameraOrTheAlbumIsUploaded() throws Exception {
        PersonalActivity activity = personal();
        ShadowActivity screen = shadowOf(activity);
        String pic = info().getPic();

        ShadowToast.reset();
        pickOption(activity, R.id.personal_head, 0);
        ShadowActivity.PermissionsRequest ask = screen.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = screen.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("external_cache", shot.getPathSegments().get(0));
        Files.write(new File(activity.getExternalCacheDir(), shot.getLastPathSegment()).toPath(), jpeg());
        screen.receiveResult(camera, Activity.RESULT_OK, null);
        pic = uploaded(pic);

        ShadowToast.reset();
        pickOption(activity, R.id.personal_head, 1);
        Intent album = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        screen.receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        uploaded(pic);
    }

    @Test
    public void logoutClearsTheLoginAndClosesEveryScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalActivity activity = personal();
        click(activity, R.id.LogOut);
        assertFalse(SharedPreferencesHelper.getBoolean("isLogin"));
        assertEquals(0, SharedPreferencesHelper.getInt("uid"));
        assertTrue(main.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
