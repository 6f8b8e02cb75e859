/*
 * Edits or deletes one enterprise qualification. initValues fills the form from the launch extras
 * and shows the stored picture. onClick checks the input and starts a modify or delete request,
 * getApiServiceMethod builds the matching call, and putNetSuccessMethod closes the screen through
 * finishOn. The request codes 108 and 109 are also the result codes handed back, so the caller can
 * tell an edit from a deletion.
 */
package com.qn.millennium.activity.center.enterprise;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.activity.center.BaseBoothEditActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 编辑企业资质: the qualification of the extras (qualificationId, dates, name, picture
 * originalCertificatel) is changed (companyQuaModify, with the new picture when one was chosen)
 * or deleted (companyQuaDelete); the enterprise booth reloads on result 108 / 109.
 */
public class EditCompanyQualificationActivity extends BaseBoothEditActivity {

    RelativeLayout rlback;
    ImageView imgBtnBack;
    TextView tvTitle;
    RelativeLayout rlAddRight;
    TextView tvAdd;
    RelativeLayout rlDateIssue;
    TextView tvSelectDateIssue;
    RelativeLayout rlEffectiveTime;
    TextView tvEffectiveTime;
    ImageView imgCertificates;
    RelativeLayout rlOriginalCertificates;
    ImageView imgOriginalCertificates;
    EditText etCertificatesName;
    TextView tvDeleteComQua;

    /**
     * Serve both as request codes for getRequest and as the result codes passed to finishOn.
     */
    private final int modifyRequest = 108, deleteRequest = 109;
    /**
     * Stays 0 when the screen is opened without extras.
     */
    private long qualificationId;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        return R.layout.activity_edit_company_qualification;
    }

    @Override
    protected void initValues() {
        super.initValues();
        tvTitle.setText("编辑企业资质");
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText("保存");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            qualificationId = bundle.getLong("qualificationId");
            tvSelectDateIssue.setText(bundle.getString("qualificationStartDate"));
            tvEffectiveTime.setText(bundle.getString("qualificationEndDate"));
            etCertificatesName.setText(bundle.getString("qualificationName"));
            // The picture row is made visible only when extras are present.
            rlOriginalCertificates.setVisibility(View.VISIBLE);
            showPicture(imgOriginalCertificates, bundle.getString("originalCertificatel"));
        }
    }

    @Override
    protected void onPictureChosen() {
        // With a null server path, showPicture falls to pictureFile, which is set whenever this
        // runs.
        showPicture(imgOriginalCertificates, null);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // Checks run in order and only the first failure is toasted: both dates first,
                // then a trimmed name of 1 to 50 characters. A 51-character name is refused.
                if (text(tvSelectDateIssue).isEmpty() || text(tvEffectiveTime).isEmpty()) {
                    showToast("请选择起止时间");
                } else if (text(etCertificatesName).isEmpty() || text(etCertificatesName).length() > 50) {
                    showToast("请输入50字以内资质名称");
                } else {
                    getRequest(modifyRequest, Api.URL_BASE);
                }
                break;
            case R.id.rlDateIssue:
                pickDate(tvSelectDateIssue);
                break;
            case R.id.rlEffectiveTime:
                pickDate(tvEffectiveTime);
                break;
            case R.id.imgCertificates:
            // Tapping either the picture or its row opens the album.
            case R.id.rlOriginalCertificates:
                pickPicture();
                break;
            case R.id.tvDeleteComQua:
                getRequest(deleteRequest, Api.URL_BASE);
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == modifyRequest) {
            // Without a newly chosen picture, the overload without a picture part is used, so the
            // stored picture stays as it was.
            return pictureFile == null
                    ? service.companyQuaModify(token, qualificationId, text(tvSelectDateIssue), text(tvEffectiveTime), text(etCertificatesName), userId)
                    : service.companyQuaModify(token, qualificationId, text(tvSelectDateIssue), text(tvEffectiveTime), text(etCertificatesName), picturePart("picture"), userId);
        } else if (requestCode == deleteRequest) {
            // Only the token and qualificationId go with a deletion; the form fields are not read.
            return service.companyQuaDelete(token, qualificationId);
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == modifyRequest) {
            // The super call runs first; the expected text must match the request, for example
            // 删除成功 for 109.
            finishOn(response, "修改成功", modifyRequest);
        } else if (requestCode == deleteRequest) {
            finishOn(response, "删除成功", deleteRequest);
        }
    }
}
