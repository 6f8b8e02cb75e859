/*
 * Connects MakeAppointActivity to its layout. The constructor finds each listed view under the
 * source view, casts it to the matching activity field and, for clickable ones, installs a
 * listener that forwards the click to target.onClick. It keeps the target and each clickable view
 * so that unbind can null the activity's fields and detach every listener. unbind can run once; a
 * second call throws.
 */
package com.qn.millennium.activity.meet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.utils.UnscrollableGridView;

public class MakeAppointActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MakeAppointActivity target;

  /**
   * These nine clickable views are kept only so unbind can remove their listeners.
   */
  private View imgBtnBackClick;
  private View rlbackClick;
  private View rlDateClick;
  private View imgDateClick;
  private View tvDateClick;
  private View rlTimeClick;
  private View imgTimeClick;
  private View tvTimeClick;
  private View tvDurationClick;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required lookups fail.
   */
  public MakeAppointActivity_ViewBinding(MakeAppointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakeAppointActivity_ViewBinding(final MakeAppointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in the message,
    // when the id is absent. castView throws when the view has a different type.
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackClick = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All nine listeners
    // call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title only needs a field, so it gets no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDate, "field 'rlDate' and method 'onClick'");
    target.rlDate = Utils.castView(view, R.id.rlDate, "field 'rlDate'", RelativeLayout.class);
    rlDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDate, "field 'imgDate' and method 'onClick'");
    target.imgDate = Utils.castView(view, R.id.imgDate, "field 'imgDate'", ImageView.class);
    imgDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTime, "field 'rlTime' and method 'onClick'");
    target.rlTime = Utils.castView(view, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    rlTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTime, "field 'imgTime' and method 'onClick'");
    target.imgTime = Utils.castView(view, R.id.imgTime, "field 'imgTime'", ImageView.class);
    imgTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDuration, "field 'tvDuration' and method 'onClick'");
    target.tvDuration = Utils.castView(view, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    tvDurationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid is bound without a click listener. Its touches are handled by the listener set in
    // the activity.
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", UnscrollableGridView.class);
  }

  @Override
  public void unbind() {
    MakeAppointActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlback = null;
    target.rlDate = null;
    target.imgDate = null;
    target.tvDate = null;
    target.rlTime = null;
    target.imgTime = null;
    target.tvTime = null;
    target.tvDuration = null;
    target.gridView1 = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point back to the activity.
    imgBtnBackClick.setOnClickListener(null);
    imgBtnBackClick = null;
    rlbackClick.setOnClickListener(null);
    rlbackClick = null;
    rlDateClick.setOnClickListener(null);
    rlDateClick = null;
    imgDateClick.setOnClickListener(null);
    imgDateClick = null;
    tvDateClick.setOnClickListener(null);
    tvDateClick = null;
    rlTimeClick.setOnClickListener(null);
    rlTimeClick = null;
    imgTimeClick.setOnClickListener(null);
    imgTimeClick = null;
    tvTimeClick.setOnClickListener(null);
    tvTimeClick = null;
    tvDurationClick.setOnClickListener(null);
    tvDurationClick = null;
  }
}
