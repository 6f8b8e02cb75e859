/*
 * Butter Knife binding for MillenniumFileActivity: it looks up the title, list and four clickable
 * views in the given root view and stores them in the activity's fields. Each of the four
 * clickable views gets a DebouncingOnClickListener that forwards to the activity's single onClick,
 * which switches on the view id. unbind clears the activity's fields and detaches those listeners.
 */
package com.qn.millennium.activity.meet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class MillenniumFileActivity_ViewBinding implements Unbinder {
  private MillenniumFileActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View rlAddFileView;
  private View imgAddFileView;

  public MillenniumFileActivity_ViewBinding(MillenniumFileActivity target) {
    // Searches the whole window through its decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MillenniumFileActivity_ViewBinding(final MillenniumFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without any of
    // these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back or add reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClick'");
    target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    rlAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddFile, "field 'imgAddFile' and method 'onClick'");
    target.imgAddFile = Utils.castView(view, R.id.imgAddFile, "field 'imgAddFile'", ImageButton.class);
    imgAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lvMill = Utils.findRequiredViewAsType(source, R.id.lvMill, "field 'lvMill'", ListView.class);
  }

  @Override
  public void unbind() {
    MillenniumFileActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddFile = null;
    target.imgAddFile = null;
    target.lvMill = null;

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
