/*
 * Binds the sign screen's views into TaskSignActivity on top of what its parent binding class
 * binds. The seal delete icon is the only click source added here, and it forwards to
 * onClick(View).
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.view.SignZoomImageView;

public class TaskSignActivity_ViewBinding extends TaskSignParamActivity_ViewBinding {
  private TaskSignActivity target;

  private View view7f0a0679;

  public TaskSignActivity_ViewBinding(TaskSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskSignActivity_ViewBinding(TaskSignActivity target, View source) {
    // The parent binding runs first and fills the fields that belong to TaskSignParamActivity,
    // before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.ivSignSignpage = Utils.findRequiredViewAsType(source, R.id.iv_sign_signpage, "field 'ivSignSignpage'", SignZoomImageView.class);
    target.ivSignSealCount = Utils.findRequiredViewAsType(source, R.id.iv_sign_seal_count, "field 'ivSignSealCount'", ImageView.class);
    target.ivSignSeal = Utils.findRequiredViewAsType(source, R.id.iv_sign_seal, "field 'ivSignSeal'", ImageView.class);
    // The seal delete icon is both a field and a click source, so it is cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_sign_seal_delete, "field 'ivSignSealDelete' and method 'onClick'");
    target.ivSignSealDelete = Utils.castView(view, R.id.iv_sign_seal_delete, "field 'ivSignSealDelete'", ImageView.class);
    view7f0a0679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSignSealScale = Utils.findRequiredViewAsType(source, R.id.iv_sign_seal_scale, "field 'ivSignSealScale'", ImageView.class);
    target.rlSignSignpage = Utils.findRequiredViewAsType(source, R.id.rl_sign_signpage, "field 'rlSignSignpage'", RelativeLayout.class);
    target.rlSignSignpageMulti = Utils.findRequiredViewAsType(source, R.id.rl_sign_signpage_multi, "field 'rlSignSignpageMulti'", RelativeLayout.class);
    target.rlSignSign = Utils.findRequiredViewAsType(source, R.id.rl_sign_sign, "field 'rlSignSign'", RelativeLayout.class);
    target.tvSignCoordinate = Utils.findRequiredViewAsType(source, R.id.tv_sign_coordinate, "field 'tvSignCoordinate'", TextView.class);
  }

  /**
   * Clears this class's fields and listener first and calls the parent's unbind last; a second
   * call throws because target is already null.
   */
  @Override
  public void unbind() {
    TaskSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSignSignpage = null;
    target.ivSignSealCount = null;
    target.ivSignSeal = null;
    target.ivSignSealDelete = null;
    target.ivSignSealScale = null;
    target.rlSignSignpage = null;
    target.rlSignSignpageMulti = null;
    target.rlSignSign = null;
    target.tvSignCoordinate = null;

    view7f0a0679.setOnClickListener(null);
    view7f0a0679 = null;

    super.unbind();
  }
}
