/*
 * Stand-in for the app's own backend server, which can't be had here. It runs on this machine
 * (okhttp's MockWebServer on localhost) for the tests and the start only.
 * Each request path is answered with the JSON in stubs/server/data/<path>.json (records in the
 * shape the app's models read, wrapped as the app's BaseResult); where the code asks one endpoint
 * for different lists by a request-body field, stubs/server/data/<path>.<field>=<value>.json
 * answers that value; "${backend}" in a data file stands for this server's address. A path that
 * saves or submits something is answered with a success BaseResult; any other path gets 404.
 * Every answer carries the current time in its Date header. Every request body received is kept,
 * so that a test or a run can read what the app sent.
 */
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendServer extends Dispatcher {

    /** Endpoint names that write something: answered with a success BaseResult when no data file exists. */
    private static final Pattern WRITES = Pattern.compile(
            "(?i).*(save|submit|add|dele|update|edit|regist|revoke|cancel|send|forget|attestation|authorized|sign|vote|check|apply|upload|setting).*");

    public final MockWebServer server = new MockWebServer();
    public final List<String[]> received = new CopyOnWriteArrayList<>();
    private final Path dataDir;

    public BackendServer(Path dataDir) {
        this.dataDir = dataDir;
        server.setDispatcher(this);
    }

    /** Starts on a free localhost port with the shipped data and points the app's base URL setting at it. */
    public static BackendServer start() throws IOException {
        return start(Paths.get("stubs/server/data"));
    }

    public static BackendServer start(Path dataDir) throws IOException {
        BackendServer backend = new BackendServer(dataDir);
        backend.server.start();
        String url = backend.server.url("/").toString();
        System.setProperty("sipps.api.url", url.substring(0, url.length() - 1));
        // The app builds its Retrofit once, on the base URL of that moment: the next request builds it anew.
        app.network.ApiManager.instance = null;
        return backend;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The last body that the app sent to a path ending in the given endpoint name, or null. */
    public String lastBody(String endpoint) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i)[0].endsWith("/" + endpoint)) {
                return received.get(i)[1];
            }
        }
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().replaceAll("/+", "/");
        String body = request.getBody().readUtf8();
        received.add(new String[]{path, body});
        Path file = dataDir.resolve(path.substring(1) + ".json");
        try {
            JsonElement fields = body.startsWith("{") ? JsonParser.parseString(body) : null;
            if (fields != null && fields.isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : fields.getAsJsonObject().entrySet()) {
                    Path chosen = dataDir.resolve(path.substring(1) + "." + field.getKey() + "="
                            + (field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "") + ".json");
                    if (Files.isRegularFile(chosen)) {
                        file = chosen;
                    }
                }
            }
            if (Files.isRegularFile(file)) {
                return json(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                        .replace("${backend}", server.url("/").toString()));
            }
        } catch (IOException e) {
            return answer().setResponseCode(500);
        }
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        if (WRITES.matcher(endpoint).matches()) {
            return json("{\"state\":\"ok\",\"info\":\"操作成功\"}");
        }
        return answer().setResponseCode(404);
    }

    private static MockResponse json(String body) {
        return answer().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static MockResponse answer() {
        return new MockResponse().setHeader("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
    }
}
