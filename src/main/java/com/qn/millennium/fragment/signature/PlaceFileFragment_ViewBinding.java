/*
 * Extends the base binding to also bind rlNoDataPlace and rvPlaceFile; the super constructor binds
 * the inherited fields first.
 */
package com.qn.millennium.fragment.signature;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PlaceFileFragment_ViewBinding extends BaseFileListFragment_ViewBinding {
  private PlaceFileFragment target;

  @UiThread
  public PlaceFileFragment_ViewBinding(PlaceFileFragment target, View source) {
    super(target, source);
    this.target = target;

    target.rlNoDataPlace = Utils.findRequiredViewAsType(source, R.id.rlNoDataPlace, "field 'rlNoDataPlace'", RelativeLayout.class);
    target.rvPlaceFile = Utils.findRequiredViewAsType(source, R.id.rvPlaceFile, "field 'rvPlaceFile'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaceFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoDataPlace = null;
    target.rvPlaceFile = null;

    super.unbind();
  }
}
