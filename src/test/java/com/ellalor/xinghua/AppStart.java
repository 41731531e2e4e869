/*
 * Serves both as a runnable main and as a single Robolectric test. main calls TestApp.server(),
 * runs this class through JUnitCore, prints any failure traces, stops the server and exits with 0
 * on success and 1 otherwise. The test prints the splash screen, advances the main looper's clock
 * by two seconds so work queued with a delay up to then runs, opens the started screen with
 * TestApp.open and prints it once replies have had time to arrive.
 */
package com.ellalor.xinghua;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalor.xinghua.server.AppServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as it runs here: the server replacement on localhost, then SplashActivity under
 * Robolectric, following the activity it opens, and prints that screen's name and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        AppServer server = TestApp.server();
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity shown = TestApp.open(next);
        // Twenty sleeps of 100 ms in real time give background replies about two seconds to come
        // in, and each idle then runs what they queued on the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(shown);
    }

    static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    static void print(View v) {
        // Only shown TextViews with text are printed; subclasses such as buttons and edit fields
        // match too.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        // Recursion covers the whole decor view tree, depth first and in child order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
