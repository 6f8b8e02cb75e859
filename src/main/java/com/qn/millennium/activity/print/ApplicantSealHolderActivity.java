/*
 * Collects who approves and who seals, then hands everything to the next page. signList is the
 * single source for the approver grid, and each picker's result replaces it in place; sealUser and
 * sealName come back as JSON from the seal picker. next() checks that all of these are set, copies
 * the approvers and the typed chain fields into signInfoBean, builds the SignManager and passes a
 * summary bundle on. The base class supplies signInfoBean and openNextPage.
 */
package com.qn.millennium.activity.print;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.activity.signature.SelectSealUserActivity;
import com.qn.millennium.adapter.print.PrintApprovalAdapter;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.bean.print.SignInfoBean;
import com.qn.millennium.bean.print.SignMembersCreateBean;
import com.qn.millennium.bean.signature.SealUserBean;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.UnscrollableGridView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Page 3 of 4 of a new seal application: the approvers (grid of PrintApprovalAdapter; "invite"
 * opens SelectPrintContactsActivity for result 110, the forward arrow the contact list for 108;
 * a preset list may come as "signList"), the signing chain of departments and leaders, and the
 * seal holder and seal (picked in SelectSealUserActivity). Goes on to PrintRemarksActivity.
 */
public class ApplicantSealHolderActivity extends BasePleasePrintActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    @BindView(R.id.imgAddFile)
    ImageView imgAddFile;
    @BindView(R.id.tvFewCents)
    TextView tvFewCents;
    @BindView(R.id.btnSealCancel)
    ImageButton btnSealCancel;
    @BindView(R.id.btnSealNext)
    ImageButton btnSealNext;
    @BindView(R.id.imgForwardAdd)
    ImageView imgForwardAdd;
    @BindView(R.id.printGridView)
    UnscrollableGridView printGridView;
    @BindView(R.id.etApplicantDepartment)
    EditText etApplicantDepartment;
    @BindView(R.id.etApplicant)
    EditText etApplicant;
    @BindView(R.id.etDepartmentLeader)
    EditText etDepartmentLeader;
    @BindView(R.id.etManagement)
    EditText etManagement;
    @BindView(R.id.etAdministrationDepartment)
    EditText etAdministrationDepartment;
    @BindView(R.id.etManagementDepartment)
    EditText etManagementDepartment;
    @BindView(R.id.etFinanceDepartment)
    EditText etFinanceDepartment;
    @BindView(R.id.etBusinessDepartment)
    EditText etBusinessDepartment;
    @BindView(R.id.etChargeLeader)
    EditText etChargeLeader;
    /**
     * Shown as TextViews rather than edit fields, because they are filled only from the seal
     * picker's result.
     */
    @BindView(R.id.etSealMan)
    TextView etSealMan;
    @BindView(R.id.etSealName)
    TextView etSealName;
    @BindView(R.id.etUseCount)
    EditText etUseCount;
    @BindView(R.id.viewApplicantDepartment)
    View viewApplicantDepartment;
    @BindView(R.id.viewApplicant)
    View viewApplicant;
    @BindView(R.id.viewDepartmentLeader)
    View viewDepartmentLeader;
    @BindView(R.id.viewManagement)
    View viewManagement;
    @BindView(R.id.viewAdministrationDepartment)
    View viewAdministrationDepartment;
    @BindView(R.id.viewManagementDepartment)
    View viewManagementDepartment;
    @BindView(R.id.viewFinanceDepartment)
    View viewFinanceDepartment;
    @BindView(R.id.viewBusinessDepartment)
    View viewBusinessDepartment;
    @BindView(R.id.viewChargeLeader)
    View viewChargeLeader;
    @BindView(R.id.viewSealMan)
    View viewSealMan;
    @BindView(R.id.viewSealName)
    View viewSealName;
    @BindView(R.id.viewUseCount)
    View viewUseCount;

    /**
     * Handed to the grid adapter as the same object, so it must be changed in place; it starts
     * empty unless a preset arrives.
     */
    private ArrayList<SelectContactsReturnBean> signList = new ArrayList<>();
    private PrintApprovalAdapter approvalAdapter;
    /**
     * Both stay null until the seal picker returns, and next() will not go on while either is
     * null.
     */
    private SealUserBean.DataBean sealUser, sealName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applicant_seal_holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initValues() {
        super.initValues();
        tvTitle.setText("审批人员");
        rlAddFile.setVisibility(View.GONE);
        tvFewCents.setVisibility(View.VISIBLE);
        tvFewCents.setText("3/4页");
        // When the extra is present, the preset list object replaces the empty one; a missing
        // extra keeps the empty list.
        ArrayList<SelectContactsReturnBean> preset = (ArrayList<SelectContactsReturnBean>) getIntent().getSerializableExtra("signList");
        if (preset != null) {
            signList = preset;
        }
        // Prefills the first two chain fields from signInfoBean; the user can still edit them, and
        // next() reads them back.
        etApplicantDepartment.setText(signInfoBean.getApplicantDepartment());
        etApplicant.setText(signInfoBean.getApplicant());
    }

    @Override
    protected void initData() {
        // The adapter receives signList itself, which is why the result handlers clear and refill
        // the list rather than assigning a new one that the grid would never see.
        approvalAdapter = new PrintApprovalAdapter(this, signList);
        printGridView.setAdapter(approvalAdapter);
        // a tap on the approvers opens the chosen members (PrintMemberActivity), where one is removed
        approvalAdapter.setOnDelClickListener(() -> {
            Bundle bundle = new Bundle();
            // A copy is sent; the member page's answer comes back under request 109 and replaces
            // signList there.
            bundle.putSerializable("signListDel", new ArrayList<>(signList));
            openActivityForResult(PrintMemberActivity.class, 109, bundle);
        });
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.btnSealCancel, R.id.btnSealNext, R.id.imgForwardAdd, R.id.llSealMan, R.id.llSealName})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
            case R.id.btnSealCancel:
                finish();
                break;
            case R.id.imgForwardAdd:
                // Sends the current approvers so the contact list can start from them; its answer
                // comes back with result code 108.
                bundle.putSerializable("signList", signList);
                openActivityForResult(PrintMailListActivity.class, 108, bundle);
                break;
            case R.id.llSealMan:
                // One picker serves both choices: type tells it which list to show and which extra
                // to return, and those extras are read under 258 and 259 below.
                bundle.putString("type", "sealUser");
                openActivityForResult(SelectSealUserActivity.class, 258, bundle);
                break;
            case R.id.llSealName:
                bundle.putString("type", "sealName");
                openActivityForResult(SelectSealUserActivity.class, 259, bundle);
                break;
            case R.id.btnSealNext:
                next();
                break;
            default:
                break;
        }
    }

    private void next() {
        // The checks run in order, approvers first and then the seal holder and seal; each failure
        // shows a toast and stays on the page.
        if (signList.isEmpty()) {
            showToast("请选择审批人员");
            return;
        }
        if (sealUser == null || sealName == null) {
            showToast("请选择盖章人和印章");
            return;
        }
        ArrayList<SignMembersCreateBean> signMembers = new ArrayList<>();
        StringBuilder approver = new StringBuilder();
        for (SelectContactsReturnBean contact : signList) {
            SignMembersCreateBean member = new SignMembersCreateBean();
            member.setUserId(contact.getFriendId());
            member.setUserType(contact.getFriendType());
            signMembers.add(member);
            // Joins nicknames with commas and no leading comma: for A, B and C the text becomes
            // A,B,C.
            approver.append(approver.length() == 0 ? "" : ",").append(contact.getNickName());
        }
        signInfoBean.setSignMembers(signMembers);
        signInfoBean.setApprover(approver.toString());
        // The chain fields are taken as trimmed text and may be empty; only the approvers and the
        // two seal choices are required.
        signInfoBean.setApplicantDepartment(text(etApplicantDepartment));
        signInfoBean.setApplicant(text(etApplicant));
        signInfoBean.setDepartmentLeader(text(etDepartmentLeader));
        signInfoBean.setManagement(text(etManagement));
        signInfoBean.setAdministrationDepartment(text(etAdministrationDepartment));
        signInfoBean.setManagementDepartment(text(etManagementDepartment));
        signInfoBean.setFinanceDepartment(text(etFinanceDepartment));
        signInfoBean.setBusinessDepartment(text(etBusinessDepartment));
        signInfoBean.setChargeLeader(text(etChargeLeader));
        // The seal holder's name goes both into signInfoBean and into the SignManager, whose ids
        // are sent as strings.
        signInfoBean.setSealMan(sealUser.getName());
        SignInfoBean.SignManager signManager = new SignInfoBean.SignManager();
        signManager.setUid(String.valueOf(sealUser.getId()));
        signManager.setSealMan(sealUser.getName());
        signManager.setSealIds(String.valueOf(sealName.getId()));
        signManager.setSealName(sealName.getName());
        // The use count is passed on as typed, with no numeric check.
        signManager.setUseCount(text(etUseCount));
        signInfoBean.setSignManager(signManager);

        Bundle bundle = new Bundle();
        // Fields such as engineeringName, projectLeader and chairman are not set on this page;
        // they carry whatever signInfoBean already held.
        bundle.putString("engineeringName", signInfoBean.getEngineeringName());
        bundle.putString("engineeringNum", signInfoBean.getEngineeringNum());
        bundle.putString("projectLeader", signInfoBean.getProjectLeader());
        bundle.putString("applicantDepartment", signInfoBean.getApplicantDepartment());
        bundle.putString("applicant", signInfoBean.getApplicant());
        bundle.putString("approver", signInfoBean.getApprover());
        bundle.putString("departmentLeader", signInfoBean.getDepartmentLeader());
        bundle.putString("chairman", signInfoBean.getChairman());
        bundle.putString("businessDepartment", signInfoBean.getBusinessDepartment());
        bundle.putString("sealMan", signInfoBean.getSealMan());
        bundle.putParcelableArrayList("signEvents", signInfoBean.getSignEvents());
        bundle.putParcelableArrayList("signFiles", signInfoBean.getSignFiles());
        // The same members list that was set on signInfoBean also travels in the bundle.
        bundle.putParcelableArrayList("signMembers", signMembers);
        openNextPage(PrintRemarksActivity.class, bundle);
    }

    private String text(TextView textView) {
        // Trims surrounding spaces, so a field holding only blanks becomes empty text.
        return textView.getText().toString().trim();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below reads extras, so a result without an Intent is dropped before any of
        // them runs.
        if (data == null) {
            return;
        }
        // The invite picker (110) and the contact list (108) both answer with result code 108 and
        // the same extra, so one branch serves both; a missing list leaves the approvers
        // unchanged.
        if ((requestCode == 110 || requestCode == 108) && resultCode == 108) {
            ArrayList<SelectContactsReturnBean> picked = (ArrayList<SelectContactsReturnBean>) data.getSerializableExtra("signList");
            if (picked != null) {
                signList.clear();
                signList.addAll(picked);
                approvalAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 109 && resultCode == 109) {
            // The remove page returns the approvers that remain under signListRemove, and they
            // replace the current list.
            ArrayList<SelectContactsReturnBean> left = (ArrayList<SelectContactsReturnBean>) data.getSerializableExtra("signListRemove");
            signList.clear();
            signList.addAll(left);
            approvalAdapter.notifyDataSetChanged();
        } else if (requestCode == 258 && resultCode == RESULT_OK) {
            // The picker returns its choice as a JSON string. It is parsed into a DataBean, its
            // name is shown, and the object is kept for next().
            sealUser = JSON.parseObject(data.getStringExtra("sealUser"), SealUserBean.DataBean.class);
            etSealMan.setText(sealUser.getName());
        } else if (requestCode == 259 && resultCode == RESULT_OK) {
            // Same handling for the seal itself, read from the sealName extra.
            sealName = JSON.parseObject(data.getStringExtra("sealName"), SealUserBean.DataBean.class);
            etSealName.setText(sealName.getName());
        }
    }
}
