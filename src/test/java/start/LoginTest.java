package start;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import account.AccountManager;
import backend.BackendServer;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.login.activity.AccountLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.adapter.FragmentListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void passwordLoginSendsTheEncryptedPasswordKeepsTheUserAndOpensHome() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
            AppStart.idle(200);
            View page = ((FragmentListAdapter) login.viewPager.getAdapter()).getItem(0).getView();
            ((EditText) page.findViewById(R.id.et_input_phone_number)).setText("13800000000");
            ((EditText) page.findViewById(R.id.et_input_password)).setText("Secret#2026");
            ((CheckBox) page.findViewById(R.id.user_agreement)).setChecked(true);
            page.findViewById(R.id.btn_login).performClick();

            Intent next = AppStart.nextStarted();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            String body = backend.lastBody("SmUserAppLogin");
            assertTrue(body.contains("\"phoneNumber\":\"13800000000\""));
            assertTrue(body.contains("\"loginType\":1"));
            assertFalse(body.contains("Secret#2026"));
            assertEquals("李明", AccountManager.getInstance().getUserInfo().getTheName());
            assertEquals("hasLogin", AccountManager.getInstance().get("hasLogin"));
        } finally {
            backend.stop();
        }
    }
}
