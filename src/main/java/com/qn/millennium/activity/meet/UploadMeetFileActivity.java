/*
 * Opens the parent file picker in its mode that returns the selection.
 */
package com.qn.millennium.activity.meet;

import android.os.Bundle;

/**
 * Picks the files for a meeting: the file picker of UploadFileActivity in its "return the
 * selection" mode (sendUp 2: result 28 with CommonConfig.fileList).
 */
public class UploadMeetFileActivity extends UploadFileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate so the extra is already in the intent when the parent's
        // creation runs.
        getIntent().putExtra("sendUp", 2);
        super.onCreate(savedInstanceState);
    }
}
