/*
 * Extends the preview binding with the views used to place a seal. The superclass constructor
 * binds the inherited fields first, and then this constructor looks up six views from the same
 * root and wires one click handler. unbind works in reverse: it clears this level's fields and
 * listener, then delegates upward, and throws if called twice.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskSignVersion3Activity_ViewBinding extends TaskSignVersion3ByPreviewActivity_ViewBinding {
  private TaskSignVersion3Activity target;

  private View ivSignSealDeleteView;

  public TaskSignVersion3Activity_ViewBinding(TaskSignVersion3Activity target) {
    // The window's decor view is the lookup root, so every bound ID must be in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public TaskSignVersion3Activity_ViewBinding(final TaskSignVersion3Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rlSignSignpage = Utils.findRequiredViewAsType(source, R.id.rl_sign_signpage, "field 'rlSignSignpage'", RelativeLayout.class);
    target.ivSignSealCount = Utils.findRequiredViewAsType(source, R.id.iv_sign_seal_count, "field 'ivSignSealCount'", ImageView.class);
    target.ivSignSeal = Utils.findRequiredViewAsType(source, R.id.iv_sign_seal, "field 'ivSignSeal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_seal_delete, "field 'ivSignSealDelete' and method 'onClick'");
    target.ivSignSealDelete = Utils.castView(view, R.id.iv_sign_seal_delete, "field 'ivSignSealDelete'", ImageView.class);
    // This raw reference is kept so unbind can still detach the listener after the target field
    // has been nulled.
    ivSignSealDeleteView = view;
    // Debounced clicks go to the activity's shared onClick, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSignSealScale = Utils.findRequiredViewAsType(source, R.id.iv_sign_seal_scale, "field 'ivSignSealScale'", ImageView.class);
    target.tvSignCoordinate = Utils.findRequiredViewAsType(source, R.id.tv_sign_coordinate, "field 'tvSignCoordinate'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskSignVersion3Activity target = this.target;
    // A null target means unbind already ran, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSignSignpage = null;
    target.ivSignSealCount = null;
    target.ivSignSeal = null;
    target.ivSignSealDelete = null;
    target.ivSignSealScale = null;
    target.tvSignCoordinate = null;

    ivSignSealDeleteView.setOnClickListener(null);
    ivSignSealDeleteView = null;

    // The parent runs last and clears the inherited fields and its own target.
    super.unbind();
  }
}
