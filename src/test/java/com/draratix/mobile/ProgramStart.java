package com.draratix.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;

/**
 * Starts the program as its launcher does, under Robolectric, against the API stand-in on this machine:
 * tests and the README's start command share it.
 */
public final class ProgramStart {
    private static ApiServer server;

    private ProgramStart() {
    }

    /** Starts the API stand-in once per test JVM and points the app's hosts at it. */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException("the API stand-in did not start", e);
            }
            System.setProperty(ApiServer.HOST_PROPERTY, server.url());
        }
        return server;
    }

    /** Runs the main looper until the activity starts another one, or the time runs out. */
    public static Intent awaitNextActivity(Activity activity, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** The texts the screen shows, one per visible TextView (buttons included), in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints what the screen shows and where the program goes next. */
    public static void print(Activity activity, Intent next) {
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        for (String text : visibleTexts(activity)) {
            System.out.println(text);
        }
        System.out.println("== next: " + (next == null || next.getComponent() == null ? "none" : next.getComponent().getClassName()));
    }
}
