/*
 * Binds the views of PersonalPagesActivity's layout to its fields and sends clicks on ten of them
 * to the activity's single onClick method, then undoes all of it in unbind. The constructor looks
 * up each view by resource id inside a source view and stores it on the activity. For each
 * clickable view it also keeps a private reference here, so unbind can remove the listener later.
 * rlSendMsg is the one clickable view with no field on the activity, so it appears only among the
 * listener references. The activity's fields hold nothing until this binding has run, and unbind
 * may run only once.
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

public class PersonalPagesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private PersonalPagesActivity target;

  /**
   * Each of these View fields holds a clicked view only so unbind can clear its listener, because
   * unbind nulls the activity's own fields before it removes listeners.
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View headSculPageView;

  private View rlDeleteFriendView;

  private View tvDeleteFriendView;

  private View rlReviseRemarksView;

  private View rlMobilePacketView;

  private View rlProjectExperienceView;

  private View rlPersonalWorksView;

  private View rlSendMsgView;

  public PersonalPagesActivity_ViewBinding(PersonalPagesActivity target) {
    // Binds against the window's decor view, so every id below must be found somewhere in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; each listener keeps the activity
   * reachable until unbind removes it.
   */
  public PersonalPagesActivity_ViewBinding(final PersonalPagesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from source; the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, so changing the widget type in
    // the layout also means changing the field type on the activity.
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has been posted back to the main thread, so a fast double tap calls onClick once; every
    // listener here passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call and get no private
    // reference here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headSculPage, "field 'headSculPage' and method 'onClick'");
    // headSculPage is cast to CircleImageView from the de.hdodenhof library, so the layout must
    // use that class or a subclass of it.
    target.headSculPage = Utils.castView(view, R.id.headSculPage, "field 'headSculPage'", CircleImageView.class);
    headSculPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPetNamePage = Utils.findRequiredViewAsType(source, R.id.tvPetNamePage, "field 'tvPetNamePage'", TextView.class);
    target.imgSexPage = Utils.findRequiredViewAsType(source, R.id.imgSexPage, "field 'imgSexPage'", ImageView.class);
    target.imgIsAuthentica = Utils.findRequiredViewAsType(source, R.id.imgIsAuthentica, "field 'imgIsAuthentica'", ImageView.class);
    target.tvGoodAtPages = Utils.findRequiredViewAsType(source, R.id.tvGoodAtPages, "field 'tvGoodAtPages'", TextView.class);
    target.tvProfessPages = Utils.findRequiredViewAsType(source, R.id.tvProfessPages, "field 'tvProfessPages'", TextView.class);
    target.tvWorkimePage = Utils.findRequiredViewAsType(source, R.id.tvWorkimePage, "field 'tvWorkimePage'", TextView.class);
    target.tvRatePages = Utils.findRequiredViewAsType(source, R.id.tvRatePages, "field 'tvRatePages'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDeleteFriend, "field 'rlDeleteFriend' and method 'onClick'");
    target.rlDeleteFriend = Utils.castView(view, R.id.rlDeleteFriend, "field 'rlDeleteFriend'", RelativeLayout.class);
    rlDeleteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteFriend, "field 'tvDeleteFriend' and method 'onClick'");
    target.tvDeleteFriend = Utils.castView(view, R.id.tvDeleteFriend, "field 'tvDeleteFriend'", TextView.class);
    tvDeleteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGrouping = Utils.findRequiredViewAsType(source, R.id.tvGrouping, "field 'tvGrouping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlReviseRemarks, "field 'rlReviseRemarks' and method 'onClick'");
    target.rlReviseRemarks = Utils.castView(view, R.id.rlReviseRemarks, "field 'rlReviseRemarks'", RelativeLayout.class);
    rlReviseRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMobilePacket, "field 'rlMobilePacket' and method 'onClick'");
    target.rlMobilePacket = Utils.castView(view, R.id.rlMobilePacket, "field 'rlMobilePacket'", RelativeLayout.class);
    rlMobilePacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlProjectExperience, "field 'rlProjectExperience' and method 'onClick'");
    target.rlProjectExperience = Utils.castView(view, R.id.rlProjectExperience, "field 'rlProjectExperience'", RelativeLayout.class);
    rlProjectExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPersonalWorks, "field 'rlPersonalWorks' and method 'onClick'");
    target.rlPersonalWorks = Utils.castView(view, R.id.rlPersonalWorks, "field 'rlPersonalWorks'", RelativeLayout.class);
    rlPersonalWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewStatusBar is stored as a plain View, so no type check is made for it.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.cluPerPages = Utils.findRequiredViewAsType(source, R.id.cluPerPages, "field 'cluPerPages'", LinearLayout.class);
    // Only the listener is bound for rlSendMsg; the activity has no field for it, so unbind clears
    // nothing on the activity for this view.
    view = Utils.findRequiredView(source, R.id.rlSendMsg, "method 'onClick'");
    rlSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalPagesActivity target = this.target;
    // A second unbind throws here instead of failing on the view references that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, while the local copy still serves the
    // field resets that follow.
    this.target = null;

    // Nulling every bound field lets the views be collected if the activity outlives its layout;
    // code that reads them after this gets null.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.headSculPage = null;
    target.tvPetNamePage = null;
    target.imgSexPage = null;
    target.imgIsAuthentica = null;
    target.tvGoodAtPages = null;
    target.tvProfessPages = null;
    target.tvWorkimePage = null;
    target.tvRatePages = null;
    target.tvRemarks = null;
    target.rlDeleteFriend = null;
    target.tvDeleteFriend = null;
    target.tvGrouping = null;
    target.rlReviseRemarks = null;
    target.rlMobilePacket = null;
    target.rlProjectExperience = null;
    target.rlPersonalWorks = null;
    target.viewStatusBar = null;
    target.cluPerPages = null;

    // Removing each listener drops the activity reference held by its anonymous listener.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    headSculPageView.setOnClickListener(null);
    headSculPageView = null;
    rlDeleteFriendView.setOnClickListener(null);
    rlDeleteFriendView = null;
    tvDeleteFriendView.setOnClickListener(null);
    tvDeleteFriendView = null;
    rlReviseRemarksView.setOnClickListener(null);
    rlReviseRemarksView = null;
    rlMobilePacketView.setOnClickListener(null);
    rlMobilePacketView = null;
    rlProjectExperienceView.setOnClickListener(null);
    rlProjectExperienceView = null;
    rlPersonalWorksView.setOnClickListener(null);
    rlPersonalWorksView = null;
    rlSendMsgView.setOnClickListener(null);
    rlSendMsgView = null;
  }
}
