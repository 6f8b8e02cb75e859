/*
 * Binds the views of the basic-profile layout to fields of BasicInfoActivity and sends clicks on
 * nine of them to the activity's onClick(View). The constructor resolves each id under the source
 * view, casts it to the declared type, and for clickable views keeps the view and attaches a
 * debouncing listener. Text inputs and their divider views are bound without listeners. unbind()
 * clears the 24 activity fields and the nine listeners, and it may be called once.
 */
package com.qn.millennium.activity.center.personal;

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

public class BasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() nulls it, and a null value makes any later unbind() throw.
   */
  private BasicInfoActivity target;

  /**
   * Each stored click view lets unbind() reach its listener directly; there is one for each of the
   * nine views passed to setOnClickListener.
   */
  private View rlbackClickView;

  private View imgBtnBackClickView;

  private View rlAddRightClickView;

  private View tvAddClickView;

  private View rlBasicInfoClickView;

  private View rlSexClickView;

  private View rlAgeClickView;

  private View rlPlaceClickView;

  private View tvPlaceClickView;

  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // Resolves ids under the window's decor view, so the layout must be in the window first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view: the untyped result is cast into the activity field
    // and also kept for unbind().
    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending on
    // the main thread. All listeners here call the same target.onClick, which must tell the
    // clicked views apart.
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
    // This row has a listener, but rlNickName below does not, so taps on the nickname row reach
    // onClick only through rlBasicInfo or other handlers.
    view = Utils.findRequiredView(source, R.id.rlBasicInfo, "field 'rlBasicInfo' and method 'onClick'");
    target.rlBasicInfo = Utils.castView(view, R.id.rlBasicInfo, "field 'rlBasicInfo'", RelativeLayout.class);
    rlBasicInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlNickName = Utils.findRequiredViewAsType(source, R.id.rlNickName, "field 'rlNickName'", RelativeLayout.class);
    // castView checks the found view against CircleImageView and throws on any other class.
    target.xrHeadImg = Utils.findRequiredViewAsType(source, R.id.xrHeadImg, "field 'xrHeadImg'", CircleImageView.class);
    target.etSetNickName = Utils.findRequiredViewAsType(source, R.id.etSetNickName, "field 'etSetNickName'", EditText.class);
    // Divider-like fields typed as plain View need no cast.
    target.viewNick = Utils.findRequiredView(source, R.id.viewNick, "field 'viewNick'");
    view = Utils.findRequiredView(source, R.id.rlSex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
    rlSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAge, "field 'rlAge' and method 'onClick'");
    target.rlAge = Utils.castView(view, R.id.rlAge, "field 'rlAge'", RelativeLayout.class);
    rlAgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    // Both the place row and its text view have listeners, so a tap reaches onClick as one of two
    // views depending on where it lands.
    view = Utils.findRequiredView(source, R.id.rlPlace, "field 'rlPlace' and method 'onClick'");
    target.rlPlace = Utils.castView(view, R.id.rlPlace, "field 'rlPlace'", RelativeLayout.class);
    rlPlaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlace, "field 'tvPlace' and method 'onClick'");
    target.tvPlace = Utils.castView(view, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    tvPlaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.viewEmail = Utils.findRequiredView(source, R.id.viewEmail, "field 'viewEmail'");
    // The field etQq is bound from id etQQ; the description string uses the field name, so an
    // error message names etQq, not the id.
    target.etQq = Utils.findRequiredViewAsType(source, R.id.etQQ, "field 'etQq'", EditText.class);
    target.viewQq = Utils.findRequiredView(source, R.id.viewQq, "field 'viewQq'");
    // etWethat pairs with viewWechat; the names do not match, but each is bound to its own id.
    target.etWethat = Utils.findRequiredViewAsType(source, R.id.etWethat, "field 'etWethat'", EditText.class);
    target.viewWechat = Utils.findRequiredView(source, R.id.viewWechat, "field 'viewWechat'");
    target.etDetailsAdress = Utils.findRequiredViewAsType(source, R.id.etDetailsAdress, "field 'etDetailsAdress'", EditText.class);
    target.viewDetails = Utils.findRequiredView(source, R.id.viewDetails, "field 'viewDetails'");
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing the field, so the nulling below still reaches the
    // activity.
    BasicInfoActivity target = this.target;
    // A second unbind() stops here, before touching the click views, which are already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 fields are cleared; activity code that runs after unbind() sees null for each of
    // them.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlBasicInfo = null;
    target.rlNickName = null;
    target.xrHeadImg = null;
    target.etSetNickName = null;
    target.viewNick = null;
    target.rlSex = null;
    target.tvSex = null;
    target.rlAge = null;
    target.tvAge = null;
    target.rlPlace = null;
    target.tvPlace = null;
    target.etEmail = null;
    target.viewEmail = null;
    target.etQq = null;
    target.viewQq = null;
    target.etWethat = null;
    target.viewWechat = null;
    target.etDetailsAdress = null;
    target.viewDetails = null;

    // Each listener holds the activity through target, so it is detached before the stored view is
    // dropped.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlAddRightClickView.setOnClickListener(null);
    rlAddRightClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    rlBasicInfoClickView.setOnClickListener(null);
    rlBasicInfoClickView = null;
    rlSexClickView.setOnClickListener(null);
    rlSexClickView = null;
    rlAgeClickView.setOnClickListener(null);
    rlAgeClickView = null;
    rlPlaceClickView.setOnClickListener(null);
    rlPlaceClickView = null;
    tvPlaceClickView.setOnClickListener(null);
    tvPlaceClickView = null;
  }
}
