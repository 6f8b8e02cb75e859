package com.qn.millennium.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * Injects rvDoc into QQMeetFileFragment from the inflated view, failing if the id is missing or is
 * not a RecyclerView. unbind clears the field and throws if it is called a second time.
 */
public class QQMeetFileFragment_ViewBinding implements Unbinder {
  private QQMeetFileFragment target;

  public QQMeetFileFragment_ViewBinding(QQMeetFileFragment target, View source) {
    this.target = target;

    target.rvDoc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'rvDoc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QQMeetFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoc = null;
  }
}
