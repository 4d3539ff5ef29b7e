package start;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import account.AccountManager;
import backend.BackendServer;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.ScanResultActivity;
import com.valtatra.sipps.business.house.activity.HouseSheBeiActivity;
import com.valtatra.sipps.business.personal.activity.MyPassDzActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.util2.PermissionChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EstateAndScanTest {

    private BackendServer backend;

    @Before
    public void startBackendAsTheOwner() throws Exception {
        backend = BackendServer.start();
        AccountManager.getInstance().saveUserInfo(AppStart.theOwner());
    }

    @After
    public void stopBackend() throws Exception {
        System.clearProperty("sipps.capture.image");
        System.clearProperty("sipps.location");
        backend.stop();
    }

    @Test
    public void equipmentDetailShowsStarLevelSevenAsThreeAndAHalfStars() throws Exception {
        HouseSheBeiActivity.start(RuntimeEnvironment.getApplication(), "PJ0001", "SORT01", "翠苑一区");
        Activity list = open(AppStart.nextStarted());
        AppStart.idle(1000);
        ((HouseSheBeiActivity) list).recyclerView.getChildAt(0).findViewById(R.id.shebei_detail_btn).performClick();
        Activity detail = open(AppStart.nextStarted());
        AppStart.idle(1000);

        assertEquals("乘客电梯", ((TextView) detail.findViewById(R.id.shebei_wxdxmc)).getText().toString());
        assertEquals(R.mipmap.ic_xx_xz, star(detail, R.id.xx1));
        assertEquals(R.mipmap.ic_xx_xz, star(detail, R.id.xx2));
        assertEquals(R.mipmap.ic_xx_xz, star(detail, R.id.xx3));
        assertEquals(R.mipmap.ic_xx_bkx, star(detail, R.id.xx4));
        assertNull(((ImageView) detail.findViewById(R.id.xx5)).getDrawable());
    }

    @Test
    public void scanningACheckpointSendsItsCodeAndShowsTheCheckpoint() throws Exception {
        System.setProperty("sipps.location", "30.2741,120.1551");
        System.setProperty("sipps.capture.image", AppStart.qrPicture("CP0001").getPath());
        Activity pass = openPassScreenAndTapScan();
        Intent scan = AppStart.nextStarted();
        ShadowActivity scanned = shadowOf(open(scan));
        shadowOf(pass).receiveResult(scan, scanned.getResultCode(), scanned.getResultIntent());

        Intent result = AppStart.nextStarted();
        assertTrue(backend.lastBody("AppScanCheckpointeInfo").contains("\"checkpointeCode\":\"CP0001\""));
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("翠苑一区东门", ((TextView) open(result).findViewById(R.id.kd_name)).getText().toString());
    }

    @Test
    public void skippingTheScanAsksForTheCheckpointAtThePositionAndShowsIt() throws Exception {
        System.setProperty("sipps.location", "30.2741,120.1551");
        Activity pass = openPassScreenAndTapScan();
        Intent scan = AppStart.nextStarted();
        Activity capture = open(scan);
        capture.findViewById(R.id.scan_tg).performClick();
        shadowOf(pass).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

        Intent result = AppStart.nextStarted();
        String body = backend.lastBody("AppJumpScanCheckpointeInfo");
        assertTrue(body, body.contains("\"lat\":30.2741") && body.contains("\"lng\":120.1551"));
        assertEquals("翠苑一区西门", ((TextView) open(result).findViewById(R.id.kd_name)).getText().toString());
    }

    private static Activity openPassScreenAndTapScan() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
        MyPassDzActivity.start(RuntimeEnvironment.getApplication());
        Activity pass = open(AppStart.nextStarted());
        AppStart.idle(1000);
        pass.findViewById(R.id.scan_btn).performClick();
        return pass;
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int star(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
