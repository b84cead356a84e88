package com.cyvivel.logodelight;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cyvivel.logodelight.network.RetrofitClientInstance;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.rules.ExternalResource;

/**
 * A MockWebServer at the app's base-URL setting, for the length of a test. It answers each path
 * with the response set for it, and any other path with a logo image, and keeps the requests made
 * to the set paths.
 */
class TestLogoServer extends ExternalResource {
    final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Override
    protected void before() throws IOException {
        final byte[] image = Files.readAllBytes(Paths.get("stubs", "logos", "logo1.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = answers.get(request.getPath());
                if (answer == null) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image));
                }
                requests.add(request);
                return answer;
            }
        });
        server.start();
        System.setProperty(RetrofitClientInstance.BASE_URL_PROPERTY, server.url("/").toString());
    }

    void answer(String path, MockResponse response) {
        answers.put(path, response);
    }

    void answer(String path, int status, String body) {
        answer(path, new MockResponse().setResponseCode(status).setBody(body));
    }

    /** A "logo_array" answer with count elements, each the URL of an image that this server serves. */
    String logoArray(int count) {
        StringBuilder json = new StringBuilder("{\"logo_array\":[");
        for (int i = 0; i < count; i++) {
            json.append(i == 0 ? "" : ",").append("{\"logo_url\":\"").append(server.url("/img/" + i + ".png")).append("\"}");
        }
        return json.append("]}").toString();
    }

    List<String> bodies(String path) {
        List<String> bodies = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getPath().equals(path)) {
                bodies.add(request.getBody().clone().readUtf8());
            }
        }
        return bodies;
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view and lets the app answer, as ButterKnife takes the next tap only after that. */
    static void tap(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a tap on " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive on it. */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
