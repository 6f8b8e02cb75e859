/*
 * Binds BidMessageActivity's back controls, title, phone and message inputs and confirm button
 * from the given root view. Clicks on the three clickable views go to the activity's onClick
 * handler through debouncing listeners. Those three views are kept so unbind can strip their
 * listeners after it nulls the activity's fields, and unbind may be called only once.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BidMessageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a repeated unbind throw.
   */
  private BidMessageActivity target;

  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View btnSureBidClickView;

  /**
   * Roots the lookup at the window's decor view, so the ids must belong to the activity's own
   * layout.
   */
  public BidMessageActivity_ViewBinding(BidMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BidMessageActivity_ViewBinding(final BidMessageActivity target, View source) {
    this.target = target;

    View view;
    // rlback and imgBtnBack both call onClick, which finishes the activity for either id.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and typed in one step; a missing id throws here
    // instead of failing later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etBidPhone = Utils.findRequiredViewAsType(source, R.id.etBidPhone, "field 'etBidPhone'", EditText.class);
    target.etBidMsg = Utils.findRequiredViewAsType(source, R.id.etBidMsg, "field 'etBidMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSureBid, "field 'btnSureBid' and method 'onClick'");
    target.btnSureBid = Utils.castView(view, R.id.btnSureBid, "field 'btnSureBid'", Button.class);
    btnSureBidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is nulled before the fields are cleared, so a second call throws instead of clearing
    // fields twice.
    BidMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.etBidPhone = null;
    target.etBidMsg = null;
    target.btnSureBid = null;

    // Detaching the listeners drops their captured reference to the activity.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    btnSureBidClickView.setOnClickListener(null);
    btnSureBidClickView = null;
  }
}
