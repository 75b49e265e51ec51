/*
 * Wraps one shared OkHttpClient for asynchronous GET requests and multipart file uploads, with
 * results posted to the main thread. Both entry points build a Request; if building fails, they
 * report the error without sending anything. Otherwise deliver enqueues the request. A 2xx
 * response passes its body text to onResponse. A network failure, a non-2xx code or a failed body
 * read goes to onError.
 */
package lmx.jiahexueyuan.com;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

/**
 * 网络请求：异步 GET 和文件上传，回调总在主线程，onResponse 收到响应正文（String）。
 */
public class OkHttpClientManager {
    /**
     * One client serves every call so its connection pool and dispatcher threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    public static void getAsyn(String url, ResultCallback callback) {
        Request request = null;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            sendError(callback, null, e);
            return;
        }
        deliver(request, callback);
    }

    public static void postAsyn(String url, ResultCallback callback, File file, String fileKey) {
        Request request = null;
        try {
            // The file is sent as a single form field named fileKey, carrying the file's own name
            // and a generic binary content type.
            RequestBody body = new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addFormDataPart(fileKey, file.getName(), RequestBody.create(STREAM, file))
                    .build();
            request = new Request.Builder().url(url).post(body).build();
        } catch (Exception e) {
            sendError(callback, null, e);
            return;
        }
        deliver(request, callback);
    }

    private static void deliver(final Request request, final ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                sendError(callback, failed, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // The body is closed before a non-2xx code is reported so the connection
                        // is released. The error message carries the code, e.g. HTTP 404.
                        response.body().close();
                        sendError(callback, request, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // string() reads the whole body on the network thread; only the resulting text
                    // is handed to the main thread.
                    sendSuccess(callback, response.body().string());
                } catch (IOException e) {
                    sendError(callback, request, e);
                }
            }
        });
    }

    private static void sendError(final ResultCallback callback, final Request request, final Exception e) {
        // A handler on the main looper makes the callback run on the UI thread, whichever thread
        // reported the outcome.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(request, e);
                }
            }
        });
    }

    /**
     * The callback is used as a raw type, so onResponse receives the body String whatever T it
     * declares; callers treat the value as text.
     */
    @SuppressWarnings("unchecked")
    private static void sendSuccess(final ResultCallback callback, final String body) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(body);
                }
            }
        });
    }

    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
