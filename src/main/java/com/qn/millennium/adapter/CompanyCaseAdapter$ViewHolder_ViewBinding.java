/*
 * Puts the four views of a company case row into a CompanyCaseAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by id in the row's root view and stores it in
 * the holder. unbind drops every reference, and it may run only once after construction.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.utils.XCRoundRectImageView;

public class CompanyCaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyCaseAdapter.ViewHolder target;

  public CompanyCaseAdapter$ViewHolder_ViewBinding(CompanyCaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, and the quoted field name goes into the error message if the id is
    // missing or the view has another type.
    target.companyImg = Utils.findRequiredViewAsType(source, R.id.companyImg, "field 'companyImg'", XCRoundRectImageView.class);
    target.tvCaseName = Utils.findRequiredViewAsType(source, R.id.tvCaseName, "field 'tvCaseName'", TextView.class);
    target.tvComWorksTime = Utils.findRequiredViewAsType(source, R.id.tvComWorksTime, "field 'tvComWorksTime'", TextView.class);
    target.tvPatentDescription = Utils.findRequiredViewAsType(source, R.id.tvPatentDescription, "field 'tvPatentDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyCaseAdapter.ViewHolder target = this.target;
    // Reading target and clearing it before the fields means a second unbind throws instead of
    // quietly nulling a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyImg = null;
    target.tvCaseName = null;
    target.tvComWorksTime = null;
    target.tvPatentDescription = null;
  }
}
