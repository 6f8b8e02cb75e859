/*
 * Binds three views of EditISOCategory2Activity by id into its fields. It also sets click
 * listeners on the two design date views that forward to target.onClick(View). unbind reverses
 * this once: it nulls those fields and detaches the listeners, and a second call throws.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory2Activity_ViewBinding implements Unbinder {
  private EditISOCategory2Activity target;

  private View viewDesignStartTime;

  private View viewDesignEndTime;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required-view lookups fail.
   */
  public EditISOCategory2Activity_ViewBinding(EditISOCategory2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditISOCategory2Activity_ViewBinding(final EditISOCategory2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with a message naming the field and method, when the id is absent.
    // The view is kept in viewDesignStartTime so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.et_editisocategory2_designstarttime, "field 'etEditisocategory2Designstarttime' and method 'onClick'");
    target.etEditisocategory2Designstarttime = Utils.castView(view, R.id.et_editisocategory2_designstarttime, "field 'etEditisocategory2Designstarttime'", TextView.class);
    viewDesignStartTime = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeat taps
    // deliver one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_editisocategory2_designendtime, "field 'etEditisocategory2Designendtime' and method 'onClick'");
    target.etEditisocategory2Designendtime = Utils.castView(view, R.id.et_editisocategory2_designendtime, "field 'etEditisocategory2Designendtime'", TextView.class);
    viewDesignEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvEditisocategory2 = Utils.findRequiredViewAsType(source, R.id.rv_editisocategory2, "field 'rvEditisocategory2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditISOCategory2Activity target = this.target;
    // target is nulled before the views, so a repeated unbind is stopped here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEditisocategory2Designstarttime = null;
    target.etEditisocategory2Designendtime = null;
    target.rvEditisocategory2 = null;

    viewDesignStartTime.setOnClickListener(null);
    viewDesignStartTime = null;
    viewDesignEndTime.setOnClickListener(null);
    viewDesignEndTime = null;
  }
}
