/*
 * Builds the add-a-patent form. The view fields get no lookups in this class, so they must already
 * hold their views when initValues reads tvTitle, rlAddRight and tvAdd. On save, onClick checks
 * both dates, a name of 1 to 50 chars, a non-empty type and a picture, and stops at the first
 * failure with a toast. When all checks pass it sends SAVE, and getApiServiceMethod and
 * putNetSuccessMethod turn that into the add call and the finish. EditPatentCertificateActivity
 * reuses this flow with its own layout, picture display and save hooks.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meetsl.scardview.SCardView;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.BaseBoothEditActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 新增专利证书: dates, name, type, description and the certificate's picture, sent with
 * patentCerAdd; the booth reloads on result 21. EditPatentCertificateActivity is the same form.
 */
public class AddPatentCertificateActivity extends BaseBoothEditActivity {

    /**
     * These request codes differ from the works screen's 91 and 92, and
     * EditPatentCertificateActivity inherits them.
     */
    protected static final int SAVE = 88, DELETE = 89;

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
    SCardView llExisting;
    SCardView llCardView;
    ImageView imgOriginal;
    RelativeLayout rlOriginal;
    EditText etCertificatesName;
    EditText etPatentType;
    EditText etPatentDescri;
    /** divider lines (only released by the bindings) */
    View viewCompanyName, viewDepartment;

    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        return R.layout.activity_add_patent_certificate;
    }

    @Override
    protected void initValues() {
        super.initValues();
        // These three fields are read right after super, so they must be bound by then or this
        // throws a NullPointerException.
        tvTitle.setText("新增专利证书");
        rlAddRight.setVisibility(View.VISIBLE);
        tvAdd.setText("保存");
    }

    /** Shows the chosen picture in the place of the upload card. */
    @Override
    protected void onPictureChosen() {
        // Swaps the empty upload card for the filled one; the edit screen overrides this and draws
        // into imgOriginalCertificates instead.
        llCardView.setVisibility(View.GONE);
        llExisting.setVisibility(View.VISIBLE);
        showPicture(imgOriginal, null);
    }

    protected boolean hasPicture() {
        return pictureFile != null;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // The two dates are required together, so either one being empty gives the same
                // toast; no order between them is checked.
                if (text(tvSelectDateIssue).isEmpty() || text(tvEffectiveTime).isEmpty()) {
                    showToast("请选择起止时间");
                } else if (text(etCertificatesName).isEmpty() || text(etCertificatesName).length() > 50) {
                    showToast("请输入50字以内专利名称");
                } else if (text(etPatentType).isEmpty()) {
                    // For the type only emptiness is checked, and the description has no check
                    // here, so an empty description is sent as it is.
                    showToast("请输入专利类型");
                } else if (!hasPicture()) {
                    showToast("请上传证书文件");
                } else {
                    getRequest(SAVE, Api.URL_BASE);
                }
                break;
            case R.id.rlDateIssue:
                pickDate(tvSelectDateIssue);
                break;
            case R.id.rlEffectiveTime:
                pickDate(tvEffectiveTime);
                break;
            // Three views open the picker: the empty card, its image and the card shown after a
            // pick, so a chosen picture can be replaced.
            case R.id.imgCertificates:
            case R.id.rlOriginalCertificates:
            case R.id.rlOriginal:
                pickPicture();
                break;
            // DELETE has no service call in this class; EditPatentCertificateActivity maps it to
            // patentCerDelete.
            case R.id.tvDeletePatent:
                getRequest(DELETE, Api.URL_BASE);
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == SAVE) {
            // All of these are Strings except the picture part, so swapping two text arguments
            // would still compile but would send the wrong fields.
            return service.patentCerAdd(token, text(tvSelectDateIssue), text(tvEffectiveTime), text(etCertificatesName),
                    text(etPatentType), picturePart("picture"), text(etPatentDescri), userId);
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == SAVE) {
            finishOn(response, saveMessage(), saveResult());
        } else if (requestCode == DELETE) {
            // Delete ends with 19, the same result code that an edit save returns.
            finishOn(response, "删除成功", 19);
        }
    }

    protected String saveMessage() {
        return "添加成功";
    }

    protected int saveResult() {
        return 21;
    }
}
