package com.alreto.www.zhihuijiaoyu.interfaze.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alreto.www.zhihuijiaoyu.R;
import com.alreto.www.zhihuijiaoyu.module.MyApp;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;

/**
 * Callback of MyHttpUtils.doNetWork. The server's reply is AES (ECB, PKCS5) encrypted with the
 * aes_key setting and Base64 encoded; it is turned back into JSON text before onResponse runs.
 * Both callbacks run on the main thread.
 */
public abstract class AESdecodeCallBack {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void onResponse(String response, int id) {
    }

    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
    }

    public static String decode(String reply) throws Exception {
        byte[] key = MyApp.getInstance().getString(R.string.aes_key).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.decode(reply.trim(), Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    public void deliverResponse(Call call, String reply) {
        try {
            String text = decode(reply);
            MAIN.post(() -> onResponse(text, 0));
        } catch (Exception e) {
            deliverError(call, e);
        }
    }

    public void deliverError(Call call, Exception e) {
        MAIN.post(() -> onError(call, e, 0));
    }
}
