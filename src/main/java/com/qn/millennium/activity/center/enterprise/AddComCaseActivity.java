/*
 * Adds an enterprise case by reusing the individual works form. initValues swaps the works-name
 * row for the case-name row and relabels the form. getNameField hands the parent the case-name
 * field, and the SAVE request goes to companyCaseAdd instead of the works call.
 */
package com.qn.millennium.activity.center.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.AddIndividualWorksActivity;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 新增企业案例: the works form with the case labels (as EditComCaseActivity shows it), sent with
 * companyCaseAdd; the enterprise booth reloads on result 116.
 */
public class AddComCaseActivity extends AddIndividualWorksActivity {

    private EditText etCaseName;

    @Override
    protected void initValues() {
        // The parent's setup runs first, since etWorksDescri and tvTitle are used below.
        super.initValues();
        etCaseName = findViewById(R.id.etCaseName);
        findViewById(R.id.llWorksName).setVisibility(View.GONE);
        findViewById(R.id.llCaseName).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvCaseUpload)).setText("案例上传");
        ((TextView) findViewById(R.id.tvT5)).setText("案例时间");
        ((TextView) findViewById(R.id.tvCaseDescription)).setText("案例描述");
        etWorksDescri.setHint("输入1000字以内案例描述");
        tvTitle.setText("新增企业案例");
    }

    @Override
    protected EditText getNameField() {
        return etCaseName;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == SAVE) {
            // Argument order is token, time, case name, picture part, description, userId.
            return service.companyCaseAdd(token, text(tvWorksTime), text(etCaseName), picturePart("picture"), text(etWorksDescri), userId);
        }
        // Any other request code keeps the parent's call.
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    protected int saveResult() {
        return 116;
    }
}
