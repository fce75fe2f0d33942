/*
 * Drives the settings screen end to end under Robolectric against the data that server() exposes.
 * One test binds a new mobile through an SMS captcha, changes the password, logs out, and logs
 * back in with both new values. The other test fills the cache, clears it, and follows the help
 * and about rows. The setting screen opened first stays the parent that later rows are clicked on,
 * so the order of clicks matters. The user row fetched at the start is checked again after the
 * bind request has changed it.
 */
package com.selroria.client.ui.me;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.login;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.smsCode;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.type;
import static com.selroria.client.ui.MyFragmentTest.loginFreshClient;
import static com.selroria.client.ui.MyFragmentTest.next;
import static com.selroria.client.ui.MyFragmentTest.openMyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.ui.MainActivity;
import com.selroria.client.ui.home.HomeWebActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    @Test
    public void bindMobileChangePasswordLogOutAndLogInWithBoth() {
        JSONObject client = loginFreshClient("0.00");
        JSONObject user = server().find("users", "client_id", client.get("id"));
        // Keeps the user's digits from index 7 on behind a fixed seven-digit prefix, e.g.
        // 13812345678 gives 13600005678, so the new number is derived from this fresh user.
        String mobile = "1360000" + user.getString("mobile").substring(7);
        MainActivity main = openMyTab();
        click(main, R.id.iv_setting);
        SettingActivity setting = next(main, SettingActivity.class);

        click(setting, R.id.stv_bind_mobile);
        BindMobileActivity bind = next(setting, BindMobileActivity.class);
        type(bind, R.id.edt_login_mobile, mobile);
        click(bind, R.id.tv_login_get_captcha);
        String code = smsCode(mobile);
        // Whatever code was sent, this types a different six-digit string: 111111 if the real code
        // is 000000, else 000000, so the wrong-captcha toast is certain.
        type(bind, R.id.edt_login_captcha, "000000".equals(code) ? "111111" : "000000");
        click(bind, R.id.tv_topbar_right);
        assertEquals("验证码错误", lastToast());
        type(bind, R.id.edt_login_captcha, code);
        click(bind, R.id.tv_topbar_right);
        assertEquals("绑定成功", lastToast());
        // Reads the row fetched before binding, so this relies on find handing back the server's
        // stored row, which the bind request updated.
        assertEquals(mobile, user.getString("mobile"));

        click(setting, R.id.stv_modify_password);
        ModifyPwdActivity pwd = next(setting, ModifyPwdActivity.class);
        // Five characters, one short of the six-character minimum the toast names.
        type(pwd, R.id.edt_new_password, "12345");
        click(pwd, R.id.tv_topbar_right);
        assertEquals("密码至少6位", lastToast());
        type(pwd, R.id.edt_new_password, "abc12345");
        click(pwd, R.id.tv_topbar_right);
        assertEquals("密码修改成功", lastToast());
        // A successful change closes the password screen, so the next click lands on setting
        // again.
        assertTrue(pwd.isFinishing());

        click(setting, R.id.tv_logout);
        assertFalse(MallApp.getInstance().isLogin());
        assertTrue(setting.isFinishing());
        // Robolectric only records the started MainActivity, so the intent is read from the shadow
        // rather than shown.
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        // Logs in with the bound mobile and the changed password together, so both changes must
        // have reached the server.
        login(mobile, "abc12345");
        assertEquals(10, MallApp.getInstance().getGroupId());
    }

    @Test
    public void clearCacheHelpAndAboutUs() throws Exception {
        loginFreshClient("0.00");
        MainActivity main = openMyTab();
        File cached = new File(main.getCacheDir(), "picture.tmp");
        // Writes 3 MiB of zeros (3 * 1024 * 1024 bytes) before the settings screen opens, so the
        // size is measured on start.
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        click(main, R.id.iv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        SuperTextView cache = setting.findViewById(R.id.stv_clear_cache);
        // Only the prefix is checked, since other files in the cache would add to the 3 MiB
        // written above.
        assertTrue(cache.getRightString().startsWith("3."));
        click(cache);
        assertEquals("0.00M", cache.getRightString());
        assertFalse(cached.exists());

        click(setting, R.id.stv_help);
        Intent help = shadowOf(setting).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), help.getComponent().getClassName());
        // The help row passes the page address in the extra named id, and the test fetches it and
        // checks the page text, not just the intent.
        try (InputStream page = new URL(help.getStringExtra("id")).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("<title>帮助中心</title>") && html.contains("如何认证？"));
        }

        click(setting, R.id.stv_about_us);
        AboutUsActivity about = next(setting, AboutUsActivity.class);
        assertEquals("V1.0.0", text(about, R.id.tv_version));
    }
}
