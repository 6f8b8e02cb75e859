/*
 * Text editor screen. initView fills the field and the optional hint and note from the extras, and
 * chooses read-only or editable mode. The title's right button returns the text to the caller.
 */
package com.qn.millennium.activity.subject;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;

/**
 * 描述: edits the text of extra DESCRIBE (hint HINT, note NOTE) and returns it under DESCRIBE with
 * RESULT_OK; with STATE set the text is shown read-only.
 */
public class SubjectDescribeActivity extends BaseSimpleActivity {

    public static final String DESCRIBE = "describe";
    public static final String HINT = "hint";
    public static final String NOTE = "note";
    /**
     * Any non-empty value switches to read-only; the value itself is never used.
     */
    public static final String STATE = "state";

    @BindView(R.id.et_subjectdescribe)
    EditText etSubjectdescribe;

    /**
     * Stays false when there are no extras, so the screen is then editable with an empty field.
     */
    private boolean readOnly;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subjectdescribe;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readOnly = areNotEmpty(extras.getString(STATE));
            setTVText(extras.getString(DESCRIBE), etSubjectdescribe);
            if (areNotEmpty(extras.getString(HINT))) {
                etSubjectdescribe.setHint(extras.getString(HINT));
            }
            if (areNotEmpty(extras.getString(NOTE))) {
                setTVText(extras.getString(NOTE), R.id.tv_subjectdescribe_note);
            }
        }
        // Read-only mode passes no right-button text to initTitle, and disables the field so it
        // cannot be changed.
        if (readOnly) {
            initTitle("描述");
            etSubjectdescribe.setEnabled(false);
        } else {
            initTitle("描述", "确定");
        }
    }

    @Override
    public void doTitleRightListener() {
        Intent intent = new Intent();
        // The caller reads the edited text under the same DESCRIBE key it sent in.
        intent.putExtra(DESCRIBE, getTvText(etSubjectdescribe));
        setResult(RESULT_OK, intent);
        finish();
    }
}
