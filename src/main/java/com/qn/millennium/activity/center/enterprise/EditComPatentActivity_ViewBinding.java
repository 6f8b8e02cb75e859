/*
 * Looks up the views of one activity layout by resource id, stores them in that activity's fields,
 * and sends clicks on nine of them to the activity's single onClick(View) method, which must tell
 * them apart by the clicked view. All binding happens inside the constructor, so the fields are
 * usable as soon as it returns. unbind() undoes both halves: it nulls the activity's fields, then
 * detaches every listener it attached. The clickable views are also kept in this object's own
 * fields, so their listeners can still be removed after the activity's fields are cleared.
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

/**
 * Holds only the activity reference and the views that got listeners, and nothing else, so nothing
 * here outlives unbind() except this empty shell.
 */
public class EditComPatentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value marks the bindings as already
   * cleared, which makes a second unbind() throw.
   */
  private EditComPatentActivity target;

  /**
   * Kept apart from the activity's own fields because unbind() nulls those first and still needs
   * these references to remove the listeners.
   */
  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View rlAddRightClickView;
  private View tvAddClickView;
  private View rlDateIssueClickView;
  private View rlEffectiveTimeClickView;
  private View imgCertificatesClickView;
  private View rlOriginalCertificatesClickView;
  private View tvDeletePatentClickView;

  /**
   * Binds against the activity window's decor view, so it must run after the content view is set;
   * otherwise every required lookup below fails.
   */
  public EditComPatentActivity_ViewBinding(EditComPatentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw on the first missing id or wrong view type, leaving the activity partly bound.
   * The description strings only name the field in that error message.
   */
  public EditComPatentActivity_ViewBinding(final EditComPatentActivity target, View source) {
    this.target = target;

    View view;
    // Fetches as a plain View first, because the same reference is needed both for the typed field
    // and for the listener.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    // Throws if the layout's view with this id is not a RelativeLayout, naming 'rlback' in the
    // error.
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // The debouncing listener drops a click that arrives while an earlier click on any debounced
    // view is still being handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step and need no saved reference
    // here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDateIssue, "field 'rlDateIssue' and method 'onClick'");
    target.rlDateIssue = Utils.castView(view, R.id.rlDateIssue, "field 'rlDateIssue'", RelativeLayout.class);
    rlDateIssueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSelectDateIssue = Utils.findRequiredViewAsType(source, R.id.tvSelectDateIssue, "field 'tvSelectDateIssue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEffectiveTime, "field 'rlEffectiveTime' and method 'onClick'");
    target.rlEffectiveTime = Utils.castView(view, R.id.rlEffectiveTime, "field 'rlEffectiveTime'", RelativeLayout.class);
    rlEffectiveTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tvEffectiveTime, "field 'tvEffectiveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgCertificates, "field 'imgCertificates' and method 'onClick'");
    target.imgCertificates = Utils.castView(view, R.id.imgCertificates, "field 'imgCertificates'", ImageView.class);
    imgCertificatesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates' and method 'onClick'");
    target.rlOriginalCertificates = Utils.castView(view, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates'", RelativeLayout.class);
    rlOriginalCertificatesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imgOriginalCertificates = Utils.findRequiredViewAsType(source, R.id.imgOriginalCertificates, "field 'imgOriginalCertificates'", ImageView.class);
    target.etCertificatesName = Utils.findRequiredViewAsType(source, R.id.etCertificatesName, "field 'etCertificatesName'", EditText.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.viewCompanyName = Utils.findRequiredView(source, R.id.viewCompanyName, "field 'viewCompanyName'");
    target.viewDepartment = Utils.findRequiredView(source, R.id.viewDepartment, "field 'viewDepartment'");
    target.etPatentType = Utils.findRequiredViewAsType(source, R.id.etPatentType, "field 'etPatentType'", EditText.class);
    target.etPatentDescri = Utils.findRequiredViewAsType(source, R.id.etPatentDescri, "field 'etPatentDescri'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDeletePatent, "field 'tvDeletePatent' and method 'onClick'");
    target.tvDeletePatent = Utils.castView(view, R.id.tvDeletePatent, "field 'tvDeletePatent'", TextView.class);
    tvDeletePatentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is the last lookup; if it throws, all the listeners above are already attached even
    // though the constructor fails.
    target.tvNotNeed = Utils.findRequiredViewAsType(source, R.id.tvNotNeed, "field 'tvNotNeed'", TextView.class);
  }

  @Override
  public void unbind() {
    EditComPatentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if something below throws, a repeat call still
    // reports the bindings as cleared.
    this.target = null;

    // Nulling the fields lets the views be collected once the activity drops them, and makes any
    // later use of them fail with a NullPointerException instead of touching a stale view.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlDateIssue = null;
    target.tvSelectDateIssue = null;
    target.rlEffectiveTime = null;
    target.tvEffectiveTime = null;
    target.imgCertificates = null;
    target.rlOriginalCertificates = null;
    target.imgOriginalCertificates = null;
    target.etCertificatesName = null;
    target.viewCompanyName = null;
    target.viewDepartment = null;
    target.etPatentType = null;
    target.etPatentDescri = null;
    target.tvDeletePatent = null;
    target.tvNotNeed = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which keeps the activity alive otherwise.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlAddRightClickView.setOnClickListener(null);
    rlAddRightClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    rlDateIssueClickView.setOnClickListener(null);
    rlDateIssueClickView = null;
    rlEffectiveTimeClickView.setOnClickListener(null);
    rlEffectiveTimeClickView = null;
    imgCertificatesClickView.setOnClickListener(null);
    imgCertificatesClickView = null;
    rlOriginalCertificatesClickView.setOnClickListener(null);
    rlOriginalCertificatesClickView = null;
    tvDeletePatentClickView.setOnClickListener(null);
    tvDeletePatentClickView = null;
  }
}
