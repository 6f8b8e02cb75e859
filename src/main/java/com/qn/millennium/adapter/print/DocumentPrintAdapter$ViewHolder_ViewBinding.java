/*
 * Fills the three views of a group header row into a DocumentPrintAdapter.ViewHolder by id,
 * checking the two images as ImageView and the title as TextView; unbind clears them and throws if
 * it is called a second time.
 */
package com.qn.millennium.adapter.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class DocumentPrintAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocumentPrintAdapter.ViewHolder target;

  public DocumentPrintAdapter$ViewHolder_ViewBinding(DocumentPrintAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgMulticolour = Utils.findRequiredViewAsType(source, R.id.imgMulticolour, "field 'imgMulticolour'", ImageView.class);
    target.tvProfName = Utils.findRequiredViewAsType(source, R.id.tvProfName, "field 'tvProfName'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    DocumentPrintAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.imgMulticolour = null;
    target.tvProfName = null;
    target.imgArrow = null;
  }
}
