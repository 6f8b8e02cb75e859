/*
 * Binds the views of the add-company-introduction screen to fields of an
 * AddComIntroductionActivity and routes clicks on eight of them to the activity's onClick. The
 * constructor looks each view up by id under a root view, casts it to the field's type and stores
 * it on the target. Clickable views are also kept here so that unbind can detach their listeners
 * later. unbind must run at most once after construction; it clears every field it set and removes
 * every listener it attached.
 */
package com.qn.millennium.activity.center.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AddComIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value here marks bindings that have
   * already been cleared.
   */
  private AddComIntroductionActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the target's fields cannot be used for
   * this because unbind nulls them first.
   */
  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View rlAddRightClickView;
  private View tvAddClickView;
  private View llEstablishedTimeClickView;
  private View rlFieldClickView;
  private View rlAddComScaleClickView;
  private View rlComTypeClickView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must be present somewhere
   * in the activity's content.
   */
  public AddComIntroductionActivity_ViewBinding(AddComIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong type, so a
   * layout change can fail here at bind time. The failure message names the field and, where one
   * applies, the method.
   */
  public AddComIntroductionActivity_ViewBinding(final AddComIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views follow one pattern: find, cast into the target field, remember the view for
    // unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same onClick with the clicked view, so the activity must
        // tell them apart, for example by view id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only views use a single find-and-cast call and get no listener, so they need no
    // field on this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEstablishedTime, "field 'llEstablishedTime' and method 'onClick'");
    target.llEstablishedTime = Utils.castView(view, R.id.llEstablishedTime, "field 'llEstablishedTime'", LinearLayout.class);
    llEstablishedTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvEstabTime sits next to the clickable llEstablishedTime, which suggests the activity writes
    // the chosen value back into it.
    target.tvEstabTime = Utils.findRequiredViewAsType(source, R.id.tvEstabTime, "field 'tvEstabTime'", TextView.class);
    target.llComField = Utils.findRequiredViewAsType(source, R.id.llComField, "field 'llComField'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlField, "field 'rlField' and method 'onClick'");
    target.rlField = Utils.castView(view, R.id.rlField, "field 'rlField'", RelativeLayout.class);
    rlFieldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvComField = Utils.findRequiredViewAsType(source, R.id.tvComField, "field 'tvComField'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.llCompanyScale = Utils.findRequiredViewAsType(source, R.id.llCompanyScale, "field 'llCompanyScale'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlAddComScale, "field 'rlAddComScale' and method 'onClick'");
    target.rlAddComScale = Utils.castView(view, R.id.rlAddComScale, "field 'rlAddComScale'", RelativeLayout.class);
    rlAddComScaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCompanyScale = Utils.findRequiredViewAsType(source, R.id.tvCompanyScale, "field 'tvCompanyScale'", TextView.class);
    target.llCompanyNature = Utils.findRequiredViewAsType(source, R.id.llCompanyNature, "field 'llCompanyNature'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlComType, "field 'rlComType' and method 'onClick'");
    target.rlComType = Utils.castView(view, R.id.rlComType, "field 'rlComType'", RelativeLayout.class);
    rlComTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCompanyNature = Utils.findRequiredViewAsType(source, R.id.tvCompanyNature, "field 'tvCompanyNature'", TextView.class);
    // etComIntro is bound last; it is an editable text field with no click binding.
    target.etComIntro = Utils.findRequiredViewAsType(source, R.id.etComIntro, "field 'etComIntro'", EditText.class);
  }

  @Override
  public void unbind() {
    AddComIntroductionActivity target = this.target;
    // A second unbind call hits this check, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that a failure in the steps below still leaves the bindings
    // marked as cleared.
    this.target = null;

    // Dropping the view references stops the activity from holding views from a layout that is
    // being torn down.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.llEstablishedTime = null;
    target.tvEstabTime = null;
    target.llComField = null;
    target.rlField = null;
    target.tvComField = null;
    target.imgIcon = null;
    target.llCompanyScale = null;
    target.rlAddComScale = null;
    target.tvCompanyScale = null;
    target.llCompanyNature = null;
    target.rlComType = null;
    target.tvCompanyNature = null;
    target.etComIntro = null;

    // Each anonymous listener holds a reference to the activity, so leaving it attached would keep
    // the activity reachable from its views after unbind.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlAddRightClickView.setOnClickListener(null);
    rlAddRightClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    llEstablishedTimeClickView.setOnClickListener(null);
    llEstablishedTimeClickView = null;
    rlFieldClickView.setOnClickListener(null);
    rlFieldClickView = null;
    rlAddComScaleClickView.setOnClickListener(null);
    rlAddComScaleClickView = null;
    rlComTypeClickView.setOnClickListener(null);
    rlComTypeClickView = null;
  }
}
