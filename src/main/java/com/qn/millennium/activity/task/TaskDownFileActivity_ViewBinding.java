/*
 * Binds the views of the file-download screen to fields on its activity and sends clicks on the
 * back controls and the download row and text to its onClick. The constructor finds each required
 * view by id under the source view, casts it and stores it on the target, and keeps its own
 * reference to each clickable view. unbind nulls the target's view fields and removes those four
 * listeners; a second call throws IllegalStateException.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskDownFileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind depends on it.
   */
  private TaskDownFileActivity target;

  /**
   * Held apart from the target's field so its listener can be removed after that field is cleared.
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View rlDownView;

  private View tvDownView;

  public TaskDownFileActivity_ViewBinding(TaskDownFileActivity target) {
    // Looks views up from the window's decor view, so each bound id must exist in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDownFileActivity_ViewBinding(final TaskDownFileActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming the field and the method, rather than leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // Debouncing lets only the first of several rapid clicks reach onClick, so one tap on download
    // starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    // Cast to ImageButton to match the activity's field type; a view of another type with this id
    // fails the cast here.
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgMaterial = Utils.findRequiredViewAsType(source, R.id.imgMaterial, "field 'imgMaterial'", ImageView.class);
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tvMaterialName, "field 'tvMaterialName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDown, "field 'rlDown' and method 'onClick'");
    target.rlDown = Utils.castView(view, R.id.rlDown, "field 'rlDown'", RelativeLayout.class);
    rlDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDown, "field 'tvDown' and method 'onClick'");
    target.tvDown = Utils.castView(view, R.id.tvDown, "field 'tvDown'", TextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The progress bar has no listener; the activity shows and hides it around the download.
    target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'pbProgressBar'", ProgressBar.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.llDown, "field 'llDown'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskDownFileActivity target = this.target;
    // Taking the target into a local before nulling it makes a repeated unbind fail here while the
    // current call still clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.imgMaterial = null;
    target.tvMaterialName = null;
    target.rlDown = null;
    target.tvDown = null;
    target.pbProgressBar = null;
    target.llDown = null;

    // Removing listeners drops the anonymous listeners' references to the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlDownView.setOnClickListener(null);
    rlDownView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
  }
}
