package com.ellalor.xinghua;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ellalor.xinghua.activity.PersonalActivity;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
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

    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the personal page and waits until userInfo is shown. */
    private static PersonalActivity personal() {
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
}
