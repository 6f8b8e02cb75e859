/*
 * Resolves the six views of a transaction row for TransactionDetailsAdapter.ViewHolder, and nulls
 * them on unbind. llTaskDeta is fetched as a plain View with no type check. The others are checked
 * as TextView or, for tvOrderState, ImageView. A missing id or a wrong type throws during binding.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TransactionDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionDetailsAdapter.ViewHolder target;

  public TransactionDetailsAdapter$ViewHolder_ViewBinding(TransactionDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llTaskDeta = Utils.findRequiredView(source, R.id.llTaskDeta, "field 'llTaskDeta'");
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvIncomeExp = Utils.findRequiredViewAsType(source, R.id.tvIncomeExp, "field 'tvIncomeExp'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    // tvOrderState is resolved as an ImageView, which matches the adapter loading a status icon
    // into it.
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransactionDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTaskDeta = null;
    target.tvOrderNo = null;
    target.tvIncomeExp = null;
    target.tvOrderName = null;
    target.tvCreateTime = null;
    target.tvOrderState = null;
  }
}
