/*
 * Connects StrangerActivity to its layout. Each view id is looked up under the given root and
 * assigned to the matching activity field. The seven clickable views also get a debounced listener
 * that forwards to StrangerActivity.onClick. unbind reverses all of this and must be called at
 * most once.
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

public class StrangerActivity_ViewBinding implements Unbinder {
  private StrangerActivity target;

  /**
   * These keep the clickable views so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View rlAsFriendView;
  private View tvAsFriendView;
  private View imgStrangerHeadView;
  private View rlStrangerExperienceView;
  private View rlStrangerPerView;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public StrangerActivity_ViewBinding(StrangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StrangerActivity_ViewBinding(final StrangerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message includes the given description;
    // castView then throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap cannot
    // open a screen twice.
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
    // Views without a click method are found and cast in one step and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAsFriend, "field 'rlAsFriend' and method 'onClick'");
    target.rlAsFriend = Utils.castView(view, R.id.rlAsFriend, "field 'rlAsFriend'", RelativeLayout.class);
    rlAsFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAsFriend, "field 'tvAsFriend' and method 'onClick'");
    target.tvAsFriend = Utils.castView(view, R.id.tvAsFriend, "field 'tvAsFriend'", TextView.class);
    tvAsFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgStrangerHead, "field 'imgStrangerHead' and method 'onClick'");
    target.imgStrangerHead = Utils.castView(view, R.id.imgStrangerHead, "field 'imgStrangerHead'", CircleImageView.class);
    imgStrangerHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStragerPetName = Utils.findRequiredViewAsType(source, R.id.tvStragerPetName, "field 'tvStragerPetName'", TextView.class);
    target.imgSexStranger = Utils.findRequiredViewAsType(source, R.id.imgSexStranger, "field 'imgSexStranger'", ImageView.class);
    target.tvPercentageStra = Utils.findRequiredViewAsType(source, R.id.tvPercentageStra, "field 'tvPercentageStra'", TextView.class);
    target.tvGoodAtStran = Utils.findRequiredViewAsType(source, R.id.tvGoodAtStran, "field 'tvGoodAtStran'", TextView.class);
    target.tvProfessionalStran = Utils.findRequiredViewAsType(source, R.id.tvProfessionalStran, "field 'tvProfessionalStran'", TextView.class);
    target.imgStrangerCer = Utils.findRequiredViewAsType(source, R.id.imgStrangerCer, "field 'imgStrangerCer'", ImageView.class);
    target.tvStrangerWorkExperience = Utils.findRequiredViewAsType(source, R.id.tvStrangerWorkExperience, "field 'tvStrangerWorkExperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlStrangerExperience, "field 'rlStrangerExperience' and method 'onClick'");
    target.rlStrangerExperience = Utils.castView(view, R.id.rlStrangerExperience, "field 'rlStrangerExperience'", RelativeLayout.class);
    rlStrangerExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlStrangerPer, "field 'rlStrangerPer' and method 'onClick'");
    target.rlStrangerPer = Utils.castView(view, R.id.rlStrangerPer, "field 'rlStrangerPer'", RelativeLayout.class);
    rlStrangerPerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlExpired = Utils.findRequiredViewAsType(source, R.id.rlExpired, "field 'rlExpired'", RelativeLayout.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tvExpired, "field 'tvExpired'", TextView.class);
    target.rlWaitingVerification = Utils.findRequiredViewAsType(source, R.id.rlWaitingVerification, "field 'rlWaitingVerification'", RelativeLayout.class);
    target.cluPerPages = Utils.findRequiredViewAsType(source, R.id.cluPerPages, "field 'cluPerPages'", LinearLayout.class);
    // viewStatusBar is kept as a plain View, so no cast is done.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws IllegalStateException.
    StrangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the activity no longer receives calls through this
    // object.
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAsFriend = null;
    target.tvAsFriend = null;
    target.imgStrangerHead = null;
    target.tvStragerPetName = null;
    target.imgSexStranger = null;
    target.tvPercentageStra = null;
    target.tvGoodAtStran = null;
    target.tvProfessionalStran = null;
    target.imgStrangerCer = null;
    target.tvStrangerWorkExperience = null;
    target.rlStrangerExperience = null;
    target.rlStrangerPer = null;
    target.rlExpired = null;
    target.tvExpired = null;
    target.rlWaitingVerification = null;
    target.cluPerPages = null;
    target.viewStatusBar = null;

    // Listeners are detached so the views no longer point back to the activity through the
    // anonymous classes.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlAsFriendView.setOnClickListener(null);
    rlAsFriendView = null;
    tvAsFriendView.setOnClickListener(null);
    tvAsFriendView = null;
    imgStrangerHeadView.setOnClickListener(null);
    imgStrangerHeadView = null;
    rlStrangerExperienceView.setOnClickListener(null);
    rlStrangerExperienceView = null;
    rlStrangerPerView.setOnClickListener(null);
    rlStrangerPerView = null;
  }
}
