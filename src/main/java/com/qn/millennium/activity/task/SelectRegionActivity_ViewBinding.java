/*
 * Binds the region screen's input field, clear icon and name label onto SelectRegionActivity. The
 * base binding runs first and binds the shared select-screen views. unbind clears these three
 * fields and then hands off to the base unbind, and a second call throws IllegalStateException.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseSelectActivity_ViewBinding;

public class SelectRegionActivity_ViewBinding extends BaseSelectActivity_ViewBinding {
  private SelectRegionActivity target;

  public SelectRegionActivity_ViewBinding(SelectRegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectRegionActivity_ViewBinding(SelectRegionActivity target, View source) {
    // The base binding must run first, because the subclass fields are bound on top of it.
    super(target, source);

    this.target = target;

    target.tv_select_add = Utils.findRequiredViewAsType(source, R.id.tv_select_add, "field 'tv_select_add'", EditText.class);
    target.iv_select_add_close = Utils.findRequiredView(source, R.id.iv_select_add_close, "field 'iv_select_add_close'");
    target.tv_select_name = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tv_select_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectRegionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_add = null;
    target.iv_select_add_close = null;
    target.tv_select_name = null;

    super.unbind();
  }
}
