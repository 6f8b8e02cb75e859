/*
 * Butter Knife binder for the three views MyTaskFragment marks with BindView. The constructor
 * finds each id in source and casts it, failing with the quoted field name if the view is missing
 * or of the wrong type. unbind nulls those fields and drops target, so calling it a second time
 * throws IllegalStateException.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.qn.millennium.R;

public class MyTaskFragment_ViewBinding implements Unbinder {
  private MyTaskFragment target;

  public MyTaskFragment_ViewBinding(MyTaskFragment target, View source) {
    this.target = target;

    target.fgMytaskChart = Utils.findRequiredViewAsType(source, R.id.fg_mytask_chart, "field 'fgMytaskChart'", PieChart.class);
    target.tvFgMytaskChartCenter = Utils.findRequiredViewAsType(source, R.id.tv_fg_mytask_chart_center, "field 'tvFgMytaskChartCenter'", TextView.class);
    target.rvFgMytask = Utils.findRequiredViewAsType(source, R.id.rv_fg_mytask, "field 'rvFgMytask'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgMytaskChart = null;
    target.tvFgMytaskChartCenter = null;
    target.rvFgMytask = null;
  }
}
