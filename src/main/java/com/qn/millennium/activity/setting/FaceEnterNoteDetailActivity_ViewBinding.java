/*
 * Binds FaceEnterNoteDetailActivity's confirm button both as a field and as the click source for
 * its onClick. unbind clears the field, detaches the listener and the stored view, and nulls the
 * target. A second unbind call throws.
 */
package com.qn.millennium.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class FaceEnterNoteDetailActivity_ViewBinding implements Unbinder {
  private FaceEnterNoteDetailActivity target;

  private View tvFaceEnterNoteDetailConfirmView;

  public FaceEnterNoteDetailActivity_ViewBinding(FaceEnterNoteDetailActivity target) {
    // Looks up the view under the activity's decor view unless another root is passed.
    this(target, target.getWindow().getDecorView());
  }

  public FaceEnterNoteDetailActivity_ViewBinding(final FaceEnterNoteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_face_enter_note_detail_confirm, "field 'tvFaceEnterNoteDetailConfirm' and method 'onClick'");
    // The found view is cast to TextView before it is stored on the activity.
    target.tvFaceEnterNoteDetailConfirm = Utils.castView(view, R.id.tv_face_enter_note_detail_confirm, "field 'tvFaceEnterNoteDetailConfirm'", TextView.class);
    tvFaceEnterNoteDetailConfirmView = view;
    // Debounced, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceEnterNoteDetailActivity target = this.target;
    // Refuses a second unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared before the listener is removed.
    target.tvFaceEnterNoteDetailConfirm = null;

    tvFaceEnterNoteDetailConfirmView.setOnClickListener(null);
    tvFaceEnterNoteDetailConfirmView = null;
  }
}
