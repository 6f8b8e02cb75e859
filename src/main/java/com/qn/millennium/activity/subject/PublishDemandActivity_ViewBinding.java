/*
 * Connects a PublishDemandActivity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields. It then gives eight clickable views one shared debouncing
 * listener that forwards to onClickPublishDemand. unbind reverses both steps and may run only
 * once, because a second call finds target null and throws.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PublishDemandActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks this binding as spent.
   */
  private PublishDemandActivity target;

  /**
   * Kept so unbind can detach the listener from exactly the views it was set on.
   */
  private View[] clickViews;

  public PublishDemandActivity_ViewBinding(PublishDemandActivity target) {
    // Binds against the whole window's decor view, so every id is searched in the activity's full
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public PublishDemandActivity_ViewBinding(final PublishDemandActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.llPublishdemandProjectclassify = Utils.findRequiredViewAsType(source, R.id.ll_publishdemand_projectclassify, "field 'llPublishdemandProjectclassify'", LinearLayout.class);
    target.llPublishdemandProjectmajor = Utils.findRequiredViewAsType(source, R.id.ll_publishdemand_projectmajor, "field 'llPublishdemandProjectmajor'", LinearLayout.class);
    target.tvPublishdemandTime = Utils.findRequiredViewAsType(source, R.id.tv_publishdemand_time, "field 'tvPublishdemandTime'", TextView.class);
    target.rvPublishdemandFile = Utils.findRequiredViewAsType(source, R.id.rv_publishdemand_file, "field 'rvPublishdemandFile'", RecyclerView.class);
    target.tvPublishdemandPlace = Utils.findRequiredViewAsType(source, R.id.tv_publishdemand_place, "field 'tvPublishdemandPlace'", TextView.class);
    target.tvPublishdemandProjectclassify = Utils.findRequiredViewAsType(source, R.id.tv_publishdemand_projectclassify, "field 'tvPublishdemandProjectclassify'", EditText.class);
    // One listener serves all eight views, so the activity must tell them apart by the id of p0;
    // the debouncing base ignores clicks that follow each other too quickly.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPublishDemand(p0);
      }
    };
    clickViews = new View[]{Utils.findRequiredView(source, R.id.iv_publishdemand_projectclassify, "method 'onClickPublishDemand'"), Utils.findRequiredView(source, R.id.iv_publishdemand_projectmajor, "method 'onClickPublishDemand'"), Utils.findRequiredView(source, R.id.mShadowLayout_save, "method 'onClickPublishDemand'"), Utils.findRequiredView(source, R.id.mShadowLayout, "method 'onClickPublishDemand'"), Utils.findRequiredView(source, R.id.ll_publishdemand_place, "method 'onClickPublishDemand'"), Utils.findRequiredView(source, R.id.ll_layout_addfile, "method 'onClickPublishDemand'"), Utils.findRequiredView(source, R.id.ll_publishdemand_time, "method 'onClickPublishDemand'"), Utils.findRequiredView(source, R.id.ll_publishdemand_projectdescribe, "method 'onClickPublishDemand'")};
    for (View view : clickViews) view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    PublishDemandActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of an activity that is
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPublishdemandProjectclassify = null;
    target.llPublishdemandProjectmajor = null;
    target.tvPublishdemandTime = null;
    target.rvPublishdemandFile = null;
    target.tvPublishdemandPlace = null;
    target.tvPublishdemandProjectclassify = null;
    // Removing the listeners drops the views' reference to the listener, which holds the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
