/*
 * Binds the history screen's header, list and upload-row views to the activity's fields, and wires
 * the back button and back row to the activity's onClick(View) through debouncing listeners.
 * unbind() clears those fields, removes the two listeners, and throws if it is called again.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class HistoryDesActivity_ViewBinding implements Unbinder {
  private HistoryDesActivity target;

  private View rlbackClickedView;

  private View imgBtnBackClickedView;

  public HistoryDesActivity_ViewBinding(HistoryDesActivity target) {
    // Looks up the views under the window's decor view, so the ids must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryDesActivity_ViewBinding(HistoryDesActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id; the description names both the field and
    // the handler it feeds.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.common = Utils.findRequiredViewAsType(source, R.id.common, "field 'common'", RelativeLayout.class);
    target.lvHisToryDes = Utils.findRequiredViewAsType(source, R.id.lvHisToryDes, "field 'lvHisToryDes'", ListView.class);
    target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistoryDesActivity target = this.target;
    // target being null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.common = null;
    target.lvHisToryDes = null;
    target.rlAddFile = null;

    // Detaching the listeners drops the views' references back to the activity through target.
    rlbackClickedView.setOnClickListener(null);
    rlbackClickedView = null;
    imgBtnBackClickedView.setOnClickListener(null);
    imgBtnBackClickedView = null;
  }
}
