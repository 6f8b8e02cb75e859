/*
 * Registers click listeners on MySubjectActivity's four menu entries and sends each tap to
 * onClickSubject. No view fields are assigned on the activity, so unbind only clears the target
 * and removes the four listeners.
 */
package com.qn.millennium.activity.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class MySubjectActivity_ViewBinding implements Unbinder {
  private MySubjectActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  private View demandManageView;
  private View publishDemandView;
  private View projectManageView;
  private View projectCollectionView;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public MySubjectActivity_ViewBinding(MySubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySubjectActivity_ViewBinding(final MySubjectActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails with an error that mentions onClickSubject if this id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_mysubject_demandmanage, "method 'onClickSubject'");
    demandManageView = view;
    // The debouncing listener suppresses rapid repeated taps before they reach onClickSubject.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mysubject_publishdemand, "method 'onClickSubject'");
    publishDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mysubject_projectmanage, "method 'onClickSubject'");
    projectManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mysubject_projectcollection, "method 'onClickSubject'");
    projectCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind throws IllegalStateException because the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Every entry loses its listener, so later taps no longer reach the detached activity.
    demandManageView.setOnClickListener(null);
    demandManageView = null;
    publishDemandView.setOnClickListener(null);
    publishDemandView = null;
    projectManageView.setOnClickListener(null);
    projectManageView = null;
    projectCollectionView.setOnClickListener(null);
    projectCollectionView = null;
  }
}
