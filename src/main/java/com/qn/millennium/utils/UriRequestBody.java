package com.qn.millennium.utils;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

public class UriRequestBody extends RequestBody {

    private Context context;
    private Uri uri;

    public UriRequestBody(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public MediaType contentType() {
        // 根据上传的文件类型而定
        String type = context.getContentResolver().getType(uri);
        // 无法识别类型时使用默认值
        if (TextUtils.isEmpty(type)) {
            type = "multipart/form-data";
        }
        // MediaType.get throws on a type string it cannot parse, such as an odd one from the
        // content provider.
        return MediaType.get(type);
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // 从输入流读数据
        InputStream is = context.getContentResolver().openInputStream(uri);

        try {
            // 读取全部内容
            Buffer buffer = new Buffer();
            // The whole stream is buffered in memory before writing, so a large file costs its
            // full size in heap. A null stream from openInputStream is not guarded before this
            // call.
            buffer.readFrom(is);

            // 写入数据
            bufferedSink.writeAll(buffer);
        } finally {
            if (is != null) {
                // The stream is closed in finally even when reading or writing fails.
                is.close();
            }
        }
    }

    @Override
    public long contentLength() throws IOException {
        // The descriptor is opened only to read its size and is closed once it is read. getStatSize
        // returns -1 when the size is unknown, which OkHttp treats as an unknown length.
        ParcelFileDescriptor fileDescriptor =
                context.getContentResolver().openFileDescriptor(uri, "r");
        try {
            // 文件大小
            return fileDescriptor.getStatSize();
        } finally {
            fileDescriptor.close();
        }
    }
}
