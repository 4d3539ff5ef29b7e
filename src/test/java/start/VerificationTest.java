package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import account.AccountManager;
import backend.BackendServer;

import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.activity.PersonRenZhengActivity;
import com.valtatra.sipps.business.renzheng.activity.NationalListSelectActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengRealNameActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengSelectDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.util2.PermissionChecker;
import user.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name and non-owner verification, driven as a user would against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void passportHolderPassesTheFaceCheckAndItIsSentForRealName() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
        Activity realName = openRealName(0);
        chooseIdType(realName, "护照");
        View faceButton = realName.findViewById(R.id.renzheng_smrz_rlsb_btn);
        assertEquals(View.VISIBLE, faceButton.getVisibility());

        faceButton.performClick();
        ShadowActivity.IntentForResult liveness = shadowOf(realName).getNextStartedActivityForResult();
        assertEquals("the face button starts the liveness check",
                LivenessActivity.class.getName(), liveness.intent.getComponent().getClassName());
        assertEquals(500, liveness.requestCode);
        returnResult(realName, liveness, Robolectric.buildActivity(LivenessActivity.class, liveness.intent).setup().get());
        AppStart.idle(1000);

        assertTrue(backend.lastBody("SmUserLivingAttestation").contains("\"livingType\":\"realName\""));
        assertTrue(((TextView) realName.findViewById(R.id.renzheng_smrz_success_tishi_tv)).getText().toString()
                .startsWith("已提交至社区居委会"));
    }

    @Test
    public void houseStepWithoutADeedPhotoIsSent() throws Exception {
        Activity realName = openRealName(1);
        realName.findViewById(R.id.renzheng_smrz_success_tofyzrz_btn).performClick();
        Activity nonOwner = open(AppStart.nextStarted(), RenZhengFeiYeZhuActivity.class);
        Dialog identity = ShadowDialog.getLatestDialog();
        ((RadioButton) identity.findViewById(R.id.dialog_chose_jtcy_tv)).setChecked(true);
        identity.findViewById(R.id.renzheng_conform_btn).performClick();

        pickFirst(nonOwner, R.id.houseLinear);
        pickFirst(nonOwner, R.id.lzLinear);
        pickFirst(nonOwner, R.id.dyLinear);
        pickFirst(nonOwner, R.id.shLinear);
        ((EditText) nonOwner.findViewById(R.id.renzheng_fyz_house_fwsyr)).setText("王建国");
        nonOwner.findViewById(R.id.renzheng_fyz_house_submit).performClick();
        AppStart.idle(1000);

        String body = backend.lastBody("SmUserHouseAttestation");
        assertNotNull("no house-info request was sent", body);
        assertTrue(body, body.contains("\"projecteCode\":\"P001\"") && body.contains("\"roomeCode\":\"H0101\"")
                && body.contains("\"owner\":\"王建国\"") && body.contains("\"attestationType\":\"2\""));
        assertFalse(body, body.contains("warrantPhoto"));
        assertEquals(View.VISIBLE, nonOwner.findViewById(R.id.renzheng_rlsb_linear).getVisibility());
    }

    @Test
    public void nationalityRowListsNationalitiesNotIdTypes() throws Exception {
        Activity realName = openRealName(0);
        chooseIdType(realName, "护照");
        realName.findViewById(R.id.gjLinear).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(realName).getNextStartedActivityForResult();
        NationalListSelectActivity nationals = open(picker.intent, NationalListSelectActivity.class);
        AppStart.idle(1000);

        String shown = AppStart.allTexts(nationals.listView);
        assertTrue(shown, shown.contains("加拿大"));
        assertFalse(shown, shown.contains("护照"));
        assertTrue(backend.lastBody("SmParameterList").contains("\"fieldName\":\"NATIONALITY\""));
    }

    /** Logs in as the owner of the stand-in's login data, with the given real-name state, and opens
     * 实名认证 from 我的认证 as the user taps it. */
    private static Activity openRealName(int realNameState) throws Exception {
        UserInfo user = AppStart.theOwner();
        user.setRealNameState(realNameState);
        AccountManager.getInstance().saveUserInfo(user);
        Activity mine = Robolectric.buildActivity(PersonRenZhengActivity.class).setup().get();
        mine.findViewById(R.id.person_renzheng_smrz_linear).performClick();
        Activity realName = open(AppStart.nextStarted(), RenZhengRealNameActivity.class);
        AppStart.idle(1000);
        return realName;
    }

    /** Opens the 证件类型 popup and taps the row showing the given type. */
    private static void chooseIdType(Activity realName, String type) throws Exception {
        realName.findViewById(R.id.zjlxLinear).performClick();
        AppStart.idle(300);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppStart.allTexts(row).contains(type)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + type + " in the ID type popup");
    }

    /** Taps a house row of the non-owner screen, picks the first entry its picker lists and returns it. */
    private static void pickFirst(Activity nonOwner, int row) throws Exception {
        nonOwner.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(nonOwner).getNextStartedActivityForResult();
        RenZhengSelectDataActivity picker = open(started.intent, RenZhengSelectDataActivity.class);
        AppStart.idle(500);
        picker.recyclerView.getChildAt(0).performClick();
        returnResult(nonOwner, started, picker);
    }

    private static void returnResult(Activity caller, ShadowActivity.IntentForResult started, Activity callee) {
        ShadowActivity result = shadowOf(callee);
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
