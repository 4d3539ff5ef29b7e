/*
 * Robolectric tests for the owner's My tab and the screens it opens, run against a local
 * BackendServer. Before each test a backend is started, the home screen is opened as the owner and
 * switched to the My tab; after each test the current backend is stopped. Tests reach screens
 * through the tab's entries with tapEntry, drive pickers and screens started for a result by
 * opening their intents and feeding the result back with receiveResult, and check the request
 * bodies read through sent and fields. Some tests swap in a backend whose answer to one endpoint
 * differs, to check how a screen handles a missing list.
 */
package start;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import account.AccountManager;
import backend.BackendServer;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.login.activity.AccountLoginActivity;
import com.valtatra.sipps.business.personal.activity.AddZkAndFamialyActivity;
import com.valtatra.sipps.business.personal.activity.PersonHouseActivity;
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
import org.robolectric.android.controller.ActivityController;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's "My" tab: profile and gates, head picture, houses, tenants, repairs, non-owner withdrawal, authorization code, settings and password, customer service, agreement and privacy, repair fund. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private BackendServer backend;
    private HomeActivity home;

    /**
     * Opening the My tab loads its fragment and the user's data asynchronously, hence the wait
     * before any test runs.
     */
    @Before
    public void openTheMyTabAsTheOwner() throws Exception {
        backend = BackendServer.start();
        home = AppStart.homeAs(AppStart.theOwner());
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
        // The two badges shown for the certified owner.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.person_sm_icon).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.person_yz_icon).getVisibility());
        UserInfo uncertified = AppStart.theOwner();
        uncertified.setOwnerState(0);
        // The owner is saved with ownerState 0, and the swapped-in backend answers the user-info
        // request with the same user, so reloading the tab does not restore the owner's state.
        AccountManager.getInstance().saveUserInfo(uncertified);
        backend.stop();
        backend = AppStart.backendAnswering("EstateManagement/version/1/app/SmUserAppInfo.json", new Gson().toJson(uncertified));
        // Leaving the tab and coming back makes it reload the saved user.
        home.findViewById(R.id.home_rb).performClick();
        AppStart.idle(300);
        home.findViewById(R.id.my_rb).performClick();
        AppStart.idle(300);
        // Each of the four owner-only entries, tapped in turn, must start the certification hint,
        // so each tap uses up one started intent.
        for (int ownersOnly : new int[]{R.id.person_wdfw_linear, R.id.person_zk_linear, R.id.person_cy_linear, R.id.person_wxzj_linear}) {
            tab.findViewById(ownersOnly).performClick();
            assertEquals(PersonRenZhengTiShiActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void housesAnsweredWithoutAListAreAskedAgainOnReturn() throws Exception {
        backend.stop();
        // The houses list is answered without its list, so the first load shows nothing.
        backend = AppStart.backendWithout("EmpjHousingResourcesAppList", "empjHousingResourcesAppList");
        home.myFragment.getView().findViewById(R.id.person_wdfw_linear).performClick();
        ActivityController<PersonHouseActivity> houses = Robolectric.buildActivity(PersonHouseActivity.class, AppStart.nextStarted()).setup();
        AppStart.idle(1500);
        // Pausing and resuming stands for returning to the screen; after it the count text must
        // read 1.
        houses.pause().resume();
        AppStart.idle(1500);
        assertEquals("1", ((TextView) houses.get().findViewById(R.id.person_house_add_num)).getText().toString());
    }

    @Test
    public void aNextPageAnsweredWithoutAListKeepsWhatIsShown() throws Exception {
        // Three list screens are checked the same way; each entry of pages pairs the list's
        // endpoint with text from its first page.
        int[] entries = {R.id.person_wdfw_linear, R.id.person_zk_linear, R.id.person_wxzj_linear};
        String[][] pages = {{"EmpjHousingResourcesAppList", "翠湖花园5幢1单元302室"}, {"SmPersonRegisterHouseList", "翠湖花园5幢1单元302室"},
                {"AccHouseAccountAppList", "WX2026000101"}};
        for (int i = 0; i < entries.length; i++) {
            backend.stop();
            // For each screen a backend is swapped in whose answer to the page 2 request has page
            // numbers but no list.
            backend = AppStart.backendAnswering("EstateManagement/version/1/app/" + pages[i][0] + ".pageNumber=2.json",
                    "{\"state\":\"ok\",\"totalPage\":2,\"pageNumber\":2}");
            Activity screen = tapEntry(entries[i]);
            AppStart.idle(1000);
            // Scrolling the list to its end lets the refresh layout take the drag as a pull-up to
            // load more.
            screen.findViewById(R.id.rvList).scrollBy(0, 10000);
            View pullUp = screen.findViewById(R.id.ll_refresh_layout);
            // Each pair is an action and a y position: a down at y 390, moves to 300 and then 0,
            // and an up at 0 drag upward by 390 pixels in total, always at x 10.
            int[][] drag = {{MotionEvent.ACTION_DOWN, 390}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}};
            for (int[] point : drag) {
                pullUp.dispatchTouchEvent(MotionEvent.obtain(0, 0, point[0], 10, point[1], 0));
            }
            AppStart.idle(1500);
            // The load-more request asked for page 2.
            assertTrue(pages[i][0], backend.lastBody(pages[i][0]).contains("\"pageNumber\":2"));
            String shown = AppStart.allTexts(screen.getWindow().getDecorView());
            // The empty page 2 must not wipe out the first page's row.
            assertTrue(shown, shown.contains(pages[i][1]));
        }
    }

    @Test
    public void aCameraPhotoIsUploadedInBase64AndKeptAsTheHeadPicture() throws Exception {
        // With camera and storage granted up front, the photo choice starts the camera without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
        home.myFragment.getView().findViewById(R.id.houseImage).performClick();
        // The head picture dialog's camera button starts the camera for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangji).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // The camera intent names the output file through a content URI whose path starts with
        // /external/.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Removing the /external/ prefix gives the path under the external storage directory, so
        // for example /external/a.jpg becomes a.jpg there; the photo bytes are written to that
        // file, where the app reads them back.
        File shot = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        shot.getParentFile().mkdirs();
        Files.write(shot.toPath(), photo);
        // Hands the camera's OK result back to the home activity, which uploads the photo.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppStart.idle(500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The MIME decoder skips line breaks that the upload's Base64 text may contain, and the
        // decoded bytes must equal the written photo.
        assertArrayEquals(photo, Base64.getMimeDecoder().decode(sent("SmUserAppUpdateHeadPicture").get("headPicture").getAsString()));
        // The head picture id from the backend's answer is kept in the saved user.
        assertEquals("head-0001", AccountManager.getInstance().getUserInfo().getHeadPicture());
    }

    @Test
    public void addingAHouseSendsTheRoomPickedInTheFourPickers() throws Exception {
        Activity houses = tapEntry(R.id.person_wdfw_linear);
        AppStart.idle(1000);
        assertTrue(AppStart.allTexts(houses.findViewById(R.id.rvList)).contains("翠湖花园5幢1单元302室"));
        houses.findViewById(R.id.person_house_add).performClick();
        Activity add = AppStart.open(AppStart.nextStarted());
        add.findViewById(R.id.lzLinear).performClick();
        // The building picker refuses to open before a project is chosen.
        AppStart.idle(100);
        assertEquals("请先选择小区", ShadowToast.getTextOfLatestToast());
        // The four pickers are filled in order, project then building then unit then room, each
        // taking its row from the list the previous choice narrows; rows 0, 0, 1 and 1 lead to
        // room R502.
        pick(add, R.id.houseLinear, 0);
        pick(add, R.id.lzLinear, 0);
        pick(add, R.id.dyLinear, 1);
        pick(add, R.id.shLinear, 1);
        add.findViewById(R.id.person_house_add_submit).performClick();
        AppStart.idle(500);
        String sent = backend.lastBody("EmpjHousingResourcesAppSave");
        // The room code is sent under the key roomeCode.
        assertEquals("R502", JsonParser.parseString(sent).getAsJsonObject().get("roomeCode").getAsString());
    }

    @Test
    public void oneTapOnPlusOffersTheHousesAndOpensTheTenantFormForThePickedOne() throws Exception {
        Activity tenants = tapEntry(R.id.person_zk_linear);
        // The plus icon in the tenants screen has no id, so it is found by its icon.
        AppStart.withIcon(tenants.getWindow().getDecorView(), R.mipmap.ic_person_add).performClick();
        AppStart.idle(500);
        AlertDialog houses = ShadowAlertDialog.getLatestAlertDialog();
        // A single tap must already show the dialog of houses.
        assertTrue("one tap on + offered no house", houses != null && houses.isShowing());
        shadowOf(houses).clickOnItem(1);
        Intent form = AppStart.nextStarted();
        assertEquals(AddZkAndFamialyActivity.class.getName(), form.getComponent().getClassName());
        // The second house, tableId 202, is passed to the form as a serializable extra, with type
        // 1.
        assertEquals(202L, ((PersonZkHouseData.SmPersonRegisterHouse) form.getSerializableExtra("smPersonRegisterHouse")).getTableId());
        assertEquals(1, form.getIntExtra("type", 0));
    }

    @Test
    public void aHousesTenantsAreListedDeletedConfirmedAndRejected() throws Exception {
        Activity houses = tapEntry(R.id.person_zk_linear);
        ((RecyclerView) houses.findViewById(R.id.rvList)).getChildAt(0).performClick();
        Activity tenants = AppStart.open(AppStart.nextStarted());
        ListView list = tenants.findViewById(R.id.message_listView);
        // The two tenants are listed in this order.
        assertTrue(AppStart.allTexts(list).matches(".*王芳.*赵强.*"));
        // The delete icon switches the list into selection mode; deleting with nothing selected
        // only shows a toast and sends nothing.
        AppStart.withIcon(tenants.getWindow().getDecorView(), R.mipmap.ic_del_1).performClick();
        tenants.findViewById(R.id.del_txt).performClick();
        AppStart.idle(100);
        assertEquals("请选择信息", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmPersonRegisterDelete"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        tenants.findViewById(R.id.del_txt).performClick();
        // Confirming the dialog deletes the selected tenant, id 601.
        answerDialog(R.id.tv_sure);
        assertEquals("[601]", sent("SmPersonRegisterDelete").get("idArr").toString());
        // The close icon leaves selection mode, so a tap on a row now asks to confirm or reject
        // that tenant.
        AppStart.withIcon(tenants.getWindow().getDecorView(), R.mipmap.ic_x).performClick();
        list.performItemClick(list.getChildAt(1), 1, 1);
        answerDialog(R.id.tv_sure);
        // The sure button sends actionType 1 for tenant 602, and the cancel button below sends 0
        // for the same tenant.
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
        // The form is started directly for house 202 with type 1.
        AddZkAndFamialyActivity.start(home, house, 1);
        Activity form = AppStart.open(AppStart.nextStarted());
        ((Spinner) form.findViewById(R.id.zj_type)).setSelection(1, false);
        AppStart.idle(100);
        ((EditText) form.findViewById(R.id.idcard_name)).setText("王芳");
        ((EditText) form.findViewById(R.id.idcard_number)).setText("330106199001011234");
        form.findViewById(R.id.idcard_check).performClick();
        AppStart.idle(100);
        // The first ID number is refused with a toast and no save is sent; the second one is
        // accepted.
        assertEquals("请输入有效的身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmPersonRegisterSave"));
        ((EditText) form.findViewById(R.id.idcard_number)).setText("33010619900101123X");
        // The address row opens a picker whose confirm button has no id, so withText finds it by
        // its text.
        form.findViewById(R.id.address_parent).performClick();
        withText(form.getWindow().getDecorView(), "确定").performClick();
        form.findViewById(R.id.idcard_check).performClick();
        AppStart.idle(500);
        // The save body carries the name, ID number, document type, house id and person type 1.
        assertEquals("王芳|33010619900101123X|居民身份证|202|1",
                fields(sent("SmPersonRegisterSave"), "name", "idCardNumber", "idCardType", "roomId", "personType"));
        // After saving, the form starts the liveness check for a result; the check screen is
        // opened and its result fed back to the form.
        ShadowActivity.IntentForResult liveness = shadowOf(form).getNextStartedActivityForResult();
        ShadowActivity checked = shadowOf(AppStart.<Activity>open(liveness.intent));
        shadowOf(form).receiveResult(liveness.intent, checked.getResultCode(), checked.getResultIntent());
        AppStart.idle(500);
        // The check's outcome is sent for the new record, id 603, with livingType
        // smPersonRegister.
        assertEquals("603|smPersonRegister|success", fields(sent("SmUserLivingAttestation"), "tableId", "livingType", "result"));
        // The success text is in the latest dialog's window.
        assertTrue(AppStart.allTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("租客添加成功"));
    }

    @Test
    public void myRepairsListTheReportsAndOpenTheDetailOfTheTappedOne() throws Exception {
        Activity repairs = tapEntry(R.id.person_wdbx_linear);
        RecyclerView list = repairs.findViewById(R.id.rvList);
        // The reports must be listed in this order, each number before its title.
        assertTrue(AppStart.allTexts(list).matches(".*BX20261201.*楼道灯不亮.*BX20261115.*电梯按钮失灵.*"));
        // The detail button of the second row sends that report's id, 502, in the detail request.
        list.getChildAt(1).findViewById(R.id.person_repair_ywxq).performClick();
        Activity detail = AppStart.open(AppStart.nextStarted());
        assertEquals(502L, sent("NsCommonRepairAppDetail").get("tableId").getAsLong());
        assertEquals("楼道照明", ((TextView) detail.findViewById(R.id.person_repair_detail_title)).getText().toString());
    }

    @Test
    public void thePrivacyPolicyShowsItsVersionAndTheCancellationAgreementAnswersTheChoice() throws Exception {
        Activity privacy = tapEntry(R.id.person_yszc_linear);
        assertTrue(AppStart.allTexts(privacy.findViewById(R.id.title_base)).contains("隐私政策"));
        // The privacy screen shows the app's version text in this form.
        assertEquals("版本:v2.2.17", ((TextView) privacy.findViewById(R.id.yszc_version_code)).getText().toString());
        // The cancellation agreement is started for a result directly from the home activity, and
        // the same intent is opened twice to try both buttons.
        PersonYhzxxyActivity.start(home, 7);
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity agreement = AppStart.open(asked);
        agreement.findViewById(R.id.btn_agree).performClick();
        // Agreeing sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        Activity refused = AppStart.open(asked);
        refused.findViewById(R.id.btn_refuse).performClick();
        // Refusing finishes the screen with RESULT_CANCELED.
        assertTrue(refused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
    }

    @Test
    public void repairFundTitleCountsTheOwnersAccounts() throws Exception {
        Activity fund = tapEntry(R.id.person_wxzj_linear);
        // The repair fund title counts the owner's two accounts.
        assertTrue(AppStart.allTexts(fund.findViewById(R.id.title_base)).contains("维修资金（2条）"));
    }

    @Test
    public void aMalformedPhoneNumberIsRefusedAndNoPasswordChangeIsSent() throws Exception {
        home.settingIcon.performClick();
        Activity settings = AppStart.open(AppStart.nextStarted());
        settings.findViewById(R.id.updatePasswordLinear).performClick();
        Activity password = AppStart.open(AppStart.nextStarted());
        ((EditText) password.findViewById(R.id.updatepassword_mobile)).setText("12345678901");
        ((EditText) password.findViewById(R.id.updatepassword_old)).setText("Old#Pass1");
        ((EditText) password.findViewById(R.id.updatepassword_new)).setText("New#Pass2");
        ((EditText) password.findViewById(R.id.updatepassword_confirm)).setText("New#Pass2");
        // A malformed phone number is refused before any password change is sent.
        password.findViewById(R.id.setting_submit).performClick();
        AppStart.idle(500);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmUserAppUpdatePassword"));
    }

    @Test
    public void aCertifiedNonOwnerHouseIsWithdrawnWithAReason() throws Exception {
        Activity certifications = tapEntry(R.id.person_wdrz_linear);
        certifications.findViewById(R.id.person_renzheng_fyzrz_linear).performClick();
        Activity nonOwners = AppStart.open(AppStart.nextStarted());
        AppStart.idle(1000);
        ((RecyclerView) nonOwners.findViewById(R.id.rvList)).getChildAt(0)
                .findViewById(R.id.person_house_chexiao_linear).performClick();
        Activity withdraw = AppStart.open(AppStart.nextStarted());
        withdraw.findViewById(R.id.person_chexiao_submit).performClick();
        AppStart.idle(100);
        // Submitting without a reason only shows a toast.
        assertEquals("请输入撤销原因", ShadowToast.getTextOfLatestToast());

        ((EditText) withdraw.findViewById(R.id.person_chexiao_edit)).setText("已搬离");
        withdraw.findViewById(R.id.person_chexiao_submit).performClick();
        // With a reason, a confirmation dialog names the house being withdrawn.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您已经取消翠湖花园3幢2单元501室的非业主认证，是否确认？",
                ((TextView) confirm.findViewById(R.id.dialog_tishi_tv)).getText().toString());
        confirm.findViewById(R.id.btn_dialog_sure).performClick();
        AppStart.idle(500);
        JsonObject sent = JsonParser.parseString(backend.lastBody("SmUserHouseAttestationRevoke")).getAsJsonObject();
        // The request sends the certification's id 301 and the reason as result, and the screen
        // then finishes.
        assertEquals(301, sent.get("tableId").getAsInt());
        assertEquals("已搬离", sent.get("result").getAsString());
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void theAuthorizationCodeIsChangedWithAnSmsCodeAndTwoMatchingNewCodes() throws Exception {
        Activity code = tapEntry(R.id.person_my_sq_linear);
        code.findViewById(R.id.btn_verification_code).performClick();
        AppStart.idle(500);
        JsonObject sms = JsonParser.parseString(backend.lastBody("SendVerificationCode")).getAsJsonObject();
        // The authorization code screen asks for its SMS code with sendType "editCode" and the
        // owner's phone.
        assertEquals("editCode", sms.get("sendType").getAsString());
        assertEquals("13800000000", sms.get("phoneNumber").getAsString());

        ((EditText) code.findViewById(R.id.et_input_verification_code)).setText("246810");
        ((EditText) code.findViewById(R.id.et_input_ycode)).setText("111111");
        ((EditText) code.findViewById(R.id.et_input_new_code)).setText("222222");
        ((EditText) code.findViewById(R.id.et_input_confirm_code)).setText("333333");
        code.findViewById(R.id.btn_complete).performClick();
        AppStart.idle(100);
        // A confirmation that differs from the new code stops at a toast, and no change request is
        // sent.
        assertEquals("请确认两次输入的授权码一致", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmAuthorizedCodeEdit"));

        ((EditText) code.findViewById(R.id.et_input_confirm_code)).setText("222222");
        code.findViewById(R.id.btn_complete).performClick();
        AppStart.idle(500);
        JsonObject sent = JsonParser.parseString(backend.lastBody("SmAuthorizedCodeEdit")).getAsJsonObject();
        assertEquals("246810", sent.get("verificationCode").getAsString());
        assertEquals("111111", sent.get("oldCode").getAsString());
        assertEquals("222222", sent.get("newCode").getAsString());
        // A successful change finishes the screen.
        assertTrue(code.isFinishing());
    }

    @Test
    public void settingsSaveTheNicknameQqAndWeChatAndTheTabShowsTheNewName() throws Exception {
        home.settingIcon.performClick();
        // The intent is kept so the settings result can be fed back to the home activity below.
        Intent settingsIntent = AppStart.nextStarted();
        Activity settings = AppStart.open(settingsIntent);
        ((EditText) settings.findViewById(R.id.setting_nc)).setText("明哥");
        ((EditText) settings.findViewById(R.id.setting_qq)).setText("10001");
        ((EditText) settings.findViewById(R.id.setting_weixin)).setText("liming_wx");
        settings.findViewById(R.id.setting_submit).performClick();
        AppStart.idle(500);
        JsonObject sent = JsonParser.parseString(backend.lastBody("SmUserAppSetting")).getAsJsonObject();
        assertEquals("明哥", sent.get("theName").getAsString());
        // The body keys are QQ and WeiXin, in this exact case.
        assertEquals("10001", sent.get("QQ").getAsString());
        assertEquals("liming_wx", sent.get("WeiXin").getAsString());
        // The saved user takes the new nickname as its name.
        assertEquals("明哥", AccountManager.getInstance().getUserInfo().getTheName());
        // Feeding the settings result back to the home activity refreshes the tab's title bar with
        // the new name.
        shadowOf(home).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), null);
        assertTrue(AppStart.allTexts(home.titleBar).contains("明哥"));
    }

    @Test
    public void aPasswordChangeChecksTheNewPasswordSendsBothEncryptedAndLeadsToLogin() throws Exception {
        home.settingIcon.performClick();
        Activity settings = AppStart.open(AppStart.nextStarted());
        settings.findViewById(R.id.updatePasswordLinear).performClick();
        Activity password = AppStart.open(AppStart.nextStarted());
        ((EditText) password.findViewById(R.id.updatepassword_old)).setText("Old#Pass1");
        ((EditText) password.findViewById(R.id.updatepassword_new)).setText("weak");
        password.findViewById(R.id.setting_submit).performClick();
        AppStart.idle(100);
        // A weak new password is refused with the password rule as the toast.
        assertEquals("8-16位数字/大写字母/小写字母/符号三种以上组合", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.updatepassword_new)).setText("New#Pass2");
        ((EditText) password.findViewById(R.id.updatepassword_confirm)).setText("New#Pass3");
        password.findViewById(R.id.setting_submit).performClick();
        AppStart.idle(100);
        // A confirmation that differs stops at its own toast, and no change request is sent for
        // either refusal.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmUserAppUpdatePassword"));

        ((EditText) password.findViewById(R.id.updatepassword_confirm)).setText("New#Pass2");
        password.findViewById(R.id.setting_submit).performClick();
        AppStart.idle(500);
        JsonObject sent = JsonParser.parseString(backend.lastBody("SmUserAppUpdatePassword")).getAsJsonObject();
        assertEquals("13800000000", sent.get("phoneNumber").getAsString());
        // Neither the old nor the new password appears in plain form anywhere in the body.
        assertFalse(sent.toString().contains("Old#Pass1") || sent.toString().contains("New#Pass2"));
        assertTrue(sent.get("newPassWord").getAsString().length() > 0);
        assertEquals(AccountLoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        // After the change the login screen starts and the home activity finishes.
        assertTrue(home.isFinishing());
    }

    @Test
    public void customerServiceShowsTheCompanyAndCallsItsPhone() throws Exception {
        // With CALL_PHONE granted, the call is started directly as ACTION_CALL instead of asking
        // for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity service = tapEntry(R.id.person_kfzx_linear);
        assertEquals("杭州市西湖区翠苑路18号", ((TextView) service.findViewById(R.id.person_kfzx_address)).getText().toString());
        service.findViewById(R.id.person_kfzx_phone1).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        // The call dialog shows the number that the intent then dials.
        assertEquals("0571-88886666", ((TextView) call.findViewById(R.id.content)).getText().toString());
        call.findViewById(R.id.button2).performClick();
        Intent dial = AppStart.nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The dial intent carries the number as a tel: URI.
        assertEquals("tel:0571-88886666", dial.getDataString());
    }

    /** Taps an entry of the My tab and returns the screen it opens. */
    private Activity tapEntry(int entryId) throws Exception {
        home.myFragment.getView().findViewById(entryId).performClick();
        // Opens the started intent so the test can work on the new screen.
        return AppStart.open(AppStart.nextStarted());
    }

    /** Taps a picker row of the add-house screen, taps the given row of the list it opens and hands the choice back. */
    private void pick(Activity addHouse, int pickerRowId, int position) throws Exception {
        addHouse.findViewById(pickerRowId).performClick();
        // The row starts its list for a result, which the test opens as a screen of its own.
        ShadowActivity.IntentForResult picker = shadowOf(addHouse).getNextStartedActivityForResult();
        Activity list = AppStart.open(picker.intent);
        ((RecyclerView) list.findViewById(R.id.rvList)).getChildAt(position).performClick();
        // A row that chose something finishes the list; if it did not, there is no result to hand
        // back.
        assertTrue("the tapped row chose nothing", list.isFinishing());
        ShadowActivity picked = shadowOf(list);
        // Feeding the list's result code and intent back lets the add-house screen take the
        // choice.
        shadowOf(addHouse).receiveResult(picker.intent, picked.getResultCode(), picked.getResultIntent());
    }

    private JsonObject sent(String endpoint) {
        String body = backend.lastBody(endpoint);
        // Fails with the endpoint's name when no body was sent, instead of failing inside the
        // parser.
        assertTrue(endpoint + " was not sent", body != null);
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /**
     * Joins the named fields' string values with a bar, in the order given, for example tableId
     * 602 and actionType 1 give "602|1".
     */
    private static String fields(JsonObject body, String... names) {
        StringBuilder values = new StringBuilder();
        for (String name : names) {
            // The bar goes only between values, never before the first; a missing field throws
            // here.
            values.append(values.length() > 0 ? "|" : "").append(body.get(name).getAsString());
        }
        return values.toString();
    }

    /**
     * Clicks a button of the most recent dialog, then waits so its request can be sent.
     */
    private static void answerDialog(int buttonId) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        AppStart.idle(500);
    }

    /**
     * Searches depth first, in child order, and returns the first TextView whose text equals the
     * given text exactly, or null if none does.
     */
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
