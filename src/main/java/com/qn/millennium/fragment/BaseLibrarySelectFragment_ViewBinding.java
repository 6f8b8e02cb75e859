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

  private final int[] clickIds = {R.id.ll_fg_library_select_menu_praise, R.id.ll_fg_library_select_menu_fee,
      R.id.ll_fg_library_select_menu_format, R.id.ll_library_select_menu_time, R.id.view_library_selecttime_quit,
      R.id.tv_library_selecttime_starttime, R.id.tv_library_selecttime_endtime, R.id.tv_library_selecttime_cancel,
      R.id.tv_library_selecttime_confirm};

  private View[] clickViews = new View[clickIds.length];

  @UiThread
  public BaseLibrarySelectFragment_ViewBinding(final BaseLibrarySelectFragment target, View source) {
    this.target = target;

    target.llLibrarySelectMenu = Utils.findRequiredViewAsType(source, R.id.ll_library_select_menu, "field 'llLibrarySelectMenu'", LinearLayout.class);
    target.llLayoutLibrarySelecttime = Utils.findRequiredViewAsType(source, R.id.ll_layout_library_selecttime, "field 'llLayoutLibrarySelecttime'", LinearLayout.class);
    target.tvLibrarySelecttimeStarttime = Utils.findRequiredViewAsType(source, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime'", TextView.class);
    target.tvLibrarySelecttimeEndtime = Utils.findRequiredViewAsType(source, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime'", TextView.class);
    target.tvFgLibrarySelectMenuPraise = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_praise, "field 'tvFgLibrarySelectMenuPraise'", TextView.class);
    target.tvFgLibrarySelectMenuFee = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_fee, "field 'tvFgLibrarySelectMenuFee'", TextView.class);
    target.tvFgLibrarySelectMenuFormat = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_format, "field 'tvFgLibrarySelectMenuFormat'", TextView.class);
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClickSelect'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickSelect(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseLibrarySelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLibrarySelectMenu = null;
    target.llLayoutLibrarySelecttime = null;
    target.tvLibrarySelecttimeStarttime = null;
    target.tvLibrarySelecttimeEndtime = null;
    target.tvFgLibrarySelectMenuPraise = null;
    target.tvFgLibrarySelectMenuFee = null;
    target.tvFgLibrarySelectMenuFormat = null;
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
