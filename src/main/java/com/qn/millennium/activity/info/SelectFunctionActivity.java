/*
 * Shows the members passed in the "projectReturnBeanList" extra as a vertical list and closes on
 * the first tap, handing that member back to the caller. initValues reads the extra before
 * initData builds the adapter over the same list, so a tapped position indexes exactly the list
 * the adapter shows. The back row closes with no result set, which the caller receives as a
 * cancel.
 */
package com.qn.millennium.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qn.millennium.R;
import com.qn.millennium.adapter.info.SelectFunctionAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.ProjectReturnBean;

import java.util.ArrayList;

/**
 * Picks the team member to mention ("@") in a team chat from "projectReturnBeanList"; returns
 * "functionNickName" and "functionAccount" with RESULT_OK.
 */
public class SelectFunctionActivity extends BaseActivity {
    /**
     * Filled once in initValues and shared by the adapter and the click handler; it is never
     * changed afterwards.
     */
    private ArrayList<ProjectReturnBean> projectReturnBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_function;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initValues() {
        projectReturnBeanList = (ArrayList<ProjectReturnBean>) getIntent().getSerializableExtra("projectReturnBeanList");
        // A missing extra becomes an empty list, so the adapter and the click lookup never see
        // null and the screen simply shows no rows.
        if (projectReturnBeanList == null) {
            projectReturnBeanList = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.tvTitle)).setText("选择提醒的人");
    }

    @Override
    protected void initData() {
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvFunction = findViewById(R.id.rvFunction);
        rvFunction.setLayoutManager(new LinearLayoutManager(this));
        SelectFunctionAdapter adapter = new SelectFunctionAdapter(this, projectReturnBeanList);
        adapter.setOnItemClickListener(new SelectFunctionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the adapter built over this very list, so get(position)
                // returns the member that was tapped.
                ProjectReturnBean bean = projectReturnBeanList.get(position);
                Intent intent = new Intent();
                intent.putExtra("functionNickName", bean.getNackname());
                intent.putExtra("functionAccount", bean.getAccount());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        rvFunction.setAdapter(adapter);
    }
}
