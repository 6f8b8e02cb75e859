// Stand-in for Tencent X5 / TBS (com.tencent.smtt.sdk): the document reader view. It renders nothing: preOpen
// accepts only plain text ("txt"), and openFile shows that file's text; other types go to the caller's fallback.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final ReaderCallback callback;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    public boolean preOpen(String fileType, boolean isPreview) {
        return "txt".equalsIgnoreCase(fileType);
    }

    public void openFile(Bundle params) {
        TextView text = new TextView(getContext());
        try {
            text.setText(new String(Files.readAllBytes(new File(params.getString("filePath")).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            text.setText("");
        }
        removeAllViews();
        addView(text);
    }

    public void onStop() {
        removeAllViews();
    }
}
