/*
 * Connects an IntegralActivity to its layout: the constructor finds each required view under a
 * root view, casts it to the field's type and stores it on the activity. Four clickable views also
 * get a debouncing listener that forwards to the activity's onClick, and they are kept in this
 * object's own fields. unbind undoes all of this, nulling every bound field on the activity and
 * detaching the four listeners. It may run only once per binding object.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.widget.RingView;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private IntegralActivity target;

  /**
   * This and the next three fields hold only the views that received click listeners, so unbind
   * can detach those listeners; views without listeners are not kept here.
   */
  private View view2131361919;

  private View view2131361877;

  private View view2131362048;

  private View view2131362047;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * every required lookup below fails.
   */
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout, and
    // the description text goes into that exception's message.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view2131361919 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, so onClick is not
    // run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    view2131361877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no listener are found and cast in one call, and no reference to them is kept
    // in this object.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlPointsDetails, "field 'rlPointsDetails' and method 'onClick'");
    target.rlPointsDetails = Utils.castView(view, R.id.rlPointsDetails, "field 'rlPointsDetails'", RelativeLayout.class);
    view2131362048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPointsDescription, "field 'rlPointsDescription' and method 'onClick'");
    target.rlPointsDescription = Utils.castView(view, R.id.rlPointsDescription, "field 'rlPointsDescription'", RelativeLayout.class);
    view2131362047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWoodIntegral = Utils.findRequiredViewAsType(source, R.id.llWoodIntegral, "field 'llWoodIntegral'", LinearLayout.class);
    target.llWithIntegral = Utils.findRequiredViewAsType(source, R.id.llWithIntegral, "field 'llWithIntegral'", LinearLayout.class);
    target.llConsultingPoints = Utils.findRequiredViewAsType(source, R.id.llConsultingPoints, "field 'llConsultingPoints'", LinearLayout.class);
    target.tvIntegralMy = Utils.findRequiredViewAsType(source, R.id.tvIntegralMy, "field 'tvIntegralMy'", TextView.class);
    target.tvWholeIntegral = Utils.findRequiredViewAsType(source, R.id.tvWholeIntegral, "field 'tvWholeIntegral'", TextView.class);
    target.tvTotalProject = Utils.findRequiredViewAsType(source, R.id.tvTotalProject, "field 'tvTotalProject'", TextView.class);
    target.tvTotalLibray = Utils.findRequiredViewAsType(source, R.id.tvTotalLibray, "field 'tvTotalLibray'", TextView.class);
    target.tvCountTotalConsultation = Utils.findRequiredViewAsType(source, R.id.tvCountTotalConsultation, "field 'tvCountTotalConsultation'", TextView.class);
    target.tvCertificationAward = Utils.findRequiredViewAsType(source, R.id.tvCertificationAward, "field 'tvCertificationAward'", TextView.class);
    target.ringView = Utils.findRequiredViewAsType(source, R.id.ringView, "field 'ringView'", RingView.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind reaches this with target already null and throws rather than failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlPointsDetails = null;
    target.rlPointsDescription = null;
    target.llWoodIntegral = null;
    target.llWithIntegral = null;
    target.llConsultingPoints = null;
    target.tvIntegralMy = null;
    target.tvWholeIntegral = null;
    target.tvTotalProject = null;
    target.tvTotalLibray = null;
    target.tvCountTotalConsultation = null;
    target.tvCertificationAward = null;
    target.ringView = null;

    // Removing the listeners drops the anonymous listener objects, which each hold a reference to
    // the activity through the captured target.
    view2131361919.setOnClickListener(null);
    view2131361919 = null;
    view2131361877.setOnClickListener(null);
    view2131361877 = null;
    view2131362048.setOnClickListener(null);
    view2131362048 = null;
    view2131362047.setOnClickListener(null);
    view2131362047 = null;
  }
}
