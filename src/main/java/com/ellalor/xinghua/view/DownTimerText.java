package com.ellalor.xinghua.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A "get code" text that counts down 60 seconds after a code is sent.
 */
public class DownTimerText extends TextView {

    private static final long TOTAL_MILLIS = 60 * 1000;

    private CountDownTimer timer;
    private CharSequence originalText;

    public DownTimerText(Context context) {
        super(context);
    }

    public DownTimerText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Disables the view and shows the seconds left ("59s" ...), then restores the text and
     * enables it again. A call while counting is ignored.
     */
    public void startCountDownWithUi() {
        if (timer != null) {
            return;
        }
        originalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    private void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setText(originalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer with the screen so it does not outlive the view.
        if (timer != null) {
            reset();
        }
        super.onDetachedFromWindow();
    }
}
