/*
 * Binds BaseCommonListActivity's view fields to views found by id under a root view, and routes
 * clicks on both delete-bar text views to onClickDelete through debouncing listeners. unbind
 * reverses all of it and may run only once per binding.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseCommonListActivity_ViewBinding implements Unbinder {
  private BaseCommonListActivity target;

  private View tvLibraryManageAllDeleteView;

  private View tvLibraryManageDeleteView;

  public BaseCommonListActivity_ViewBinding(BaseCommonListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BaseCommonListActivity_ViewBinding(final BaseCommonListActivity target, View source) {
    this.target = target;

    target.srl_common_select = Utils.findRequiredViewAsType(source, R.id.srl_common_select, "field 'srl_common_select'", SmartRefreshLayout.class);
    target.rv_common_select = Utils.findRequiredViewAsType(source, R.id.rv_common_select, "field 'rv_common_select'", RecyclerView.class);
    target.llLibraryManageDelete = Utils.findRequiredViewAsType(source, R.id.ll_library_manage_delete, "field 'llLibraryManageDelete'", LinearLayout.class);
    View view;
    // Found as a plain View so it can be cast into the field and also kept here, letting unbind
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_library_manage_all_delete, "field 'tvLibraryManageAllDelete' and method 'onClickDelete'");
    target.tvLibraryManageAllDelete = Utils.castView(view, R.id.tv_library_manage_all_delete, "field 'tvLibraryManageAllDelete'", TextView.class);
    tvLibraryManageAllDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDelete(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_library_manage_delete, "field 'tvLibraryManageDelete' and method 'onClickDelete'");
    target.tvLibraryManageDelete = Utils.castView(view, R.id.tv_library_manage_delete, "field 'tvLibraryManageDelete'", TextView.class);
    tvLibraryManageDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDelete(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseCommonListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields and listeners so that neither the activity nor the views keep references
    // to each other after unbind.
    target.srl_common_select = null;
    target.rv_common_select = null;
    target.llLibraryManageDelete = null;
    target.tvLibraryManageAllDelete = null;
    target.tvLibraryManageDelete = null;

    tvLibraryManageAllDeleteView.setOnClickListener(null);
    tvLibraryManageAllDeleteView = null;
    tvLibraryManageDeleteView.setOnClickListener(null);
    tvLibraryManageDeleteView = null;
  }
}
