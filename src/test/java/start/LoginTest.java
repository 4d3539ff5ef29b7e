/*
 * Robolectric tests for starting the app and for the account flows, checked against a local
 * BackendServer. Before each test a backend is started, AccountManager's saved data is cleared and
 * UiUtil's last click time is reset; after each test the backend is stopped, the data cleared
 * again and the user agreement flag turned off. Tests fill the login, register, reset and cancel
 * forms, read the request bodies back with backend.lastBody, parse them with Gson, and decrypt
 * password fields with the app's AesUtil key to prove the password went out encrypted and intact.
 * The helpers locate the login pages inside the view pager and check which phone number a reopened
 * login screen shows.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import account.AccountManager;
import app.util2.AesUtil;
import app.util2.UiUtil;
import backend.BackendServer;
import storage.SpHelper;
import user.UserInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtatra.sipps.R;
import com.valtatra.sipps.WelcomeActivity;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.house.activity.HouseDetailActivity;
import com.valtatra.sipps.business.login.activity.AccountLoginActivity;
import com.valtatra.sipps.business.login.activity.AccountRegisterActivity;
import com.valtatra.sipps.business.personal.activity.ZxzhActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ui.adapter.FragmentListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start and login: auto-login, password and SMS login, register, forgotten password, logout, account cancellation, an expired session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Holds the server this test runs against; stopped after every test.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        // Clearing all saved account data first means no user, password or login marker from
        // another test changes where the start screen goes.
        AccountManager.getInstance().clearAll();
        // UiUtil keeps its last click time in a static field, so resetting it to 0 lets the first
        // tap of this test through the tap throttle, however recently an earlier test clicked.
        UiUtil.lastClickTime = 0;
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        AccountManager.getInstance().clearAll();
        // Turns off the agreement flag that the auto-login test sets, so later tests start with it
        // off.
        SpHelper.getInstance().putBoolean("user_agreement", false);
    }

    @Test
    public void autoLoginSendsTheSavedLoginAndOpensHomeOrTheLoginScreenWhenRefused() throws Exception {
        // Auto-login runs only with the agreement accepted, a saved phone and password, and the
        // hasLogin marker, all stored here before the start screen is built.
        SpHelper.getInstance().putBoolean("user_agreement", true);
        AccountManager.getInstance().savePhone("13800000000");
        AccountManager.getInstance().savePassword("Secret#2026");
        AccountManager.getInstance().putString("hasLogin", "hasLogin");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        // The saved password is sent encrypted under passWord and decrypts back to the saved
        // value.
        assertEquals("Secret#2026", decrypted(backend.lastBody("SmUserAppLogin"), "passWord"));
        assertEquals("李明", AccountManager.getInstance().getUserInfo().getTheName());

        AccountManager.getInstance().clearUser();
        // Retries with a phone the backend refuses: the start screen then opens the login screen
        // and keeps no user.
        AccountManager.getInstance().savePhone("13900000001");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(AccountLoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertTrue(backend.lastBody("SmUserAppLogin").contains("13900000001"));
        assertNull(AccountManager.getInstance().getUserInfo());
    }

    @Test
    public void passwordLoginSendsTheEncryptedPasswordKeepsTheUserAndOpensHome() throws Exception {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        AppStart.idle(200);
        // Page 0 of the login pager is the password login.
        View page = page(login, 0);
        ((EditText) page.findViewById(R.id.et_input_phone_number)).setText("13800000000");
        ((CheckBox) page.findViewById(R.id.user_agreement)).setChecked(true);
        // With an empty password the login stops at a toast, and assertNull confirms no login
        // request was sent.
        page.findViewById(R.id.btn_login).performClick();
        AppStart.idle(300);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmUserAppLogin"));

        ((EditText) page.findViewById(R.id.et_input_password)).setText("Secret#2026");
        page.findViewById(R.id.btn_login).performClick();

        Intent next = AppStart.nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        String body = backend.lastBody("SmUserAppLogin");
        assertTrue(body.contains("\"phoneNumber\":\"13800000000\""));
        // Password login is sent with loginType 1; the SMS login below uses 0.
        assertTrue(body.contains("\"loginType\":1"));
        // Neither the request body nor the stored password may hold the plain password.
        assertFalse(body.contains("Secret#2026"));
        assertFalse(AccountManager.getInstance().get("password").contains("Secret#2026"));
        assertEquals("李明", AccountManager.getInstance().getUserInfo().getTheName());
        // A successful login saves the hasLogin marker that the start screen's auto-login checks.
        assertEquals("hasLogin", AccountManager.getInstance().get("hasLogin"));
    }

    @Test
    public void smsLoginSendsTheCaptchaWithTheLoginCodeRequestAndLogsInWithTheCode() throws Exception {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        // Tapping the second tab switches the pager to the SMS login page.
        login.tabLayout.getChildAt(1).performClick();
        AppStart.idle(300);
        View page = page(login, 1);
        ((EditText) page.findViewById(R.id.et_input_phone_number)).setText("13800000000");
        page.findViewById(R.id.btn_verification_code).performClick();
        AppStart.idle(300);
        // Asking for an SMS code before the image captcha is typed only shows a toast, and no code
        // request is sent.
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SendVerificationCode"));

        Thread.sleep(2000); // the send button ignores taps within 2 s (wall clock) of the last one
        ((EditText) page.findViewById(R.id.et_input_verification_image_code)).setText("ab12");
        page.findViewById(R.id.btn_verification_code).performClick();
        AppStart.idle(300);
        // The SMS request carries the typed captcha as code, a uuid, and the sendType "login".
        JsonObject sms = json(backend.lastBody("SendVerificationCode"));
        assertEquals("login", sms.get("sendType").getAsString());
        assertEquals("ab12", sms.get("code").getAsString());
        assertEquals("c0ffee-0001", sms.get("uuid").getAsString());

        ((EditText) page.findViewById(R.id.et_input_verification_code)).setText("123456");
        ((CheckBox) page.findViewById(R.id.user_agreement)).setChecked(true);
        page.findViewById(R.id.btn_login).performClick();
        assertEquals(HomeActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        JsonObject sent = json(backend.lastBody("SmUserAppLogin"));
        // loginType 0 marks an SMS login, which carries the typed code as verificationCode.
        assertEquals(0, sent.get("loginType").getAsInt());
        assertEquals("123456", sent.get("verificationCode").getAsString());
        assertEquals("李明", AccountManager.getInstance().getUserInfo().getTheName());
    }

    @Test
    public void registeringSendsTheCodeAndTheEncryptedPasswordAndOpensTheLoginWithThePhone() throws Exception {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        page(login, 0).findViewById(R.id.btn_register).performClick();
        AccountRegisterActivity register = (AccountRegisterActivity) AppStart.open(AppStart.nextStarted());
        type(register, R.id.et_input_phone_number, "13900000002");
        type(register, R.id.et_input_verification_image_code, "ab12");
        register.findViewById(R.id.btn_verification_code).performClick();
        AppStart.idle(300);
        // The registration screen asks for its SMS code with sendType "regist".
        assertEquals("regist", json(backend.lastBody("SendVerificationCode")).get("sendType").getAsString());

        type(register, R.id.et_input_verification_code, "123456");
        type(register, R.id.et_input_new_password, "Secret#2026");
        type(register, R.id.et_input_confirm_password, "Secret#2027");
        register.findViewById(R.id.btn_register).performClick();
        AppStart.idle(300);
        // Mismatched password and confirmation stop at a toast before any registration request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmUserAppRegist"));

        type(register, R.id.et_input_confirm_password, "Secret#2026");
        // The agreement dialog must be ticked and confirmed before registration goes ahead.
        register.findViewById(R.id.ll_user_agreement).performClick();
        register.dialog.findViewById(R.id.dialog_confirm_check).performClick();
        register.dialog.findViewById(R.id.agree_confirm).performClick();
        register.findViewById(R.id.btn_register).performClick();
        // After registering, the app starts the login screen with the new phone, checked by
        // phoneShownOnTheLogin.
        Intent next = AppStart.nextStarted();
        JsonObject sent = json(backend.lastBody("SmUserAppRegist"));
        assertEquals("13900000002", sent.get("phoneNumber").getAsString());
        assertEquals("123456", sent.get("verificationCode").getAsString());
        assertEquals("Secret#2026", decrypted(backend.lastBody("SmUserAppRegist"), "passWord"));
        assertEquals("13900000002", phoneShownOnTheLogin(next));
    }

    @Test
    public void aForgottenPasswordIsResetAndTheLoginOpensWithThePhone() throws Exception {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        // The forgotten-password link on the password page opens the reset screen.
        page(login, 0).findViewById(R.id.tv_forget_password).performClick();
        Activity forget = AppStart.open(AppStart.nextStarted());
        type(forget, R.id.et_input_phone_number, "13800000000");
        type(forget, R.id.et_input_verification_code, "654321");
        type(forget, R.id.et_input_new_password, "Newer#2026");
        type(forget, R.id.et_input_confirm_password, "Newer#2026");
        forget.findViewById(R.id.btn_complete).performClick();
        // Completing the reset sends the phone, the code and the encrypted new password, then
        // starts the login with that phone.
        Intent next = AppStart.nextStarted();
        JsonObject sent = json(backend.lastBody("SmUserAppForget"));
        assertEquals("13800000000", sent.get("phoneNumber").getAsString());
        assertEquals("654321", sent.get("verificationCode").getAsString());
        assertEquals("Newer#2026", decrypted(backend.lastBody("SmUserAppForget"), "passWord"));
        assertEquals("13800000000", phoneShownOnTheLogin(next));
    }

    @Test
    public void logoutFromTheMyTabForgetsTheUserAndTheSavedLoginAndOpensTheLogin() throws Exception {
        HomeActivity home = AppStart.homeAs(AppStart.theOwner());
        // The saved login is stored after the home screen opens, so the test can show that logout
        // removes it.
        AccountManager.getInstance().savePhone("13800000000");
        AccountManager.getInstance().savePassword("Secret#2026");
        AccountManager.getInstance().putString("hasLogin", "hasLogin");
        // Switching to the My tab loads its fragment asynchronously before the logout row is
        // tapped.
        home.findViewById(R.id.my_rb).performClick();
        AppStart.idle(300);
        home.myFragment.getView().findViewById(R.id.person_tcdl_linear).performClick();
        assertEquals(AccountLoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertEquals("退出成功！", ShadowToast.getTextOfLatestToast());
        assertNull(AccountManager.getInstance().getUserInfo());
        assertNull(AccountManager.getInstance().getPassword());
        // Logout removes the user, the saved password and the hasLogin marker, so the next start
        // screen does not log in again.
        assertNull(AccountManager.getInstance().get("hasLogin"));
    }

    @Test
    public void cancellingTheAccountSendsPhonePasswordCodeAndReasonAndOpensTheLogin() throws Exception {
        HomeActivity home = AppStart.homeAs(AppStart.theOwner());
        // Cancellation is reached from the settings icon, then the account-security row, then the
        // cancellation row.
        home.settingIcon.performClick();
        Activity settings = AppStart.open(AppStart.nextStarted());
        settings.findViewById(R.id.zhaqLinear).performClick();
        Activity security = AppStart.open(AppStart.nextStarted());
        security.findViewById(R.id.zhzxLinear).performClick();
        ZxzhActivity cancel = (ZxzhActivity) AppStart.open(AppStart.nextStarted());
        // The cancellation screen opens with an agreement dialog that must be ticked and confirmed
        // first.
        cancel.agreementDialog.findViewById(R.id.dialog_confirm_check).performClick();
        cancel.agreementDialog.findViewById(R.id.agree_confirm).performClick();
        type(cancel, R.id.et_input_verification_code, "246810");
        type(cancel, R.id.et_input_remark, "搬家");
        cancel.completeButton.performClick();
        AppStart.idle(300);
        // Without a password, completing only shows the empty-password toast.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(cancel, R.id.et_input_password, "Secret#2026");
        cancel.completeButton.performClick();
        // The second completion asks for confirmation in a dialog; confirming sends the
        // cancellation and starts the login screen.
        cancel.chexiaoDialog.findViewById(R.id.btn_dialog_sure).performClick();
        assertEquals(AccountLoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        JsonObject sent = json(backend.lastBody("SmUserAppCancel"));
        assertEquals("13800000000", sent.get("phoneNumber").getAsString());
        assertEquals("246810", sent.get("verificationCode").getAsString());
        assertEquals("搬家", sent.get("cancelReason").getAsString());
        assertEquals("Secret#2026", decrypted(backend.lastBody("SmUserAppCancel"), "passWord"));
        // The user is no longer saved after cancelling.
        assertNull(AccountManager.getInstance().getUserInfo());
    }

    @Test
    public void anAnswerThatAsksToLogInAgainOpensTheLogin() throws Exception {
        // A copy of the owner is built through its Gson JSON tree so only tableId changes, to
        // 2002.
        JsonObject expired = new Gson().toJsonTree(AppStart.theOwner()).getAsJsonObject();
        expired.addProperty("tableId", 2002);
        AccountManager.getInstance().saveUserInfo(new Gson().fromJson(expired, UserInfo.class));
        HouseDetailActivity.start(RuntimeEnvironment.getApplication(), 101L);
        AppStart.open(AppStart.nextStarted());
        // The house detail request carries the saved user's tableId as userId; for this user the
        // backend's answer makes the app start the login screen with a toast.
        assertEquals(2002, json(backend.lastBody("EmpjProjectInfoAppDetail")).get("userId").getAsInt());
        assertEquals(AccountLoginActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }


    /**
     * Fetches a login page's view through the pager's FragmentListAdapter: position 0 is the
     * password page and position 1 the SMS page.
     */
    private static View page(AccountLoginActivity login, int position) {
        return ((FragmentListAdapter) login.viewPager.getAdapter()).getItem(position).getView();
    }

    private static void type(Activity screen, int fieldId, String text) {
        ((EditText) screen.findViewById(fieldId)).setText(text);
    }

    /**
     * Request bodies are JSON objects; a body that is not one throws here and fails the test.
     */
    private static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** The field of the body, decrypted with the app's key (its zero padding trimmed). */
    private static String decrypted(String body, String field) {
        return AesUtil.decryptDefault(json(body).get(field).getAsString()).trim();
    }

    /**
     * Checks that the intent targets the login screen, opens it, and returns the phone field of
     * its password page.
     */
    private static String phoneShownOnTheLogin(Intent intent) throws Exception {
        assertEquals(AccountLoginActivity.class.getName(), intent.getComponent().getClassName());
        AccountLoginActivity login = (AccountLoginActivity) AppStart.open(intent);
        return ((EditText) page(login, 0).findViewById(R.id.et_input_phone_number)).getText().toString();
    }
}
