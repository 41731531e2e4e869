package com.ellalor.xinghua;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.server.AppServer;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the server replacement on a free localhost port, and waiting for its answers. */
public final class TestApp {
    private static AppServer server;

    private TestApp() {
    }

    /** Starts the server once and points PresenterImpl's base url at it. */
    public static synchronized AppServer server() {
        if (server == null) {
            server = AppServer.start(0);
            System.setProperty("xinghua.server", server.baseUrl());
        }
        return server;
    }

    /** Stores the seeded user (uid 1) as logged in, as LoginActivity does. */
    public static void logIn() {
        SharedPreferencesHelper.saveBoolean("isLogin", true);
        SharedPreferencesHelper.saveInt("uid", 1);
    }

    /** Posts the fields (name, value, ...) through PresenterImpl; answers the bean sent back. */
    @SuppressWarnings("unchecked")
    public static <T> T ask(String path, Class<T> bean, Object... fields) {
        HashMap<String, Object> form = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            form.put((String) fields[i], fields[i + 1]);
        }
        Object[] answer = new Object[1];
        new PresenterImpl(new MyInterFace.MyView() {
            public void onRequestOk(Object data, Class clazz) {
                answer[0] = data;
            }

            public void onRequestNo(String error, Class clazz) {
            }
        }).postData(path, new HashMap<String, Object>(), form, bean);
        waitFor(() -> answer[0] != null);
        return (T) answer[0];
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Builds the activity that the intent names, with the intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
