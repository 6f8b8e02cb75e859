/*
 * Binds the views of the enterprise center layout to the fields of an EnterpriseCenterActivity and
 * sends clicks on six of them to its onClick. The constructor looks up each id under the given
 * root and casts it to the field's type. Clickable views are also kept in this object's own fields
 * so that unbind can later detach their listeners. unbind clears the activity's fields and those
 * listeners, and may run only once per binding.
 */
package com.qn.millennium.activity.center.enterprise;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.utils.XCRoundRectImageView;

public class EnterpriseCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have already been cleared.
   */
  private EnterpriseCenterActivity target;

  /**
   * The six View fields are held only so unbind can remove the click listeners it set on them.
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View rlEnterBasicInfoView;

  private View rlEnterQrView;

  private View rlEnterBoothView;

  private View rlEnterCerView;

  public EnterpriseCenterActivity_ViewBinding(EnterpriseCenterActivity target) {
    // With no root given, the lookups search the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseCenterActivity_ViewBinding(final EnterpriseCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error raised when the id is missing from the layout,
    // naming the field and method that need it.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The butterknife debouncing listener filters out rapid repeat clicks, then forwards the
    // clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle, tvIntegral, tvEnterCerRes and imgEnter are display-only, so they are cast directly
    // and no View field is kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEnterBasicInfo, "field 'rlEnterBasicInfo' and method 'onClick'");
    target.rlEnterBasicInfo = Utils.castView(view, R.id.rlEnterBasicInfo, "field 'rlEnterBasicInfo'", RelativeLayout.class);
    rlEnterBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEnterQr, "field 'rlEnterQr' and method 'onClick'");
    target.rlEnterQr = Utils.castView(view, R.id.rlEnterQr, "field 'rlEnterQr'", RelativeLayout.class);
    rlEnterQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEnterBooth, "field 'rlEnterBooth' and method 'onClick'");
    target.rlEnterBooth = Utils.castView(view, R.id.rlEnterBooth, "field 'rlEnterBooth'", RelativeLayout.class);
    rlEnterBoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEnterCer, "field 'rlEnterCer' and method 'onClick'");
    target.rlEnterCer = Utils.castView(view, R.id.rlEnterCer, "field 'rlEnterCer'", RelativeLayout.class);
    rlEnterCerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.tvEnterCerRes = Utils.findRequiredViewAsType(source, R.id.tvEnterCerRes, "field 'tvEnterCerRes'", TextView.class);
    target.imgEnter = Utils.findRequiredViewAsType(source, R.id.imgEnter, "field 'imgEnter'", XCRoundRectImageView.class);
  }

  @Override
  public void unbind() {
    EnterpriseCenterActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlEnterBasicInfo = null;
    target.rlEnterQr = null;
    target.rlEnterBooth = null;
    target.rlEnterCer = null;
    target.tvIntegral = null;
    target.tvEnterCerRes = null;
    target.imgEnter = null;

    // Removing the listeners drops the anonymous listeners, each of which captures the activity,
    // so the views no longer reach it.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlEnterBasicInfoView.setOnClickListener(null);
    rlEnterBasicInfoView = null;
    rlEnterQrView.setOnClickListener(null);
    rlEnterQrView = null;
    rlEnterBoothView.setOnClickListener(null);
    rlEnterBoothView = null;
    rlEnterCerView.setOnClickListener(null);
    rlEnterCerView = null;
  }
}
