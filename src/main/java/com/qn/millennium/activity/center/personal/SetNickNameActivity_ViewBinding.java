/*
 * Wires SetNickNameActivity to its layout. The constructor finds each bound view and casts it into
 * the activity's field. The back area, back icon, save area and save text each get a debounced
 * listener that calls the activity's onClick. unbind may run once; it nulls those fields and
 * detaches the four listeners through the references kept here.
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

public class SetNickNameActivity_ViewBinding implements Unbinder {
  private SetNickNameActivity target;

  private View rlbackClickable;

  private View imgBtnBackClickable;

  private View rlAddRightClickable;

  private View tvAddClickable;

  public SetNickNameActivity_ViewBinding(SetNickNameActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SetNickNameActivity_ViewBinding(final SetNickNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    // Cast to ImageView to match the field type; castView throws if the view is of another type.
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightClickable = view;
    // rlAddRight and tvAdd both forward to onClick, so tapping either one starts the same save
    // path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit field gets no listener, only the field assignment.
    target.etSetNickName = Utils.findRequiredViewAsType(source, R.id.etSetNickName, "field 'etSetNickName'", EditText.class);
  }

  @Override
  public void unbind() {
    SetNickNameActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach listener references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.etSetNickName = null;

    rlbackClickable.setOnClickListener(null);
    rlbackClickable = null;
    imgBtnBackClickable.setOnClickListener(null);
    imgBtnBackClickable = null;
    rlAddRightClickable.setOnClickListener(null);
    rlAddRightClickable = null;
    tvAddClickable.setOnClickListener(null);
    tvAddClickable = null;
  }
}
