package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that EntryTrainActivity declares with @BindView/@OnClick. */
public class EntryTrainActivity_ViewBinding extends com.qn.millennium.activity.personnel.BaseEntryEditActivity_ViewBinding {
  private EntryTrainActivity target;

  public EntryTrainActivity_ViewBinding(final EntryTrainActivity target, View source) {
    super(target, source);
    this.target = target;
    View view;
    target.llEntrytrainIstrain = Utils.findRequiredViewAsType(source, R.id.ll_entrytrain_istrain, "field 'llEntrytrainIstrain'", android.widget.LinearLayout.class);
    target.tvEntrytrainIstrain = Utils.findRequiredViewAsType(source, R.id.tv_entrytrain_istrain, "field 'tvEntrytrainIstrain'", android.widget.TextView.class);
    target.tvEntrytrainTraintime = Utils.findRequiredViewAsType(source, R.id.tv_entrytrain_traintime, "field 'tvEntrytrainTraintime'", android.widget.TextView.class);
  }

  public void unbind() {
    EntryTrainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.llEntrytrainIstrain = null;
    target.tvEntrytrainIstrain = null;
    target.tvEntrytrainTraintime = null;
    super.unbind();
  }
}
