/*
 * Binds the activity's annotated views. The constructor looks up four required views in source,
 * which defaults to the activity's decor view, then casts and assigns them to the target fields.
 * It also attaches a debouncing click listener to the add icon that forwards to target.onClick.
 * unbind clears those fields and detaches the listener. A second call throws
 * IllegalStateException, because target is nulled on the first.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.qn.millennium.R;

public class MyTaskMenu1Activity_ViewBinding implements Unbinder {
  private MyTaskMenu1Activity target;

  /**
   * Kept separately so unbind can remove the listener after the target's field is cleared.
   */
  private View imgAddFileView;

  public MyTaskMenu1Activity_ViewBinding(MyTaskMenu1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskMenu1Activity_ViewBinding(final MyTaskMenu1Activity target, View source) {
    this.target = target;

    target.fgMytaskChart = Utils.findRequiredViewAsType(source, R.id.fg_mytask_chart, "field 'fgMytaskChart'", PieChart.class);
    target.tvFgMytaskChartCenter = Utils.findRequiredViewAsType(source, R.id.tv_fg_mytask_chart_center, "field 'tvFgMytaskChartCenter'", TextView.class);
    target.rvFgMytask = Utils.findRequiredViewAsType(source, R.id.rv_fg_mytask, "field 'rvFgMytask'", RecyclerView.class);
    View view;
    // Throws if the view is absent. The description text names the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.imgAddFile, "field 'imgAddFile' and method 'onClick'");
    target.imgAddFile = Utils.castView(view, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
    imgAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyTaskMenu1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgMytaskChart = null;
    target.tvFgMytaskChartCenter = null;
    target.rvFgMytask = null;
    target.imgAddFile = null;

    imgAddFileView.setOnClickListener(null);
    imgAddFileView = null;
  }
}
