/*
 * Fills the header and the brief from libraryReturnBean; a tap on the download button hands
 * DownFileActivity the file's content path and a name built from the title and the format.
 */
package com.qn.millennium.activity.library;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.activity.subject.DownFileActivity;
import com.qn.millennium.utils.MessageUtils;

/**
 * Older detail screen of a file item (extra "LibraryReturnBean"): the common header, the brief
 * and a button that downloads and opens the file.
 */
public class LibraryDocumentDetailsActivity extends BaseLibraryActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_document_details;
    }

    @Override
    protected void initData() {
        initLibraryCommomdata(libraryReturnBean);
        initArtDescri((TextView) findViewById(R.id.tvArtDescri), libraryReturnBean);
        findViewById(R.id.tvLibraryDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The item's content holds the file's path.
                bundle.putString("material", libraryReturnBean.getLibrary().getContent());
                // Each part goes through formatToStr before joining, e.g. title "讲义" with format
                // "pdf" gives "讲义.pdf".
                bundle.putString("materialName", MessageUtils.formatToStr(libraryReturnBean.getLibrary().getTitle())
                        + "." + MessageUtils.formatToStr(libraryReturnBean.getLibrary().getFormat()));
                openActivity(DownFileActivity.class, bundle, false);
            }
        });
    }
}
