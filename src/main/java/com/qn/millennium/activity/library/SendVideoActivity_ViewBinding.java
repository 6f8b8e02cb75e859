/*
 * Connects the send screen's views to SendVideoActivity's fields and tap handler, and undoes that
 * on unbind. The constructor lets the parent binding run first, then looks up each required view
 * by id, assigns the four field-backed views to the target, and routes taps on the picture,
 * confirm, subject and save views to target.onClick through DebouncingOnClickListener. The view
 * references kept here exist so unbind can detach those listeners later.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.qn.millennium.R;

public class SendVideoActivity_ViewBinding extends BaseLibrarySendActivity_ViewBinding {
  private SendVideoActivity target;

  private View ivSendvideoView;
  private View tvCommonConfirmView;
  private View ivLibrarySendvideoSubjectView;
  private View tvCommonSaveView;

  public SendVideoActivity_ViewBinding(SendVideoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SendVideoActivity_ViewBinding(final SendVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_sendvideo, "field 'ivSendvideo' and method 'onClick'");
    target.ivSendvideo = Utils.castView(view, R.id.iv_sendvideo, "field 'ivSendvideo'", ImageView.class);
    ivSendvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slLibrarySendvideoSelect = Utils.findRequiredViewAsType(source, R.id.sl_library_sendvideo_select, "field 'slLibrarySendvideoSelect'", ShadowLayout.class);
    target.pbLibrarySendvideo = Utils.findRequiredViewAsType(source, R.id.pb_library_sendvideo, "field 'pbLibrarySendvideo'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_common_confirm, "field 'tv_common_confirm' and method 'onClick'");
    target.tv_common_confirm = Utils.castView(view, R.id.tv_common_confirm, "field 'tv_common_confirm'", TextView.class);
    tvCommonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The subject and save views are only wired for taps; no field on the target holds them.
    view = Utils.findRequiredView(source, R.id.iv_library_sendvideo_subject, "method 'onClick'");
    ivLibrarySendvideoSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_save, "method 'onClick'");
    tvCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendVideoActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSendvideo = null;
    target.slLibrarySendvideoSelect = null;
    target.pbLibrarySendvideo = null;
    target.tv_common_confirm = null;

    // Listeners are removed so the views stop referencing the activity after unbind.
    ivSendvideoView.setOnClickListener(null);
    ivSendvideoView = null;
    tvCommonConfirmView.setOnClickListener(null);
    tvCommonConfirmView = null;
    ivLibrarySendvideoSubjectView.setOnClickListener(null);
    ivLibrarySendvideoSubjectView = null;
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
