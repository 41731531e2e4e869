package com.ellalor.xinghua.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalor.xinghua.R;

/**
 * A dialog with a title, one input line and yes/no buttons.
 */
public class EditDialog extends Dialog {

    private TextView titleView;
    private EditText inputView;
    private Button yesButton;
    private Button noButton;

    private String titleText;
    private String yesText;
    private String noText;

    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public EditDialog(Context context) {
        super(context, R.style.mydialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        titleView = findViewById(R.id.edit_title);
        inputView = findViewById(R.id.edit_input);
        yesButton = findViewById(R.id.edit_yes);
        noButton = findViewById(R.id.edit_no);
        // Texts may be set before the views exist, so they are applied here.
        applyTexts();
        // Yes does not dismiss by itself, so the caller can keep the dialog open on a bad input.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick(inputView.getText().toString());
                }
            }
        });
        // No dismisses only when nobody listens; a listener decides for itself.
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    private void applyTexts() {
        if (titleView != null && titleText != null) {
            titleView.setText(titleText);
        }
        if (yesButton != null && yesText != null) {
            yesButton.setText(yesText);
        }
        if (noButton != null && noText != null) {
            noButton.setText(noText);
        }
    }

    /**
     * Sets the text shown in edit_title.
     */
    public void setTitle(String title) {
        titleText = title;
        applyTexts();
    }

    /**
     * Sets the yes button text and the listener that gets the typed text.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesText = text;
        yesOnclickListener = listener;
        applyTexts();
    }

    /**
     * Sets the no button text and its listener.
     */
    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        noText = text;
        noOnclickListener = listener;
        applyTexts();
    }

    /**
     * Receives the input text when yes is clicked.
     */
    public interface onYesOnclickListener {
        void onYesClick(String input);
    }

    /**
     * Called when no is clicked.
     */
    public interface onNoOnclickListener {
        void onNoClick();
    }
}
