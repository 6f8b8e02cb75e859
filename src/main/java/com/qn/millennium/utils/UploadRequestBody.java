/*
 * Wraps another request body so that, while OkHttp writes it, every chunk is counted on its way to
 * the real sink. Whenever the whole percentage changes, the upload listener is told on the main
 * thread. Content type and length come straight from the wrapped body. writeTo places a counting
 * sink between the wrapped body and the network sink, then flushes.
 */
package com.qn.millennium.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Request body that reports upload progress to the upload listener while it is written.
 */
public class UploadRequestBody extends RequestBody {

    private final RequestBody mRequestBody;
    private final UploadFileUtils.OnUploadFileListener mListener;

    public UploadRequestBody(RequestBody requestBody, UploadFileUtils.OnUploadFileListener listener) {
        mRequestBody = requestBody;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing starts. An unknown length (OkHttp reports -1) or a zero length
        // makes every report 0%.
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            private long written;
            // Starts at -1 so the first write always reports, even at 0%.
            private int lastPercentage = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Multiplying before dividing keeps the whole percentage exact: 50,000 of 200,000
                // bytes gives 5,000,000 / 200,000 = 25.
                final int percentage = total > 0 ? (int) (written * 100 / total) : 0;
                // Only a change of the whole percentage is posted, so at most about 101 tasks
                // reach the main thread, however many chunks are written.
                if (mListener != null && percentage != lastPercentage) {
                    lastPercentage = percentage;
                    // Captured now because the runnable runs later, when written may already have
                    // grown.
                    final long done = written;
                    // listeners update views: handed to the main thread like the upload's answer
                    BasisExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onProgress(total, done, percentage, String.valueOf(percentage));
                        }
                    });
                }
            }
        };
        // The wrapped body writes into this buffer. The flush below pushes the rest through the
        // counting sink; without it the last bytes and the final report would stay in the buffer.
        BufferedSink buffered = Okio.buffer(counting);
        mRequestBody.writeTo(buffered);
        buffered.flush();
    }
}
