package start;

import android.view.View;
import android.widget.TextView;

import account.AccountManager;
import backend.BackendServer;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.vote.activity.DecisionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private BackendServer backend;
    private HomeActivity home;

    @Before
    public void openHomeAsTheOwner() throws Exception {
        backend = BackendServer.start();
        AccountManager.getInstance().saveUserInfo(AppStart.theOwner());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppStart.idle(1000);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void communityTabListsTheOwnersProjectsAndCountsThemInTheTitle() throws Exception {
        home.findViewById(R.id.community_rb).performClick();
        AppStart.idle(300);
        assertEquals(2, home.communityFragment.getProjectList().size());
        assertTrue(home.communityFragment.isVisible());
        assertTrue(AppStart.allTexts(home.titleBar).contains("小区（2个）"));
    }

    @Test
    public void voteTabShowsThePendingDecisionsAndOpensThem() throws Exception {
        home.findViewById(R.id.vote_rb).performClick();
        AppStart.idle(300);
        View tab = home.voteFragment.getView();
        assertEquals("待表决 3 项", ((TextView) tab.findViewById(R.id.vote_decision_num)).getText().toString());
        tab.findViewById(R.id.vote_decision_layout).performClick();
        assertEquals(DecisionsActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
    }
}
