/*
 * Connects SubjectDetailsNewActivity's annotated fields to views found under a root view, and
 * routes taps on six views to onClickSubject. The one-argument constructor uses the activity's
 * window decor view as that root. Each view that gets a click listener is also kept in its own
 * field, so unbind can remove the listener again. unbind clears all of this, and it may run only
 * once.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SubjectDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SubjectDetailsNewActivity target;

  /**
   * This field and the five below each keep one view whose click listener was set, so unbind can
   * detach it.
   */
  private View view2131365007;

  private View view2131364316;

  private View view2131364963;

  private View view2131364299;

  private View view2131364552;

  private View view2131362946;

  public SubjectDetailsNewActivity_ViewBinding(SubjectDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectDetailsNewActivity_ViewBinding(final SubjectDetailsNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife throws IllegalStateException if the id is missing from the layout or the view
    // has the wrong type; the quoted text names the field in that message.
    target.tvSubjectNum = Utils.findRequiredViewAsType(source, R.id.tvSubjectNum, "field 'tvSubjectNum'", TextView.class);
    target.tvSubjName = Utils.findRequiredViewAsType(source, R.id.tvSubjName, "field 'tvSubjName'", TextView.class);
    target.tvHonestyScore = Utils.findRequiredViewAsType(source, R.id.tvHonestyScore, "field 'tvHonestyScore'", TextView.class);
    target.tvReqCategories = Utils.findRequiredViewAsType(source, R.id.tvReqCategories, "field 'tvReqCategories'", TextView.class);
    target.tvReqProf = Utils.findRequiredViewAsType(source, R.id.tvReqProf, "field 'tvReqProf'", TextView.class);
    target.tvDesignCost = Utils.findRequiredViewAsType(source, R.id.tvDesignCost, "field 'tvDesignCost'", TextView.class);
    target.tvProjectLocation = Utils.findRequiredViewAsType(source, R.id.tvProjectLocation, "field 'tvProjectLocation'", TextView.class);
    target.tvDeadlineBidding = Utils.findRequiredViewAsType(source, R.id.tvDeadlineBidding, "field 'tvDeadlineBidding'", TextView.class);
    target.tvPublishDate = Utils.findRequiredViewAsType(source, R.id.tvPublishDate, "field 'tvPublishDate'", TextView.class);
    target.tvSubjectDes = Utils.findRequiredViewAsType(source, R.id.tvSubjectDes, "field 'tvSubjectDes'", TextView.class);
    target.subjectGridView = Utils.findRequiredViewAsType(source, R.id.subjectGridView, "field 'subjectGridView'", GridView.class);
    target.tvTendererNum = Utils.findRequiredViewAsType(source, R.id.tvTendererNum, "field 'tvTendererNum'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast to TextView for
    // the field.
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onClickSubject'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    view2131365007 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap calls onClickSubject only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCollect, "field 'rlCollect' and method 'onClickSubject'");
    // rlCollect is declared as a plain View, so it needs no cast.
    target.rlCollect = view;
    view2131364316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBidNow, "field 'tvBidNow' and method 'onClickSubject'");
    target.tvBidNow = Utils.castView(view, R.id.tvBidNow, "field 'tvBidNow'", TextView.class);
    view2131364963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBidNow, "field 'rlBidNow' and method 'onClickSubject'");
    target.rlBidNow = view;
    view2131364299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
    // rlback and imgBtnBack are bound only for clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onClickSubject'");
    view2131364552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "method 'onClickSubject'");
    view2131362946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectDetailsNewActivity target = this.target;
    // A second call to unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.tvSubjectNum = null;
    target.tvSubjName = null;
    target.tvHonestyScore = null;
    target.tvReqCategories = null;
    target.tvReqProf = null;
    target.tvDesignCost = null;
    target.tvProjectLocation = null;
    target.tvDeadlineBidding = null;
    target.tvPublishDate = null;
    target.tvSubjectDes = null;
    target.subjectGridView = null;
    target.tvTendererNum = null;
    target.tvCollect = null;
    target.rlCollect = null;
    target.tvBidNow = null;
    target.rlBidNow = null;

    // Removing each listener stops the views from calling back into the activity.
    view2131365007.setOnClickListener(null);
    view2131365007 = null;
    view2131364316.setOnClickListener(null);
    view2131364316 = null;
    view2131364963.setOnClickListener(null);
    view2131364963 = null;
    view2131364299.setOnClickListener(null);
    view2131364299 = null;
    view2131364552.setOnClickListener(null);
    view2131364552 = null;
    view2131362946.setOnClickListener(null);
    view2131362946 = null;
  }
}
