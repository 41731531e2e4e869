package com.ellalor.xinghua.presenter;

import android.os.Handler;
import android.os.Looper;

import com.ellalor.xinghua.myinterface.MyInterFace;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form fields to the app's server and hands the answer, parsed into the bean class, back to
 * the view on the main thread.
 */
public class PresenterImpl {
    /** The server's address; the system property "xinghua.server", read at each call, points it elsewhere. */
    public static final String BASE_URL = "http://app.school-portal.example/";
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    private final MyInterFace.MyView myView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PresenterImpl(MyInterFace.MyView myView) {
        this.myView = myView;
    }

    /**
     * POSTs fields as a form to the server's path, with headers as request headers. The answer
     * arrives through onRequestOk, or onRequestNo on any failure.
     */
    public void postData(String path, Map<String, Object> headers, Map<String, Object> fields, final Class clazz) {
        FormBody.Builder form = new FormBody.Builder();
        if (fields != null) {
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                form.add(field.getKey(), String.valueOf(field.getValue()));
            }
        }
        Request.Builder request = new Request.Builder().url(System.getProperty("xinghua.server", BASE_URL) + path).post(form.build());
        if (headers != null) {
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                request.header(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(String.valueOf(e.getMessage()), clazz);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    fail("HTTP " + response.code(), clazz);
                    return;
                }
                final Object data;
                try {
                    data = gson.fromJson(body, clazz);
                } catch (RuntimeException e) {
                    fail(String.valueOf(e.getMessage()), clazz);
                    return;
                }
                if (data == null) {
                    fail("empty answer", clazz);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        myView.onRequestOk(data, clazz);
                    }
                });
            }
        });
    }

    private void fail(final String error, final Class clazz) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                myView.onRequestNo(error, clazz);
            }
        });
    }
}
