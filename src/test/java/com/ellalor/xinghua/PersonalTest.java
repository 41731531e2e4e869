package com.ellalor.xinghua;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.*;

import com.ellalor.xinghua.activity.PersonalActivity;
import com.ellalor.xinghua.bean.UserInfoBean;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** PersonalActivity: its edits, the avatar through TakePictureManager, and logout. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    private static final int[] SHOWN = {R.id.personal_name_text, R.id.personal_signature_text, R.id.personal_mailbox_text,
            R.id.personal_sex_text, R.id.personal_data_text};

    @Before
    public void setUp() {
        TestApp.server();
        TestApp.logIn();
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

    /** Name, signature, email, gender and birthday as the page shows them. */
    private static String[] shown(Activity activity) {
        return Arrays.stream(SHOWN).mapToObj(id -> text(activity, id)).toArray(String[]::new);
    }

    /** The user as the server now holds it. */
    static UserInfoBean.InfoBean info() {
        return TestApp.ask("items/User/userInfo", UserInfoBean.class, "uid", 1).getInfo();
    }

    /** Types into the AlertDialog a row opens and confirms. */
    private static void typeIn(Activity activity, int row, String value) {
        click(activity, row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The root view of the latest dialog's content. */
    private static ViewGroup dialogView() {
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void pickOption(Activity activity, int row, int position) {
        click(activity, row);
        ListView list = (ListView) dialogView();
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the day (yyyy-MM-dd) in the birthday picker and submits it. */
    private static void pickDay(Activity activity, String day) {
        click(activity, R.id.personal_data);
        LocalDate d = LocalDate.parse(day);
        ((DatePicker) dialogView().getChildAt(1)).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        ((ViewGroup) dialogView().getChildAt(0)).getChildAt(2).performClick();
    }

    private static void edit(Activity activity, String[] values) {
        ShadowToast.reset();
        typeIn(activity, R.id.personal_name, values[0]);
        typeIn(activity, R.id.personal_signature, values[1]);
        typeIn(activity, R.id.personal_mailbox, values[2]);
        pickOption(activity, R.id.personal_sex, "女".equals(values[3]) ? 1 : 0);
        pickDay(activity, values[4]);
        TestApp.waitFor(() -> ShadowToast.shownToastCount() >= 5);
        assertEquals("修改成功", toast());
    }

    @Test
    public void editsAreStoredByTheServerAndShownAfterReload() {
        PersonalActivity activity = personal();
        String[] old = shown(activity);
        String[] changed = {"新昵称", "新签名", "new@example.com", "女", "1999-09-09"};
        edit(activity, changed);
        assertArrayEquals(changed, shown(personal()));
        edit(personal(), old);
        assertArrayEquals(old, shown(personal()));
    }

    /** Writes a picture where a camera or crop screen would: the cache file the Uri names. */
    private static void write(Activity activity, Uri uri) throws Exception {
        Files.write(new File(activity.getExternalCacheDir(), uri.getLastPathSegment()).toPath(), jpeg());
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

    /** Takes the camera item and answers the permission request. */
    private static ShadowActivity camera(Activity activity, int answer) {
        pickOption(activity, R.id.personal_head, 0);
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{answer});
        return shadowOf(activity);
    }

    @Test
    public void avatarFromTheCameraOrTheAlbumIsUploaded() throws Exception {
        PersonalActivity activity = personal();
        String pic = info().getPic();
        ShadowActivity screen = camera(activity, PERMISSION_GRANTED);
        Intent camera = screen.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        write(activity, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        ComponentName cropper = new ComponentName("camera", "camera.Crop");
        IntentFilter crop = new IntentFilter("com.android.camera.action.CROP", "image/*");
        crop.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(cropper);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(cropper, crop);
        screen.receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropping = screen.getNextStartedActivityForResult().intent;
        write(activity, cropping.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        screen.receiveResult(cropping, Activity.RESULT_OK, null);
        pic = uploaded(pic);

        ShadowToast.reset();
        pickOption(activity, R.id.personal_head, 1);
        Intent album = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        screen.receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        // A crop screen that answers OK without writing leaves the picked picture to upload.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        uploaded(pic);
    }

    @Test
    public void emptyOrBadEntriesAndARefusedOrCancelledPictureChangeNothing() {
        PersonalActivity activity = personal();
        String[] old = shown(activity);
        for (int row : new int[]{R.id.personal_name, R.id.personal_signature, R.id.personal_mailbox}) {
            ShadowToast.reset();
            typeIn(activity, row, "  ");
            assertEquals("请填写", toast());
        }
        typeIn(activity, R.id.personal_mailbox, "abc");
        TestApp.waitFor(() -> "邮箱格式不正确".equals(toast()));
        pickDay(activity, "2999-01-01");
        TestApp.waitFor(() -> "出生日期不正确".equals(toast()));
        assertArrayEquals(old, shown(personal()));

        String pic = info().getPic();
        ShadowActivity screen = camera(activity, PERMISSION_DENIED);
        for (ShadowActivity.IntentForResult next; (next = screen.getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, next.intent.getAction());
        }
        pickOption(activity, R.id.personal_head, 1);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pic, info().getPic());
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
