/*
 * Shows a consent dialog holding the agreement and privacy text, which only its two buttons can
 * close. Agreeing stores notFirst through SharedPreferencesHelper; refusing finishes the activity
 * that asked for the dialog.
 */
package com.ellalor.xinghua.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The privacy policy and user agreement dialog.
 */
public class YinSiUtils {

    /**
     * The whole message body, built from joined literals; changes to the shown agreement text go
     * here.
     */
    private static final String CONTENT = "欢迎使用本应用！\n\n"
            + "《用户协议》：请您合法、文明地使用本应用的各项服务，不发布违法或侵害他人权益的内容，"
            + "并妥善保管自己的账号和密码。\n\n"
            + "《隐私政策》：为了提供登录、下单、支付和头像上传等功能，我们会在您使用相应功能时收集"
            + "必要的信息（如手机号、收货地址、相机和相册中您选择的照片）。这些信息只用于为您提供服务，"
            + "未经您的同意不会提供给第三方。您可以随时修改或删除自己的个人资料。\n\n"
            + "点击“同意”即表示您已阅读并同意以上内容。";

    /**
     * Shows the dialog. "同意" stores notFirst = true and closes it; "不同意" finishes the activity.
     */
    public static void showCompleteDialog(final Activity activity) {
        // Nothing is shown without a live activity, so no dialog is attached to a window that is
        // going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // setCancelable(false) together with setCanceledOnTouchOutside(false) below means the back
        // key and outside taps do nothing.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(CONTENT)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The key "notFirst" goes to the "xinghua" preferences file, so readers
                        // must use the same key through the same helper.
                        SharedPreferencesHelper.saveBoolean("notFirst", true);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before finish so the dialog's window is removed while its
                        // activity still exists.
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
