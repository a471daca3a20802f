/*
 * Runs a local HTTP server that answers the app's trade-code requests in tests. The constructor
 * reads the AES key, binds the server, then rewrites the stored server URL, so it must be built
 * before the activity under test sends its first request. Tests fill replies before acting.
 * Afterwards they read tradCodes and requests, and close() stops the server. waitFor lets a test
 * block until replies handled on other threads have reached the main looper.
 */
package com.alreto.www.zhihuijiaoyu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alreto.www.zhihuijiaoyu.module.MyApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Plays the trade-code server in tests: answers each trade code with the JSON set in replies,
 * AES-encrypted as the real server does, and keeps every request's data by trade code. The app's
 * server_url setting points at it while it runs.
 */
public class TestTradeServer implements AutoCloseable {
    /**
     * Keyed by trade code. A code with no entry gets a code -1 "unknown" reply.
     */
    public final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Every trade code received, in arrival order, duplicates included, so an empty list means no
     * request was made.
     */
    public final List<String> tradCodes = new CopyOnWriteArrayList<>();
    /**
     * Only the latest "data" object per trade code is kept: a second request with the same code
     * replaces the first.
     */
    public final Map<String, JsonObject> requests = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final byte[] key;

    public TestTradeServer() throws Exception {
        // AES only accepts keys of 16, 24 or 32 bytes, so the UTF-8 length of this resource must
        // be one of those or encrypt throws.
        key = MyApp.getInstance().getString(R.string.aes_key).getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the OS choose a free port, which is read back for server_url below.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody(); OutputStream out = exchange.getResponseBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads until read() returns -1 at end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                JsonObject request = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
                String tradCode = request.get("tradCode").getAsString();
                // A request without "tradCode" throws here and is answered with the 500 below.
                requests.put(tradCode, request.getAsJsonObject("data"));
                tradCodes.add(tradCode);
                byte[] reply = encrypt(replies.getOrDefault(tradCode, "{\"code\":-1,\"message\":\"unknown\"}"));
                exchange.sendResponseHeaders(200, reply.length);
                out.write(reply);
            } catch (Exception e) {
                // Length -1 tells HttpServer to send no body.
                exchange.sendResponseHeaders(500, -1);
            }
        });
        server.start();
        // commit() writes synchronously, so the URL is in place before the constructor returns.
        // The trailing slash matches the context root "/".
        MyApp.getInstance().getSharedPreferences(MyApp.PREFS, Context.MODE_PRIVATE).edit()
                .putString("server_url", "http://localhost:" + server.getAddress().getPort() + "/").commit();
    }

    /**
     * ECB with PKCS5 padding, Base64 of the ciphertext. A 10-byte JSON pads to one 16-byte block,
     * which becomes 24 Base64 characters.
     */
    byte[] encrypt(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.getEncoder().encode(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus a looper drain, roughly five seconds. The sleep
        // lets OkHttp's threads post their callbacks, and idle() runs them.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so a condition met in the final round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    @Override
    public void close() {
        // Delay 0 closes the listener at once without waiting for open exchanges.
        server.stop(0);
    }
}
