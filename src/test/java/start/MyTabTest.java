package start;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import account.AccountManager;
import backend.BackendServer;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.personal.activity.AddZkAndFamialyActivity;
import com.valtatra.sipps.business.personal.model.result.PersonZkHouseData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's "My" tab: adding a house, adding a tenant, the repair-fund accounts, changing the password. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private BackendServer backend;
    private HomeActivity home;

    @Before
    public void openTheMyTabAsTheOwner() throws Exception {
        backend = BackendServer.start();
        AccountManager.getInstance().saveUserInfo(AppStart.theOwner());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppStart.idle(1000);
        home.findViewById(R.id.my_rb).performClick();
        AppStart.idle(300);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void addingAHouseSendsTheRoomPickedInTheFourPickers() throws Exception {
        Activity houses = tapEntry(R.id.person_wdfw_linear);
        houses.findViewById(R.id.person_house_add).performClick();
        Activity add = open(AppStart.nextStarted());
        pick(add, R.id.houseLinear, 0);
        pick(add, R.id.lzLinear, 0);
        pick(add, R.id.dyLinear, 1);
        pick(add, R.id.shLinear, 1);
        add.findViewById(R.id.person_house_add_submit).performClick();
        AppStart.idle(500);
        String sent = backend.lastBody("EmpjHousingResourcesAppSave");
        assertEquals("R502", JsonParser.parseString(sent).getAsJsonObject().get("roomeCode").getAsString());
    }

    @Test
    public void oneTapOnPlusOffersTheHousesAndOpensTheTenantFormForThePickedOne() throws Exception {
        Activity tenants = tapEntry(R.id.person_zk_linear);
        withIcon(tenants.getWindow().getDecorView(), R.mipmap.ic_person_add).performClick();
        AppStart.idle(500);
        AlertDialog houses = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("one tap on + offered no house", houses != null && houses.isShowing());
        shadowOf(houses).clickOnItem(1);
        Intent form = AppStart.nextStarted();
        assertEquals(AddZkAndFamialyActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(202L, ((PersonZkHouseData.SmPersonRegisterHouse) form.getSerializableExtra("smPersonRegisterHouse")).getTableId());
        assertEquals(1, form.getIntExtra("type", 0));
    }

    @Test
    public void repairFundTitleCountsTheOwnersAccounts() throws Exception {
        Activity fund = tapEntry(R.id.person_wxzj_linear);
        assertTrue(AppStart.allTexts(fund.findViewById(R.id.title_base)).contains("维修资金（2条）"));
    }

    @Test
    public void aMalformedPhoneNumberIsRefusedAndNoPasswordChangeIsSent() throws Exception {
        home.settingIcon.performClick();
        Activity settings = open(AppStart.nextStarted());
        settings.findViewById(R.id.updatePasswordLinear).performClick();
        Activity password = open(AppStart.nextStarted());
        ((EditText) password.findViewById(R.id.updatepassword_mobile)).setText("12345678901");
        ((EditText) password.findViewById(R.id.updatepassword_old)).setText("Old#Pass1");
        ((EditText) password.findViewById(R.id.updatepassword_new)).setText("New#Pass2");
        ((EditText) password.findViewById(R.id.updatepassword_confirm)).setText("New#Pass2");
        password.findViewById(R.id.setting_submit).performClick();
        AppStart.idle(500);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmUserAppUpdatePassword"));
    }

    /** Taps an entry of the My tab and returns the screen it opens. */
    private Activity tapEntry(int entryId) throws Exception {
        home.myFragment.getView().findViewById(entryId).performClick();
        return open(AppStart.nextStarted());
    }

    /** Taps a picker row of the add-house screen, taps the given row of the list it opens and hands the choice back. */
    private void pick(Activity addHouse, int pickerRowId, int position) throws Exception {
        addHouse.findViewById(pickerRowId).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(addHouse).getNextStartedActivityForResult();
        Activity list = open(picker.intent);
        ((RecyclerView) list.findViewById(R.id.rvList)).getChildAt(position).performClick();
        assertTrue("the tapped row chose nothing", list.isFinishing());
        ShadowActivity picked = shadowOf(list);
        shadowOf(addHouse).receiveResult(picker.intent, picked.getResultCode(), picked.getResultIntent());
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.idle(500);
        return screen;
    }

    private static View withIcon(View view, int iconId) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == iconId) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withIcon(((ViewGroup) view).getChildAt(i), iconId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
