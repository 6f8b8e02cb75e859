/*
 * Turns the add-work form into an edit form. After the parent's setup, it retitles the screen,
 * shows the delete text and fills the fields and picture from the intent extras. hasPicture also
 * accepts the saved file, so saving without picking a new picture passes the check. SAVE then
 * picks the worksModify overload with a picture part only when pictureFile is set. DELETE maps to
 * worksDelete.
 */
package com.qn.millennium.activity.center.personal;

import android.os.Bundle;
import android.view.View;

import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * 编辑个人作品: the work of the extras (individualId, worksDate, worksName, worksFile,
 * worksDescription) is changed (worksModify, with the new picture when one was chosen) or
 * deleted (worksDelete); the booth reloads on result 19.
 */
public class EditIndividualWorksActivity extends AddIndividualWorksActivity {

    /**
     * This stays 0 when there are no extras, and getLong also gives 0 when the key is absent; that
     * 0 is then sent to worksModify and worksDelete.
     */
    private long individualId;
    private String worksFile;

    @Override
    protected void initValues() {
        super.initValues();
        tvTitle.setText("编辑个人作品");
        // This must come after super.initValues, which hides this view.
        findViewById(com.qn.millennium.R.id.tvDeleteIndividual).setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            individualId = bundle.getLong("individualId");
            worksFile = bundle.getString("worksFile");
            tvWorksTime.setText(bundle.getString("worksDate"));
            etWorksName.setText(bundle.getString("worksName"));
            etWorksDescri.setText(bundle.getString("worksDescription"));
            showPicture(imgOriginalUploadWorks, worksFile);
        }
    }

    @Override
    protected boolean hasPicture() {
        // A null or empty saved worksFile counts as no picture, so only a new pick can pass the
        // check then.
        return super.hasPicture() || (worksFile != null && !worksFile.isEmpty());
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == SAVE) {
            // Without a new pick no picture part is built at all; with one, the new file is sent
            // in the same call.
            return pictureFile == null
                    ? service.worksModify(token, individualId, text(tvWorksTime), text(etWorksName), text(etWorksDescri), userId)
                    : service.worksModify(token, individualId, text(tvWorksTime), text(etWorksName), picturePart("picture"), text(etWorksDescri), userId);
        } else if (requestCode == DELETE) {
            return service.worksDelete(token, individualId);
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
