/*
 * Connects SendMaterialActivity to its layout after the parent binding has run. It looks up the
 * select layout, the add icon and the confirm text into the activity's fields, and it routes
 * clicks on five views to the activity's onClick(View). Each private view field keeps one of the
 * clicked views so unbind can later detach its listener. unbind clears the activity fields and
 * those listeners before calling the parent unbind.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.qn.millennium.R;

public class SendMaterialActivity_ViewBinding extends BaseLibrarySendActivity_ViewBinding {
  private SendMaterialActivity target;

  private View view7f0a0643;

  private View view7f0a0644;

  private View view7f0a1044;

  private View view7f0a0ecc;

  private View view7f0a0ed0;

  public SendMaterialActivity_ViewBinding(SendMaterialActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SendMaterialActivity_ViewBinding(final SendMaterialActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, naming the field or method in the given description, if the id is
    // missing from the layout.
    target.slLibrarySendMaterialSelect = Utils.findRequiredViewAsType(source, R.id.sl_library_sendmaterial_select, "field 'slLibrarySendMaterialSelect'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_library_sendmaterial_add, "field 'ivLibrarySendmaterialAdd' and method 'onClick'");
    target.ivLibrarySendmaterialAdd = Utils.castView(view, R.id.iv_library_sendmaterial_add, "field 'ivLibrarySendmaterialAdd'", ImageView.class);
    view7f0a0643 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_confirm, "field 'tv_common_confirm' and method 'onClick'");
    target.tv_common_confirm = Utils.castView(view, R.id.tv_common_confirm, "field 'tv_common_confirm'", TextView.class);
    view7f0a0ecc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_library_sendmaterial_subject, "method 'onClick'");
    view7f0a0644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_save, "method 'onClick'");
    view7f0a0ed0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_library_sendmaterial_file_name, "method 'onClick'");
    view7f0a1044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendMaterialActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slLibrarySendMaterialSelect = null;
    target.ivLibrarySendmaterialAdd = null;
    target.tv_common_confirm = null;

    view7f0a0643.setOnClickListener(null);
    view7f0a0643 = null;
    view7f0a0ecc.setOnClickListener(null);
    view7f0a0ecc = null;
    view7f0a0644.setOnClickListener(null);
    view7f0a0644 = null;
    view7f0a0ed0.setOnClickListener(null);
    view7f0a0ed0 = null;
    view7f0a1044.setOnClickListener(null);
    view7f0a1044 = null;

    // The parent unbinds last, after this class has released its own views and listeners.
    super.unbind();
  }
}
