/*
 * Binds SubjectFragment's view fields to views found by ID under a root view and routes clicks on
 * the three filter headers to the fragment's onClick. The constructor does all lookups and
 * listener wiring at once, and unbind undoes both, clearing every field and removing the click
 * listeners. unbind may run only once per binding.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Keeps the fragment and the three clickable views so that unbind can detach their listeners
 * later.
 */
public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  private View llRequiredCategoriesView;

  private View llRequiredProfView;

  private View llSortView;

  @UiThread
  public SubjectFragment_ViewBinding(final SubjectFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has the wrong type; the description text
    // names the field in that error.
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRequired = Utils.findRequiredViewAsType(source, R.id.llRequired, "field 'llRequired'", LinearLayout.class);
    View view;
    // A clickable header is found once as a plain View, cast for its field, kept for unbind, and
    // given a debouncing listener that ignores rapid repeat clicks and forwards to onClick.
    view = Utils.findRequiredView(source, R.id.llRequiredCategories, "field 'llRequiredCategories' and method 'onClick'");
    target.llRequiredCategories = Utils.castView(view, R.id.llRequiredCategories, "field 'llRequiredCategories'", LinearLayout.class);
    llRequiredCategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRequiredCategories = Utils.findRequiredViewAsType(source, R.id.tvRequiredCategories, "field 'tvRequiredCategories'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRequiredProf, "field 'llRequiredProf' and method 'onClick'");
    target.llRequiredProf = Utils.castView(view, R.id.llRequiredProf, "field 'llRequiredProf'", LinearLayout.class);
    llRequiredProfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRequiredProf = Utils.findRequiredViewAsType(source, R.id.tvRequiredProf, "field 'tvRequiredProf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSort, "field 'llSort' and method 'onClick'");
    target.llSort = Utils.castView(view, R.id.llSort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.activityJokeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_joke_refreshLayout, "field 'activityJokeRefreshLayout'", SmartRefreshLayout.class);
    target.jokeImgLoad = Utils.findRequiredViewAsType(source, R.id.joke_img_load, "field 'jokeImgLoad'", ImageView.class);
    target.jokeRv = Utils.findRequiredViewAsType(source, R.id.joke_rv, "field 'jokeRv'", RecyclerView.class);
    target.llIsShow = Utils.findRequiredViewAsType(source, R.id.llIsShow, "field 'llIsShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.tvTitle = null;
    target.llRequired = null;
    target.llRequiredCategories = null;
    target.tvRequiredCategories = null;
    target.llRequiredProf = null;
    target.tvRequiredProf = null;
    target.llSort = null;
    target.tvSort = null;
    target.activityJokeRefreshLayout = null;
    target.jokeImgLoad = null;
    target.jokeRv = null;
    target.llIsShow = null;

    llRequiredCategoriesView.setOnClickListener(null);
    llRequiredCategoriesView = null;
    llRequiredProfView.setOnClickListener(null);
    llRequiredProfView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
  }
}
