package start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import account.AccountManager;
import backend.BackendServer;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.login.activity.AccountLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's "My" tab: withdrawing a non-owner certification, the authorization code, the settings, customer service. */
@RunWith(RobolectricTestRunner.class)
public class MyTabSettingsTest {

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
    public void aCertifiedNonOwnerHouseIsWithdrawnWithAReason() throws Exception {
        Activity certifications = tapEntry(R.id.person_wdrz_linear);
        certifications.findViewById(R.id.person_renzheng_fyzrz_linear).performClick();
        Activity nonOwners = open(AppStart.nextStarted());
        AppStart.idle(1000);
        ((RecyclerView) nonOwners.findViewById(R.id.rvList)).getChildAt(0)
                .findViewById(R.id.person_house_chexiao_linear).performClick();
        Activity withdraw = open(AppStart.nextStarted());
        withdraw.findViewById(R.id.person_chexiao_submit).performClick();
        AppStart.idle(100);
        assertEquals("请输入撤销原因", ShadowToast.getTextOfLatestToast());

        ((EditText) withdraw.findViewById(R.id.person_chexiao_edit)).setText("已搬离");
        withdraw.findViewById(R.id.person_chexiao_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您已经取消翠湖花园3幢2单元501室的非业主认证，是否确认？",
                ((TextView) confirm.findViewById(R.id.dialog_tishi_tv)).getText().toString());
        confirm.findViewById(R.id.btn_dialog_sure).performClick();
        AppStart.idle(500);
        JsonObject sent = JsonParser.parseString(backend.lastBody("SmUserHouseAttestationRevoke")).getAsJsonObject();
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
        assertEquals("editCode", sms.get("sendType").getAsString());
        assertEquals("13800000000", sms.get("phoneNumber").getAsString());

        ((EditText) code.findViewById(R.id.et_input_verification_code)).setText("246810");
        ((EditText) code.findViewById(R.id.et_input_ycode)).setText("111111");
        ((EditText) code.findViewById(R.id.et_input_new_code)).setText("222222");
        ((EditText) code.findViewById(R.id.et_input_confirm_code)).setText("333333");
        code.findViewById(R.id.btn_complete).performClick();
        AppStart.idle(100);
        assertEquals("请确认两次输入的授权码一致", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmAuthorizedCodeEdit"));

        ((EditText) code.findViewById(R.id.et_input_confirm_code)).setText("222222");
        code.findViewById(R.id.btn_complete).performClick();
        AppStart.idle(500);
        JsonObject sent = JsonParser.parseString(backend.lastBody("SmAuthorizedCodeEdit")).getAsJsonObject();
        assertEquals("246810", sent.get("verificationCode").getAsString());
        assertEquals("111111", sent.get("oldCode").getAsString());
        assertEquals("222222", sent.get("newCode").getAsString());
        assertTrue(code.isFinishing());
    }

    @Test
    public void settingsSaveTheNicknameQqAndWeChatAndTheTabShowsTheNewName() throws Exception {
        home.settingIcon.performClick();
        Intent settingsIntent = AppStart.nextStarted();
        Activity settings = open(settingsIntent);
        ((EditText) settings.findViewById(R.id.setting_nc)).setText("明哥");
        ((EditText) settings.findViewById(R.id.setting_qq)).setText("10001");
        ((EditText) settings.findViewById(R.id.setting_weixin)).setText("liming_wx");
        settings.findViewById(R.id.setting_submit).performClick();
        AppStart.idle(500);
        JsonObject sent = JsonParser.parseString(backend.lastBody("SmUserAppSetting")).getAsJsonObject();
        assertEquals("明哥", sent.get("theName").getAsString());
        assertEquals("10001", sent.get("QQ").getAsString());
        assertEquals("liming_wx", sent.get("WeiXin").getAsString());
        assertEquals("明哥", AccountManager.getInstance().getUserInfo().getTheName());
        shadowOf(home).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), null);
        assertTrue(AppStart.allTexts(home.titleBar).contains("明哥"));
    }

    @Test
    public void aPasswordChangeChecksTheNewPasswordSendsBothEncryptedAndLeadsToLogin() throws Exception {
        home.settingIcon.performClick();
        Activity settings = open(AppStart.nextStarted());
        settings.findViewById(R.id.updatePasswordLinear).performClick();
        Activity password = open(AppStart.nextStarted());
        ((EditText) password.findViewById(R.id.updatepassword_old)).setText("Old#Pass1");
        ((EditText) password.findViewById(R.id.updatepassword_new)).setText("weak");
        password.findViewById(R.id.setting_submit).performClick();
        AppStart.idle(100);
        assertEquals("8-16位数字/大写字母/小写字母/符号三种以上组合", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.updatepassword_new)).setText("New#Pass2");
        ((EditText) password.findViewById(R.id.updatepassword_confirm)).setText("New#Pass3");
        password.findViewById(R.id.setting_submit).performClick();
        AppStart.idle(100);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmUserAppUpdatePassword"));

        ((EditText) password.findViewById(R.id.updatepassword_confirm)).setText("New#Pass2");
        password.findViewById(R.id.setting_submit).performClick();
        AppStart.idle(500);
        JsonObject sent = JsonParser.parseString(backend.lastBody("SmUserAppUpdatePassword")).getAsJsonObject();
        assertEquals("13800000000", sent.get("phoneNumber").getAsString());
        assertFalse(sent.toString().contains("Old#Pass1") || sent.toString().contains("New#Pass2"));
        assertTrue(sent.get("newPassWord").getAsString().length() > 0);
        assertEquals(AccountLoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void customerServiceShowsTheCompanyAndCallsItsPhone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity service = tapEntry(R.id.person_kfzx_linear);
        assertEquals("杭州市西湖区翠苑路18号", ((TextView) service.findViewById(R.id.person_kfzx_address)).getText().toString());
        service.findViewById(R.id.person_kfzx_phone1).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("0571-88886666", ((TextView) call.findViewById(R.id.content)).getText().toString());
        call.findViewById(R.id.button2).performClick();
        Intent dial = AppStart.nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0571-88886666", dial.getDataString());
    }

    /** Taps an entry of the My tab and returns the screen it opens. */
    private Activity tapEntry(int entryId) throws Exception {
        home.myFragment.getView().findViewById(entryId).performClick();
        return open(AppStart.nextStarted());
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.idle(500);
        return screen;
    }
}
