package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that EntryWorksActivity declares with @BindView/@OnClick. */
public class EntryWorksActivity_ViewBinding extends com.qn.millennium.activity.personnel.BaseEntryEditActivity_ViewBinding {
  private EntryWorksActivity target;

  public EntryWorksActivity_ViewBinding(final EntryWorksActivity target, View source) {
    super(target, source);
    this.target = target;
    View view;
    target.tvEntryworksWorksDate = Utils.findRequiredViewAsType(source, R.id.tv_entryworks_worksDate, "field 'tvEntryworksWorksDate'", android.widget.TextView.class);
    target.ivEntryworksWorksfile = Utils.findRequiredViewAsType(source, R.id.iv_entryworks_worksfile, "field 'ivEntryworksWorksfile'", android.widget.ImageView.class);
    target.ivEntryworksWorksfileDelete = Utils.findRequiredViewAsType(source, R.id.iv_entryworks_worksfile_delete, "field 'ivEntryworksWorksfileDelete'", android.widget.ImageView.class);
    target.ivEntryworksWorksfileAdd = Utils.findRequiredViewAsType(source, R.id.iv_entryworks_worksfile_add, "field 'ivEntryworksWorksfileAdd'", android.widget.ImageView.class);
  }

  public void unbind() {
    EntryWorksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvEntryworksWorksDate = null;
    target.ivEntryworksWorksfile = null;
    target.ivEntryworksWorksfileDelete = null;
    target.ivEntryworksWorksfileAdd = null;
    super.unbind();
  }
}
