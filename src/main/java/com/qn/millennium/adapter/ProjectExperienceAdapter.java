/*
 * Read-only list adapter. It inflates project_experience_item only when no view is reused and sets
 * four texts from the bean at the position. Rows are not clickable here.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.bean.ProjectExperienceReturnBean;

import java.util.List;

/**
 * A person's project experience, read only: project, period, description and own part.
 */
public class ProjectExperienceAdapter extends BaseAdapter {
    private final List<ProjectExperienceReturnBean> list;
    private final Context mContext;

    public ProjectExperienceAdapter(List<ProjectExperienceReturnBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.project_experience_item, parent, false);
        }
        // The period is the start and end joined by " - ", so a start "2019-01" and end "2020-06"
        // show as "2019-01 - 2020-06". String concatenation prints a null date as "null".
        ProjectExperienceReturnBean bean = list.get(position);
        ((TextView) view.findViewById(R.id.tvProjectName)).setText(bean.getProjectName());
        ((TextView) view.findViewById(R.id.tvProjectDate)).setText(bean.getProjectStartDate() + " - " + bean.getProjectEndDate());
        ((TextView) view.findViewById(R.id.tvProjectDescription)).setText(bean.getProjectDescription());
        ((TextView) view.findViewById(R.id.tvPersonalResponsibility)).setText(bean.getPersonalResponsibility());
        return view;
    }
}
