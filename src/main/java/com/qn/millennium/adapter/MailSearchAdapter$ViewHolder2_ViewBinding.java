/*
 * Fills the two view fields of a MailSearchAdapter.ViewHolder2 from an inflated child row. The
 * constructor looks up each view by id and fails if it is missing or of the wrong type. unbind
 * nulls the target reference first, so only the first call succeeds and a later one throws
 * IllegalStateException.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MailSearchAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private MailSearchAdapter.ViewHolder2 target;

  public MailSearchAdapter$ViewHolder2_ViewBinding(MailSearchAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.imgMailSearchHead = Utils.findRequiredViewAsType(source, R.id.imgMailSearchHead, "field 'imgMailSearchHead'", CircleImageView.class);
    target.tvMailSearchName = Utils.findRequiredViewAsType(source, R.id.tvMailSearchName, "field 'tvMailSearchName'", TextView.class);
  }

  @Override
  public void unbind() {
    MailSearchAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMailSearchHead = null;
    target.tvMailSearchName = null;
  }
}
