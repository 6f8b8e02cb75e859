/*
 * Builds the add-a-work form and runs its save flow. initValues looks up the views by id and sends
 * every tap to onClick. On save, onClick checks date, name, description and picture in that order
 * and stops at the first failure with a toast. When all checks pass it sends request SAVE, which
 * getApiServiceMethod turns into a service call and putNetSuccessMethod ends through finishOn with
 * saveMessage and saveResult. Subclasses turn the form into an edit screen by overriding
 * hasPicture, getApiServiceMethod and the two save hooks, and they reuse SAVE and DELETE.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.activity.center.BaseBoothEditActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 新增个人作品: date, name, description and picture of a work, sent with worksAdd; the booth
 * reloads on result 21. The form (layout of EditComCaseActivity) also serves
 * EditIndividualWorksActivity and the enterprise AddComCaseActivity.
 */
public class AddIndividualWorksActivity extends BaseBoothEditActivity {

    /**
     * Request codes given to getRequest and handed back to getApiServiceMethod and
     * putNetSuccessMethod; they are the only way one screen tells its save call from its delete
     * call.
     */
    protected static final int SAVE = 91, DELETE = 92;

    protected TextView tvTitle, tvWorksTime;
    protected EditText etWorksName, etWorksDescri;
    protected ImageView imgOriginalUploadWorks;

    @Override
    protected int getLayoutId() {
        // The status bar colour is set as a side effect of asking for the layout, so every
        // subclass that keeps this method gets it too.
        setTranslucentStatus(R.color.white);
        return R.layout.activity_edit_individual_works;
    }

    @Override
    protected void initValues() {
        // super runs first, then the lookups; subclasses call this before filling these fields
        // from their extras, so the fields must be set by the time it returns.
        super.initValues();
        tvTitle = findViewById(R.id.tvTitle);
        tvWorksTime = findViewById(R.id.tvWorksTime);
        etWorksName = findViewById(R.id.etWorksName);
        etWorksDescri = findViewById(R.id.etWorksDescri);
        imgOriginalUploadWorks = findViewById(R.id.imgOriginalUploadWorks);
        // Save is shown and relabelled, and delete is hidden; EditIndividualWorksActivity shows
        // delete again after calling this.
        findViewById(R.id.rlAddRight).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvAdd)).setText("保存");
        findViewById(R.id.tvDeleteIndividual).setVisibility(View.GONE);
        // The hidden delete view also gets the listener, so a subclass only has to make it visible
        // for onClick to see its taps.
        for (int id : new int[]{R.id.rlback, R.id.imgBtnBack, R.id.rlAddRight, R.id.tvAdd, R.id.llWorksTime,
                R.id.imgUploadWorks, R.id.rlOriginalUploadWorks, R.id.tvDeleteIndividual}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
        tvTitle.setText("新增个人作品");
    }

    /** The name field of this form. */
    protected EditText getNameField() {
        return etWorksName;
    }

    /** Whether a picture is there (chosen now, or already saved). */
    protected boolean hasPicture() {
        return pictureFile != null;
    }

    @Override
    protected void onPictureChosen() {
        // null is passed for the saved file because a new work has none; the edit screen passes
        // its saved worksFile instead.
        showPicture(imgOriginalUploadWorks, null);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // The checks form an else-if chain, so only the first failing field is reported,
                // and the request is sent only when every check passes.
                if (text(tvWorksTime).isEmpty()) {
                    showToast("请选择时间");
                } else if (text(getNameField()).isEmpty() || text(getNameField()).length() > 50) {
                    // Reached for an empty name or one over 50 chars: a 50-char name passes and a
                    // 51-char name lands here.
                    showToast("请输入50字以内名称");
                } else if (text(etWorksDescri).isEmpty() || text(etWorksDescri).length() > 1000) {
                    showToast("请输入1000字以内描述");
                } else if (!hasPicture()) {
                    // Checked last, so a missing picture is reported only after all the text
                    // fields pass; subclasses widen hasPicture to also accept a saved file.
                    showToast("请上传文件");
                } else {
                    // SAVE comes back through getApiServiceMethod, so a subclass changes what is
                    // sent without touching this check.
                    getRequest(SAVE, Api.URL_BASE);
                }
                break;
            case R.id.llWorksTime:
                // The view given to pickDate is the same one the save check and the request read.
                pickDate(tvWorksTime);
                break;
            case R.id.imgUploadWorks:
            case R.id.rlOriginalUploadWorks:
                pickPicture();
                break;
            case R.id.tvDeleteIndividual:
                getRequest(DELETE, Api.URL_BASE);
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == SAVE) {
            // Reached only after hasPicture passed, which in this class means pictureFile is set
            // before picturePart builds the part named picture.
            return service.worksAdd(token, text(tvWorksTime), text(etWorksName), picturePart("picture"), text(etWorksDescri), userId);
        }
        // Any other code, including DELETE here, falls through to the base class.
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        // The base handling of the response runs before the screen is finished.
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == SAVE) {
            finishOn(response, saveMessage(), saveResult());
        } else if (requestCode == DELETE) {
            // Delete ends with 19, the same result code that an edit save returns.
            finishOn(response, "删除成功", 19);
        }
    }

    /** The answer of a successful save, and the result code the booth waits for. */
    protected String saveMessage() {
        return "添加成功";
    }

    protected int saveResult() {
        return 21;
    }
}
