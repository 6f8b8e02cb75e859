/*
 * Connects AddProfessionalInterestActivity's three view fields and its two click targets to views
 * in the layout, and unbind undoes both. Each click target is stored so unbind can remove its
 * listener, and both targets forward to the activity's onClick(View).
 */
package com.qn.millennium.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AddProfessionalInterestActivity_ViewBinding implements Unbinder {
  private AddProfessionalInterestActivity target;

  private View view7f080506;

  private View view7f0805fe;

  public AddProfessionalInterestActivity_ViewBinding(AddProfessionalInterestActivity target) {
    // When only the activity is given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddProfessionalInterestActivity_ViewBinding(final AddProfessionalInterestActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and the field types must match.
    target.rvAddProfessionalInterest = Utils.findRequiredViewAsType(source, R.id.rv_add_professional_interest, "field 'rvAddProfessionalInterest'", RecyclerView.class);
    target.ivAddProfessionalInterestSelectall = Utils.findRequiredViewAsType(source, R.id.iv_add_professional_interest_selectall, "field 'ivAddProfessionalInterestSelectall'", ImageView.class);
    target.tvAddProfessionalShowstate = Utils.findRequiredViewAsType(source, R.id.tv_add_professional_showstate, "field 'tvAddProfessionalShowstate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_professional_interest_selectall, "method 'onClick'");
    view7f080506 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so rapid repeat taps are collapsed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_professional_interest_confirm, "method 'onClick'");
    view7f0805fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddProfessionalInterestActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddProfessionalInterest = null;
    target.ivAddProfessionalInterestSelectall = null;
    target.tvAddProfessionalShowstate = null;

    // Removing the listeners drops the views' references to the activity, which each listener
    // captured.
    view7f080506.setOnClickListener(null);
    view7f080506 = null;
    view7f0805fe.setOnClickListener(null);
    view7f0805fe = null;
  }
}
