package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SubjectDescribeActivity_ViewBinding implements Unbinder {
  private SubjectDescribeActivity target;

  public SubjectDescribeActivity_ViewBinding(SubjectDescribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectDescribeActivity_ViewBinding(final SubjectDescribeActivity target, View source) {
    this.target = target;
    target.etSubjectdescribe = Utils.findRequiredViewAsType(source, R.id.et_subjectdescribe, "field 'etSubjectdescribe'", EditText.class);
  }

  @Override
  public void unbind() {
    SubjectDescribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSubjectdescribe = null;
  }
}
