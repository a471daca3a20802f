/*
 * Sends one JSON request per trade code and hands the outcome to an AESdecodeCallBack. doNetWork
 * puts the payload in the "data" field next to "tradCode" and reads the server URL afresh on every
 * call. It queues the POST on a shared OkHttpClient and returns at once. OkHttp runs the callback
 * on its own worker thread. A reply with a 2xx status goes to deliverResponse as text; any other
 * status, or a network failure, goes to deliverError.
 */
package com.alreto.www.zhihuijiaoyu.utils;

import android.content.Context;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.interfaze.callback.AESdecodeCallBack;
import com.alreto.www.zhihuijiaoyu.module.MyApp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts {"tradCode": ..., "data": {...}} to the trade-code server named by the server_url setting
 * (a "server_url" entry in the "config" SharedPreferences wins over the resource).
 */
public class MyHttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    public static void doNetWork(String tradCode, JSONObject jsonObject, final AESdecodeCallBack callBack) {
        MyApp app = MyApp.getInstance();
        String url = app.getSharedPreferences(MyApp.PREFS, Context.MODE_PRIVATE)
                .getString("server_url", app.getString(R.string.server_url));
        JSONObject body = new JSONObject();
        try {
            body.put("tradCode", tradCode);
            body.put("data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString())).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.deliverError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the body, so it runs before the status check and the
                // body is released in both branches. For example, a 404 reply becomes deliverError
                // with "HTTP 404".
                String reply = response.body().string();
                if (response.isSuccessful()) {
                    callBack.deliverResponse(call, reply);
                } else {
                    callBack.deliverError(call, new IOException("HTTP " + response.code()));
                }
            }
        });
    }
}
