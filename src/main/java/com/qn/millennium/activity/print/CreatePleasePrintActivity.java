/*
 * First wizard page. It reads five text fields, and on next it requires the project name and the
 * applicant. It then copies all five trimmed values into the shared signInfoBean and opens the
 * documents page. Back and cancel only finish this page, so nothing entered here is kept.
 */
package com.qn.millennium.activity.print;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.utils.StringUtils;

/**
 * Page 1 of 4 of a new seal application: the project (name, number, leader) and the applicant
 * with department. The next page is the documents and attachments.
 */
public class CreatePleasePrintActivity extends BasePleasePrintActivity {
    private EditText etEngineeringName, etEngineeringNum, etProjectLeader, etApplicantDepartment, etApplicant;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_please_print;
    }

    @Override
    protected void initValues() {
        // Must run first: it registers for the close event and restores signInfoBean, which next()
        // writes into.
        super.initValues();
        ((TextView) findViewById(R.id.tvTitle)).setText("申请印章");
        ((TextView) findViewById(R.id.tvFewCents)).setText("1/4页");
        etEngineeringName = findViewById(R.id.etEngineeringName);
        etEngineeringNum = findViewById(R.id.etEngineeringNum);
        etProjectLeader = findViewById(R.id.etProjectLeader);
        etApplicantDepartment = findViewById(R.id.etApplicantDepartment);
        etApplicant = findViewById(R.id.etApplicant);
    }

    @Override
    protected void initData() {
        // One listener is shared by the back row and the cancel button, because both just close
        // the page.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.rlback).setOnClickListener(close);
        findViewById(R.id.btnSealCancel).setOnClickListener(close);
        findViewById(R.id.btnSealNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    private void next() {
        String engineeringName = etEngineeringName.getText().toString().trim();
        String applicant = etApplicant.getText().toString().trim();
        // Only the name and the applicant are required. Number, leader and department may be left
        // blank; a blank leader field, for example, is stored blank in the bean.
        if (StringUtils.isEmpty(engineeringName)) {
            showToast("请输入工程名称");
            return;
        }
        if (StringUtils.isEmpty(applicant)) {
            showToast("请输入申请人");
            return;
        }
        // Values are written only after both checks pass, so a rejected tap leaves the bean
        // unchanged.
        signInfoBean.setEngineeringName(engineeringName);
        signInfoBean.setEngineeringNum(etEngineeringNum.getText().toString().trim());
        signInfoBean.setProjectLeader(etProjectLeader.getText().toString().trim());
        signInfoBean.setApplicantDepartment(etApplicantDepartment.getText().toString().trim());
        signInfoBean.setApplicant(applicant);
        // A fresh bundle is enough, because openNextPage adds the bean JSON itself.
        openNextPage(DocumentsEventsActivity.class, new Bundle());
    }
}
