/*
 * Connects MyWalletHomepageActivity to its layout: the constructor finds each view by id under the
 * source view, casts it to the field's type and assigns it to the activity. Six of those views,
 * the two back controls, the bind row, the details row and both tabs, also get click listeners
 * that forward to the activity's onClick. unbind reverses this by clearing every field and
 * listener, and it may run only once per instance.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.widget.RingView;

public class MyWalletHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear its fields; set to null there, which also marks the binding as
   * spent.
   */
  private MyWalletHomepageActivity target;

  /**
   * The clickable views are kept here so their listeners can still be removed after the activity's
   * own fields are nulled.
   */
  private View rlbackClick;
  private View imgBtnBackClick;
  private View rlBindOrNotClick;
  private View rlTransactionDetailsClick;
  private View tvIncomeClick;
  private View tvExpenditureClick;

  public MyWalletHomepageActivity_ViewBinding(MyWalletHomepageActivity target) {
    // Uses the window's decor view as the root, so every id below must be found in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletHomepageActivity_ViewBinding(final MyWalletHomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent, so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClick = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.cluWallet = Utils.findRequiredViewAsType(source, R.id.cluWallet, "field 'cluWallet'", LinearLayout.class);
    target.ringView = Utils.findRequiredViewAsType(source, R.id.ringView, "field 'ringView'", RingView.class);
    target.tvBindOrNot = Utils.findRequiredViewAsType(source, R.id.tvBindOrNot, "field 'tvBindOrNot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBindOrNot, "field 'rlBindOrNot' and method 'onClick'");
    target.rlBindOrNot = Utils.castView(view, R.id.rlBindOrNot, "field 'rlBindOrNot'", RelativeLayout.class);
    rlBindOrNotClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTransactionDetails, "field 'rlTransactionDetails' and method 'onClick'");
    target.rlTransactionDetails = Utils.castView(view, R.id.rlTransactionDetails, "field 'rlTransactionDetails'", RelativeLayout.class);
    rlTransactionDetailsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectPercentage = Utils.findRequiredViewAsType(source, R.id.tvProjectPercentage, "field 'tvProjectPercentage'", TextView.class);
    target.llTotalIncome = Utils.findRequiredViewAsType(source, R.id.llTotalIncome, "field 'llTotalIncome'", LinearLayout.class);
    target.tvNoProfitPresent = Utils.findRequiredViewAsType(source, R.id.tvNoProfitPresent, "field 'tvNoProfitPresent'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIncome, "field 'tvIncome' and method 'onClick'");
    target.tvIncome = Utils.castView(view, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    tvIncomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExpenditure, "field 'tvExpenditure' and method 'onClick'");
    target.tvExpenditure = Utils.castView(view, R.id.tvExpenditure, "field 'tvExpenditure'", TextView.class);
    tvExpenditureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
  }

  /**
   * Fields are cleared before listeners; the click views stored above keep their own references,
   * so this order still works.
   */
  @Override
  public void unbind() {
    MyWalletHomepageActivity target = this.target;
    // A second call throws here instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.viewStatusBar = null;
    target.cluWallet = null;
    target.ringView = null;
    target.tvBindOrNot = null;
    target.rlBindOrNot = null;
    target.rlTransactionDetails = null;
    target.tvProjectPercentage = null;
    target.llTotalIncome = null;
    target.tvNoProfitPresent = null;
    target.tvTotalIncome = null;
    target.tvIncome = null;
    target.tvExpenditure = null;
    target.tvTotalAmount = null;

    rlbackClick.setOnClickListener(null);
    rlbackClick = null;
    imgBtnBackClick.setOnClickListener(null);
    imgBtnBackClick = null;
    rlBindOrNotClick.setOnClickListener(null);
    rlBindOrNotClick = null;
    rlTransactionDetailsClick.setOnClickListener(null);
    rlTransactionDetailsClick = null;
    tvIncomeClick.setOnClickListener(null);
    tvIncomeClick = null;
    tvExpenditureClick.setOnClickListener(null);
    tvExpenditureClick = null;
  }
}
