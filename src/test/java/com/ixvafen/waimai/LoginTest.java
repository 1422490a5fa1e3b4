/*
 * Robolectric tests of the login and registration screens against the local rider server. Each
 * test builds the activity, fills the form through type, taps the submit view and then waits,
 * because the replies arrive off the main thread: waitFor polls until the screen finishes, and
 * waitForSnackbar advances the clock until the expected message is on screen. The validation cases
 * reuse one activity in sequence, so each message must appear before the next case is typed.
 */
package com.ixvafen.waimai;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.waimai.activity.LoginActivity;
import com.ixvafen.waimai.activity.MainActivity;
import com.ixvafen.waimai.activity.RegisterActivity;
import com.ixvafen.waimai.base.BaseApp;
import com.ixvafen.waimai.network.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import rider.RiderServer;
import rx.subscriptions.CompositeSubscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    @Test
    public void loginStoresTheRiderAndOpensMain() throws Exception {
        // HttpUtils keeps its pending calls in a static CompositeSubscription; it is emptied first
        // so that the later check sees only this test's login call.
        Field f = HttpUtils.class.getDeclaredField("mCompositeSubscription");
        f.setAccessible(true);
        CompositeSubscription calls = (CompositeSubscription) f.get(null);
        calls.clear();
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login form takes the password in et_code; null leaves et_password alone.
        type(activity, "13800000000", "123456", null);
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", BaseApp.getModel().getId());
        // The token stored on the device must be one the server issued for rider 1.
        assertEquals("1", server.tokens.get(BaseApp.getModel().getRtoken()));
        // the finished call has left HttpUtils' set, which would hold the screen otherwise
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(calls.hasSubscriptions());
        // the stored phone and password prefill the form next time
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000000", ((EditText) again.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.et_code)).getText().toString());
    }

    @Test
    public void loginChecksInOrderThenShowsTheServersRefusal() throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row is phone, password and expected snackbar; the last row passes every local check
        // and is refused by the server.
        String[][] cases = {{"", "", "手机号不能为空！"}, {"12345", "", "手机号格式无效！"},
                {"13800000000", "", "密码不能为空！"}, {"13800000000", "000000", "手机号或密码错误"}};
        for (String[] c : cases) {
            type(activity, c[0], c[1], null);
            activity.findViewById(R.id.tv_login).performClick();
            waitForSnackbar(activity, c[2]);
        }
        // None of the four attempts, the refused one included, may issue a token, close the screen
        // or store a rider id.
        assertTrue(server.tokens.isEmpty());
        assertFalse(activity.isFinishing());
        assertEquals(null, BaseApp.getModel().getId());
    }

    @Test
    public void registerSendsTheRiderToastsAndCloses() throws Exception {
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // On the register form et_code takes the verification code and et_password the password.
        type(activity, "13700000009", "8888", "abc123");
        activity.findViewById(R.id.finish).performClick();
        waitFor(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The newly registered rider is expected at the end of the server's list.
        RiderServer.Rider r = server.riders.get(server.riders.size() - 1);
        assertEquals("13700000009", r.Mobile);
        assertEquals("abc123", r.Password);
    }

    @Test
    public void registerChecksPhonePasswordCodeInOrder() throws Exception {
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String[][] cases = {{"", "", "", "手机号不能为空！"}, {"12345", "", "", "手机号格式无效！"},
                {"13700000009", "", "", "密码不能为空！"}, {"13700000009", "", "abc123", "验证码不能为空！"}};
        for (String[] c : cases) {
            type(activity, c[0], c[1], c[2]);
            activity.findViewById(R.id.finish).performClick();
            waitForSnackbar(activity, c[3]);
        }
        // The rider count must still be two, so none of the rejected attempts registered anyone.
        assertEquals(2, server.riders.size());
        assertFalse(activity.isFinishing());
    }

    /** Types phone, code (login: password) and, on the register form, password. */
    private static void type(Activity a, String phone, String code, String password) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        if (password != null) {
            ((EditText) a.findViewById(R.id.et_password)).setText(password);
        }
    }

    /** Lets snackbars come and go (advancing the clock) until one shows the text. */
    private static void waitForSnackbar(final Activity a, final String text) throws Exception {
        waitFor(() -> {
            // Each poll moves the main looper clock on by 300 ms, letting an earlier snackbar time
            // out so a later one can replace it; waitFor still sleeps between polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            TextView t = a.findViewById(R.id.snackbar_text);
            // The lookup gives null while no snackbar is attached, so waitFor keeps polling.
            return t != null && text.equals(t.getText().toString());
        });
    }
}
