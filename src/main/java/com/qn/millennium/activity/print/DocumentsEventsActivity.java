/*
 * Second wizard page. It keeps one editable group of document rows in an expandable list and a
 * grid of picked attachments, and each attachment is uploaded as soon as it is picked. The
 * uploading counter blocks the next step until every upload has answered. Each successful upload
 * adds a PrintAccessBean to signFiles. next() stores signFiles in signInfoBean together with the
 * non-blank document rows, then opens the applicant and seal-holder page.
 */
package com.qn.millennium.activity.print;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.adapter.CreateTaskAdapter;
import com.qn.millennium.adapter.print.DocumentPrintAdapter;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.FileInfo;
import com.qn.millennium.bean.print.DocumentBean;
import com.qn.millennium.bean.print.PrintAccessBean;
import com.qn.millennium.bean.task.ProfessionTitleBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.UploadFileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Page 2 of 4 of a new seal application: the documents to stamp (name, copies, number; rows
 * added with the add button) and the PDF attachments, picked in UploadAccessoriesActivity (the
 * attachment grid's add cell, result 28 with CommonConfig.fileList) and uploaded one by one.
 */
public class DocumentsEventsActivity extends BasePleasePrintActivity {
    /**
     * The outer list holds exactly one group (index 0), matching the single group header built in
     * initData. next() reads rows only from index 0.
     */
    private final ArrayList<ArrayList<DocumentBean>> documentList = new ArrayList<>();
    /**
     * Files shown in the grid. Each pick appends to this list, and this page never removes from
     * it.
     */
    private final ArrayList<FileInfo> fileInfos = new ArrayList<>();
    /**
     * Server records of finished uploads, in the order the uploads complete, which can differ from
     * the order picked.
     */
    private final ArrayList<PrintAccessBean> signFiles = new ArrayList<>();
    private DocumentPrintAdapter documentAdapter;
    private CreateTaskAdapter fileAdapter;
    private GridView gridDocumentFiles;
    /**
     * Number of uploads still waiting for an answer. It is raised per file before the upload
     * starts and lowered in both onSuccess and onFail.
     */
    private int uploading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_documents_events;
    }

    @Override
    protected void initValues() {
        super.initValues();
        ((TextView) findViewById(R.id.tvTitle)).setText("文件事项");
        ((TextView) findViewById(R.id.tvFewCents)).setText("2/4页");
        gridDocumentFiles = findViewById(R.id.gridDocumentFiles);
    }

    @Override
    protected void initData() {
        ArrayList<ProfessionTitleBean> groups = new ArrayList<>();
        ProfessionTitleBean group = new ProfessionTitleBean();
        group.setTitle("文件事项");
        groups.add(group);
        // Group 0 starts with one empty row, so the user has a field to fill right away.
        documentList.add(new ArrayList<DocumentBean>());
        documentList.get(0).add(new DocumentBean());
        ExpandableListView expandDocuments = findViewById(R.id.expandDocuments);
        documentAdapter = new DocumentPrintAdapter(groups, documentList, this);
        expandDocuments.setAdapter(documentAdapter);
        // Expanded so the rows are visible without tapping the header.
        expandDocuments.expandGroup(0);
        refreshFiles();
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnSealCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.imgDocumentAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a blank row to group 0. Rows still blank are dropped later by next().
                documentList.get(0).add(new DocumentBean());
                documentAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btnSealNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    private void refreshFiles() {
        // The adapter is rebuilt instead of notified, so it always receives the current size of
        // fileInfos.
        fileAdapter = new CreateTaskAdapter(this, fileInfos, fileInfos.size(), 2);
        gridDocumentFiles.setAdapter(fileAdapter);
    }

    private void next() {
        // Checked first: moving on while callbacks are pending would store a signFiles that lacks
        // those files.
        if (uploading > 0) {
            showToast("文件上传中, 请稍后...");
            return;
        }
        ArrayList<DocumentBean> events = new ArrayList<>();
        for (DocumentBean bean : documentList.get(0)) {
            // Rows whose name is null or whitespace are skipped, and kept names are not trimmed.
            // For example, names "A", "" and " B" keep "A" and " B".
            if (bean.getEventName() != null && !bean.getEventName().trim().isEmpty()) {
                events.add(bean);
            }
        }
        if (events.isEmpty()) {
            showToast("请填写文件事项");
            return;
        }
        signInfoBean.setSignEvents(events);
        // Passed as it is, so it is empty when no attachment was picked or no upload succeeded.
        signInfoBean.setSignFiles(signFiles);
        openNextPage(ApplicantSealHolderActivity.class, new Bundle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request 26 / result 28 pair with data carries picked files; anything else is
        // ignored.
        if (requestCode == 26 && resultCode == 28 && data != null) {
            ArrayList<FileInfo> picked = data.getParcelableArrayListExtra(CommonConfig.fileList);
            if (picked == null) {
                return;
            }
            // Shown in the grid at once, before any upload has finished.
            fileInfos.addAll(picked);
            refreshFiles();
            for (final FileInfo fileInfo : picked) {
                // Counted before the upload starts, so next() is blocked even when the callback
                // arrives much later.
                uploading++;
                UploadFileUtils.uploadLibraryFile(this, preferencesUtils.getStringValue(Api.TOKEN),
                        preferencesUtils.getStringValue(Api.USERACCOUNT), fileInfo.getFilePath(), new UploadFileUtils.OnUploadFileListenerIml() {
                            @Override
                            public void onSuccess(FileBean fileBean) {
                                uploading--;
                                PrintAccessBean bean = new PrintAccessBean();
                                // The display name is the local file's last path segment, so
                                // /sdcard/a/plan.pdf becomes plan.pdf. Size and identification
                                // come from the upload response.
                                bean.setFileName(new File(fileInfo.getFilePath()).getName());
                                bean.setFileSize(fileBean.getSizes());
                                bean.setIdentification(fileBean.getPath());
                                signFiles.add(bean);
                            }

                            @Override
                            public void onFail(String message) {
                                // A failed file stays in the grid but adds nothing to signFiles.
                                uploading--;
                                showToast("文件上传失败!");
                            }
                        });
            }
        }
    }
}
