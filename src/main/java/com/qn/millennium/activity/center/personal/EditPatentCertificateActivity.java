/*
 * Turns the add-patent form into an edit form with its own layout. initValues fills the fields
 * from the intent extras and shows the saved certificate. A newly picked picture replaces it in
 * the same imgOriginalCertificates view instead of swapping cards. hasPicture also counts the
 * saved file. SAVE picks the patentCerModify overload with or without a picture part, and DELETE
 * maps to patentCerDelete.
 */
package com.qn.millennium.activity.center.personal;

import android.os.Bundle;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 编辑专利证书: the patent of the extras (patentId, certificateStartDate, certificateEndDate,
 * patentName, patentType, originalCertificatel, patentDescription) is changed (patentCerModify,
 * with the new picture when one was chosen) or deleted (patentCerDelete); result 19.
 */
public class EditPatentCertificateActivity extends AddPatentCertificateActivity {

    /**
     * Declared for the delete text; the parent's onClick already handles its id.
     */
    TextView tvDeletePatent;

    private long patentId;
    /**
     * The saved certificate string from the extras, passed to showPicture and counted by
     * hasPicture.
     */
    private String originalCertificatel;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        // This override replaces the parent's method, so the status bar call is repeated here to
        // keep it.
        return R.layout.activity_edit_patent_certificate;
    }

    @Override
    protected void initValues() {
        super.initValues();
        tvTitle.setText("编辑专利证书");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getLong gives 0 when the key is absent, and that id is then sent for both modify and
            // delete.
            patentId = bundle.getLong("patentId");
            originalCertificatel = bundle.getString("originalCertificatel");
            tvSelectDateIssue.setText(bundle.getString("certificateStartDate"));
            tvEffectiveTime.setText(bundle.getString("certificateEndDate"));
            etCertificatesName.setText(bundle.getString("patentName"));
            etPatentType.setText(bundle.getString("patentType"));
            etPatentDescri.setText(bundle.getString("patentDescription"));
            showPicture(imgOriginalCertificates, originalCertificatel);
        }
    }

    @Override
    protected void onPictureChosen() {
        // The parent's version would swap to the llExisting card; here the new picture goes into
        // the view that showed the saved one.
        showPicture(imgOriginalCertificates, null);
    }

    @Override
    protected boolean hasPicture() {
        return super.hasPicture() || (originalCertificatel != null && !originalCertificatel.isEmpty());
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == SAVE) {
            // With pictureFile null the overload without a picture part is used, so the saved
            // certificate is not sent again.
            return pictureFile == null
                    ? service.patentCerModify(token, patentId, text(tvSelectDateIssue), text(tvEffectiveTime), text(etCertificatesName),
                    text(etPatentType), text(etPatentDescri), userId)
                    : service.patentCerModify(token, patentId, text(tvSelectDateIssue), text(tvEffectiveTime), text(etCertificatesName),
                    text(etPatentType), picturePart("picture"), text(etPatentDescri), userId);
        } else if (requestCode == DELETE) {
            return service.patentCerDelete(token, patentId);
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    protected String saveMessage() {
        return "修改成功";
    }

    @Override
    protected int saveResult() {
        return 19;
    }
}
