/*
 * Tests the registration screen against the test server: the local field checks, the SMS code
 * request and its countdown button, a successful registration, a duplicate phone, a wrong code and
 * an unreachable server. filled puts values in all five fields. submit clicks and waits for the
 * toast the server's reply brings. seconds reads the countdown from the code button.
 */
package com.callano.dragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.callano.dragon.activity.RegisterActivity;
import com.callano.dragon.utils.TimerTaskUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class RegisterTest extends ScreenTestBase {
    private static final String PHONE = "13800138000";

    /**
     * Cancels the shared countdown timer after each test so a running countdown does not carry
     * into the next one.
     */
    @After
    public void stopCountdown() {
        TimerTaskUtils.getInstance().cancelTimer();
    }

    /**
     * Takes the digits of the button text while it shows the sent message, e.g. 短信已发送(60s) gives
     * 60. Any other text gives 99, above every countdown value, so a wait for a low count cannot
     * pass early.
     */
    private static int seconds(RegisterActivity a) {
        String t = text(a, R.id.register_btn_security_code);
        return t.startsWith("短信已发送(") ? Integer.parseInt(t.replaceAll("\\D", "")) : 99;
    }

    private RegisterActivity filled(String code, String pwd, String confirm) {
        RegisterActivity a = start(RegisterActivity.class);
        type(a, R.id.register_edt_username, "小龙");
        type(a, R.id.register_edt_phone, PHONE);
        type(a, R.id.register_edt_code, code);
        type(a, R.id.register_edt_pwd, pwd);
        type(a, R.id.register_edt_confirm_pwd, confirm);
        return a;
    }

    /**
     * The reply toast arrives only after the request completes, so the count taken before the
     * click tells a new toast from an older one.
     */
    private String submit(RegisterActivity a) {
        int shown = ShadowToast.shownToastCount();
        click(a, R.id.register_btn_submit);
        waitFor("reply toast", () -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    // a wrong phone is refused locally; a right one gets a code sent and the button counts down
    @Test
    public void getCodeCountsDown() {
        RegisterActivity a = start(RegisterActivity.class);
        // This number fails the format check, so no code is requested.
        type(a, R.id.register_edt_phone, "12345678901");
        click(a, R.id.register_btn_security_code);
        assertEquals("手机号格式不正确", toast());
        type(a, R.id.register_edt_phone, PHONE);
        click(a, R.id.register_btn_security_code);
        waitFor("code sent", () -> server.smsCode(PHONE) != null);
        assertEquals(1, server.received("Public/sendMobileCode").size());
        assertEquals(PHONE, server.received("Public/sendMobileCode").get(0).get("mobile"));
        // The count starts at 60. A reading between 50 and 58 once it has ticked shows that it
        // counts down without jumping far ahead.
        waitFor("countdown", () -> seconds(a) == 60);
        assertEquals("短信已发送(60s)", text(a, R.id.register_btn_security_code));
        waitFor("countdown ticks", () -> seconds(a) <= 58);
        assertTrue(seconds(a) >= 50);
    }

    // rules: each field check in order, nothing posted
    @Test
    public void submitChecksInOrder() {
        RegisterActivity a = start(RegisterActivity.class);
        // Each step types one value and expects the next rule's message. The ids are kept as
        // strings so that every step fits one String array. The first step, with null, submits the
        // empty form.
        String[][] steps = {
                {null, null, "请输入昵称"},
                {"" + R.id.register_edt_username, "小龙", "请输入手机号"},
                {"" + R.id.register_edt_phone, "12345678901", "手机号格式不正确"},
                {"" + R.id.register_edt_phone, PHONE, a.getString(R.string.input_security_code)},
                {"" + R.id.register_edt_code, "123456", "请输入密码"},
                {"" + R.id.register_edt_pwd, "abc", "请输入6-18位数字或字母的密码"},
                {"" + R.id.register_edt_pwd, "abc123", "请输入确认密码"},
                {"" + R.id.register_edt_confirm_pwd, "ab#12", "请输入6-18位数字或字母的确认密码"},
                {"" + R.id.register_edt_confirm_pwd, "abc124", "两次密码输入不一致，请重新输入！"}};
        for (String[] s : steps) {
            if (s[0] != null) {
                type(a, Integer.parseInt(s[0]), s[1]);
            }
            click(a, R.id.register_btn_submit);
            assertEquals(s[2], toast());
        }
        // The confirm field is cleared after the mismatch.
        assertEquals("", text(a, R.id.register_edt_confirm_pwd));
        assertTrue(server.received("Public/reg").isEmpty());
        assertFalse(a.isFinishing());
    }

    // the sent code registers the user and closes the screen; the same phone is then refused
    @Test
    public void submitRegisters() {
        RegisterActivity a = filled("", "abc123", "abc123");
        // The code is requested first; the wait also needs the screen's 验证码已发送 toast.
        click(a, R.id.register_btn_security_code);
        waitFor("code sent", () -> server.smsCode(PHONE) != null && "验证码已发送".equals(toast()));
        type(a, R.id.register_edt_code, server.smsCode(PHONE));
        String code = server.smsCode(PHONE);
        assertEquals("注册成功", submit(a));
        waitFor("finish", a::isFinishing);
        Map<String, String> f = server.received("Public/reg").get(0);
        // role 1 is added by the screen; code is the one the server issued for this phone.
        assertEquals(Map.of("mobile", PHONE, "password", "abc123", "code", code, "username", "小龙", "role", "1"), f);

        RegisterActivity again = filled("123456", "abc123", "abc123");
        // The duplicate is still posted, making two reg requests, and the refusal comes from the
        // server.
        assertEquals("该手机号已注册", submit(again));
        assertEquals(2, server.received("Public/reg").size());
        assertFalse(again.isFinishing());
    }

    // a wrong code is refused by the server, the code box is cleared and the screen stays
    @Test
    public void wrongCodeClearsCode() {
        RegisterActivity a = filled("000000", "abc123", "abc123");
        assertTrue(submit(a).contains("短信验证失败"));
        assertEquals("", text(a, R.id.register_edt_code));
        assertFalse(a.isFinishing());
    }

    // the network-failure toast when the back end is unreachable
    @Test
    public void networkFailureToast() {
        RegisterActivity a = start(RegisterActivity.class);
        // Stopped after the screen has started, so only the code request meets the stopped server.
        server.stop();
        type(a, R.id.register_edt_phone, PHONE);
        click(a, R.id.register_btn_security_code);
        waitFor("toast", () -> a.getString(R.string.network_anomaly).equals(toast()));
    }
}
