/*
 * Drives the registration screen under Robolectric against the stub server, always reaching it the
 * way a user would, through the login screen's register link. One test fills the required fields
 * one at a time and checks each refusal toast. The other fills the whole form with the SMS code
 * the stub issued and checks the new user row.
 */
package com.selroria.client.ui;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.smsCode;
import static com.selroria.client.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.stub.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /**
     * Calls server() before any activity is built so the stub is ready for the login screen. The
     * register screen is then built from the exact intent the login screen started, so any extras
     * that intent carries reach the form.
     */
    private RegisterActivity openFromLogin() {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    @Test
    public void emptyFieldToastsAndSendsNothing() {
        RegisterActivity register = openFromLogin();
        // The count is taken first so the last check shows that no refused submit added a user,
        // whatever rows earlier tests left.
        int users = server().table("users").size();
        // Fields are filled in the order the form checks them. With only the mobile set, the name
        // is missing first, then the code, then the agreement box, which this test never ticks.
        type(register, R.id.edt_login_mobile, "13900000001");
        click(register, R.id.tv_submit);
        assertEquals("用户名不能为空", lastToast());
        type(register, R.id.edt_login_name, "新药店");
        click(register, R.id.tv_submit);
        assertEquals("验证码不能为空", lastToast());
        type(register, R.id.edt_login_captcha, "123456");
        click(register, R.id.tv_submit);
        assertEquals("请勾选注册协议 质量保证协议", lastToast());
        assertEquals(users, server().table("users").size());
        assertFalse(register.isFinishing());
    }

    @Test
    public void fullFormWithTheRightCodeMakesANewClient() {
        RegisterActivity register = openFromLogin();
        StubServer server = server();
        // Checked before the form is filled, so the later find proves this submit created the row.
        assertNull(server.find("users", "mobile", "13900000002"));
        type(register, R.id.edt_login_name, "新药店");
        type(register, R.id.edt_login_mobile, "13900000002");
        // Typing a mobile must enable the get-code button. Clicking it makes the stub issue a
        // code, which smsCode reads back for the same number.
        assertTrue(register.findViewById(R.id.tv_login_get_captcha).isEnabled());
        click(register, R.id.tv_login_get_captcha);
        type(register, R.id.edt_login_captcha, smsCode("13900000002"));
        ((CheckBox) register.findViewById(R.id.cb_vali)).setChecked(true);
        click(register, R.id.tv_submit);

        assertEquals("注册成功", lastToast());
        // The screen closes only on success, unlike the refused submits in the test above.
        assertTrue(register.isFinishing());
        assertNotNull(server.find("users", "mobile", "13900000002"));
        assertEquals(10, server.find("users", "mobile", "13900000002").getIntValue("group_id"));
    }
}
