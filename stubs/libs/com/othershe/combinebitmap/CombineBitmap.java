// Stand-in for CombineBitmap (com.othershe.combinebitmap): loads the images (http(s) URLs, file paths) on a worker thread, combines them with the layout manager and
// hands the result to OnProgressListener on the main thread. An image that cannot be loaded becomes a grey square.
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.othershe.combinebitmap.layout.ILayoutManager;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CombineBitmap {
    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private ILayoutManager layoutManager = new WechatLayoutManager();
        private int size = 100;
        private int gap;
        private int gapColor = Color.WHITE;
        private String[] urls = new String[0];
        private Bitmap[] bitmaps;
        private OnProgressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutManager(ILayoutManager layoutManager) { this.layoutManager = layoutManager; return this; }
        public Builder setSize(int size) { this.size = size; return this; }
        public Builder setGap(int gap) { this.gap = gap; return this; }
        public Builder setGapColor(int gapColor) { this.gapColor = gapColor; return this; }
        public Builder setUrls(String... urls) { this.urls = urls; return this; }
        public Builder setBitmaps(Bitmap... bitmaps) { this.bitmaps = bitmaps; return this; }
        public Builder setOnProgressListener(OnProgressListener listener) { this.listener = listener; return this; }

        public void build() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) listener.onStart();
            new Thread(() -> {
                Bitmap[] images = bitmaps != null ? bitmaps : load(urls);
                // Size and gap go to the layout manager as given, while the library takes both in
                // dp and converts them to pixels.
                final Bitmap result = layoutManager.combineBitmap(size, gap, gapColor, images);
                main.post(() -> {
                    if (listener != null) listener.onComplete(result);
                });
            }, "CombineBitmap").start();
        }

        private static Bitmap[] load(String[] urls) {
            Bitmap[] out = new Bitmap[urls.length];
            for (int i = 0; i < urls.length; i++) {
                out[i] = loadOne(urls[i]);
                if (out[i] == null) {
                    out[i] = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    out[i].eraseColor(Color.LTGRAY);
                }
            }
            return out;
        }

        private static Bitmap loadOne(String url) {
            if (url == null) return null;
            try {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    try (InputStream in = conn.getInputStream()) {
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        conn.disconnect();
                    }
                }
                return BitmapFactory.decodeFile(url);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
