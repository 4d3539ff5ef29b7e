/*
 * Robolectric tests that run the verification flows for real name, owner, non-owner and the tip
 * screen. Each test taps views as a user would, then checks the request bodies the BackendServer
 * received and the state saved in AccountManager. Activities started for a result are built from
 * their Intent with open, used, and must be finishing before returnResult hands their result code
 * and data back to the caller. The helpers checkFace and pickFirst do exactly this. Two tests
 * replace the backend with one that answers the owner liveness request with an error, to reach the
 * refused-face path.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import account.AccountManager;
import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.activity.PersonHouseActivity;
import com.valtatra.sipps.business.personal.activity.PersonRenZhengActivity;
import com.valtatra.sipps.business.personal.activity.PersonRenZhengTiShiActivity;
import com.valtatra.sipps.business.renzheng.activity.NationalListSelectActivity;
import com.valtatra.sipps.business.renzheng.activity.NotSqmmTiShiActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengRealNameActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengSelectDataActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengYeZhuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.util2.PermissionChecker;
import user.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verification: real name, owner, non-owner and the tip screens, driven as a user would against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    private BackendServer backend;

    /**
     * A new backend is started for each test, and the AccountManager singleton is cleared. No
     * saved user carries over between tests, so each test saves its own.
     */
    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        AccountManager.getInstance().clearAll();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void passportHolderPassesTheFaceCheckAndItIsSentForRealName() throws Exception {
        // With camera and storage granted, the face button starts the liveness screen directly
        // instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
        Activity realName = openRealName(0);
        chooseIdType(realName, "护照");
        View faceButton = realName.findViewById(R.id.renzheng_smrz_rlsb_btn);
        // The face button is shown once a passport is chosen as the ID type.
        assertEquals(View.VISIBLE, faceButton.getVisibility());

        faceButton.performClick();
        ShadowActivity.IntentForResult liveness = shadowOf(realName).getNextStartedActivityForResult();
        assertEquals("the face button starts the liveness check",
                LivenessActivity.class.getName(), liveness.intent.getComponent().getClassName());
        // The result must come back under this request code, which returnResult passes through
        // unchanged.
        assertEquals(500, liveness.requestCode);
        // The liveness activity is expected to finish with a result during setup, since
        // returnResult asserts that it is finishing.
        returnResult(realName, liveness, Robolectric.buildActivity(LivenessActivity.class, liveness.intent).setup().get());
        // The idle time lets the liveness request that follows the result reach the backend.
        AppStart.idle(1000);

        assertTrue(backend.lastBody("SmUserLivingAttestation").contains("\"livingType\":\"realName\""));
        assertTrue(((TextView) realName.findViewById(R.id.renzheng_smrz_success_tishi_tv)).getText().toString()
                .startsWith("已提交至社区居委会"));
    }

    @Test
    public void aPassportWithoutItsPhotosIsNotSubmitted() throws Exception {
        Activity realName = openRealName(0);
        chooseIdType(realName, "护照");
        ((EditText) realName.findViewById(R.id.renzheng_smrz_name)).setText("李明");
        ((EditText) realName.findViewById(R.id.renzheng_smrz_zjh)).setText("E12345678");
        // A passport with a name and number but no photos is stopped on the screen with a toast.
        realName.findViewById(R.id.renzheng_smrz_nextbt).performClick();
        AppStart.idle(100);
        assertEquals("请上传证件照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void houseStepWithoutADeedPhotoIsSent() throws Exception {
        Activity nonOwner = openNonOwner(R.id.dialog_chose_jtcy_tv);
        // The four house rows are picked in page order, each taking the first entry its picker
        // lists.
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
        // With no photo taken, the body has no warrantPhoto key at all, not even an empty one.
        assertFalse(body, body.contains("warrantPhoto"));
        // After the house step is sent, the face check section is shown.
        assertEquals(View.VISIBLE, nonOwner.findViewById(R.id.renzheng_rlsb_linear).getVisibility());
    }

    @Test
    public void nationalityRowListsNationalitiesNotIdTypes() throws Exception {
        Activity realName = openRealName(0);
        chooseIdType(realName, "护照");
        realName.findViewById(R.id.gjLinear).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(realName).getNextStartedActivityForResult();
        // The nationality row starts a picker for a result, which is built here from that Intent.
        NationalListSelectActivity nationals = open(picker.intent, NationalListSelectActivity.class);
        AppStart.idle(1000);

        String shown = AppStart.allTexts(nationals.listView);
        assertTrue(shown, shown.contains("加拿大"));
        assertFalse(shown, shown.contains("护照"));
        // The list is loaded with the parameter field NATIONALITY, which is why ID type names must
        // not appear in it.
        assertTrue(backend.lastBody("SmParameterList").contains("\"fieldName\":\"NATIONALITY\""));
    }

    @Test
    public void anIdRefusedByTheCheckIsToldAndAnAcceptedOneVerifiesTheUser() throws Exception {
        Activity realName = openRealName(0);
        View submit = realName.findViewById(R.id.renzheng_smrz_nextbt);
        // Submitting an empty form asks for the name first and sends no verification request.
        submit.performClick();
        AppStart.idle(100);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmUserAutoVerification"));

        ((EditText) realName.findViewById(R.id.renzheng_smrz_name)).setText("李明");
        EditText id = realName.findViewById(R.id.renzheng_smrz_zjh);
        // This number differs from the accepted one below only in its last digit. The first is
        // refused with a toast, and the form stays shown.
        id.setText("330106198801011230");
        submit.performClick();
        AppStart.idle(1000);
        assertEquals("您输入的证件号未能通过校验，请您核实填写的身份信息是否正确或者联系客服！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, realName.findViewById(R.id.renzheng_smrz_scrollview).getVisibility());

        id.setText("330106198801011234");
        submit.performClick();
        AppStart.idle(1000);
        // The accepted request also carries the phone number of the saved user and the default ID
        // type.
        String body = backend.lastBody("SmUserAutoVerification");
        assertTrue(body, body.contains("\"idCardNumber\":\"330106198801011234\"") && body.contains("\"idCardType\":\"居民身份证\"")
                && body.contains("\"name\":\"李明\"") && body.contains("\"tel\":\"13800000000\""));
        // The saved user is updated to realNameState 1 after the accepted check.
        assertEquals(1, AccountManager.getInstance().getUserInfo().getRealNameState());
        assertTrue(((TextView) realName.findViewById(R.id.renzheng_smrz_success_tishi_tv)).getText().toString()
                .startsWith("恭喜实名认证成功"));
    }

    @Test
    public void ownerWithoutAPhotoIsStoppedAndARefusedFaceCheckIsAuthorizedByPassword() throws Exception {
        // The first server is stopped before the replacement starts, so only the error-answering
        // one receives requests.
        backend.stop();
        backend = AppStart.backendAnswering("EstateManagement/version/1/app/SmUserLivingAttestation.livingType=owner.json",
                "{\"state\":\"error\",\"info\":\"人脸识别未通过\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
        // realNameState 0, ownerState 0, and an authorization password set.
        AccountManager.getInstance().saveUserInfo(owner(0, 0, 1));
        Activity mine = Robolectric.buildActivity(PersonRenZhengActivity.class).setup().get();
        mine.findViewById(R.id.person_renzheng_yzrz_linear).performClick();
        Activity owner = open(AppStart.nextStarted(), RenZhengYeZhuActivity.class);
        AppStart.idle(1000);
        chooseIdType(owner, "护照");
        ((EditText) owner.findViewById(R.id.renzheng_smrz_name)).setText("李明");
        ((EditText) owner.findViewById(R.id.renzheng_smrz_zjh)).setText("E12345678");
        owner.findViewById(R.id.renzheng_smrz_nextbt).performClick();
        AppStart.idle(100);
        // The owner screen asks for the front ID photo when a passport has none, and no
        // verification request is sent.
        assertEquals("请上传证件照正面图片", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmUserAutoVerification"));

        // Switching to the resident ID type lets the same form pass without photos.
        chooseIdType(owner, "居民身份证");
        ((EditText) owner.findViewById(R.id.renzheng_smrz_zjh)).setText("330106198801011234");
        owner.findViewById(R.id.renzheng_smrz_nextbt).performClick();
        AppStart.idle(1000);
        checkFace(owner, R.id.renzheng_yezhu_torljc_btn);
        assertTrue(backend.lastBody("SmUserLivingAttestation").contains("\"livingType\":\"owner\""));

        // The replaced backend refuses the face check, so a dialog reports it, and confirming it
        // opens the password dialog.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("抱歉，人脸识别未通过！", ((TextView) refused.findViewById(R.id.dialog_tishi_tv)).getText().toString());
        refused.findViewById(R.id.btn_dialog_sure).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_input)).setText("135790");
        // No button is tapped after the password is entered. The idle time alone lets the code
        // check reach the backend.
        AppStart.idle(1000);
        String body = backend.lastBody("SmAuthorizedCodeCheck");
        assertTrue(body, body.contains("\"authorizedPwd\":\"135790\"") && body.contains("\"livingType\":\"owner\""));
        // A correct password leaves ownerState 2 in the saved user and opens the house screen.
        assertEquals(2, AccountManager.getInstance().getUserInfo().getOwnerState());
        assertEquals(PersonHouseActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
    }

    @Test
    public void tenantWithADeedPhotoPassesTheFaceCheckAndAwaitsTheOwner() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
        Activity nonOwner = openNonOwner(R.id.dialog_chose_tc_tv);
        View submit = nonOwner.findViewById(R.id.renzheng_fyz_house_submit);
        // Submitting with nothing picked asks for the community first.
        submit.performClick();
        AppStart.idle(100);
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        pickFirst(nonOwner, R.id.houseLinear);
        pickFirst(nonOwner, R.id.lzLinear);
        pickFirst(nonOwner, R.id.dyLinear);
        pickFirst(nonOwner, R.id.shLinear);
        ((EditText) nonOwner.findViewById(R.id.renzheng_fyz_house_czf)).setText("张伟");
        ((EditText) nonOwner.findViewById(R.id.renzheng_fyz_house_fwsyr)).setText("王建国");
        // The tenant path takes a deed photo, so the house body below carries a warrantPhoto
        // value.
        takePhoto(nonOwner, R.id.renzheng_fyz_house_pic_linear);
        submit.performClick();
        AppStart.idle(1000);
        String house = backend.lastBody("SmUserHouseAttestation");
        assertNotNull("no house-info request was sent", house);
        assertTrue(house, house.contains("\"attestationType\":\"1\"") && house.contains("\"lessor\":\"张伟\"")
                && house.contains("\"warrantPhoto\":\""));

        checkFace(nonOwner, R.id.renzheng_yezhu_torljc_btn);
        String face = backend.lastBody("SmUserLivingAttestation");
        // The face request for a non-owner carries tableId 301 along with its livingType.
        assertTrue(face, face.contains("\"livingType\":\"nonOwner\"") && face.contains("\"tableId\":301"));
        // Passing the face check saves tenantState 1 and shows the message that waits for the
        // owner.
        assertEquals(1, AccountManager.getInstance().getUserInfo().getTenantState());
        assertEquals("您的认证资料已提交，请耐心等待业主确认！",
                ((TextView) nonOwner.findViewById(R.id.renzheng_yzorfyz_tishi_tv)).getText().toString());
    }

    @Test
    public void tipScreenAsksForAChoiceOpensTheChosenFlowAndWithoutAPasswordSaysSo() throws Exception {
        backend.stop();
        backend = AppStart.backendAnswering("EstateManagement/version/1/app/SmUserLivingAttestation.livingType=owner.json",
                "{\"state\":\"error\",\"info\":\"人脸识别未通过\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
        // Here the saved user has realNameState 1 and no authorization password, unlike the owner
        // test above.
        AccountManager.getInstance().saveUserInfo(owner(1, 0, 0));
        PersonRenZhengTiShiActivity tip = Robolectric.buildActivity(PersonRenZhengTiShiActivity.class).setup().get();
        tip.torenzhengButton.performClick();
        // Confirming with no option chosen shows a toast and starts nothing.
        tip.dialog.findViewById(R.id.renzheng_conform_btn).performClick();
        assertEquals("请选择认证方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tip).getNextStartedActivity());

        ((RadioButton) tip.dialog.findViewById(R.id.fyzrz_radio_btn)).setChecked(true);
        // The non-owner choice starts its screen. The dialog is then reopened to choose the owner
        // flow.
        tip.dialog.findViewById(R.id.renzheng_conform_btn).performClick();
        assertEquals(RenZhengFeiYeZhuActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
        tip.torenzhengButton.performClick();
        ((RadioButton) tip.dialog.findViewById(R.id.yzrz_radio_btn)).setChecked(true);
        tip.dialog.findViewById(R.id.renzheng_conform_btn).performClick();
        Activity owner = open(AppStart.nextStarted(), RenZhengYeZhuActivity.class);

        checkFace(owner, R.id.renzheng_yezhu_torljc_btn);
        // Confirming the refused-face dialog with no password set sends SmAuthorizedSubmit, not
        // the code check used when a password exists.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        AppStart.idle(1000);
        assertTrue(backend.lastBody("SmAuthorizedSubmit").contains("\"livingType\":\"owner\""));
        // The no-password tip screen opens under the owner title, and the owner screen is
        // finishing.
        Activity noPassword = open(AppStart.nextStarted(), NotSqmmTiShiActivity.class);
        assertTrue(AppStart.allTexts(noPassword.findViewById(R.id.title_base)).contains("业主认证"));
        assertTrue(((TextView) noPassword.findViewById(R.id.not_sqmm_tishi_tv)).getText().toString().startsWith("您尚未设置授权密码"));
        assertTrue(owner.isFinishing());
    }

    /** Logs in as the owner of the stand-in's login data, with the given real-name state, and opens
     * 实名认证 from 我的认证 as the user taps it. */
    private static Activity openRealName(int realNameState) throws Exception {
        UserInfo user = AppStart.theOwner();
        user.setRealNameState(realNameState);
        AccountManager.getInstance().saveUserInfo(user);
        Activity mine = Robolectric.buildActivity(PersonRenZhengActivity.class).setup().get();
        mine.findViewById(R.id.person_renzheng_smrz_linear).performClick();
        // open also asserts that the started Intent names the real-name screen.
        Activity realName = open(AppStart.nextStarted(), RenZhengRealNameActivity.class);
        // The idle time lets the screen's startup requests finish before fields are read.
        AppStart.idle(1000);
        return realName;
    }

    /** Opens the 证件类型 popup and taps the row showing the given type. */
    private static void chooseIdType(Activity realName, String type) throws Exception {
        realName.findViewById(R.id.zjlxLinear).performClick();
        // The popup is shown after the tap, so the latest popup window of the application is the
        // ID type list.
        AppStart.idle(300);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built from the adapter rather than read from laid-out children, so rows
            // not yet drawn are matched too.
            View row = list.getAdapter().getView(i, null, list);
            // Rows are matched by contained text, and the first row whose texts contain the type
            // wins.
            if (AppStart.allTexts(row).contains(type)) {
                // performItemClick runs the list's item listener as a tap on that row would.
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // If no row matches, the test fails with an AssertionError instead of continuing with the
        // old type.
        throw new AssertionError("no row " + type + " in the ID type popup");
    }

    /** Taps a house row of the non-owner screen, picks the first entry its picker lists and returns it. */
    private static void pickFirst(Activity nonOwner, int row) throws Exception {
        nonOwner.findViewById(row).performClick();
        // The row starts the picker for a result, and its Intent is taken so the picker can be
        // built from it.
        ShadowActivity.IntentForResult started = shadowOf(nonOwner).getNextStartedActivityForResult();
        RenZhengSelectDataActivity picker = open(started.intent, RenZhengSelectDataActivity.class);
        AppStart.idle(500);
        // getChildAt(0) is the first laid-out entry, and tapping it is expected to finish the
        // picker with its result.
        picker.recyclerView.getChildAt(0).performClick();
        returnResult(nonOwner, started, picker);
    }

    /** The stand-in's owner with the given real-name, owner and authorization-password states. */
    private static UserInfo owner(int realNameState, int ownerState, int existAuthorize) throws Exception {
        // The owner is round-tripped through a Gson tree so fields can be overwritten without
        // setters. A property name that does not match a serialized UserInfo field is ignored by
        // Gson, and the default stays.
        JsonObject user = new Gson().toJsonTree(AppStart.theOwner()).getAsJsonObject();
        user.addProperty("realNameState", realNameState);
        user.addProperty("ownerState", ownerState);
        user.addProperty("existAuthorize", existAuthorize);
        return new Gson().fromJson(user, UserInfo.class);
    }

    /** Opens 非业主认证 from the real-name success screen and answers the identity question. */
    private static Activity openNonOwner(int identity) throws Exception {
        // realNameState 1 opens the real-name success screen, which offers the non-owner button.
        Activity realName = openRealName(1);
        realName.findViewById(R.id.renzheng_smrz_success_tofyzrz_btn).performClick();
        Activity nonOwner = open(AppStart.nextStarted(), RenZhengFeiYeZhuActivity.class);
        Dialog choice = ShadowDialog.getLatestDialog();
        ((RadioButton) choice.findViewById(identity)).setChecked(true);
        choice.findViewById(R.id.renzheng_conform_btn).performClick();
        return nonOwner;
    }

    /** Taps the face button, lets the liveness screen pass and hands its result back. */
    private static void checkFace(Activity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        ShadowActivity.IntentForResult liveness = shadowOf(screen).getNextStartedActivityForResult();
        // The liveness screen is built from the started Intent and must be finishing when its
        // result is handed back.
        returnResult(screen, liveness, open(liveness.intent, LivenessActivity.class));
        AppStart.idle(1000);
    }

    /** Taps a photo row, chooses the camera and, as the camera, writes a picture to the shared-storage file
     * its output URI names (a provider stream can't be closed under this JDK in Robolectric). */
    private static void takePhoto(Activity screen, int row) throws Exception {
        screen.findViewById(row).performClick();
        // The photo row opens a dialog, and its camera option starts the capture for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangji).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must be under the external volume, because its path is mapped onto
        // external storage below.
        assertEquals("external", output.getPathSegments().get(0));
        // The path after /external/ is placed under the external storage directory. For example,
        // /external/images/a.jpg becomes <external>/images/a.jpg.
        File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        // The parent folders may not exist in the test's file system, so they are created first.
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // RESULT_OK is returned with no data Intent, as a camera that wrote to EXTRA_OUTPUT
        // returns, so the screen reads the file itself.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    private static void returnResult(Activity caller, ShadowActivity.IntentForResult started, Activity callee) {
        ShadowActivity result = shadowOf(callee);
        // A callee that has not finished has set no final result, so the assertion stops the test
        // before a wrong result is passed on.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Checking the class first makes a wrong screen fail clearly instead of building an
        // unrelated activity from the Intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
