/*
 * Detail screen of one seal application, driven by the base class's request cycle. getRequest(tag)
 * takes the Retrofit call from getApiServiceMethod, and the reply comes back in
 * putNetSuccessMethod with the same tag. Tag 224 fills the header, status icon and timeline and
 * ends the pull-to-refresh. Tag 227 posts the typed message; on success it clears the box and
 * reloads with 224. The attachment and stamped-file rows only pass signId on to their screens.
 */
package com.qn.millennium.activity.print;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.adapter.print.PrintAxisListAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.print.AxisBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.widget.UnScrollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Response;

/**
 * One seal application ("signId"; "whereIn" 1 when coming from the creation): project name,
 * creation time, state and the timeline of what happened to it (PrintAxisListAdapter), links to
 * its attachments and stamped files, and a message box. 224 getSignDetail loads it, 227
 * addSignMessage leaves a message.
 */
public class PleasePrintDetailsActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrintName)
    TextView tvPrintName;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.imgStatusTask)
    ImageView imgStatusTask;
    @BindView(R.id.llPrintAttach)
    LinearLayout llPrintAttach;
    @BindView(R.id.llAllPrint)
    LinearLayout llAllPrint;
    @BindView(R.id.imgLeaMessage)
    ImageView imgLeaMessage;
    @BindView(R.id.etLeaMessage)
    EditText etLeaMessage;
    @BindView(R.id.taskList)
    UnScrollRecyclerView taskList;
    @BindView(R.id.activity_task_refreshLayout)
    SmartRefreshLayout activityTaskRefreshLayout;

    /**
     * Backing list of axisAdapter. It is cleared and refilled in place, so the adapter keeps
     * holding the same list object.
     */
    private final List<AxisBean> axisList = new ArrayList<>();
    private PrintAxisListAdapter axisAdapter;
    private String token, message;
    /**
     * 0 when the extra is missing; that 0 is still sent in both requests.
     */
    private long signId;
    /**
     * Request tags: the same value selects the call in getApiServiceMethod and the branch in
     * putNetSuccessMethod.
     */
    private final int judge224 = 224, judge227 = 227;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_please_print_details;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        signId = getIntent().getLongExtra("signId", 0);
        tvTitle.setText("申请详情");
    }

    @Override
    protected void initData() {
        taskList.setLayoutManager(new LinearLayoutManager(this));
        axisAdapter = new PrintAxisListAdapter(axisList, this);
        taskList.setAdapter(axisAdapter);
        // Pulling down reloads the whole detail; finishRefresh runs when that reply arrives.
        activityTaskRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                getRequest(judge224);
            }
        });
        getRequest(judge224);
    }

    @OnClick({R.id.rlback, R.id.imgBtnBack, R.id.imgStatusTask, R.id.llPrintAttach, R.id.llAllPrint, R.id.imgLeaMessage})
    public void onClick(View view) {
        // Built on every click, but used only by the two link rows.
        Bundle bundle = new Bundle();
        bundle.putLong("signId", signId);
        switch (view.getId()) {
            case R.id.rlback:
            case R.id.imgBtnBack:
                finish();
                break;
            case R.id.llPrintAttach:
                openActivity(PrintAttachActivity.class, bundle, false);
                break;
            case R.id.llAllPrint:
                openActivity(AllPrintListActivity.class, bundle, false);
                break;
            case R.id.imgLeaMessage:
                // Kept in a field because getApiServiceMethod reads it when it builds the 227
                // call.
                message = etLeaMessage.getText().toString().trim();
                if (StringUtils.isEmpty(message)) {
                    showToast("请输入留言内容");
                } else {
                    getRequest(judge227);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == judge224) {
            return service.getSignDetail(token, signId);
        } else if (tag == judge227) {
            return service.addSignMessage(token, signId, message);
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        // The body is serialized to JSON text and parsed back, giving a JSONObject whatever type
        // Retrofit produced.
        JSONObject json = JSON.parseObject(JSON.toJSONString(response.body()));
        if (json == null) {
            return;
        }
        if (tag == judge224) {
            // Stopped before the result check, so the spinner also ends on an error reply.
            activityTaskRefreshLayout.finishRefresh();
            JSONObject data = json.getJSONObject("data");
            // A result other than 1, or a missing data object, shows the server's msg and leaves
            // the previous content on screen.
            if (json.getIntValue("result") != 1 || data == null) {
                showToast(json.getString("msg"));
                return;
            }
            tvPrintName.setText(data.getString("engineeringName"));
            tvCreateTime.setText(data.getString("createTime"));
            // "1" = finished, anything else still in approval.
            imgStatusTask.setImageResource("1".equals(data.getString("status")) ? R.mipmap.print_complete : R.mipmap.print_approval);
            // Cleared before refilling, so each reload replaces the timeline instead of appending.
            // A missing axisList leaves it empty.
            axisList.clear();
            JSONArray axis = data.getJSONArray("axisList");
            if (axis != null) {
                axisList.addAll(axis.toJavaList(AxisBean.class));
            }
            axisAdapter.notifyDataSetChanged();
        } else if (tag == judge227) {
            // The server's msg is shown whatever the result.
            showToast(json.getString("msg"));
            if (json.getIntValue("result") == 1) {
                // Only on success is the box cleared and the detail reloaded.
                etLeaMessage.setText("");
                getRequest(judge224);
            }
        }
    }
}
