package com.qn.millennium.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that TransactionDetailsActivity declares with @BindView/@OnClick. */
public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  private TransactionDetailsActivity target;

  public TransactionDetailsActivity_ViewBinding(final TransactionDetailsActivity target, View source) {
    this.target = target;
    View view;
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", android.widget.ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", android.widget.TextView.class);
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", android.widget.RelativeLayout.class);
    target.taskImgLoad = Utils.findRequiredViewAsType(source, R.id.task_img_load, "field 'taskImgLoad'", android.widget.ImageView.class);
    target.activityTaskRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_task_refreshLayout, "field 'activityTaskRefreshLayout'", com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
    target.taskList = Utils.findRequiredViewAsType(source, R.id.taskList, "field 'taskList'", androidx.recyclerview.widget.RecyclerView.class);
    target.rlInExp = Utils.findRequiredViewAsType(source, R.id.rlInExp, "field 'rlInExp'", android.widget.RelativeLayout.class);
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rlCategory, "field 'rlCategory'", android.widget.RelativeLayout.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", android.widget.TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", android.widget.TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tvExpenditure, "field 'tvExpenditure'", android.widget.TextView.class);
    target.tvAmountTo = Utils.findRequiredViewAsType(source, R.id.tvAmountTo, "field 'tvAmountTo'", android.widget.TextView.class);
    target.llIsTaskShow = Utils.findRequiredViewAsType(source, R.id.llIsTaskShow, "field 'llIsTaskShow'", android.widget.LinearLayout.class);
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tvDateStart, "field 'tvDateStart'", android.widget.TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tvDateEnd, "field 'tvDateEnd'", android.widget.TextView.class);
    target.llDateAll = Utils.findRequiredViewAsType(source, R.id.llDateAll, "field 'llDateAll'", android.widget.LinearLayout.class);
    target.llDateStart = Utils.findRequiredViewAsType(source, R.id.llDateStart, "field 'llDateStart'", android.widget.LinearLayout.class);
    target.llDateEnd = Utils.findRequiredViewAsType(source, R.id.llDateEnd, "field 'llDateEnd'", android.widget.LinearLayout.class);
    target.llTransCategory = Utils.findRequiredViewAsType(source, R.id.llTransCategory, "field 'llTransCategory'", android.widget.LinearLayout.class);
    target.tvTransCategory = Utils.findRequiredViewAsType(source, R.id.tvTransCategory, "field 'tvTransCategory'", android.widget.TextView.class);
    target.tvLibrarySelecttimeStarttime = Utils.findRequiredViewAsType(source, R.id.tv_library_selecttime_starttime, "field 'tvLibrarySelecttimeStarttime'", android.widget.TextView.class);
    target.tvLibrarySelecttimeEndtime = Utils.findRequiredViewAsType(source, R.id.tv_library_selecttime_endtime, "field 'tvLibrarySelecttimeEndtime'", android.widget.TextView.class);
    target.llLayoutLibrarySelecttime = Utils.findRequiredViewAsType(source, R.id.ll_layout_library_selecttime, "field 'llLayoutLibrarySelecttime'", android.widget.LinearLayout.class);
    target.llLibrarySelectMenu = Utils.findRequiredViewAsType(source, R.id.ll_library_select_menu, "field 'llLibrarySelectMenu'", android.widget.LinearLayout.class);
    target.tvFgLibrarySelectMenuFee = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_fee, "field 'tvFgLibrarySelectMenuFee'", android.widget.TextView.class);
    target.tvFgLibrarySelectMenuFormat = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_format, "field 'tvFgLibrarySelectMenuFormat'", android.widget.TextView.class);
    target.tvFgLibrarySelectMenuPraise = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_praise, "field 'tvFgLibrarySelectMenuPraise'", android.widget.TextView.class);
    target.ll_fg_library_select_menu_praise = Utils.findRequiredView(source, R.id.ll_fg_library_select_menu_praise, "field 'll_fg_library_select_menu_praise'");
    target.tvFgLibrarySelectMenuTime = Utils.findRequiredViewAsType(source, R.id.tv_fg_library_select_menu_time, "field 'tvFgLibrarySelectMenuTime'", android.widget.TextView.class);
    target.tvTransCategory_library = Utils.findRequiredViewAsType(source, R.id.tvTransCategory_library, "field 'tvTransCategory_library'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlback = null;
    target.taskImgLoad = null;
    target.activityTaskRefreshLayout = null;
    target.taskList = null;
    target.rlInExp = null;
    target.rlCategory = null;
    target.tvCategory = null;
    target.tvIncome = null;
    target.tvExpenditure = null;
    target.tvAmountTo = null;
    target.llIsTaskShow = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.llDateAll = null;
    target.llDateStart = null;
    target.llDateEnd = null;
    target.llTransCategory = null;
    target.tvTransCategory = null;
    target.tvLibrarySelecttimeStarttime = null;
    target.tvLibrarySelecttimeEndtime = null;
    target.llLayoutLibrarySelecttime = null;
    target.llLibrarySelectMenu = null;
    target.tvFgLibrarySelectMenuFee = null;
    target.tvFgLibrarySelectMenuFormat = null;
    target.tvFgLibrarySelectMenuPraise = null;
    target.ll_fg_library_select_menu_praise = null;
    target.tvFgLibrarySelectMenuTime = null;
    target.tvTransCategory_library = null;
  }
}
