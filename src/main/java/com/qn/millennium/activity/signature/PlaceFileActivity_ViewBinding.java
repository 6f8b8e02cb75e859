/*
 * Connects PlaceFileActivity's annotated fields and its onClick handler to the views in its
 * layout. The constructor finds each view by id, casts it and stores it on the activity; for the
 * four clickable views it also installs a listener that forwards to onClick and keeps the view so
 * the listener can be removed later. unbind undoes all of this once and throws if called again.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PlaceFileActivity_ViewBinding implements Unbinder {
  private PlaceFileActivity target;

  private View rlCancelView;
  private View rlAddRightView;
  private View tvAddView;
  private View tvDownAttachView;

  public PlaceFileActivity_ViewBinding(PlaceFileActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlaceFileActivity_ViewBinding(final PlaceFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.rlCancel, "field 'rlCancel' and method 'onClick'");
    target.rlCancel = Utils.castView(view, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click binding are looked up and cast in a single step.
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDownAttach, "field 'tvDownAttach' and method 'onClick'");
    target.tvDownAttach = Utils.castView(view, R.id.tvDownAttach, "field 'tvDownAttach'", TextView.class);
    tvDownAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvPlaceFile = Utils.findRequiredViewAsType(source, R.id.rvPlaceFile, "field 'rvPlaceFile'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaceFileActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCancel = null;
    target.rlback = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.tvDownAttach = null;
    target.progressBar = null;
    target.rvPlaceFile = null;

    // Listeners are detached so the views stop holding references back to the activity.
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvDownAttachView.setOnClickListener(null);
    tvDownAttachView = null;
  }
}
