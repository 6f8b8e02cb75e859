/*
 * Binds LibrarySearchActivity's list and refresh layout to its fields by id, and checks each
 * view's type when binding. unbind nulls both fields and may run only once.
 */
package com.qn.millennium.activity.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LibrarySearchActivity_ViewBinding implements Unbinder {
  private LibrarySearchActivity target;

  @UiThread
  public LibrarySearchActivity_ViewBinding(LibrarySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibrarySearchActivity_ViewBinding(LibrarySearchActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not of the expected class.
    target.rvFragmentLibraryDetail = Utils.findRequiredViewAsType(source, R.id.rv_fragment_library_detail, "field 'rvFragmentLibraryDetail'", RecyclerView.class);
    target.srlFragmentLibraryDetail = Utils.findRequiredViewAsType(source, R.id.srl_fragment_library_detail, "field 'srlFragmentLibraryDetail'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibrarySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a second unbind fails at the null check above.
    this.target = null;

    target.rvFragmentLibraryDetail = null;
    target.srlFragmentLibraryDetail = null;
  }
}
