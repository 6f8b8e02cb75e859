/*
 * Binds ConsultantNewFragment's two header RelativeLayouts on top of the parent class's bindings
 * and sends clicks on both to onClickSubject. Each clickable view is also kept privately so that
 * unbind can detach its listener. unbind clears the fragment fields, then the listeners, and then
 * delegates to the parent. A second call to unbind throws IllegalStateException.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ConsultantNewFragment_ViewBinding extends BaseConsultantSelectFragment_ViewBinding {
  private ConsultantNewFragment target;

  private View rlTaskSearchView;

  private View rlAddFileView;

  @UiThread
  public ConsultantNewFragment_ViewBinding(final ConsultantNewFragment target, View source) {
    // The parent binds its own fields first, against the same root view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string becomes
    // part of that error.
    view = Utils.findRequiredView(source, R.id.rlTaskSearch, "field 'rlTaskSearch' and method 'onClickSubject'");
    target.rlTaskSearch = Utils.castView(view, R.id.rlTaskSearch, "field 'rlTaskSearch'", RelativeLayout.class);
    rlTaskSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClickSubject.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClickSubject'");
    target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    rlAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultantNewFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTaskSearch = null;
    target.rlAddFile = null;

    // The listeners are removed through the stored views, because the fragment fields were already
    // nulled above.
    rlTaskSearchView.setOnClickListener(null);
    rlTaskSearchView = null;
    rlAddFileView.setOnClickListener(null);
    rlAddFileView = null;

    super.unbind();
  }
}
