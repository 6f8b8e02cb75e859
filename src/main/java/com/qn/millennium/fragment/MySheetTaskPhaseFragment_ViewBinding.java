/*
 * Connects the three view fields of MySheetTaskPhaseFragment to views found by id in the inflated
 * layout, and releases them again on unbind.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.qn.millennium.R;

public class MySheetTaskPhaseFragment_ViewBinding implements Unbinder {
  private MySheetTaskPhaseFragment target;

  public MySheetTaskPhaseFragment_ViewBinding(MySheetTaskPhaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so a layout without
    // these ids fails here instead of leaving a null field.
    target.fgMytaskChart = Utils.findRequiredViewAsType(source, R.id.fg_mytask_chart, "field 'fgMytaskChart'", PieChart.class);
    target.tvFgMytaskChartCenter = Utils.findRequiredViewAsType(source, R.id.tv_fg_mytask_chart_center, "field 'tvFgMytaskChartCenter'", TextView.class);
    target.rvFgMytask = Utils.findRequiredViewAsType(source, R.id.rv_fg_mytask, "field 'rvFgMytask'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MySheetTaskPhaseFragment target = this.target;
    // unbind works once: it clears target first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgMytaskChart = null;
    target.tvFgMytaskChartCenter = null;
    target.rvFgMytask = null;
  }
}
