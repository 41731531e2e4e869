// Stand-in for the QQ connect SDK's Tencent: only the members this app calls. No QQ sign-in exists here.
package com.tencent.tauth;

import android.content.Context;

/** Holds the app id; there is no QQ sign-in, so the session is never valid. */
public class Tencent {

    private final String appId;
    private boolean sessionValid;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Ends the session (clears the session flag). */
    public void logout(Context context) {
        sessionValid = false;
    }
}
