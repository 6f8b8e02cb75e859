/*
 * Binds the subject-selection screen's views onto a BaseSubjectSelectActivity after the parent
 * list binding has run. Clicks on the two time fields, the time menu, the four filter menus and
 * the cancel, confirm and quit controls all go to the activity's single onClickSelect handler.
 * Each clickable view is kept in a field so that unbind can detach its listener later. The
 * constructor resolves views from the given root and stores the target. unbind may run only once,
 * and it clears these bindings before handing over to the parent, which reverses the construction
 * order.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BaseSubjectSelectActivity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private BaseSubjectSelectActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners; views that are only fields just
   * need their target field nulled.
   */
  private View startTimeClickView;
  private View endTimeClickView;
  private View selectMenuTimeView;
  private View praiseMenuView;
  private View feeMenuView;
  private View formatMenuView;
  private View cancelView;
  private View confirmView;
  private View quitView;
  private View classifyMenuView;

  /**
   * Uses the activity window's decor view as the root, so every id below must be in the activity's
   * inflated layout.
   */
  public BaseSubjectSelectActivity_ViewBinding(BaseSubjectSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSubjectSelectActivity_ViewBinding(final BaseSubjectSelectActivity target, View source) {
    // The parent binding runs first, so inherited list views are set before these.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.llLibrarySelectMenu = Utils.findRequiredViewAsType(source, R.id.ll_library_select_menu, "field 'llLibrarySelectMenu'", LinearLayout.class);
    target.llLayoutLibrarySelecttime = Utils.findRequiredViewAsType(source, R.id.ll_layout_library_selecttime, "field 'llLayoutLibrarySelecttime'", LinearLayout.class);
    target.tvFgLibrarySelectMenuTime = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_time, "field 'tvFgLibrarySelectMenuTime'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime' and method 'onClickSelect'");
    target.tvLibrarySelecttimeStarttime = Utils.castView(view, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime'", TextView.class);
    startTimeClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onClickSelect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime' and method 'onClickSelect'");
    target.tvLibrarySelecttimeEndtime = Utils.castView(view, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    // The quoted descriptions are used only in the error text when a view is missing; which field
    // receives the view is decided by the assignment.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_praise, "field 'tvFgLibrarySelectMenuPraise1'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_fee, "field 'tvFgLibrarySelectMenuFee2'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_format, "field 'tvFgLibrarySelectMenuFormat3'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_classify, "field 'tv_fg_library_select_menu_classify4'", TextView.class);
    // These containers get no field and exist only as click targets; onClickSelect receives the
    // clicked view, which is how the one handler can tell its sources apart.
    view = Utils.findRequiredView(source, R.id.ll_library_select_menu_time, "method 'onClickSelect'");
    selectMenuTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_praise, "method 'onClickSelect'");
    praiseMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_fee, "method 'onClickSelect'");
    feeMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_format, "method 'onClickSelect'");
    formatMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_library_selecttime_cancel, "method 'onClickSelect'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_library_selecttime_confirm, "method 'onClickSelect'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_library_selecttime_quit, "method 'onClickSelect'");
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_classify, "method 'onClickSelect'");
    classifyMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and then nulling it makes a second call throw instead of touching fields that
    // are already cleared.
    BaseSubjectSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLibrarySelectMenu = null;
    target.llLayoutLibrarySelecttime = null;
    target.tvFgLibrarySelectMenuTime = null;
    target.tvLibrarySelecttimeStarttime = null;
    target.tvLibrarySelecttimeEndtime = null;
    target.tvCategory = null;
    target.tvMajor = null;
    target.tvState = null;
    target.tvSort = null;

    // Listeners are removed because each anonymous listener captures the activity, and it would
    // otherwise stay reachable from the views.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    selectMenuTimeView.setOnClickListener(null);
    selectMenuTimeView = null;
    praiseMenuView.setOnClickListener(null);
    praiseMenuView = null;
    feeMenuView.setOnClickListener(null);
    feeMenuView = null;
    formatMenuView.setOnClickListener(null);
    formatMenuView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    classifyMenuView.setOnClickListener(null);
    classifyMenuView = null;

    // Parent bindings are released last, after this subclass's own fields.
    super.unbind();
  }
}
