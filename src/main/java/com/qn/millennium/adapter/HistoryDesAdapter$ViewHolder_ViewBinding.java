/*
 * Binds a history row's holder to its four views and clears them again. The constructor looks up
 * each required view in the source view by id and stores it in the holder's matching field, so a
 * missing or wrongly typed view fails right there. unbind drops the holder and nulls those fields,
 * and may run only once per binding.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryDesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryDesAdapter.ViewHolder target;

  public HistoryDesAdapter$ViewHolder_ViewBinding(HistoryDesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTasName = Utils.findRequiredViewAsType(source, R.id.tvTasName, "field 'tvTasName'", TextView.class);
    target.tvHisTime = Utils.findRequiredViewAsType(source, R.id.tvHisTime, "field 'tvHisTime'", TextView.class);
    target.tvHisDes = Utils.findRequiredViewAsType(source, R.id.tvHisDes, "field 'tvHisDes'", TextView.class);
    target.hisPicImg = Utils.findRequiredViewAsType(source, R.id.hisPicImg, "field 'hisPicImg'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    HistoryDesAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTasName = null;
    target.tvHisTime = null;
    target.tvHisDes = null;
    target.hisPicImg = null;
  }
}
