package com.veltenia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * The tests' web service: a local HTTP server on the port that Webservice.BASE_URL names,
 * answering each request by its query after "action=" (e.g. "get_model_list&term_id=12") with
 * the test's own data, and keeping the body of each POST by that query. Unknown queries get 404.
 */
public class TestService implements AutoCloseable {

    private final HttpServer server;
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    public final Map<String, String> posts = new ConcurrentHashMap<>();

    public TestService() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getRawQuery()).replaceFirst("^action=", "");
            if ("POST".equals(exchange.getRequestMethod())) {
                posts.put(query, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            Object[] answer = answers.getOrDefault(query, new Object[] {404, "{}"});
            byte[] body = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders((Integer) answer[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Answers the query with status 200 and this JSON. */
    public TestService answer(String query, String json) {
        return answer(query, 200, json);
    }

    public TestService answer(String query, int status, String json) {
        answers.put(query, new Object[] {status, json});
        return this;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** The shown TextView under root that reads text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper, where Volley delivers its answers, until done holds (10 s at most). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
