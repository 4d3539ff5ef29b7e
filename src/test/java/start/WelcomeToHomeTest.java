/*
 * Drives the app's start screens under Robolectric: the welcome and agreement screens, the
 * register dialog, the Home tabs, the guest route to login and the version-update dialog. Before
 * each test a fresh BackendServer is started, all accounts are cleared and the agreement flag is
 * stored as false, so each case begins with no account and no agreement. Screens are built with
 * Robolectric.buildActivity and driven by performClick and key events. Robolectric records started
 * intents instead of launching them, so each next screen is taken from AppStart.nextStarted and
 * built with AppStart.open. AppStart.idle is called before checks that depend on delayed work.
 */
package start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import account.AccountManager;
import app.AppContext;
import backend.BackendServer;
import storage.SpHelper;

import com.valtatra.sipps.R;
import com.valtatra.sipps.WelcomeActivity;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.login.activity.AccountLoginActivity;
import com.valtatra.sipps.business.login.activity.AccountRegisterActivity;
import com.valtatra.sipps.business.login.activity.UserAgreementActivity;
import com.valtatra.sipps.business.personal.activity.NotLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the first-run agreement, the guest's way to Home and to login, and the Home shell. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeToHomeTest {

    /**
     * JUnit makes a new instance per test, so this holds the real version for every test;
     * aNewerVersionOffersTheUpdateAndDownloadsIt overwrites it and stopBackend puts it back.
     */
    private final String installedVersion = AppContext.version;
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        // AccountManager and SpHelper are reached through getInstance, so without this reset an
        // account or agreement written by one test would carry into the next.
        AccountManager.getInstance().clearAll();
        SpHelper.getInstance().putBoolean(UserAgreementActivity.agreementKey, false);
    }

    @After
    public void stopBackend() throws Exception {
        AppContext.version = installedVersion;
        backend.stop();
    }

    @Test
    public void firstRunAcceptsTheAgreementAndLandsOnTheHomeTabAsAGuest() throws Exception {
        Activity screen = AppStart.launch();
        assertTrue(screen instanceof HomeActivity);
        assertEquals(R.id.home_rb, ((RadioGroup) screen.findViewById(R.id.tab_rg)).getCheckedRadioButtonId());
        assertTrue(((HomeActivity) screen).homeFragment.isVisible());
        // No body recorded under SmUserAppLogin means no login request reached the backend during
        // this first run.
        assertNull(backend.lastBody("SmUserAppLogin"));
    }

    @Test
    public void refusingTheAgreementClosesEveryScreenAndTheRegisterDialogLeadsToHomeAsATourist() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Activity agreement = AppStart.open(AppStart.nextStarted());
        agreement.findViewById(R.id.btn_refuse).performClick();
        // Refusing must close both the agreement screen and the welcome screen that started it.
        assertTrue(welcome.isFinishing() && agreement.isFinishing());

        Activity register = Robolectric.buildActivity(AccountRegisterActivity.class).setup().get();
        // The agreement link opens a dialog whose agree_no_confirm button starts a refusal screen;
        // that screen's btn_yes is expected to start Home.
        register.findViewById(R.id.ll_user_agreement).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_no_confirm).performClick();
        Activity refused = AppStart.open(AppStart.nextStarted());
        refused.findViewById(R.id.btn_yes).performClick();
        Intent home = AppStart.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The extra must be true; false is only the default returned when it is missing.
        assertTrue(home.getBooleanExtra(HomeActivity.TOURIST_IDENTITY_KEY, false));
        // The finishing check waits 600 ms of idle time, so it also covers closes that run after a
        // delay.
        AppStart.idle(600);
        assertTrue(register.isFinishing() && refused.isFinishing());
    }

    @Test
    public void aGuestTappingTheMessagesIsAskedToLogInAndLedToTheLoginScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.messageContainer.performClick();
        Activity notLoggedIn = AppStart.open(AppStart.nextStarted());
        assertTrue(notLoggedIn instanceof NotLoginActivity);
        notLoggedIn.findViewById(R.id.notlogin_tologin).performClick();
        assertEquals(AccountLoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        // Going to login must also finish the Home screen the guest came from.
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeShowsEachTabWithItsTitleAndClosesOnTheSecondBack() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppStart.idle(500);
        // tabs and titles are parallel arrays: index i pairs a radio button with the text its
        // title bar must contain.
        int[] tabs = {R.id.vote_rb, R.id.community_rb, R.id.repair_rb, R.id.home_rb};
        String[] titles = {"投票", "小区", "维修资金", "首页"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            AppStart.idle(100);
            assertTrue(AppStart.allTexts(home.titleBar).contains(titles[i]));
        }
        // home_rb comes last in the loop, so Home's fragment is visible again while the vote
        // fragment is hidden, not removed.
        assertTrue(home.voteFragment.isHidden() && home.homeFragment.isVisible());
        home.findViewById(R.id.my_rb).performClick();
        // For a guest the my tab starts the login screen.
        assertEquals(AccountLoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());

        // A fresh Home keeps the tab clicks and started intents above out of the back test; the
        // first back must leave it open, the second must finish it.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pressBack(again);
        assertFalse(again.isFinishing());
        pressBack(again);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        // With the version set to 236, Home is expected to find a newer one and show
        // versionDialog.
        AppContext.version = "236";
        // Storage permissions are granted beforehand so the download does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppStart.idle(500);
        Dialog update = home.versionDialog;
        assertEquals("已有新的版本，请立即更新", ((TextView) update.findViewById(R.id.content)).getText().toString());
        update.findViewById(R.id.button2).performClick();
        AppStart.idle(500);
        assertFalse(update.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // A body recorded under sipps.apk shows the package file was requested from the backend.
        assertTrue(backend.lastBody("sipps.apk") != null);
    }

    /**
     * Sends a down-then-up pair as a real key press does, so handling tied to either event runs.
     */
    private static void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
