/*
 * Connects StrangerEnterpriseActivity's annotated fields to the views of its layout and routes
 * their clicks to its onClick. The constructor looks up each view by id and assigns it to the
 * target's field. For the seven clickable views it also keeps the view and attaches a debounced
 * listener that forwards to target.onClick. unbind reverses this by clearing the target, every
 * view field and every listener; a second call fails because the target is already null.
 */
package com.qn.millennium.activity.mail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StrangerEnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private StrangerEnterpriseActivity target;

  /**
   * These views are kept only so unbind can detach the click listeners attached to them.
   */
  private View rlbackClick;
  private View imgBtnBackClick;
  private View imgStraEnterHeadClick;
  private View rlStraTeamClick;
  private View rlStraCompanyCaseClick;
  private View rlStraAsFriendClick;
  private View tvStraAsFriendClick;

  public StrangerEnterpriseActivity_ViewBinding(StrangerEnterpriseActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so lookups
    // succeed only once the layout is in the window.
    this(target, target.getWindow().getDecorView());
  }

  public StrangerEnterpriseActivity_ViewBinding(final StrangerEnterpriseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and this text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClick = view;
    // The listener is debounced, so a rapid double tap calls onClick once. The clicked view is
    // passed on so onClick can switch on its id.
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
    // Views without click handlers are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // The avatar must be a CircleImageView in the layout; a view of another type makes castView
    // throw.
    view = Utils.findRequiredView(source, R.id.imgStraEnterHead, "field 'imgStraEnterHead' and method 'onClick'");
    target.imgStraEnterHead = Utils.castView(view, R.id.imgStraEnterHead, "field 'imgStraEnterHead'", CircleImageView.class);
    imgStraEnterHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStranEnterRate = Utils.findRequiredViewAsType(source, R.id.tvStranEnterRate, "field 'tvStranEnterRate'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.imgIsStraInd = Utils.findRequiredViewAsType(source, R.id.imgIsStraInd, "field 'imgIsStraInd'", ImageView.class);
    target.tvStrangerGoot = Utils.findRequiredViewAsType(source, R.id.tvStrangerGoot, "field 'tvStrangerGoot'", TextView.class);
    target.tvStraProfessional = Utils.findRequiredViewAsType(source, R.id.tvStraProfessional, "field 'tvStraProfessional'", TextView.class);
    target.tvStrangerNature = Utils.findRequiredViewAsType(source, R.id.tvStrangerNature, "field 'tvStrangerNature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlStraTeam, "field 'rlStraTeam' and method 'onClick'");
    target.rlStraTeam = Utils.castView(view, R.id.rlStraTeam, "field 'rlStraTeam'", RelativeLayout.class);
    rlStraTeamClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlStraCompanyCase, "field 'rlStraCompanyCase' and method 'onClick'");
    target.rlStraCompanyCase = Utils.castView(view, R.id.rlStraCompanyCase, "field 'rlStraCompanyCase'", RelativeLayout.class);
    rlStraCompanyCaseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-friend row and its text each get their own listener, and onClick handles them the
    // same way.
    view = Utils.findRequiredView(source, R.id.rlStraAsFriend, "field 'rlStraAsFriend' and method 'onClick'");
    target.rlStraAsFriend = Utils.castView(view, R.id.rlStraAsFriend, "field 'rlStraAsFriend'", RelativeLayout.class);
    rlStraAsFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStraAsFriend, "field 'tvStraAsFriend' and method 'onClick'");
    target.tvStraAsFriend = Utils.castView(view, R.id.tvStraAsFriend, "field 'tvStraAsFriend'", TextView.class);
    tvStraAsFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlExpired = Utils.findRequiredViewAsType(source, R.id.rlExpired, "field 'rlExpired'", RelativeLayout.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tvExpired, "field 'tvExpired'", TextView.class);
    target.rlWaitingVerification = Utils.findRequiredViewAsType(source, R.id.rlWaitingVerification, "field 'rlWaitingVerification'", RelativeLayout.class);
    target.cluStranger = Utils.findRequiredViewAsType(source, R.id.cluStranger, "field 'cluStranger'", LinearLayout.class);
    // viewStatusBar is declared as a plain View, so no cast is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  public void unbind() {
    StrangerEnterpriseActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views once the bindings are
    // released.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.imgStraEnterHead = null;
    target.tvStranEnterRate = null;
    target.tvNickName = null;
    target.imgIsStraInd = null;
    target.tvStrangerGoot = null;
    target.tvStraProfessional = null;
    target.tvStrangerNature = null;
    target.rlStraTeam = null;
    target.rlStraCompanyCase = null;
    target.rlStraAsFriend = null;
    target.tvStraAsFriend = null;
    target.rlExpired = null;
    target.tvExpired = null;
    target.rlWaitingVerification = null;
    target.cluStranger = null;
    target.viewStatusBar = null;

    // Listeners are detached so the views no longer hold callbacks that reference the activity.
    rlbackClick.setOnClickListener(null);
    rlbackClick = null;
    imgBtnBackClick.setOnClickListener(null);
    imgBtnBackClick = null;
    imgStraEnterHeadClick.setOnClickListener(null);
    imgStraEnterHeadClick = null;
    rlStraTeamClick.setOnClickListener(null);
    rlStraTeamClick = null;
    rlStraCompanyCaseClick.setOnClickListener(null);
    rlStraCompanyCaseClick = null;
    rlStraAsFriendClick.setOnClickListener(null);
    rlStraAsFriendClick = null;
    tvStraAsFriendClick.setOnClickListener(null);
    tvStraAsFriendClick = null;
  }
}
