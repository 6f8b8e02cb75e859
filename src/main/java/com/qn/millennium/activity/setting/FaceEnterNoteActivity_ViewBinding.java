/*
 * Binds FaceEnterNoteActivity's note and confirm labels to its onClick(View) through debouncing
 * listeners. No fields are set, so unbind detaches the two listeners, clears the stored views and
 * the target, and throws if called again.
 */
package com.qn.millennium.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class FaceEnterNoteActivity_ViewBinding implements Unbinder {
  private FaceEnterNoteActivity target;

  private View tvFaceloginnoteNoteView;
  private View tvFaceloginnoteConfirmView;

  public FaceEnterNoteActivity_ViewBinding(FaceEnterNoteActivity target) {
    // The decor view is the default root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FaceEnterNoteActivity_ViewBinding(final FaceEnterNoteActivity target, View source) {
    this.target = target;

    View view;
    // The note label is bound first, then the confirm label.
    view = Utils.findRequiredView(source, R.id.tv_faceloginnote_note, "method 'onClick'");
    tvFaceloginnoteNoteView = view;
    // The listener ignores taps that come too quickly after the last one, then forwards the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faceloginnote_confirm, "method 'onClick'");
    tvFaceloginnoteConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The check prevents a double unbind; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners lets the views release the activity.
    tvFaceloginnoteNoteView.setOnClickListener(null);
    tvFaceloginnoteNoteView = null;
    tvFaceloginnoteConfirmView.setOnClickListener(null);
    tvFaceloginnoteConfirmView = null;
  }
}
