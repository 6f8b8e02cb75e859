/*
 * Assigns the four row views of a MillListAdapter.ViewHolder (file icon, name text, size text and
 * progress bar) by looking up each id in the inflated row, and throws if any is missing or of
 * another type. unbind nulls all four fields and the stored target, so a second unbind throws
 * IllegalStateException instead of silently repeating.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class MillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MillListAdapter.ViewHolder target;

  public MillListAdapter$ViewHolder_ViewBinding(MillListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgShowPdf = Utils.findRequiredViewAsType(source, R.id.imgShowPdf, "field 'imgShowPdf'", ImageView.class);
    target.tvPdf = Utils.findRequiredViewAsType(source, R.id.tvPdf, "field 'tvPdf'", TextView.class);
    target.tvPdfBig = Utils.findRequiredViewAsType(source, R.id.tvPdfBig, "field 'tvPdfBig'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MillListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShowPdf = null;
    target.tvPdf = null;
    target.tvPdfBig = null;
    target.progressBar = null;
  }
}
