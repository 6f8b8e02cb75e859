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

/**
 * Binds the views and click handlers of PersonalPageActivity in one pass and undoes them in
 * unbind(). Each view that gets a click listener is also kept in its own field, so unbind() can
 * detach that listener even after the activity's fields are nulled.
 */
public class PersonalPageActivity_ViewBinding implements Unbinder {
  private PersonalPageActivity target;

  private View rlbackView;

  private View imgBtnBackView;

  private View rlDeleteFriendView;

  private View tvDeleteFriendView;

  private View rlReviseRemarksView;

  private View rlMobilePacketView;

  private View rlProjectExperienceView;

  private View rlPersonalWorksView;

  private View rlSendMsgView;

  public PersonalPageActivity_ViewBinding(PersonalPageActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's whole view tree and not just the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalPageActivity_ViewBinding(final PersonalPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without any of
    // these ids fails while binding rather than later with a null field. The string is the
    // description used in that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    // castView throws when the view is not a RelativeLayout, so the layout and the field type must
    // change together.
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // All bound clicks go to the single onClick(View), which has to tell them apart by the clicked
    // view's id. DebouncingOnClickListener drops a second click that arrives before the first has
    // been handled, across all of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Fields bound this way get no listener, so they need no holder field and unbind() only nulls
    // them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.headSculPage = Utils.findRequiredViewAsType(source, R.id.headSculPage, "field 'headSculPage'", CircleImageView.class);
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
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteFriend, "field 'tvDeleteFriend' and method 'onClick'");
    target.tvDeleteFriend = Utils.castView(view, R.id.tvDeleteFriend, "field 'tvDeleteFriend'", TextView.class);
    tvDeleteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvGrouping = Utils.findRequiredViewAsType(source, R.id.tvGrouping, "field 'tvGrouping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlReviseRemarks, "field 'rlReviseRemarks' and method 'onClick'");
    target.rlReviseRemarks = Utils.castView(view, R.id.rlReviseRemarks, "field 'rlReviseRemarks'", RelativeLayout.class);
    rlReviseRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMobilePacket, "field 'rlMobilePacket' and method 'onClick'");
    target.rlMobilePacket = Utils.castView(view, R.id.rlMobilePacket, "field 'rlMobilePacket'", RelativeLayout.class);
    rlMobilePacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlProjectExperience, "field 'rlProjectExperience' and method 'onClick'");
    target.rlProjectExperience = Utils.castView(view, R.id.rlProjectExperience, "field 'rlProjectExperience'", RelativeLayout.class);
    rlProjectExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPersonalWorks, "field 'rlPersonalWorks' and method 'onClick'");
    target.rlPersonalWorks = Utils.castView(view, R.id.rlPersonalWorks, "field 'rlPersonalWorks'", RelativeLayout.class);
    rlPersonalWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // viewStatusBar is bound as a plain View with no type check, so any view type in the layout is
    // accepted.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.cluPerPages = Utils.findRequiredViewAsType(source, R.id.cluPerPages, "field 'cluPerPages'", LinearLayout.class);
    // rlSendMsg is bound only for its click. The activity gets no field for it, so this holder
    // field is the only reference used to detach the listener.
    view = Utils.findRequiredView(source, R.id.rlSendMsg, "method 'onClick'");
    rlSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalPageActivity target = this.target;
    // unbind() is one-shot. The first call clears target, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so a failure part-way through still
    // leaves this binding marked as used.
    this.target = null;

    // The activity's fields are nulled so that code running after unbind gets a null instead of a
    // view from a torn-down hierarchy.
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

    // The listeners capture the activity. Detaching them stops the views from keeping a destroyed
    // activity reachable or forwarding clicks to it.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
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
