// Stand-in for the XEditText library's XEditText: only the members this app calls (a plain EditText).
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Used in layouts; the app only reads and sets its text, so it adds nothing to EditText. */
public class XEditText extends EditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
