package com.braleno.taxidriver.mvp.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Authorising and binding an Alipay account for direct settlement, from the left menu. */
@RunWith(RobolectricTestRunner.class)
public class BindAlipayActivityTest {

    private static final String SIGN = "clear-settle/direct/aliApy/auth/sign/params";

    @Test
    public void checkSignAuthorizeAndBindThroughTheServer() {
        Backend.rxOnTestThread();
        BackendServer s = Backend.SERVER;
        Backend.loginNewDriver("陈师傅", "S3701");
        Intent open = Backend.openFromLeftMenu("绑定支付宝");
        BindAlipayActivity bind = Robolectric.buildActivity(BindAlipayActivity.class, open).setup().get();
        TextView authorise = bind.findViewById(R.id.btnMutable);
        Backend.waitFor(() -> "授权信息".equals(authorise.getText().toString()));   // the server's check: not bound
        assertEquals(View.GONE, bind.findViewById(R.id.btnAlipay).getVisibility());

        // the sign parameters come from the server and go to Alipay's AuthTask, which does not authorise here
        int before = (int) s.requests().stream().filter(SIGN::equals).count();
        authorise.performClick();
        Backend.waitFor(() -> s.requests().stream().filter(SIGN::equals).count() > before);
        assertTrue(authorise.isEnabled());
        assertFalse(s.requests().contains("clear-settle/direct/account_bind"));

        // Alipay's answer with an auth code binds the account through the server
        bind.getMViewModel().accountBind(s.alipayAuthorise("ali-chen"));
        Backend.waitFor(() -> "已完成授权".equals(authorise.getText().toString()));
        assertEquals(View.VISIBLE, bind.findViewById(R.id.btnAlipay).getVisibility());
        BindAlipayActivity again = Robolectric.buildActivity(BindAlipayActivity.class, open).setup().get();
        Backend.waitFor(() -> !again.findViewById(R.id.btnMutable).isEnabled());
    }
}
