/*
 * Connects LibraryReportActivity's layout to its fields and click handler. The constructor finds
 * thirteen views by id: six image views, six row views and a submit view. The six image views are
 * also stored in the activity's fields. All thirteen views send taps to target.onClick through a
 * debouncing listener. This class keeps its own reference to each view so that unbind can detach
 * the listeners later. unbind clears the activity's fields and each listener, and it may run only
 * once per binding.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class LibraryReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already
   * cleared, so a second unbind throws.
   */
  private LibraryReportActivity target;

  /**
   * The view fields below exist only so unbind can reach each view again and remove the listener
   * it was given.
   */
  private View ivGuanggaoView;

  private View ivCaoxiView;

  private View ivShehuangView;

  private View ivNeirongView;

  private View ivMinganView;

  private View ivOtherView;

  /**
   * The row views have no matching field in the activity; this class is the only place that holds
   * them.
   */
  private View llGuanggaoView;

  private View llCaoxiView;

  private View llShehuangView;

  private View llNeirongView;

  private View llMinganView;

  private View llOtherView;

  private View tvSubmitView;

  @UiThread
  public LibraryReportActivity_ViewBinding(LibraryReportActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched. The layout
    // must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibraryReportActivity_ViewBinding(final LibraryReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not in the hierarchy. The message
    // uses the description string, which names both the field and the method that need this view.
    view = Utils.findRequiredView(source, R.id.iv_library_report_guanggao, "field 'ivLibraryReportGuanggao' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout change of this view's
    // type fails here at bind time rather than later.
    target.ivLibraryReportGuanggao = Utils.castView(view, R.id.iv_library_report_guanggao, "field 'ivLibraryReportGuanggao'", ImageView.class);
    ivGuanggaoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The anonymous listener captures target,
    // so the view keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so one onClick can tell all thirteen sources apart by
        // their id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_library_report_caoxi, "field 'ivLibraryReportCaoxi' and method 'onClick'");
    target.ivLibraryReportCaoxi = Utils.castView(view, R.id.iv_library_report_caoxi, "field 'ivLibraryReportCaoxi'", ImageView.class);
    ivCaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_library_report_shehuang, "field 'ivLibraryReportShehuang' and method 'onClick'");
    target.ivLibraryReportShehuang = Utils.castView(view, R.id.iv_library_report_shehuang, "field 'ivLibraryReportShehuang'", ImageView.class);
    ivShehuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_library_report_neirong, "field 'ivLibraryReportNeirong' and method 'onClick'");
    target.ivLibraryReportNeirong = Utils.castView(view, R.id.iv_library_report_neirong, "field 'ivLibraryReportNeirong'", ImageView.class);
    ivNeirongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_library_report_mingan, "field 'ivLibraryReportMingan' and method 'onClick'");
    target.ivLibraryReportMingan = Utils.castView(view, R.id.iv_library_report_mingan, "field 'ivLibraryReportMingan'", ImageView.class);
    ivMinganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_library_report_other, "field 'ivLibraryReportOther' and method 'onClick'");
    target.ivLibraryReportOther = Utils.castView(view, R.id.iv_library_report_other, "field 'ivLibraryReportOther'", ImageView.class);
    ivOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows are looked up only to attach the click handler. The description mentions only the
    // method because no field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_library_report_guanggao, "method 'onClick'");
    llGuanggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_library_report_caoxi, "method 'onClick'");
    llCaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_library_report_shehuang, "method 'onClick'");
    llShehuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_library_report_neirong, "method 'onClick'");
    llNeirongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_library_report_mingan, "method 'onClick'");
    llMinganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_library_report_other, "method 'onClick'");
    llOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view goes to the same onClick as the twelve choice views.
    view = Utils.findRequiredView(source, R.id.tv_library_report_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before nulling the field, so the activity's fields can still be cleared below
    // while any repeat call fails at the null check.
    LibraryReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the image views. Code in the activity that runs after
    // unbind sees null here.
    target.ivLibraryReportGuanggao = null;
    target.ivLibraryReportCaoxi = null;
    target.ivLibraryReportShehuang = null;
    target.ivLibraryReportNeirong = null;
    target.ivLibraryReportMingan = null;
    target.ivLibraryReportOther = null;

    // Removing the listener first matters because each listener captures the activity. Nulling
    // only the field would leave the view holding the activity.
    ivGuanggaoView.setOnClickListener(null);
    ivGuanggaoView = null;
    ivCaoxiView.setOnClickListener(null);
    ivCaoxiView = null;
    ivShehuangView.setOnClickListener(null);
    ivShehuangView = null;
    ivNeirongView.setOnClickListener(null);
    ivNeirongView = null;
    ivMinganView.setOnClickListener(null);
    ivMinganView = null;
    ivOtherView.setOnClickListener(null);
    ivOtherView = null;
    llGuanggaoView.setOnClickListener(null);
    llGuanggaoView = null;
    llCaoxiView.setOnClickListener(null);
    llCaoxiView = null;
    llShehuangView.setOnClickListener(null);
    llShehuangView = null;
    llNeirongView.setOnClickListener(null);
    llNeirongView = null;
    llMinganView.setOnClickListener(null);
    llMinganView = null;
    llOtherView.setOnClickListener(null);
    llOtherView = null;
    // The submit view is the last of the thirteen views that the constructor registered.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
