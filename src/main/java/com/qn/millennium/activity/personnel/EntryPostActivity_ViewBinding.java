/*
 * Connects EntryPostActivity's annotated fields to the views in its layout and wires four tappable
 * views to its onClick(View). The constructor lets the base binding run first, then looks up each
 * view by id, failing if a required one is missing. It keeps references to the clickable views so
 * unbind can detach their listeners. unbind clears the activity's fields and listeners, then hands
 * off to the base binding.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EntryPostActivity_ViewBinding extends BaseEntryEditActivity_ViewBinding {
  /**
   * Non-null while bound; unbind nulls it, which is how a second unbind is detected.
   */
  private EntryPostActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvEntrypostWorklengthView;
  private View ivEntrypostDepartmentView;
  private View ivEntrypostMajorView;
  private View ivEntrypostWorklengthView;

  public EntryPostActivity_ViewBinding(EntryPostActivity target) {
    // Binding an activity searches its whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EntryPostActivity_ViewBinding(final EntryPostActivity target, View source) {
    // The base binding runs first, so inherited fields are set before this subclass's fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvEntrypostDepartment = Utils.findRequiredViewAsType(source, R.id.tv_entrypost_department, "field 'tvEntrypostDepartment'", EditText.class);
    target.llEntrypostDepartment = Utils.findRequiredViewAsType(source, R.id.ll_entrypost_department, "field 'llEntrypostDepartment'", LinearLayout.class);
    target.tvEntrypostRegion = Utils.findRequiredViewAsType(source, R.id.tv_entrypost_region, "field 'tvEntrypostRegion'", TextView.class);
    target.tvEntrypostMajor = Utils.findRequiredViewAsType(source, R.id.tv_entrypost_major, "field 'tvEntrypostMajor'", EditText.class);
    target.llEntrypostMajor = Utils.findRequiredViewAsType(source, R.id.ll_entrypost_major, "field 'llEntrypostMajor'", LinearLayout.class);
    // This view is both a bound field and a click source, so it is found once, then cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_entrypost_worklength, "field 'tvEntrypostWorklength' and method 'onClick'");
    target.tvEntrypostWorklength = Utils.castView(view, R.id.tv_entrypost_worklength, "field 'tvEntrypostWorklength'", TextView.class);
    tvEntrypostWorklengthView = view;
    // The debouncing listener ignores rapid repeated taps before forwarding to onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEntrypostWorklength = Utils.findRequiredViewAsType(source, R.id.ll_entrypost_worklength, "field 'llEntrypostWorklength'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_entrypost_department, "method 'onClick'");
    ivEntrypostDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrypost_major, "method 'onClick'");
    ivEntrypostMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrypost_worklength, "method 'onClick'");
    ivEntrypostWorklengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntryPostActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEntrypostDepartment = null;
    target.llEntrypostDepartment = null;
    target.tvEntrypostRegion = null;
    target.tvEntrypostMajor = null;
    target.llEntrypostMajor = null;
    target.tvEntrypostWorklength = null;
    target.llEntrypostWorklength = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    tvEntrypostWorklengthView.setOnClickListener(null);
    tvEntrypostWorklengthView = null;
    ivEntrypostDepartmentView.setOnClickListener(null);
    ivEntrypostDepartmentView = null;
    ivEntrypostMajorView.setOnClickListener(null);
    ivEntrypostMajorView = null;
    ivEntrypostWorklengthView.setOnClickListener(null);
    ivEntrypostWorklengthView = null;

    // The base binding is cleared last, the reverse of the order used in construction.
    super.unbind();
  }
}
