/*
 * ButterKnife view binding for PrintMailListActivity: the constructor looks up each annotated view
 * in the given root and assigns it to the activity's field. For the four clickable views it also
 * attaches a debouncing click listener that forwards to the activity's onClick. It keeps those
 * four views so unbind can detach their listeners, and it clears the activity's fields; a second
 * unbind throws because target is already null.
 */
package com.qn.millennium.activity.print;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PrintMailListActivity_ViewBinding implements Unbinder {
  private PrintMailListActivity target;

  private View rlbackView;
  private View imgBtnBackView;
  private View rlAddRightView;
  private View tvAddView;

  public PrintMailListActivity_ViewBinding(PrintMailListActivity target) {
    // Without an explicit root, binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PrintMailListActivity_ViewBinding(final PrintMailListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // reaches onClick once.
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
    target.expandableSelect = Utils.findRequiredViewAsType(source, R.id.expandableSelect, "field 'expandableSelect'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    PrintMailListActivity target = this.target;
    // target doubles as the bound flag; it is nulled before the fields are cleared, so any repeat
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.expandableSelect = null;

    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
