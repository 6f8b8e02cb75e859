/*
 * Connects the filter bar and date panel views of the fragment's layout to its fields and click
 * handler, and undoes that in unbind. The constructor finds each required view by id and stores it
 * in the fragment's package-private fields, then attaches a click handler to each clickable id
 * through click(). unbind clears the fields and detaches those handlers. It may run once only.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * Binds the filter bar and date panel of BaseLibrarySelectFragment; every clickable view goes to
 * onClickSelect(View).
 */
public class BaseLibrarySelectFragment_ViewBinding implements Unbinder {
  private BaseLibrarySelectFragment target;

  /**
   * Every view given a click handler is kept here, so unbind detaches exactly those and no others.
   */
  private final java.util.List<View> clickViews = new java.util.ArrayList<>();

  @UiThread
  public BaseLibrarySelectFragment_ViewBinding(final BaseLibrarySelectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted text names the field in that error.
    target.llLibrarySelectMenu = Utils.findRequiredViewAsType(source, R.id.ll_library_select_menu, "field 'llLibrarySelectMenu'", LinearLayout.class);
    target.llLayoutLibrarySelecttime = Utils.findRequiredViewAsType(source, R.id.ll_layout_library_selecttime, "field 'llLayoutLibrarySelecttime'", LinearLayout.class);
    target.tvLibrarySelecttimeStarttime = Utils.findRequiredViewAsType(source, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime'", TextView.class);
    target.tvLibrarySelecttimeEndtime = Utils.findRequiredViewAsType(source, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime'", TextView.class);
    target.tvFgLibrarySelectMenuPraise = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_praise, "field 'tvFgLibrarySelectMenuPraise'", TextView.class);
    target.tvFgLibrarySelectMenuFee = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_fee, "field 'tvFgLibrarySelectMenuFee'", TextView.class);
    target.tvFgLibrarySelectMenuFormat = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_format, "field 'tvFgLibrarySelectMenuFormat'", TextView.class);
    click(source, R.id.ll_fg_library_select_menu_praise, "method 'onClickSelect'");
    click(source, R.id.ll_fg_library_select_menu_fee, "method 'onClickSelect'");
    click(source, R.id.ll_fg_library_select_menu_format, "method 'onClickSelect'");
    click(source, R.id.ll_library_select_menu_time, "method 'onClickSelect'");
    click(source, R.id.view_library_selecttime_quit, "method 'onClickSelect'");
    click(source, R.id.tv_library_selecttime_starttime, "method 'onClickSelect'");
    click(source, R.id.tv_library_selecttime_endtime, "method 'onClickSelect'");
    click(source, R.id.tv_library_selecttime_cancel, "method 'onClickSelect'");
    click(source, R.id.tv_library_selecttime_confirm, "method 'onClickSelect'");
  }

  private void click(View source, int id, String desc) {
    View view = Utils.findRequiredView(source, id, desc);
    clickViews.add(view);
    // The handler reads the binding's target field at click time rather than a captured fragment,
    // so after unbind it would find null. That is why unbind also removes the listeners.
    // ButterKnife's debouncing listener shares one flag among all such listeners, so a second
    // click that arrives before the main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseLibrarySelectFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLibrarySelectMenu = null;
    target.llLayoutLibrarySelecttime = null;
    target.tvLibrarySelecttimeStarttime = null;
    target.tvLibrarySelecttimeEndtime = null;
    target.tvFgLibrarySelectMenuPraise = null;
    target.tvFgLibrarySelectMenuFee = null;
    target.tvFgLibrarySelectMenuFormat = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
