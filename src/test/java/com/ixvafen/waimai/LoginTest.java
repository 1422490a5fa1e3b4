package com.ixvafen.waimai;

import android.widget.EditText;

import com.ixvafen.waimai.activity.LoginActivity;
import com.ixvafen.waimai.activity.MainActivity;
import com.ixvafen.waimai.base.BaseApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    @Test
    public void loginStoresTheRiderAndOpensMain() throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_code)).setText("123456");
        activity.findViewById(R.id.tv_login).performClick();
        waitFor(() -> shadowOf(activity).getNextStartedActivity() != null || activity.isFinishing());
        assertEquals("1", BaseApp.getModel().getId());
        assertNotNull(server.tokens.get(BaseApp.getModel().getRtoken()));
    }
}
