/*
 * Butter Knife binding that first runs the base class bindings, then finds the fragment's
 * RecyclerView and SmartRefreshLayout by id and assigns them to its fields. unbind clears these
 * fields before the base class clears its own.
 */
package com.qn.millennium.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LibraryDetailFragment_ViewBinding extends BaseLibrarySelectFragment_ViewBinding {
  private LibraryDetailFragment target;

  @UiThread
  public LibraryDetailFragment_ViewBinding(LibraryDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvFragmentLibraryDetail = Utils.findRequiredViewAsType(source, R.id.rv_fragment_library_detail, "field 'rvFragmentLibraryDetail'", RecyclerView.class);
    target.srlFragmentLibraryDetail = Utils.findRequiredViewAsType(source, R.id.srl_fragment_library_detail, "field 'srlFragmentLibraryDetail'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LibraryDetailFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragmentLibraryDetail = null;
    target.srlFragmentLibraryDetail = null;

    super.unbind();
  }
}
