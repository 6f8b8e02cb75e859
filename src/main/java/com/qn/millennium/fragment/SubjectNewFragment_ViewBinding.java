/*
 * Connects SubjectNewFragment to its inflated view. The constructor looks up the search and add
 * containers, stores them in the fragment, and gives each a debouncing listener that calls
 * onClickSubject. unbind clears the fragment fields and listeners, then lets the parent binding
 * release its own views. It may run only once.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SubjectNewFragment_ViewBinding extends BaseSubjectSelectFragment_ViewBinding {
  private SubjectNewFragment target;

  private View rlTaskSearchView;

  private View rlAddFileView;

  public SubjectNewFragment_ViewBinding(final SubjectNewFragment target, View source) {
    // The parent binding runs first, so inherited fields are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and its message names the
    // field and method involved.
    view = Utils.findRequiredView(source, R.id.rlTaskSearch, "field 'rlTaskSearch' and method 'onClickSubject'");
    target.rlTaskSearch = Utils.castView(view, R.id.rlTaskSearch, "field 'rlTaskSearch'", RelativeLayout.class);
    // The view is kept so that unbind can detach its listener.
    rlTaskSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClickSubject'");
    target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    rlAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectNewFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTaskSearch = null;
    target.rlAddFile = null;

    rlTaskSearchView.setOnClickListener(null);
    rlTaskSearchView = null;
    rlAddFileView.setOnClickListener(null);
    rlAddFileView = null;

    super.unbind();
  }
}
