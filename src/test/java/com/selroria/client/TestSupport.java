/*
 * Helpers the tests share, all driving the app on Robolectric's main looper. click and login block
 * in waitNetwork until the OkGo client is idle, so a test can read toasts and views straight
 * after. The stub server's db is reached through server(). smsCode and sessionGone read or change
 * it directly to get a code or to fake a lost session.
 */
package com.selroria.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.selroria.client.app.MallApp;
import com.selroria.client.ui.LoginActivity;
import com.selroria.stub.StubServer;

import okhttp3.Dispatcher;

import com.bumptech.glide.Glide;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: the stub server, waiting for the network, typing, clicking and logging in. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Checked exceptions from StubServer.start are rethrown unchecked, so rules and one-line
     * helpers can call it.
     */
    public static StubServer server() {
        try {
            return StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A rule for every test class: at the end of a test it lets the images and requests still in flight land, so
     * that none reaches the main looper while Robolectric sets up the next test. The answers land first, since the
     * rows they fill may start images.
     */
    public static final class Settle extends ExternalResource {
        @Override
        protected void after() {
            waitNetwork();
            Glide.tearDown();
            waitNetwork();
        }
    }

    /** Runs the main looper until no request is in flight and every answer has been handed to its callback. */
    public static void waitNetwork() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            // Idling first hands finished answers to their callbacks, which may start new
            // requests.
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                // Idled and checked a second time because a callback run by this idle may have
                // queued another request, which must count as in flight.
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                    return;
                }
            }
            if (System.currentTimeMillis() > deadline) {
                // Twenty seconds of real time is the limit before the wait fails the test.
                throw new AssertionError("the network did not settle");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clicks the view of the activity, then lets the app and the server answer. */
    public static void click(Activity activity, int id) {
        // findViewById gives null for an id that is not on screen, and performClick on that null
        // then throws.
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        waitNetwork();
    }

    /**
     * Sets the text directly, with no key events or input method involved; it works on any
     * TextView, EditText included.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The last SMS code the server made for the mobile. */
    public static String smsCode(String mobile) {
        String code = null;
        JSONObject captchas = server().db.getJSONObject("captchas");
        // Ids run from 1 up to the table's size, and a later match overwrites an earlier one, so
        // the newest code for the mobile wins; the result is null when no code was sent.
        for (int id = 1; id <= captchas.size(); id++) {
            JSONObject sent = captchas.getJSONObject(String.valueOf(id));
            if (mobile.equals(sent.getString("mobile"))) {
                code = sent.getString("code");
            }
        }
        return code;
    }

    /** Runs the gesture while the server has forgotten the session (it answers 401), then brings the session back. */
    public static void sessionGone(Runnable gesture) {
        JSONObject tokens = server().db.getJSONObject("tokens");
        String token = MallApp.getInstance().getToken();
        // The removed user is kept so that it can be put back under the same token.
        Object user = tokens.remove(token);
        gesture.run();
        waitNetwork();
        tokens.put(token, user);
    }

    /** Logs in through LoginActivity with the mobile and password of a seeded user. */
    public static void login(String mobile, String password) {
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.edt_login_mobile, mobile);
        type(login, R.id.edt_login_password, password);
        click(login, R.id.tv_login);
        // The success toast is the proof of login; a wrong password fails the test here.
        assertEquals("登录成功", lastToast());
    }

    public static void loginClient() {
        login("13800000001", "123456");
    }

    public static void loginSalesman() {
        login("13800000002", "123456");
    }
}
