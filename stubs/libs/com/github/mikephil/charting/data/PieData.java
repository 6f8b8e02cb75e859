// Stand-in for MPAndroidChart (com.github.mikephil.charting): the data of a PieChart: one data set, its value formatter and label style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class PieData {
    private final PieDataSet dataSet;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 10f;
    private List<Integer> valueTextColors;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() { return dataSet; }
    public float getYValueSum() { return dataSet.getYValueSum(); }
    /**
     * Formatter, text size and text colours are only stored here; the library's PieData also
     * passes each of them on to its data sets.
     */
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextColors(List<Integer> colors) { valueTextColors = colors; }
    public List<Integer> getValueTextColors() { return valueTextColors; }
}
