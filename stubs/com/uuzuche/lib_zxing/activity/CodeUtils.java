// Stand-in for the ZXing scanner library's CodeUtils: only the constants this app reads.
package com.uuzuche.lib_zxing.activity;

/** Keys and values of the result Bundle that CaptureActivity returns. */
public final class CodeUtils {

    /** int: RESULT_SUCCESS or RESULT_FAILED. */
    public static final String RESULT_TYPE = "result_type";
    /** String: the code's text, present on success. */
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    private CodeUtils() {
    }
}
