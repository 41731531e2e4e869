/*
 * Shows a full-width dialog pinned to the bottom of the screen where the user picks one of two
 * payment options, stored as the code "1" or "2". On confirm it passes that code to a DialogClick
 * callback. onCreate inflates the layout, binds the views, sets up the window and wires the
 * listeners. The radio-button listeners and the confirm listener share the is_Pay field. The
 * callback is read at click time, so setDialogClick may be called before or after the dialog is
 * shown.
 */
package com.ellalor.xinghua.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellalor.xinghua.R;

public class PayModelSelectDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout rl_wx_pay, rl_yue_pay;
    private TextView tvReturn, tv_pay;

    DialogClick dialogClick;
    Context context;

    private RadioButton checked;
    private RadioButton checked1;
    /**
     * The current choice; it starts as "1" and only the two radio listeners change it.
     */
    private String is_Pay = "1";

    public PayModelSelectDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The view is inflated without a parent and then set as the content, so the window
        // settings below govern its size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_pay_model, null);
        setContentView(view);
        initView();
        //获得dialog的window窗口
        Window window = getWindow();
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗口
        window.setGravity(Gravity.BOTTOM);
        // The width and gravity only take effect once the changed attributes are written back
        // here.
        window.setAttributes(lp);
        //设置点击外围消失
        setCanceledOnTouchOutside(true);
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Syncs the code with the buttons' starting state from the layout; if neither button is
        // checked, the default "1" stays.
        if (checked.isChecked()) {
            is_Pay = "1";
        } else if (checked1.isChecked()) {
            is_Pay = "2";
        }
        // Calls the callback only when the code is non-empty and a callback has been set.
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_Pay == null || "".equals(is_Pay)) {
                    Toast.makeText(context, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    if (dialogClick != null) {
                        dialogClick.doConfirm(is_Pay);
                    }
                }
            }
        });
        // Each listener checks its own button and clears the other, so exactly one stays selected
        // and matches is_Pay.
        checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked.setChecked(true);
                checked1.setChecked(false);
                is_Pay = "1";
            }
        });
        checked1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked.setChecked(false);
                checked1.setChecked(true);
                is_Pay = "2";
            }
        });
    }

    private void initView() {
        tvReturn = findViewById(R.id.tv_return);
        tv_pay = findViewById(R.id.tv_pay);
        rl_wx_pay = findViewById(R.id.rl_wx_pay);
        rl_yue_pay = findViewById(R.id.rl_yue_pay);

        checked = findViewById(R.id.checked);
        checked1 = findViewById(R.id.checked1);
    }

    @Override
    public void onClick(View v) {

    }

    public void setDialogClick(DialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    /**
     * Receives the chosen code, "1" or "2", when the user confirms.
     */
    public interface DialogClick {
        void doConfirm(String is_pay);
    }
}
