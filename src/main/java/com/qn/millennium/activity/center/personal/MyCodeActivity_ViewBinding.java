/*
 * Binds MyCodeActivity's annotated fields and click handlers through ButterKnife's Unbinder. The
 * constructor finds each required id in the source view, casts it and assigns it to the activity
 * field. It gives the four clickable views debouncing listeners that forward to target.onClick.
 * The one-argument constructor uses the window's decor view as the source. unbind nulls the
 * fields, removes the listeners and may run only once.
 */
package com.qn.millennium.activity.center.personal;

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

public class MyCodeActivity_ViewBinding implements Unbinder {
  private MyCodeActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's fields are cleared.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View rlAddFileView;
  private View imgAddFileView;

  public MyCodeActivity_ViewBinding(MyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCodeActivity_ViewBinding(final MyCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming the field and the onClick method it serves.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // DebouncingOnClickListener forwards the click to doClick, which hands it to the activity's
    // shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClick'");
    target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    rlAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddFile, "field 'imgAddFile' and method 'onClick'");
    target.imgAddFile = Utils.castView(view, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
    imgAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.imgCode, "field 'imgCode'", ImageView.class);
    // viewStatusBar is declared as a plain View, so no cast is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.cluMyCode = Utils.findRequiredViewAsType(source, R.id.cluMyCode, "field 'cluMyCode'", LinearLayout.class);
    target.cirScan = Utils.findRequiredViewAsType(source, R.id.cirScan, "field 'cirScan'", CircleImageView.class);
    target.tvScanName = Utils.findRequiredViewAsType(source, R.id.tvScanName, "field 'tvScanName'", TextView.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rlCode, "field 'rlCode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCodeActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddFile = null;
    target.imgAddFile = null;
    target.imgCode = null;
    target.viewStatusBar = null;
    target.cluMyCode = null;
    target.cirScan = null;
    target.tvScanName = null;
    target.rlCode = null;

    // Removing the listeners drops their references to the activity before the saved views are
    // released.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlAddFileView.setOnClickListener(null);
    rlAddFileView = null;
    imgAddFileView.setOnClickListener(null);
    imgAddFileView = null;
  }
}
