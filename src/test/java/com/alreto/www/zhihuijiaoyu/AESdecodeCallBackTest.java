/*
 * Checks the trade-code round trip under Robolectric. A reply registered on TestTradeServer for
 * code 1102 must reach onResponse on the main thread as exactly the JSON it was given. The test
 * then passes a text in the wrong form straight to deliverResponse and expects onError instead.
 */
package com.alreto.www.zhihuijiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alreto.www.zhihuijiaoyu.interfaze.callback.AESdecodeCallBack;
import com.alreto.www.zhihuijiaoyu.utils.MyHttpUtils;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The trade-code call: the AES-encrypted Base64 reply arrives as JSON text on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class AESdecodeCallBackTest {

    @Test
    public void replyIsDecodedOnTheMainThreadAndGarbageIsAnError() throws Exception {
        AtomicReference<String> response = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        AESdecodeCallBack callBack = new AESdecodeCallBack() {
            @Override
            public void onResponse(String json, int id) {
                // If this check fails, response is never set, so the wait below does not see
                // success.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                response.set(json);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                error.set(e);
            }
        };
        String json = "{\"code\":0,\"message\":\"验证码已发送\"}";
        try (TestTradeServer server = new TestTradeServer()) {
            server.replies.put("1102", json);
            MyHttpUtils.doNetWork("1102", new JSONObject().put("mobile", "13812345678"), callBack);
            // Waits inside the try block so the server is still open while the reply is in flight.
            TestTradeServer.waitFor(() -> response.get() != null);
        }
        assertEquals(json, response.get());

        // No network is involved here: the call is null and the text goes straight to the
        // callback's own handling.
        callBack.deliverResponse(null, "not an encrypted reply");
        TestTradeServer.waitFor(() -> error.get() != null);
    }
}
