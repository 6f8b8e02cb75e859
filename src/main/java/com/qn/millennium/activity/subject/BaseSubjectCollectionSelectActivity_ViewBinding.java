/*
 * Binds the views and click handlers of BaseSubjectCollectionSelectActivity's selection menu and
 * time panel through ButterKnife helpers, on top of the base list activity's binder. The
 * constructor finds each view by id under a source view, stores the ones the activity reads into
 * its fields, and attaches debounced listeners that all call the activity's onClickSelect. The ten
 * clickable views are also held here so unbind can detach their listeners, after which the
 * activity's bound fields are null.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BaseSubjectCollectionSelectActivity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private BaseSubjectCollectionSelectActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; only some of them are also
   * stored in the activity's own fields.
   */
  private View view;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  /**
   * Searches the window's decor view, so binding has to happen after the activity's layout is in
   * place.
   */
  public BaseSubjectCollectionSelectActivity_ViewBinding(BaseSubjectCollectionSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSubjectCollectionSelectActivity_ViewBinding(final BaseSubjectCollectionSelectActivity target,
      View source) {
    // The base binder runs first, so the shared list views are bound before this class adds its
    // own.
    super(target, source);

    this.target = target;

    // Each findRequired lookup throws an IllegalStateException naming the quoted field or method
    // when the id is absent, so a layout missing any id fails here instead of later with a null
    // field.
    target.llLibrarySelectMenu = Utils.findRequiredViewAsType(source, R.id.ll_library_select_menu, "field 'llLibrarySelectMenu'", LinearLayout.class);
    target.llLayoutLibrarySelecttime = Utils.findRequiredViewAsType(source, R.id.ll_layout_library_selecttime, "field 'llLayoutLibrarySelecttime'", LinearLayout.class);
    target.tvFgLibrarySelectMenuTime = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_time, "field 'tvFgLibrarySelectMenuTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime' and method 'onClickSelect'");
    target.tvLibrarySelecttimeStarttime = Utils.castView(view, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime'", TextView.class);
    this.view = view;
    // The debouncing listener ignores a click that arrives while an earlier bound click is still
    // pending on the main thread, so a fast double tap reaches onClickSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime' and method 'onClickSelect'");
    target.tvLibrarySelecttimeEndtime = Utils.castView(view2, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime'", TextView.class);
    this.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    // The quoted text only appears in the exception message; the view goes into the field on the
    // left.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_praise, "field 'tvFgLibrarySelectMenuPraise1'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_fee, "field 'tvFgLibrarySelectMenuFee2'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_format, "field 'tvFgLibrarySelectMenuFormat3'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_classify, "field 'tv_fg_library_select_menu_classify4'", TextView.class);
    // Bound for clicks only, with no activity field, so onClickSelect has to tell these views
    // apart by their ids.
    view3 = Utils.findRequiredView(source, R.id.ll_library_select_menu_time, "method 'onClickSelect'");
    this.view3 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_praise, "method 'onClickSelect'");
    this.view4 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view5 = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_fee, "method 'onClickSelect'");
    this.view5 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view6 = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_format, "method 'onClickSelect'");
    this.view6 = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    // Cancel and confirm also go to onClickSelect, which gets the clicked view as its argument.
    view7 = Utils.findRequiredView(source, R.id.tv_library_selecttime_cancel, "method 'onClickSelect'");
    this.view7 = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view8 = Utils.findRequiredView(source, R.id.tv_library_selecttime_confirm, "method 'onClickSelect'");
    this.view8 = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view9 = Utils.findRequiredView(source, R.id.view_library_selecttime_quit, "method 'onClickSelect'");
    this.view9 = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view10 = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_classify, "method 'onClickSelect'");
    this.view10 = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseSubjectCollectionSelectActivity target = this.target;
    // A second call finds target already null and throws, so each binder must be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the old views be collected even if the activity object
    // lives on.
    target.llLibrarySelectMenu = null;
    target.llLayoutLibrarySelecttime = null;
    target.tvFgLibrarySelectMenuTime = null;
    target.tvLibrarySelecttimeStarttime = null;
    target.tvLibrarySelecttimeEndtime = null;
    target.tvCategory = null;
    target.tvMajor = null;
    target.tvState = null;
    target.tvSort = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep it
    // reachable.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;

    // The base binder is released last, the reverse of the order the constructor bound them.
    super.unbind();
  }
}
