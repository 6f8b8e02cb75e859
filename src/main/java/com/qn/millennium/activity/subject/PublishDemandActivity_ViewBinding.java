package com.qn.millennium.activity.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that PublishDemandActivity declares with @BindView/@OnClick. */
public class PublishDemandActivity_ViewBinding implements Unbinder {
  private PublishDemandActivity target;

  public PublishDemandActivity_ViewBinding(final PublishDemandActivity target, View source) {
    this.target = target;
    View view;
    target.llPublishdemandProjectclassify = Utils.findRequiredViewAsType(source, R.id.ll_publishdemand_projectclassify, "field 'llPublishdemandProjectclassify'", android.widget.LinearLayout.class);
    target.llPublishdemandProjectmajor = Utils.findRequiredViewAsType(source, R.id.ll_publishdemand_projectmajor, "field 'llPublishdemandProjectmajor'", android.widget.LinearLayout.class);
    target.tvPublishdemandTime = Utils.findRequiredViewAsType(source, R.id.tv_publishdemand_time, "field 'tvPublishdemandTime'", android.widget.TextView.class);
    target.rvPublishdemandFile = Utils.findRequiredViewAsType(source, R.id.rv_publishdemand_file, "field 'rvPublishdemandFile'", androidx.recyclerview.widget.RecyclerView.class);
    target.tvPublishdemandPlace = Utils.findRequiredViewAsType(source, R.id.tv_publishdemand_place, "field 'tvPublishdemandPlace'", android.widget.TextView.class);
    target.tvPublishdemandProjectclassify = Utils.findRequiredViewAsType(source, R.id.tv_publishdemand_projectclassify, "field 'tvPublishdemandProjectclassify'", android.widget.EditText.class);
  }

  @Override
  public void unbind() {
    PublishDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.llPublishdemandProjectclassify = null;
    target.llPublishdemandProjectmajor = null;
    target.tvPublishdemandTime = null;
    target.rvPublishdemandFile = null;
    target.tvPublishdemandPlace = null;
    target.tvPublishdemandProjectclassify = null;
  }
}
