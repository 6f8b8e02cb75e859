/*
 * Subclasses call these helpers while binding their forms and table rows and override the three
 * empty hooks at the end to store what the user changed; the hooks are called from the click and
 * text listeners the helpers attach. mCommonRequestBean holds the record read in initView, and an
 * empty bean stays in place when no JSON extra is given.
 */
package com.qn.millennium.activity.iso;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.config.Api;

/**
 * Base of the ISO quality-record form screens (EditISOCategory*). Reads the record to edit
 * (extra Api.commonRequestBean: isoId, title), shows the title with a save button and offers the
 * helpers the forms share: date pickers and text watchers for table rows, whose changes come back
 * through doAfterSelectDate / doAfterTextChanged.
 */
public abstract class BaseEditISOCategoryActivity extends BaseSimpleActivity {

    /**
     * Starts as an empty bean so initView and the subclasses have one even without the extra.
     */
    public CommonRequestBean mCommonRequestBean = new CommonRequestBean();
    public BaseQuickAdapter baseQuickAdapter;

    @Override
    public void initView() {
        String json = getIntent().getExtras() == null ? null : getIntent().getExtras().getString(Api.commonRequestBean);
        if (json != null)
            mCommonRequestBean = JSON.parseObject(json, CommonRequestBean.class);
        initTitle(mCommonRequestBean.title, "保存");
    }

    /** Shows a number sent as "12.0" as "12"; other text unchanged. */
    public String showIntStr(String value) {
        // "12.0" gives "12", "12.5" stays "12.5", and null gives "".
        if (value != null && value.endsWith(".0"))
            return value.substring(0, value.length() - 2);
        return value == null ? "" : value;
    }

    /** Date pickers on form fields; the chosen date is written into the field. */
    public void selectDate(int... viewIds) {
        for (final int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Form fields pass null as the row data to doAfterSelectDate.
                    showDate((TextView) v, viewId, null);
                }
            });
        }
    }

    /** Date pickers on fields of a table row; the choice also goes to doAfterSelectDate. */
    public void selectDate(final Object data, BaseViewHolder holder, int... ids) {
        for (final int id : ids) {
            // Each binding replaces the click listener, so the date goes to the row last bound to
            // this holder.
            holder.getView(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDate((TextView) v, id, data);
                }
            });
        }
    }

    private void showDate(final TextView tv, final int id, final Object data) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Calendar months start at 0, so the +1 gives the 1-based month the picker opens on;
        // onConfirm's month is formatted as 1-based too.
        BasisTimesUtils.showDatePickerDialog(mActivity, "", now.get(java.util.Calendar.YEAR),
                now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH), new BasisTimesUtils.OnDatePickerListener() {
            @Override
            public void onConfirm(int year, int month, int dayOfMonth) {
                // Month and day are zero-padded: month 3 and day 7 give "-03-07" after the year.
                String date = year + "-" + (month < 10 ? "0" : "") + month + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
                tv.setText(date);
                doAfterSelectDate(id, date, data);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /** Form fields that accept digits only. */
    public void setEditTextInputNum(int... ids) {
        for (int id : ids)
            ((EditText) findViewById(id)).setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /** Row fields that accept digits only. */
    public void setEditTextInputNum(BaseViewHolder holder, int... ids) {
        for (int id : ids)
            ((EditText) holder.getView(id)).setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /** A score as shown in a form field: 0 (not filled in) shows empty. */
    public String getShowData(int value) {
        return value == 0 ? "" : String.valueOf(value);
    }

    /** The whole number typed into a form field; empty or not a number counts as 0. */
    public int parseInt(int viewId) {
        try {
            // Blank, non-numeric or out-of-range text gives 0, which getShowData shows as empty
            // again.
            return Integer.parseInt(((TextView) findViewById(viewId)).getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A number sent as text (e.g. a page count "12.0"); -1 when it is not a number. */
    public Double parseDouble(String value) {
        try {
            // Any exception is caught, so a null value also gives -1; "12.0" gives 12.0 and "abc"
            // gives -1.0.
            return Double.valueOf(value.trim());
        } catch (Exception e) {
            return -1d;
        }
    }

    /**
     * A one-of-several choice: tapping row i marks icon i (selected state) and clears the others,
     * then reports doSelectedOneOfMulti(bean, iconIds[0], i). selected is the 1-based choice to
     * show now (0 = none).
     */
    public void setOneOfMultiSelected(final Object bean, int[] rowIds, final int[] iconIds, int selected) {
        for (int i = 0; i < rowIds.length; i++) {
            final int index = i;
            // selected 2 marks icon index 1; 0, or a value beyond the rows, marks none. rowIds and
            // iconIds must match in length and order, since row i lights icon i.
            findViewById(iconIds[i]).setSelected(i == selected - 1);
            findViewById(rowIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < iconIds.length; j++) {
                        findViewById(iconIds[j]).setSelected(j == index);
                    }
                    // iconIds[0] names the whole group to the hook, and index is 0-based, unlike
                    // selected.
                    doSelectedOneOfMulti(bean, iconIds[0], index);
                }
            });
        }
    }

    /** Copies typing in row fields back to the row through doAfterTextChanged. */
    public void addTextWatcher(final Object data, BaseViewHolder holder, int... ids) {
        for (final int id : ids) {
            EditText et = holder.getView(id);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    doAfterTextChanged(id, s.toString(), data);
                }
            };
            et.addTextChangedListener(watcher);
            // The watcher is kept in the view's tag so clearTextWatcher can remove it when the
            // holder is rebound; otherwise each binding would stack another watcher reporting to
            // an earlier row.
            et.setTag(R.id.tag_iso_text_watcher, watcher);
        }
    }

    /** Removes the watchers addTextWatcher put on recycled row fields. */
    public void clearTextWatcher(BaseViewHolder holder, int... ids) {
        // Call before setting a row's text and adding new watchers, so text set during binding is
        // not reported as an edit of the previous row.
        for (int id : ids) {
            EditText et = holder.getView(id);
            Object watcher = et.getTag(R.id.tag_iso_text_watcher);
            // Fields that never got a watcher have no tag and are skipped.
            if (watcher instanceof TextWatcher)
                et.removeTextChangedListener((TextWatcher) watcher);
        }
    }

    /**
     * Hook after a date is confirmed: id is the field, data the row object, or null for form
     * fields.
     */
    public void doAfterSelectDate(int id, String date, Object data) {
    }

    /**
     * Hook after every change to a watched row field, including text set in code while the watcher
     * is attached.
     */
    public void doAfterTextChanged(int id, String text, Object data) {
    }

    /**
     * Hook after a choice: object is the bean given to setOneOfMultiSelected, resId the group's
     * first icon id, index the 0-based choice.
     */
    public void doSelectedOneOfMulti(Object object, int resId, int index) {
    }
}
