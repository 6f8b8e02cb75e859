/*
 * Binds WorkClipNewFragment's grid RecyclerView and root LinearLayout by id, and clears both
 * fields on unbind. It attaches no listeners, and a second unbind throws.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class WorkClipNewFragment_ViewBinding implements Unbinder {
  private WorkClipNewFragment target;

  public WorkClipNewFragment_ViewBinding(WorkClipNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and names the field in the message.
    target.rvFgWorkclip = Utils.findRequiredViewAsType(source, R.id.rv_fg_workclip, "field 'rvFgWorkclip'", RecyclerView.class);
    target.llWorkClip = Utils.findRequiredViewAsType(source, R.id.ll_work_clip, "field 'llWorkClip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkClipNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFgWorkclip = null;
    target.llWorkClip = null;
  }
}
