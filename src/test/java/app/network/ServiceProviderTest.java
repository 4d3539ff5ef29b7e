/*
 * Sends a real Retrofit call through ServiceProvider to a local BackendServer whose answers are
 * JSON files under a temporary data directory, and checks how the answer parses. Each test writes
 * the answer file for the park-news endpoint and then executes the call synchronously.
 */
package app.network;

import app.home.net.HomeApi;
import backend.BackendServer;

import com.valtatra.sipps.business.home.model.ParkNewsDataModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import request.AreaRequestModel;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderTest {

    private Path data;
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // A fresh directory per test, so one test's answer files never serve another.
        data = Files.createTempDirectory("backend");
        backend = BackendServer.start(data);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // The sipps.api.url system property is cleared so the setting does not carry into later
        // tests.
        System.clearProperty("sipps.api.url");
    }

    private Response<ParkNewsDataModel> askParkNews(String answer) throws Exception {
        // The answer file sits at the endpoint's own path under the data directory.
        Path file = data.resolve("EstateManagement/version/1/app/queryMediaConvergences.json");
        Files.createDirectories(file.getParent());
        Files.write(file, answer.getBytes(StandardCharsets.UTF_8));
        return ServiceProvider.getService(HomeApi.class).getParkNews(new AreaRequestModel()).execute();
    }

    @Test
    public void requestGoesToTheBackendAndParsesIntoItsModel() throws Exception {
        ParkNewsDataModel news = askParkNews("{\"state\":\"ok\",\"info\":\"\",\"mediaConvergences\":"
                + "[{\"articleTitle\":\"园区头条\",\"id\":\"7\"}]}").body();
        assertTrue(news.isOk());
        assertEquals("园区头条", news.getMediaConvergences().get(0).getArticleTitle());
        // The backend records the last request body, which shows the app adds interfaceVersion to
        // every AreaRequestModel.
        assertTrue(backend.lastBody("queryMediaConvergences").contains("\"interfaceVersion\":19000101"));
    }

    @Test
    public void refusedAnswerKeepsTheServersInfo() throws Exception {
        // A state other than ok makes isOk false, while the server's info text is kept for
        // display.
        ParkNewsDataModel news = askParkNews("{\"state\":\"error\",\"info\":\"请先登录\"}").body();
        assertFalse(news.isOk());
        assertEquals("请先登录", news.getInfo());
    }
}
