/*
 * Connects a BidMessageNewActivity to its layout. The constructor looks up the phone input, the
 * message input and the check icon and stores them in the activity's fields. It sends clicks on
 * the check icon, the back row, the back button, the shadow layout and the rule text to the
 * activity's onClickBigMessage. The five clicked views are kept in fields so unbind can remove
 * their listeners and drop every reference it set, after which the binding cannot be used again.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BidMessageNewActivity_ViewBinding implements Unbinder {
    private BidMessageNewActivity target;

    private View view7f0a0570;

    private View view7f0a0ac8;

    private View view7f0a0482;

    private View view7f0a08e8;

    private View view7f0a0ec4;

    /**
     * Binds against the window's decor view, so the activity's content must already be set; every
     * lookup below searches that whole view tree.
     */
    public BidMessageNewActivity_ViewBinding(BidMessageNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BidMessageNewActivity_ViewBinding(final BidMessageNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, carrying the quoted description, if
        // the id is missing from the tree or the view is not the requested type.
        target.etBidPhone = Utils.findRequiredViewAsType(source, R.id.etBidPhone, "field 'etBidPhone'", EditText.class);
        target.etBidMsg = Utils.findRequiredViewAsType(source, R.id.etBidMsg, "field 'etBidMsg'", EditText.class);
        // The check icon is both a field and a click target, so it is found once and then cast,
        // and the same view object is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_confirmreceipt_check, "field 'ivConfirmreceiptCheck' and method 'onClickBigMessage'");
        target.ivConfirmreceiptCheck = Utils.castView(view, R.id.iv_confirmreceipt_check, "field 'ivConfirmreceiptCheck'", ImageView.class);
        view7f0a0570 = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not call
        // onClickBigMessage twice; all five views share that method and pass the clicked view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBigMessage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlback, "method 'onClickBigMessage'");
        view7f0a0ac8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBigMessage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "method 'onClickBigMessage'");
        view7f0a0482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBigMessage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mShadowLayout, "method 'onClickBigMessage'");
        view7f0a08e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBigMessage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bidmessage_rule, "method 'onClickBigMessage'");
        view7f0a0ec4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBigMessage(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BidMessageNewActivity target = this.target;
        // Clearing target on the first call makes a second unbind fail here instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBidPhone = null;
        target.etBidMsg = null;
        target.ivConfirmreceiptCheck = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        view7f0a0570.setOnClickListener(null);
        view7f0a0570 = null;
        view7f0a0ac8.setOnClickListener(null);
        view7f0a0ac8 = null;
        view7f0a0482.setOnClickListener(null);
        view7f0a0482 = null;
        view7f0a08e8.setOnClickListener(null);
        view7f0a08e8 = null;
        view7f0a0ec4.setOnClickListener(null);
        view7f0a0ec4 = null;
    }
}
