/*
 * Shows a payment password field with confirm and cancel buttons and hands the typed text to a
 * DialogClick callback. The views exist only after onCreate, but the confirm handler reads
 * dialogClick at click time, so setDialogClick may be called before or after show.
 */
package com.ellalor.xinghua.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ellalor.xinghua.R;

/**
 * Asks for the payment password.
 */
public class PayPasswordDialog extends Dialog {

    /**
     * Looked up in onCreate; null until the dialog has been shown.
     */
    private EditText passwordInput;
    private Button confirmButton;
    private Button cancelButton;

    /**
     * Package-private and read on each confirm click; when null, confirm does nothing.
     */
    DialogClick dialogClick;

    /**
     * The theme is chosen by the caller.
     */
    public PayPasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_password);
        passwordInput = findViewById(R.id.pay_password_input);
        confirmButton = findViewById(R.id.pay_password_confirm);
        cancelButton = findViewById(R.id.pay_password_cancel);
        // A touch outside closes the dialog the same way cancel does, with no callback.
        setCanceledOnTouchOutside(true);
        // Confirm does not dismiss; the caller closes the dialog when it is done.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClick != null) {
                    // The text is passed as typed, possibly empty; no length or format check
                    // happens here.
                    dialogClick.doConfirm(passwordInput.getText().toString());
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses, so the caller is not told the password was not given.
                dismiss();
            }
        });
    }

    public void setDialogClick(DialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    /**
     * Receives the typed password when confirm is clicked.
     */
    public interface DialogClick {
        void doConfirm(String password);
    }
}
