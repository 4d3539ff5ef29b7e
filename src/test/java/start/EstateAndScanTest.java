/*
 * Drives the estate screens against a local BackendServer: equipment lists and details, repair
 * requests with photos, repair records and their fund detail, and the checkpoint scan. Each test
 * starts a server and saves the owner. Screens are opened with AppStart.open on the intent each
 * click leaves pending. Results from pickers, the camera, the capture screen and the liveness
 * check are handed back with receiveResult under the intent that started them. The scan tests set
 * the system properties sipps.capture.image and sipps.location, and teardown clears both so they
 * cannot carry into the next test.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import account.AccountManager;
import backend.BackendServer;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.home.activity.ScanResultActivity;
import com.valtatra.sipps.business.house.activity.HouseSheBeiActivity;
import com.valtatra.sipps.business.personal.activity.MyPassDzActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.util2.PermissionChecker;
import app.util2.UiUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The estate's equipment, its repair requests and records, and the checkpoint scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EstateAndScanTest {

    /**
     * Replaced mid-test by the scan and empty-list tests. Teardown stops whichever server is
     * current.
     */
    private BackendServer backend;

    @Before
    public void startBackendAsTheOwner() throws Exception {
        backend = BackendServer.start();
        AccountManager.getInstance().saveUserInfo(AppStart.theOwner());
        // Resets a static value that is shared across tests, so every test starts from the same
        // click time whatever earlier tests clicked.
        UiUtil.lastClickTime = 0;
    }

    @After
    public void stopBackend() throws Exception {
        System.clearProperty("sipps.capture.image");
        System.clearProperty("sipps.location");
        backend.stop();
    }

    @Test
    public void equipmentDetailShowsStarLevelSevenAsThreeAndAHalfStars() throws Exception {
        tapOnFirstEquipment(R.id.shebei_detail_btn);
        Activity detail = AppStart.open(AppStart.nextStarted());
        AppStart.idle(1000);

        assertEquals("乘客电梯", ((TextView) detail.findViewById(R.id.shebei_wxdxmc)).getText().toString());
        assertEquals(R.mipmap.ic_xx_xz, star(detail, R.id.xx1));
        assertEquals(R.mipmap.ic_xx_xz, star(detail, R.id.xx2));
        assertEquals(R.mipmap.ic_xx_xz, star(detail, R.id.xx3));
        assertEquals(R.mipmap.ic_xx_bkx, star(detail, R.id.xx4));
        // xx5 is checked for a null drawable directly, because star() would fail on a null
        // drawable.
        assertNull(((ImageView) detail.findViewById(R.id.xx5)).getDrawable());
    }

    @Test
    public void scanningACheckpointSendsItsCodeAndShowsTheCheckpoint() throws Exception {
        System.setProperty("sipps.location", "30.2741,120.1551");
        // The capture screen reads the picture from this path. qrPicture encodes CP0001, and that
        // code is expected in the request.
        System.setProperty("sipps.capture.image", AppStart.qrPicture("CP0001").getPath());
        Activity pass = openPassScreenAndTapScan();
        Intent scan = AppStart.nextStarted();
        ShadowActivity scanned = shadowOf(AppStart.<Activity>open(scan));
        // The capture screen's result is handed to the pass screen, which then sends the code and
        // starts the result screen.
        shadowOf(pass).receiveResult(scan, scanned.getResultCode(), scanned.getResultIntent());

        Intent result = AppStart.nextStarted();
        assertTrue(backend.lastBody("AppScanCheckpointeInfo").contains("\"checkpointeCode\":\"CP0001\""));
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("翠苑一区东门", ((TextView) AppStart.open(result).findViewById(R.id.kd_name)).getText().toString());

        // The first server is stopped before it is replaced, and the replacement's checkpoint
        // reply leaves out validRange. The properties are still set, so the second scan reads the
        // same picture.
        backend.stop();
        backend = AppStart.backendWithout("AppScanCheckpointeInfo", "validRange");
        pass.findViewById(R.id.scan_btn).performClick();
        scan = AppStart.nextStarted();
        scanned = shadowOf(AppStart.<Activity>open(scan));
        shadowOf(pass).receiveResult(scan, scanned.getResultCode(), scanned.getResultIntent());
        assertEquals("a checkpoint without a valid range is shown", ScanResultActivity.class.getName(),
                AppStart.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anEquipmentListAnsweredWithoutItsListShowsNoDataOnTheNextTab() throws Exception {
        backend.stop();
        // Neither list endpoint returns its list here, so switching to the second tab must fall
        // back to the no-data view.
        backend = AppStart.backendWithout("EquipmentAllInfoBySortAppList", "EquipmentInfoAppList");
        HouseSheBeiActivity list = openEquipmentList();
        list.tabLayout.getChildAt(1).performClick();
        AppStart.idle(1000);
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data_include).getVisibility());
    }

    @Test
    public void skippingTheScanAsksForTheCheckpointAtThePositionAndShowsIt() throws Exception {
        System.setProperty("sipps.location", "30.2741,120.1551");
        Activity pass = openPassScreenAndTapScan();
        Intent scan = AppStart.nextStarted();
        Activity capture = AppStart.open(scan);
        capture.findViewById(R.id.scan_tg).performClick();
        // Skipping with scan_tg still returns a result. The pass screen then asks for the
        // checkpoint at the position instead of by code.
        shadowOf(pass).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

        Intent result = AppStart.nextStarted();
        String body = backend.lastBody("AppJumpScanCheckpointeInfo");
        // The property's two comma-separated values arrive as lat and lng, in that order, as JSON
        // numbers.
        assertTrue(body, body.contains("\"lat\":30.2741") && body.contains("\"lng\":120.1551"));
        assertEquals("翠苑一区西门", ((TextView) AppStart.open(result).findViewById(R.id.kd_name)).getText().toString());
    }

    @Test
    public void aPictureWithoutACodeFailsTheScanAndSendsNothing() throws Exception {
        // A plain white picture holds no code, so decoding fails with a toast. Neither the code
        // request nor the position request is sent.
        System.setProperty("sipps.capture.image", picture(0xffffffff).getPath());
        Activity pass = openPassScreenAndTapScan();
        Intent scan = AppStart.nextStarted();
        ShadowActivity scanned = shadowOf(AppStart.<Activity>open(scan));
        shadowOf(pass).receiveResult(scan, scanned.getResultCode(), scanned.getResultIntent());
        AppStart.idle(500);

        assertEquals("扫描二维码失败", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("AppScanCheckpointeInfo"));
        assertNull(backend.lastBody("AppJumpScanCheckpointeInfo"));
    }

    @Test
    public void categoriesSearchedByKeywordLeadToTheEquipmentFilteredByThePickedBuildingAndUnit() throws Exception {
        HomeActivity home = AppStart.homeAs(AppStart.theOwner());
        home.homeFragment.getView().findViewById(R.id.repair_txt).performClick();
        AppStart.idle(300);
        // The repair entry opens an alert, and item 0 leads to the category screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity sorts = AppStart.open(AppStart.nextStarted());
        AppStart.idle(1000);
        String all = AppStart.allTexts(sorts.findViewById(R.id.gdrvList));
        assertTrue(all, all.contains("电梯") && all.contains("给排水"));
        // The search icon has to be tapped to show the input before a keyword can be typed.
        AppStart.withIcon(sorts.getWindow().getDecorView(), R.mipmap.search_new_1).performClick();
        ((EditText) sorts.findViewById(R.id.search_input)).setText("电梯");
        sorts.findViewById(R.id.search_btn).performClick();
        AppStart.idle(1000);
        assertEquals("电梯", field(backend.lastBody("EquipmentSortInfoAppByKeyWordList"), "keyWord"));
        RecyclerView found = sorts.findViewById(R.id.gdrvList);
        // The keyword search leaves a single category, and tapping it opens the equipment list for
        // that category.
        assertEquals(1, found.getChildCount());
        found.getChildAt(0).findViewById(R.id.item_gengduo_linear).performClick();

        HouseSheBeiActivity list = (HouseSheBeiActivity) AppStart.open(AppStart.nextStarted());
        AppStart.idle(1000);
        list.tabLayout.getChildAt(1).performClick();
        AppStart.idle(1000);
        // The second tab lists by category, sending isNameSort "1" and the category code.
        assertEquals("1", field(backend.lastBody("EquipmentAllInfoBySortAppList"), "isNameSort"));
        assertEquals("SORT01", field(backend.lastBody("EquipmentAllInfoBySortAppList"), "sortECode"));
        assertTrue(AppStart.allTexts(list.recyclerView).contains("1幢1单元电梯"));
        AppStart.withIcon(list.getWindow().getDecorView(), R.mipmap.search_new_1).performClick();
        // The unit picker depends on a chosen building. Tapping it first only shows a toast and
        // starts no picker.
        list.dyLayout.performClick();
        AppStart.idle(300);
        assertEquals("请先选择楼幢", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Picker row 1 is the second building and row 0 the first unit. Their codes, BD0002 and
        // UN0001, are what the search sends, while the labels are shown in the two search fields.
        pick(list, list.lzLayout, 1);
        pick(list, list.dyLayout, 0);
        assertEquals("2幢", list.searchLzText.getText().toString());
        assertEquals("1单元", list.searchDyText.getText().toString());
        list.searchButton.performClick();
        AppStart.idle(1000);
        String search = backend.lastBody("EquipmentAllInfoSortAndKeyWordAppList");
        assertEquals("BD0002", field(search, "buildECode"));
        assertEquals("UN0001", field(search, "unitECode"));
    }

    @Test
    public void equipmentDetailShowsItsFieldsAndCallsTheMaintenancePhone() throws Exception {
        // The call needs the phone permission, and the call only starts after button2 of the
        // confirm dialog is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.PHONE_PERMISSIONS);
        tapOnFirstEquipment(R.id.shebei_detail_btn);
        Activity detail = AppStart.open(AppStart.nextStarted());
        AppStart.idle(1000);

        assertEquals("翠苑一区", text(detail, R.id.shebei_xqmc));
        assertEquals("机电设备", text(detail, R.id.shebei_yjflmc));
        assertEquals("电梯", text(detail, R.id.shebei_ejflmc));
        assertEquals("DT-001", text(detail, R.id.shebei_sssbbh));
        assertEquals("杭州电梯维保公司", text(detail, R.id.shebei_wbdw));
        assertEquals("陈工", text(detail, R.id.shebei_wbdwlxr));
        assertEquals("2027-03-01", text(detail, R.id.shebei_xcnjrq));
        detail.findViewById(R.id.shebei_call_phone_linear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        Intent call = AppStart.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88880001", call.getDataString());
    }

    @Test
    public void repairRequestForADeviceNeedsTheFaultAndSendsTheDeviceWithThePhoto() throws Exception {
        tapOnFirstEquipment(R.id.shebei_weixiu_btn);
        Activity form = AppStart.open(AppStart.nextStarted());
        AppStart.idle(1000);
        // With no fault text, the submit stops at a toast and the save endpoint gets nothing.
        form.findViewById(R.id.submit_btn).performClick();
        AppStart.idle(300);
        assertEquals("请输入故障现象", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmUserCommonRepairAppSave"));

        ((EditText) form.findViewById(R.id.person_repair_detail_content)).setText("电梯运行异响");
        byte[] photo = takePhoto(form);
        form.findViewById(R.id.submit_btn).performClick();
        AppStart.idle(1000);
        JsonObject sent = JsonParser.parseString(backend.lastBody("SmUserCommonRepairAppSave")).getAsJsonObject();
        assertEquals("choice", sent.get("repairType").getAsString());
        // The device fields come from the first equipment row. The address joins the estate with
        // the building and unit, and projectECode is the project code that openEquipmentList
        // passed in.
        assertEquals(301, sent.get("equipmentTableId").getAsInt());
        assertEquals("乘客电梯", sent.get("equipmentName").getAsString());
        assertEquals("翠苑一区1幢1单元", sent.get("address").getAsString());
        assertEquals("电梯运行异响", sent.get("reportRepairIllustrate").getAsString());
        assertEquals("李明", sent.get("reportRepairPerson").getAsString());
        assertEquals("PJ0001", sent.get("projectECode").getAsString());
        // The photo is sent as Base64 of the exact bytes written for the camera. Decoding it must
        // give those bytes back.
        assertArrayEquals(photo, Base64.decode(sent.getAsJsonArray("resourceList").get(0).getAsString(), Base64.DEFAULT));
    }

    @Test
    public void manualRepairRequestSendsHandputWithTwoPhotos() throws Exception {
        HouseSheBeiActivity list = openEquipmentList();
        // The add icon on the equipment list opens the same form without a device, so the request
        // is of the handput type.
        AppStart.withIcon(list.getWindow().getDecorView(), R.mipmap.ic_person_add).performClick();
        Activity form = AppStart.open(AppStart.nextStarted());
        ((EditText) form.findViewById(R.id.person_repair_detail_title)).setText("地下车库照明");
        ((EditText) form.findViewById(R.id.person_repair_detail_address)).setText("翠苑一区地下车库");
        ((EditText) form.findViewById(R.id.person_repair_detail_content)).setText("照明灯不亮");
        byte[] first = takePhoto(form);
        byte[] second = takePhoto(form);
        form.findViewById(R.id.submit_btn).performClick();
        AppStart.idle(1000);

        JsonObject sent = JsonParser.parseString(backend.lastBody("SmUserCommonRepairAppSave")).getAsJsonObject();
        assertEquals("handput", sent.get("repairType").getAsString());
        // For a manual request, equipmentName takes the title field. sortECode is the category
        // code passed in by openEquipmentList.
        assertEquals("地下车库照明", sent.get("equipmentName").getAsString());
        assertEquals("SORT01", sent.get("sortECode").getAsString());
        JsonArray photos = sent.getAsJsonArray("resourceList");
        assertEquals(2, photos.size());
        // The photos keep the order they were added in. Each has its own colour, so swapped
        // entries would fail.
        assertArrayEquals(first, Base64.decode(photos.get(0).getAsString(), Base64.DEFAULT));
        assertArrayEquals(second, Base64.decode(photos.get(1).getAsString(), Base64.DEFAULT));
    }

    @Test
    public void repairRecordsOfADeviceOpenTheRepairAndItsFundDetail() throws Exception {
        tapOnFirstEquipment(R.id.shebei_wxjl_btn);
        Activity records = AppStart.open(AppStart.nextStarted());
        AppStart.idle(1000);
        // The records list asks by the device's code. Its first row opens the repair detail, and
        // that screen's fund link opens the fund detail.
        assertEquals("EQ0001", field(backend.lastBody("MtplMaintenanceApplyList"), "deviceCode"));
        RecyclerView rows = records.findViewById(R.id.data_rv);
        assertTrue(AppStart.allTexts(rows.getChildAt(0)).contains("更换电梯门机皮带"));
        rows.getChildAt(0).performClick();

        Activity repair = AppStart.open(AppStart.nextStarted());
        AppStart.idle(1000);
        assertEquals("WX0001", field(backend.lastBody("MtplMaintenanceApplyDetail"), "repairEcode"));
        assertEquals("杭州电梯维保公司", text(repair, R.id.shebei_wxdw));
        assertEquals("更换电梯门机皮带", text(repair, R.id.shebei_wxsm));
        repair.findViewById(R.id.wxzj_Linear).performClick();

        Activity fund = AppStart.open(AppStart.nextStarted());
        AppStart.idle(1000);
        assertEquals("SWGL000165577", field(backend.lastBody("MtplRecordApplyInfo"), "confirmEcode"));
        assertEquals("1幢电梯维修预算方案", text(fund, R.id.house_repair_wxzj_ysfamc));
        // Amounts on the fund screen are grouped with two decimals, unlike the Double.toString
        // amounts on the vote screens.
        assertEquals("48,000.00", text(fund, R.id.house_repair_wxzj_ysje));
        assertEquals("42,750.00", text(fund, R.id.house_wxzj_yzyje));
    }

    private static Activity openPassScreenAndTapScan() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
        // start() only leaves an intent pending, and AppStart.open builds the pass screen from it.
        MyPassDzActivity.start(RuntimeEnvironment.getApplication());
        Activity pass = AppStart.open(AppStart.nextStarted());
        AppStart.idle(1000);
        // The scan click leaves the capture screen's intent pending for the caller to open.
        pass.findViewById(R.id.scan_btn).performClick();
        return pass;
    }

    private static HouseSheBeiActivity openEquipmentList() throws Exception {
        // The project code and category code given here come back later in the repair request
        // bodies.
        HouseSheBeiActivity.start(RuntimeEnvironment.getApplication(), "PJ0001", "SORT01", "翠苑一区");
        HouseSheBeiActivity list = (HouseSheBeiActivity) AppStart.open(AppStart.nextStarted());
        AppStart.idle(1000);
        return list;
    }

    private static void tapOnFirstEquipment(int buttonId) throws Exception {
        // Uses the first laid-out row of the list. The button's click leaves the next screen's
        // intent pending.
        openEquipmentList().recyclerView.getChildAt(0).findViewById(buttonId).performClick();
    }

    /** Taps a picker row of the equipment search, taps the given row of the list it opens and hands the choice back. */
    private static void pick(Activity screen, View pickerRow, int position) throws Exception {
        pickerRow.performClick();
        Intent picker = AppStart.nextStarted();
        Activity list = AppStart.open(picker);
        AppStart.idle(1000);
        ((RecyclerView) list.findViewById(R.id.rvList)).getChildAt(position).performClick();
        // The picker's result is delivered under the picker's own intent, which is what lets the
        // search screen fill in the chosen building or unit.
        shadowOf(screen).receiveResult(picker, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Adds a photo through the add cell of the form's photo grid, the test writing it in the camera's place (the device's Pictures folder). */
    private static byte[] takePhoto(Activity form) throws Exception {
        // Granted here as well, because the repair tests do not grant camera access beforehand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
        RecyclerView grid = form.findViewById(R.id.rvList);
        // The last child of the grid is the add cell. It moves along as photos are added, so it is
        // looked up again on every call.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.pzBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangji).performClick();
        Intent camera = AppStart.nextStarted();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The colour is offset by the grid's child count, which grows with each photo added. Two
        // photos on one form therefore get different colours and different bytes.
        byte[] photo = Files.readAllBytes(picture(0xff000000 + grid.getChildCount()).toPath());
        // The file is named after the last segment of the output URI the form passed to the
        // camera. It is written into the Pictures folder, where the form looks for it.
        Files.write(new File(pictures, output.getLastPathSegment()).toPath(), photo);
        // With EXTRA_OUTPUT the picture is already in the file, so RESULT_OK with an empty intent
        // is enough.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        return photo;
    }

    /** A PNG file of one colour. */
    private static File picture(int colour) throws Exception {
        // Native graphics mode on the class makes compress write a real PNG. A fully opaque single
        // colour gives a picture that holds no code.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String field(String body, String name) {
        // getAsString also reads JSON numbers, so numeric fields can be compared as strings. A
        // missing member fails with a NullPointerException.
        return JsonParser.parseString(body).getAsJsonObject().get(name).getAsString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int star(Activity screen, int id) {
        // Returns the resource id the drawable was created from, which lets star icons be compared
        // against mipmap ids.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
