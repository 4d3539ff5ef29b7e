package start;

import android.app.Activity;
import android.widget.RadioGroup;

import backend.BackendServer;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WelcomeToHomeTest {

    @Test
    public void firstRunAcceptsTheAgreementAndLandsOnTheHomeTab() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Activity screen = AppStart.launch();
            assertTrue(screen instanceof HomeActivity);
            assertEquals(R.id.home_rb, ((RadioGroup) screen.findViewById(R.id.tab_rg)).getCheckedRadioButtonId());
            assertTrue(((HomeActivity) screen).homeFragment.isVisible());
        } finally {
            backend.stop();
        }
    }
}
