/*
 * Robolectric tests of LoginActivity, opened the way a user reaches it: by tapping the 我的 tab on a
 * MainActivity that isn't logged in. One test logs in with the SMS code the stub issued, then
 * checks that a plain OkGo request carries the session by calling a route added for the test that
 * answers with the user's name. The other test checks that a wrong code and a wrong password are
 * each refused with their own toast and leave the app logged out.
 */
package com.selroria.client.ui;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.smsCode;
import static com.selroria.client.TestSupport.type;
import static com.selroria.client.TestSupport.waitNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /**
     * The me tab must start LoginActivity when nobody is logged in. The helper asserts that, then
     * builds the login screen from the Intent that was started.
     */
    private LoginActivity openFromMain() {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    @Test
    public void smsCodeLoginStoresTheTokenAndSendsIt() {
        LoginActivity login = openFromMain();
        type(login, R.id.edt_login_mobile, "13800000001");
        click(login, R.id.tv_login_get_captcha);
        type(login, R.id.edt_login_captcha, smsCode("13800000001"));
        click(login, R.id.tv_login);

        assertTrue(login.isFinishing());
        assertTrue(MallApp.getInstance().isLogin());
        // Group 10 is the group of the client account this mobile belongs to in the fixtures.
        assertEquals(10, MallApp.getInstance().getGroupId());

        // The handler answers with the name of the user its request's session resolves to. A "200
        // name" answer therefore shows the stored token went out on an ordinary OkGo request.
        server().on("GET", "/test/whoami", ex -> ex.requireUser().getString("name"));
        // A one-element array lets the anonymous callback hand its result back to the test.
        final String[] answer = new String[1];
        OkGo.<String>get("http://www.store.example/test/whoami").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answer[0] = response.code() + " " + response.body();
            }
        });
        waitNetwork();
        assertEquals("200 张药师", answer[0]);
    }

    @Test
    public void wrongCodeOrPasswordIsRefused() {
        LoginActivity login = openFromMain();
        type(login, R.id.edt_login_mobile, "13800000002");
        click(login, R.id.tv_login_get_captcha);
        // Picks a code sure to differ from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        type(login, R.id.edt_login_captcha, "000000".equals(smsCode("13800000002")) ? "111111" : "000000");
        click(login, R.id.tv_login);
        assertEquals("验证码错误", lastToast());

        // The code field is emptied so that only the wrong password is entered for the second
        // attempt.
        type(login, R.id.edt_login_captcha, "");
        type(login, R.id.edt_login_password, "wrong");
        click(login, R.id.tv_login);
        assertEquals("密码错误", lastToast());
        assertFalse(login.isFinishing());
        assertFalse(MallApp.getInstance().isLogin());
    }
}
