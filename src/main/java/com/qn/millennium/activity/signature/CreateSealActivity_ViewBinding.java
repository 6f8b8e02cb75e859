/*
 * ButterKnife binding for CreateSealActivity that fills its three view fields from a root view. It
 * sends clicks on the shape row to target.onClick. unbind clears the fields and detaches that
 * listener, and it works only once per binding.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CreateSealActivity_ViewBinding implements Unbinder {
  private CreateSealActivity target;

  /**
   * Keeps the shape row's view so unbind can remove its listener after the activity field has been
   * cleared.
   */
  private View llCreatesealShapetypeView;

  public CreateSealActivity_ViewBinding(CreateSealActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateSealActivity_ViewBinding(final CreateSealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_createseal_shapetype, "field 'llCreatesealShapetype' and method 'onClick'");
    target.llCreatesealShapetype = Utils.castView(view, R.id.ll_createseal_shapetype, "field 'llCreatesealShapetype'", LinearLayout.class);
    llCreatesealShapetypeView = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreatesealShapetype = Utils.findRequiredViewAsType(source, R.id.tv_createseal_shapetype, "field 'tvCreatesealShapetype'", TextView.class);
    target.ivCreatesealPic = Utils.findRequiredViewAsType(source, R.id.iv_createseal_pic, "field 'ivCreatesealPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreateSealActivity target = this.target;
    // A second unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCreatesealShapetype = null;
    target.tvCreatesealShapetype = null;
    target.ivCreatesealPic = null;

    llCreatesealShapetypeView.setOnClickListener(null);
    llCreatesealShapetypeView = null;
  }
}
