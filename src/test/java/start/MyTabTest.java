package start;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import account.AccountManager;
import backend.BackendServer;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.personal.activity.AddZkAndFamialyActivity;
import com.valtatra.sipps.business.personal.activity.PersonRenZhengTiShiActivity;
import com.valtatra.sipps.business.personal.activity.PersonYhzxxyActivity;
import com.valtatra.sipps.business.personal.model.result.PersonZkHouseData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import app.util2.PermissionChecker;
import user.UserInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's "My" tab: profile and gates, head picture, houses, tenants, repairs, agreement and privacy, repair fund, password. */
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
    public void theTabShowsTheOwnersNameAndBadgesAndSendsAnUncertifiedUserToTheCertificationHint() throws Exception {
        View tab = home.myFragment.getView();
        assertTrue(AppStart.allTexts(home.findViewById(R.id.title_base)).contains("李明"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.person_sm_icon).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.person_yz_icon).getVisibility());
        UserInfo uncertified = AppStart.theOwner();
        uncertified.setOwnerState(0);
        AccountManager.getInstance().saveUserInfo(uncertified);
        home.findViewById(R.id.home_rb).performClick();
        AppStart.idle(300);
        home.findViewById(R.id.my_rb).performClick();
        AppStart.idle(300);
        for (int ownersOnly : new int[]{R.id.person_wdfw_linear, R.id.person_zk_linear, R.id.person_cy_linear, R.id.person_wxzj_linear}) {
            tab.findViewById(ownersOnly).performClick();
            assertEquals(PersonRenZhengTiShiActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void aCameraPhotoIsUploadedInBase64AndKeptAsTheHeadPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
        home.myFragment.getView().findViewById(R.id.houseImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangji).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        shot.getParentFile().mkdirs();
        Files.write(shot.toPath(), photo);
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppStart.idle(500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(photo, Base64.getMimeDecoder().decode(sent("SmUserAppUpdateHeadPicture").get("headPicture").getAsString()));
        assertEquals("head-0001", AccountManager.getInstance().getUserInfo().getHeadPicture());
    }

    @Test
    public void addingAHouseSendsTheRoomPickedInTheFourPickers() throws Exception {
        Activity houses = tapEntry(R.id.person_wdfw_linear);
        AppStart.idle(1000);
        assertTrue(AppStart.allTexts(houses.findViewById(R.id.rvList)).contains("翠湖花园5幢1单元302室"));
        houses.findViewById(R.id.person_house_add).performClick();
        Activity add = open(AppStart.nextStarted());
        add.findViewById(R.id.lzLinear).performClick();
        AppStart.idle(100);
        assertEquals("请先选择小区", ShadowToast.getTextOfLatestToast());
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
    public void aHousesTenantsAreListedDeletedConfirmedAndRejected() throws Exception {
        Activity houses = tapEntry(R.id.person_zk_linear);
        ((RecyclerView) houses.findViewById(R.id.rvList)).getChildAt(0).performClick();
        Activity tenants = open(AppStart.nextStarted());
        ListView list = tenants.findViewById(R.id.message_listView);
        assertTrue(AppStart.allTexts(list).matches(".*王芳.*赵强.*"));
        withIcon(tenants.getWindow().getDecorView(), R.mipmap.ic_del_1).performClick();
        tenants.findViewById(R.id.del_txt).performClick();
        AppStart.idle(100);
        assertEquals("请选择信息", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmPersonRegisterDelete"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        tenants.findViewById(R.id.del_txt).performClick();
        answerDialog(R.id.tv_sure);
        assertEquals("[601]", sent("SmPersonRegisterDelete").get("idArr").toString());
        withIcon(tenants.getWindow().getDecorView(), R.mipmap.ic_x).performClick();
        list.performItemClick(list.getChildAt(1), 1, 1);
        answerDialog(R.id.tv_sure);
        assertEquals("602|1", fields(sent("SmPersonRegisterHandle"), "tableId", "actionType"));
        list.performItemClick(list.getChildAt(1), 1, 1);
        answerDialog(R.id.tv_cancle);
        assertEquals("602|0", fields(sent("SmPersonRegisterHandle"), "tableId", "actionType"));
    }

    @Test
    public void theTenantFormRefusesAnInvalidIdThenSendsTheTenantAndItsFaceCheck() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
        PersonZkHouseData.SmPersonRegisterHouse house = new PersonZkHouseData.SmPersonRegisterHouse();
        house.tableId = 202L;
        AddZkAndFamialyActivity.start(home, house, 1);
        Activity form = open(AppStart.nextStarted());
        ((Spinner) form.findViewById(R.id.zj_type)).setSelection(1, false);
        AppStart.idle(100);
        ((EditText) form.findViewById(R.id.idcard_name)).setText("王芳");
        ((EditText) form.findViewById(R.id.idcard_number)).setText("330106199001011234");
        form.findViewById(R.id.idcard_check).performClick();
        AppStart.idle(100);
        assertEquals("请输入有效的身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmPersonRegisterSave"));
        ((EditText) form.findViewById(R.id.idcard_number)).setText("33010619900101123X");
        form.findViewById(R.id.address_parent).performClick();
        withText(form.getWindow().getDecorView(), "确定").performClick();
        form.findViewById(R.id.idcard_check).performClick();
        AppStart.idle(500);
        assertEquals("王芳|33010619900101123X|居民身份证|202|1",
                fields(sent("SmPersonRegisterSave"), "name", "idCardNumber", "idCardType", "roomId", "personType"));
        ShadowActivity.IntentForResult liveness = shadowOf(form).getNextStartedActivityForResult();
        ShadowActivity checked = shadowOf(open(liveness.intent));
        shadowOf(form).receiveResult(liveness.intent, checked.getResultCode(), checked.getResultIntent());
        AppStart.idle(500);
        assertEquals("603|smPersonRegister|success", fields(sent("SmUserLivingAttestation"), "tableId", "livingType", "result"));
        assertTrue(AppStart.allTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("租客添加成功"));
    }

    @Test
    public void myRepairsListTheReportsAndOpenTheDetailOfTheTappedOne() throws Exception {
        Activity repairs = tapEntry(R.id.person_wdbx_linear);
        RecyclerView list = repairs.findViewById(R.id.rvList);
        assertTrue(AppStart.allTexts(list).matches(".*BX20261201.*楼道灯不亮.*BX20261115.*电梯按钮失灵.*"));
        list.getChildAt(1).findViewById(R.id.person_repair_ywxq).performClick();
        Activity detail = open(AppStart.nextStarted());
        assertEquals(502L, sent("NsCommonRepairAppDetail").get("tableId").getAsLong());
        assertEquals("楼道照明", ((TextView) detail.findViewById(R.id.person_repair_detail_title)).getText().toString());
    }

    @Test
    public void thePrivacyPolicyShowsItsVersionAndTheCancellationAgreementAnswersTheChoice() throws Exception {
        Activity privacy = tapEntry(R.id.person_yszc_linear);
        assertTrue(AppStart.allTexts(privacy.findViewById(R.id.title_base)).contains("隐私政策"));
        assertEquals("版本:v2.2.17", ((TextView) privacy.findViewById(R.id.yszc_version_code)).getText().toString());
        PersonYhzxxyActivity.start(home, 7);
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity agreement = open(asked);
        agreement.findViewById(R.id.btn_agree).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        Activity refused = open(asked);
        refused.findViewById(R.id.btn_refuse).performClick();
        assertTrue(refused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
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

    private JsonObject sent(String endpoint) {
        String body = backend.lastBody(endpoint);
        assertTrue(endpoint + " was not sent", body != null);
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static String fields(JsonObject body, String... names) {
        StringBuilder values = new StringBuilder();
        for (String name : names) {
            values.append(values.length() > 0 ? "|" : "").append(body.get(name).getAsString());
        }
        return values.toString();
    }

    private static void answerDialog(int buttonId) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        AppStart.idle(500);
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

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
