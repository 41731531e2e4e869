// Stand-in for the ZXing scanner library's CaptureActivity: no camera scanning; the code is typed in.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a field where the code's text can be entered. The button returns RESULT_OK with the
 * CodeUtils result Bundle: RESULT_SUCCESS and the text, or RESULT_FAILED when the field is empty.
 * Leaving with Back returns RESULT_CANCELED and no data.
 */
public class CaptureActivity extends Activity {

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("扫描二维码");
        title.setTextSize(20);
        root.addView(title);

        input = new EditText(this);
        input.setHint("输入二维码内容");
        input.setSingleLine(true);
        root.addView(input);

        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult(input.getText().toString().trim());
            }
        });
        root.addView(done);
        setContentView(root);
    }

    private void returnResult(String text) {
        Bundle bundle = new Bundle();
        if (text.isEmpty()) {
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
        } else {
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, text);
        }
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}
