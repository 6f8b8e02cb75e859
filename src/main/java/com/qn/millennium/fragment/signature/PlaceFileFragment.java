/*
 * Concrete attachment fragment that reads the token from preferences and taskId and sealType from
 * its arguments, then sets up the inherited major picker. It reloads the file list with request 52
 * on every onStart and again whenever a major is picked. It also handles request code 210, which
 * fetches files by seal type into a separate list or shows a no-data layout.
 */
package com.qn.millennium.fragment.signature;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.utils.ScreenUtils;
import com.qn.millennium.activity.task.AttachmentActivity;
import com.qn.millennium.adapter.TaskAttachmentAdapter;
import com.qn.millennium.bean.task.AttachmentBean;
import com.qn.millennium.bean.task.TaskAttachmentBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.StringUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PlaceFileFragment extends BaseFileListFragment {

    /**
     * Prefix for this class's log lines.
     */
    private String tag = "PlaceFileFragment";

    @BindView(R.id.rlNoDataPlace)
    RelativeLayout rlNoDataPlace;
    @BindView(R.id.rvPlaceFile)
    RecyclerView rvPlaceFile;
    /**
     * fastjson serialises a null body as the text "null", so this value is treated as an empty
     * reply.
     */
    private String nullValue = "null";
    private RelativeLayout rlAddFile;
    /**
     * Request code that routes to selectFileByType and to the jo210 handler.
     */
    private int judge210 = 210;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_place_file;
    }

    @Override
    protected void initView(View view) {
        // The token and arguments must be set before initSelectMajor, because it issues request
        // 252 with them at once.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        Bundle bundle = getArguments();
        // getArguments must not be null here; a missing key yields the Bundle default of 0.
        taskId = bundle.getLong("taskId");
        sealType = bundle.getInt("sealType");
        // The cast requires the host to be an AttachmentActivity.
        rlAddFile = ((AttachmentActivity) getActivity()).findViewById(R.id.rlAddFile);


        initSelectMajor();
        // Replaces the toggle listener set by initSelectMajor; in this version the add label stays
        // hidden in both branches, so the add row cannot be opened from the toggle.
        ll_select_marjor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRequest(252);
                ll_select_marjor_addmarjor.setVisibility(View.GONE);
                tv_select_marjor_addmarjor.setVisibility(View.GONE);
                if (rv_select_marjor.getVisibility() == View.GONE) {
                    rv_select_marjor.setVisibility(View.VISIBLE);
                } else {
                    rv_select_marjor.setVisibility(View.GONE);
                    tv_select_marjor_addmarjor.setVisibility(View.GONE);
                }
            }
        });

        // Moves the picker list 40dp down from its top; the cast requires its parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rv_select_marjor.getLayoutParams();
        int dp2px = ScreenUtils.dp2px(getActivity(), 40);
        lp.topMargin = dp2px;
        rv_select_marjor.setLayoutParams(lp);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, using whatever majorName currently holds.
        getRequest(52);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int mCode) {
        // Only code 210 is handled here; every other code goes to the base class's branches.
        if (mCode == judge210) {
            return apiService.selectFileByType(token, taskId, sealType);
        } else {
            return super.getApiServiceMethod(apiService, mCode);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int mCode) {
        // The base class first handles 52, 252 and 253; jo210 then acts only when the code is 210.
        super.putNetSuccessMethod(call, response, mCode);
        jo210(response, mCode);
    }

    private void jo210(Response<Object> response, int mCode) {
        if (mCode == judge210) {
            String jsonString = JSON.toJSONString(response.body());
            Logger.i(tag + "json210==>" + jsonString);
            // An empty or "null" body returns early and leaves the views as they are.
            if (StringUtils.isEmpty(jsonString) || jsonString.equals(nullValue))//没有值
                return;
            TaskAttachmentBean taskAttachmentBean = JSON.parseObject(jsonString, TaskAttachmentBean.class);
            String msg = taskAttachmentBean.getMsg();
            int result = taskAttachmentBean.getResult();

            // Result -1 shows the message, 0 shows the no-data layout and 1 shows the list; any
            // other value changes nothing.
            switch (result) {
                case -1:
                    showToast(msg);
                    break;
                case 0:
                    rlNoDataPlace.setVisibility(View.VISIBLE);
                    rvPlaceFile.setVisibility(View.GONE);
                    break;
                case 1:
                    rlNoDataPlace.setVisibility(View.GONE);
                    rvPlaceFile.setVisibility(View.VISIBLE);

                    List<AttachmentBean> attachmentBeanList = taskAttachmentBean.getData();


                    // Each reply builds a new adapter over that reply's list, unlike the base
                    // class's reused adapters.
                    taskAttachmentAdapter = new TaskAttachmentAdapter(getActivity(), attachmentBeanList);
                    rvPlaceFile.setAdapter(taskAttachmentAdapter);

                    taskAttachmentAdapter.setOnItemClickListener(new TaskAttachmentAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The position indexes the list captured from this reply, which is the
                            // one this adapter displays.
                            String fileName = attachmentBeanList.get(position).getFileName();
                            String identification = attachmentBeanList.get(position).getIdentification();
                            CommonUtils.openDownFileActivity(getActivity(),
                                    "uploadnet/task/" + identification, fileName);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int mCode) {
        super.putNetFailureMethod(call, t, mCode);
        // Failures of request 210 are only logged, as the throwable's string form.
        if (mCode == judge210) {
            String string = t + "";
            Logger.i(tag + "210==>" + string);
        }
    }

    private TaskAttachmentAdapter taskAttachmentAdapter;

    /**
     * After super collapses the picker, the selection becomes the filter and the file list is
     * reloaded; the all-majors row arrives here as "".
     */
    @Override
    public void doTvItemClick(String title) {
        super.doTvItemClick(title);
        majorName=title;
        getRequest(52);
    }
}
