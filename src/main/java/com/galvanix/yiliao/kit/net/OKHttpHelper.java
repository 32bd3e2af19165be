/*
 * Posts a form asynchronously through one shared OkHttpClient and hands every outcome to the main
 * thread through deliver, which calls onUiSuccess or onUiFailure. The reply is parsed into the
 * type argument fixed by the callback's subclass. The returned Call lets the caller cancel.
 */
package com.galvanix.yiliao.kit.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A 2xx reply's JSON is parsed into the callback's type; a cancelled call delivers nothing. */
public class OKHttpHelper {
    private static final OkHttpClient client = new OkHttpClient();

    public static <T> Call post(String url, Map<String, String> params, final SimpleCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) body.add(entry.getKey(), entry.getValue());
        Call call = client.newCall(new Request.Builder().url(url).post(body.build()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error reaches onUiFailure as code -1, with the exception's message as
                // the text.
                deliver(call, callback, -1, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on error too, so a 400 reply reaches onUiFailure with 400 and
                // its body text.
                String text = response.body().string();
                // callback must be a subclass that fixes T, as in new
                // SimpleCallback<RedPackTotalEntity>() {}; a 2xx body that parses to null, such as
                // the text null, also ends in onUiFailure.
                deliver(call, callback, response.code(), text, response.isSuccessful() ? new Gson().fromJson(text,
                        ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0]) : null);
            }
        });
        return call;
    }

    private static void deliver(final Call call, final SimpleCallback callback, final int code, final String msg, final Object result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The check runs on the main thread, so a cancel made there at any time before
                // this runnable runs still stops delivery.
                if (call.isCanceled()) return;
                if (result != null) callback.onUiSuccess(result);
                else callback.onUiFailure(code, msg);
            }
        });
    }
}
