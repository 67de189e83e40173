/*
 * Runs requests asynchronously on one shared OkHttpClient and hands results back through
 * MyCallBack on the main thread. getData4Server reads the whole body as a string on OkHttp's
 * worker thread and then posts it; read errors take the same route as network failures.
 * uploadPost2ServerProgress wraps the body in ProgressRequestBody, whose counting sink reports
 * each write, and the listener receives those reports through the same main-thread post.
 */
package com.callano.dragon.dokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * The app's one OkHttp client; every answer is handed to the caller on the main thread.
 */
public class DOkHttp {

    private static DOkHttp instance;
    /**
     * One client serves every request, so all calls share its connection pool and settings.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DOkHttp getInstance() {
        if (instance == null) {
            instance = new DOkHttp();
        }
        return instance;
    }

    public void getData4Server(Request request, final MyCallBack callBack) {
        // enqueue returns at once; both callbacks below run on an OkHttp background thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // Any HTTP status reaches this branch, so error pages also arrive at
                    // onResponse as a body string.
                    final String body = response.body().string();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    // A body read error is routed to onFailure, which reposts it to the main
                    // thread just like a network failure.
                    onFailure(response.request(), e);
                }
            }
        });
    }

    /**
     * Posts the body to url, reporting the bytes written to listener on the main thread.
     */
    public void uploadPost2ServerProgress(Context context, String url, RequestBody body, MyCallBack callBack,
                                          final UIchangeListener listener) {
        // The context becomes the request's tag, which OkHttp can use to cancel calls by tag.
        Request request = new Request.Builder().url(url).tag(context)
                .post(new ProgressRequestBody(body, new ProgressRequestListener() {
                    @Override
                    public void onRequestProgress(final long bytesWrite, final long contentLength, final boolean done) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.progressUpdate(bytesWrite, contentLength, done);
                            }
                        });
                    }
                })).build();
        getData4Server(request, callBack);
    }

    private static void post(Runnable runnable) {
        // Each post builds a Handler on the main looper, so the runnables run on the UI thread in
        // the order they were posted.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface MyCallBack {
        void onFailure(Request request, IOException e);

        void onResponse(String json);
    }

    public interface UIchangeListener {
        void progressUpdate(long bytesWrite, long contentLength, boolean done);
    }

    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final ProgressRequestListener listener;

        ProgressRequestBody(RequestBody body, ProgressRequestListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The length is read once before writing; an unknown length of -1 never equals the
            // count, so done stays false.
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Counts are cumulative: a 20000-byte body written in chunks of 8192, 8192 and
                    // 3616 bytes reports 8192, 16384, then 20000 with done true.
                    listener.onRequestProgress(written, total, written == total);
                }
            });
            body.writeTo(counting);
            // The buffered wrapper holds bytes until it is flushed; without this call the last
            // bytes would not reach sink or be counted.
            counting.flush();
        }
    }
}
