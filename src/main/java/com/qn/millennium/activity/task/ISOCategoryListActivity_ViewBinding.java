/*
 * Adds the upload button to the search-list binding: its click goes to the activity's
 * onClick(View) through a debouncing listener. unbind() clears the target, detaches that listener,
 * and then releases the parent's bindings.
 */
package com.qn.millennium.activity.task;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonSearchListActivity_ViewBinding;

public class ISOCategoryListActivity_ViewBinding extends BaseCommonSearchListActivity_ViewBinding {
  private ISOCategoryListActivity target;

  private View tvUploadClickedView;

  public ISOCategoryListActivity_ViewBinding(ISOCategoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ISOCategoryListActivity_ViewBinding(ISOCategoryListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Bound for its click only, with no activity field; the id must exist in the layout or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.tvUpload, "method 'onClick'");
    tvUploadClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ISOCategoryListActivity target = this.target;
    // A repeated unbind() throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvUploadClickedView.setOnClickListener(null);
    tvUploadClickedView = null;

    // The parent is unbound after this class has removed its own listener.
    super.unbind();
  }
}
