/*
 * Butter Knife view binding for BasePersonnelListActivity. The constructor finds each required
 * view in source, assigns it to the activity's field, and attaches debounced click listeners that
 * call target.onClick(View). The parent binding runs first, so the base class's fields are set
 * before these. unbind reverses the work by nulling the fields and detaching the listeners, and it
 * may be called only once.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity_ViewBinding;

public class BasePersonnelListActivity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  /**
   * Held so unbind can clear the same activity's fields; it is null after unbind.
   */
  private BasePersonnelListActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach them.
   */
  private View ivPersonnelHeaderSearchAllView;
  private View slCommonHeaderPersonnelMoreView;
  private View llPersonnelHeaderSearchView;
  private View rlCommonHeaderPersonnelAddView;
  private View ivPersonnelHeaderSearchView;

  @UiThread
  public BasePersonnelListActivity_ViewBinding(BasePersonnelListActivity target) {
    // Binding from an activity searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePersonnelListActivity_ViewBinding(final BasePersonnelListActivity target, View source) {
    // Parent fields and listeners are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_personnel_header_search_all, "field 'ivPersonnelHeaderSearchAll' and method 'onClick'");
    // castView checks that the view is an ImageView; this view is both a field and a click target.
    target.ivPersonnelHeaderSearchAll = Utils.castView(view, R.id.iv_personnel_header_search_all, "field 'ivPersonnelHeaderSearchAll'", ImageView.class);
    ivPersonnelHeaderSearchAllView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are fields only and get no listener.
    target.tvPersonnelHeaderSearchSelectnum = Utils.findRequiredViewAsType(source, R.id.tv_personnel_header_search_selectnum, "field 'tvPersonnelHeaderSearchSelectnum'", TextView.class);
    target.llPersonnelEntryauditManageDelete = Utils.findRequiredViewAsType(source, R.id.ll_personnel_entryaudit_manage_delete, "field 'llPersonnelEntryauditManageDelete'", LinearLayout.class);
    target.llPersonnelContractManageOperation = Utils.findRequiredViewAsType(source, R.id.ll_personnel_contract_manage_operation, "field 'llPersonnelContractManageOperation'", LinearLayout.class);
    target.ivCommonHeaderPersonnelMore = Utils.findRequiredViewAsType(source, R.id.iv_common_header_personnel_more, "field 'ivCommonHeaderPersonnelMore'", ImageView.class);
    target.tvPersonnelEntryauditManageReject = Utils.findRequiredViewAsType(source, R.id.tv_personnel_entryaudit_manage_reject, "field 'tvPersonnelEntryauditManageReject'", TextView.class);
    target.etPersonnelHeaderSearch = Utils.findRequiredViewAsType(source, R.id.et_personnel_header_search, "field 'etPersonnelHeaderSearch'", EditText.class);
    target.llPersonnelHeaderSearchAll = Utils.findRequiredViewAsType(source, R.id.ll_personnel_header_search_all, "field 'llPersonnelHeaderSearchAll'", LinearLayout.class);
    target.llPersonnelTechnicalManageDelete = Utils.findRequiredViewAsType(source, R.id.ll_personnel_technical_manage_delete, "field 'llPersonnelTechnicalManageDelete'", LinearLayout.class);
    // This id and the next three are click targets only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.sl_common_header_personnel_more, "method 'onClick'");
    slCommonHeaderPersonnelMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personnel_header_search, "method 'onClick'");
    llPersonnelHeaderSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_header_personnel_add, "method 'onClick'");
    rlCommonHeaderPersonnelAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personnel_header_search, "method 'onClick'");
    ivPersonnelHeaderSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BasePersonnelListActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so the views are no longer reachable through it after
    // unbind.
    target.ivPersonnelHeaderSearchAll = null;
    target.tvPersonnelHeaderSearchSelectnum = null;
    target.llPersonnelEntryauditManageDelete = null;
    target.llPersonnelContractManageOperation = null;
    target.ivCommonHeaderPersonnelMore = null;
    target.tvPersonnelEntryauditManageReject = null;
    target.etPersonnelHeaderSearch = null;
    target.llPersonnelHeaderSearchAll = null;
    target.llPersonnelTechnicalManageDelete = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    ivPersonnelHeaderSearchAllView.setOnClickListener(null);
    ivPersonnelHeaderSearchAllView = null;
    slCommonHeaderPersonnelMoreView.setOnClickListener(null);
    slCommonHeaderPersonnelMoreView = null;
    llPersonnelHeaderSearchView.setOnClickListener(null);
    llPersonnelHeaderSearchView = null;
    rlCommonHeaderPersonnelAddView.setOnClickListener(null);
    rlCommonHeaderPersonnelAddView = null;
    ivPersonnelHeaderSearchView.setOnClickListener(null);
    ivPersonnelHeaderSearchView = null;

    // Parent bindings are released last, in the reverse of the constructor's order.
    super.unbind();
  }
}
