/*
 * Fills the team introduction screen's view fields from its layout and routes five clickable views
 * to the activity's onClick. Each view is found by id under a root view and cast to its widget
 * type. Only the clickable views are kept so unbind can detach their listeners. unbind may run
 * only once per binding.
 */
package com.qn.millennium.activity.center.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditTeamIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means bindings were already cleared.
   */
  private EditTeamIntroductionActivity target;

  /**
   * Kept only for the views that received a click listener.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View rlAddRightView;
  private View tvAddView;
  private View tvDeleteIntroView;

  public EditTeamIntroductionActivity_ViewBinding(EditTeamIntroductionActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditTeamIntroductionActivity_ViewBinding(final EditTeamIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the id is absent from the layout;
    // castView fails if the type differs.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // All clickable views share one onClick that switches on the view id; the debouncing listener
    // filters rapid repeat clicks.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields have no click handler, so they are bound in one step and not stored.
    target.etDepart = Utils.findRequiredViewAsType(source, R.id.etDepart, "field 'etDepart'", EditText.class);
    target.etTeamIn = Utils.findRequiredViewAsType(source, R.id.etTeamIn, "field 'etTeamIn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDeleteIntro, "field 'tvDeleteIntro' and method 'onClick'");
    target.tvDeleteIntro = Utils.castView(view, R.id.tvDeleteIntro, "field 'tvDeleteIntro'", TextView.class);
    tvDeleteIntroView = view;
    // Delete uses the same onClick; the id decides which request is started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulls the target before clearing, so a repeated call throws at the check.
    EditTeamIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.etDepart = null;
    target.etTeamIn = null;
    target.tvDeleteIntro = null;

    // Each anonymous listener captures the activity, so it is removed before the view reference is
    // dropped.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvDeleteIntroView.setOnClickListener(null);
    tvDeleteIntroView = null;
  }
}
