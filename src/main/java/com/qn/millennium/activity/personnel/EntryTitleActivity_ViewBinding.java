package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that EntryTitleActivity declares with @BindView/@OnClick. */
public class EntryTitleActivity_ViewBinding extends com.qn.millennium.activity.personnel.BaseEntryEditActivity_ViewBinding {
  private EntryTitleActivity target;

  public EntryTitleActivity_ViewBinding(final EntryTitleActivity target, View source) {
    super(target, source);
    this.target = target;
    View view;
    target.tvEntrytitleCertificatetime = Utils.findRequiredViewAsType(source, R.id.tv_entrytitle_certificatetime, "field 'tvEntrytitleCertificatetime'", android.widget.TextView.class);
  }

  public void unbind() {
    EntryTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvEntrytitleCertificatetime = null;
    super.unbind();
  }
}
