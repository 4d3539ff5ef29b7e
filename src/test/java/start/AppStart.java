package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import account.AccountManager;
import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.valtatra.sipps.R;
import com.valtatra.sipps.WelcomeActivity;
import com.valtatra.sipps.business.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

import user.UserInfo;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app in its host, Robolectric, against the backend stand-in.
 * The manifest's application and launcher (WelcomeActivity) start, the first-run user agreement is
 * accepted, the splash and auto-login run, and the screen the app lands on is printed with its texts
 * and saved as target/screens/&lt;Activity&gt;.png.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Activity screen = launch();
            System.out.println("Landed on " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            System.out.println(texts(root, new StringBuilder()));
            File png = new File("target/screens", screen.getClass().getSimpleName() + ".png");
            png.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved as " + png);
        } finally {
            backend.stop();
        }
    }

    /** Launches WelcomeActivity, accepts the first-run agreement and returns the screen it leads to. */
    public static Activity launch() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent agreement = nextStarted();
        Activity agreementScreen = open(agreement);
        agreementScreen.findViewById(R.id.btn_agree).performClick();
        ShadowActivity agreed = shadowOf(agreementScreen);
        shadowOf(welcome).receiveResult(agreement, agreed.getResultCode(), agreed.getResultIntent());
        Activity screen = open(nextStarted());
        idle(2000);
        return screen;
    }

    /** Runs the app until it starts its next screen, and returns that screen's intent. */
    static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /** Opens the screen that the intent names, as the system would, and lets its first requests answer. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        T screen = (T) Robolectric.buildActivity(type, intent).setup().get();
        idle(1000);
        return screen;
    }

    /** Runs the main looper for the given time while the app's background requests answer. */
    static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The backend stand-in on a copy of its shipped data in which one more data file gives the answer. */
    static BackendServer backendAnswering(String dataFile, String answer) throws IOException {
        Path shipped = Paths.get("stubs/server/data");
        Path data = Files.createTempDirectory("data");
        try (Stream<Path> files = Files.walk(shipped)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(shipped.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.write(data.resolve(dataFile), answer.getBytes(StandardCharsets.UTF_8));
        return BackendServer.start(data);
    }

    /** The backend stand-in on a copy of its shipped data in which the endpoint's answer lacks the field, wherever it stands. */
    static BackendServer backendWithout(String endpoint, String field) throws IOException {
        String dataFile = "EstateManagement/version/1/app/" + endpoint + ".json";
        JsonElement answer = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data", dataFile)), StandardCharsets.UTF_8));
        strip(answer, field);
        return backendAnswering(dataFile, answer.toString());
    }

    private static void strip(JsonElement element, String field) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().remove(field);
            element.getAsJsonObject().entrySet().forEach(entry -> strip(entry.getValue(), field));
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(item -> strip(item, field));
        }
    }

    /** The backend stand-in's owner, as its login answer gives him. */
    static UserInfo theOwner() throws Exception {
        String owner = new String(Files.readAllBytes(
                Paths.get("stubs/server/data/EstateManagement/version/1/app/SmUserAppLogin.json")), StandardCharsets.UTF_8);
        return new Gson().fromJson(owner, UserInfo.class);
    }

    /** Logs the user in as the app keeps him, opens Home and lets its first requests answer. */
    static HomeActivity homeAs(UserInfo user) throws Exception {
        AccountManager.getInstance().saveUserInfo(user);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(1000);
        return home;
    }

    /** Every text under the view, in order, separated by '|'. */
    static String allTexts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(allTexts(((ViewGroup) view).getChildAt(i))).append('|');
            }
        }
        return out.toString();
    }

    /** The first image view under the view that shows the given drawable resource, or null. */
    static View withIcon(View view, int iconId) {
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

    /** A PNG file of a QR code holding the text, for the capture stand-in's sipps.capture.image setting. */
    static File qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                qr.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(view.getClass().getSimpleName()).append(": ")
                    .append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
