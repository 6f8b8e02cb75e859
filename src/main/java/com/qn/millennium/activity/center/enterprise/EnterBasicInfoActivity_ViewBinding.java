/*
 * Wires an EnterBasicInfoActivity to the widgets of its layout. The constructor looks up each
 * required view by id, stores it in the matching activity field cast to the expected widget type,
 * and gives the clickable ones debounced listeners that forward every click to the activity's
 * single onClick method. Those clickable views are also kept in this object's own fields so unbind
 * can detach their listeners later. unbind may run once; it nulls the activity's view fields and
 * the listener references so the activity no longer holds the view tree.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class EnterBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind call is detected.
   */
  private EnterBasicInfoActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove that listener; widgets
   * bound without a listener have no field here.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View rlAddRightView;
  private View tvAddView;
  private View rlBasicInfoView;
  private View rlPlaceView;
  private View tvPlaceView;

  public EnterBasicInfoActivity_ViewBinding(EnterBasicInfoActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity, or the
    // required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public EnterBasicInfoActivity_ViewBinding(final EnterBasicInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // Throws IllegalStateException, with this description string in the message, when the id is
    // absent; castView likewise throws when the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables clicks
    // after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick, so the activity must tell the sources apart
        // by the clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only widgets are found and cast in one step and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBasicInfo, "field 'rlBasicInfo' and method 'onClick'");
    target.rlBasicInfo = Utils.castView(view, R.id.rlBasicInfo, "field 'rlBasicInfo'", RelativeLayout.class);
    rlBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xrHeadImg = Utils.findRequiredViewAsType(source, R.id.xrHeadImg, "field 'xrHeadImg'", CircleImageView.class);
    target.tvEnterUserName = Utils.findRequiredViewAsType(source, R.id.tvEnterUserName, "field 'tvEnterUserName'", TextView.class);
    target.tvEnterName = Utils.findRequiredViewAsType(source, R.id.tvEnterName, "field 'tvEnterName'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // Kept as a plain View with no cast, so any widget type with this id is accepted.
    target.viewEmail = Utils.findRequiredView(source, R.id.viewEmail, "field 'viewEmail'");
    target.etFixedPhone = Utils.findRequiredViewAsType(source, R.id.etFixedPhone, "field 'etFixedPhone'", EditText.class);
    target.etFixPhone = Utils.findRequiredViewAsType(source, R.id.etFixPhone, "field 'etFixPhone'", EditText.class);
    target.tvTextPhone = Utils.findRequiredViewAsType(source, R.id.tvTextPhone, "field 'tvTextPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlPlace, "field 'rlPlace' and method 'onClick'");
    target.rlPlace = Utils.castView(view, R.id.rlPlace, "field 'rlPlace'", RelativeLayout.class);
    rlPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlace, "field 'tvPlace' and method 'onClick'");
    target.tvPlace = Utils.castView(view, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    tvPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only TextView is required here, so an EditText in the layout, being a TextView subclass,
    // also passes the cast.
    target.etDetailsAdress = Utils.findRequiredViewAsType(source, R.id.etDetailsAdress, "field 'etDetailsAdress'", TextView.class);
    target.viewDetails = Utils.findRequiredView(source, R.id.viewDetails, "field 'viewDetails'");
  }

  @Override
  public void unbind() {
    EnterBasicInfoActivity target = this.target;
    // Guards against unbinding twice or after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that a repeated call fails at the guard above.
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlBasicInfo = null;
    target.xrHeadImg = null;
    target.tvEnterUserName = null;
    target.tvEnterName = null;
    target.etEmail = null;
    target.viewEmail = null;
    target.etFixedPhone = null;
    target.etFixPhone = null;
    target.tvTextPhone = null;
    target.rlPlace = null;
    target.tvPlace = null;
    target.etDetailsAdress = null;
    target.viewDetails = null;

    // The anonymous listeners capture the activity, so each one is removed to stop the retained
    // views from keeping the activity reachable.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlBasicInfoView.setOnClickListener(null);
    rlBasicInfoView = null;
    rlPlaceView.setOnClickListener(null);
    rlPlaceView = null;
    tvPlaceView.setOnClickListener(null);
    tvPlaceView = null;
  }
}
