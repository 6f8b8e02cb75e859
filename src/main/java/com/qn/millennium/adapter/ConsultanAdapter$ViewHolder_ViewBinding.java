/*
 * Connects the nine views of a ConsultanAdapter.ViewHolder to a row's root view. The constructor
 * finds each view by id with its expected type: a circular image, a plain image, six text views
 * and a linear layout. unbind nulls all of them so the holder no longer references the row, and it
 * can be called only once.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultanAdapter.ViewHolder target;

  public ConsultanAdapter$ViewHolder_ViewBinding(ConsultanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. If an id is absent from the row, construction fails with a message
    // naming the quoted field, so a field added to the holder needs a matching id in the layout.
    target.imgConsu = Utils.findRequiredViewAsType(source, R.id.imgConsu, "field 'imgConsu'", CircleImageView.class);
    target.tvConNick = Utils.findRequiredViewAsType(source, R.id.tvConNick, "field 'tvConNick'", TextView.class);
    target.imgIsIden = Utils.findRequiredViewAsType(source, R.id.imgIsIden, "field 'imgIsIden'", ImageView.class);
    target.tvGoodRate = Utils.findRequiredViewAsType(source, R.id.tvGoodRate, "field 'tvGoodRate'", TextView.class);
    target.tvConsuCount = Utils.findRequiredViewAsType(source, R.id.tvConsuCount, "field 'tvConsuCount'", TextView.class);
    target.tvGoodA = Utils.findRequiredViewAsType(source, R.id.tvGoodA, "field 'tvGoodA'", TextView.class);
    target.tvProfess = Utils.findRequiredViewAsType(source, R.id.tvProfess, "field 'tvProfess'", TextView.class);
    target.tvWorkingSeni = Utils.findRequiredViewAsType(source, R.id.tvWorkingSeni, "field 'tvWorkingSeni'", TextView.class);
    // llConsu is the container that ConsultanAdapter makes clickable, so item clicks depend on
    // this lookup.
    target.llConsu = Utils.findRequiredViewAsType(source, R.id.llConsu, "field 'llConsu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsultanAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgConsu = null;
    target.tvConNick = null;
    target.imgIsIden = null;
    target.tvGoodRate = null;
    target.tvConsuCount = null;
    target.tvGoodA = null;
    target.tvProfess = null;
    target.tvWorkingSeni = null;
    target.llConsu = null;
  }
}
