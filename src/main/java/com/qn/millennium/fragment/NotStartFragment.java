/*
 * Lists meetings that have not started and lets the user open one or cancel it. initView reads the
 * token and sends request 59. putNetSuccessMethod parses the reply, fills the ListView, and wires
 * an item tap to NotStartMeetingDetailsActivity and the adapter's cancel callback to request 135.
 * getApiServiceMethod maps each flag to its call and reads token and meetingId2 from fields, so
 * those fields must be set before the matching request is sent.
 */
package com.qn.millennium.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.meet.NotStartMeetingDetailsActivity;
import com.qn.millennium.adapter.NotStartAdapter;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.StartingMeetBean;
import com.qn.millennium.bean.StartingMeetReturnBean;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NotStartFragment extends BaseFragment {

    private String[] names = {"猪八戒", "孙悟空", "唐僧"};
    private String[] says = {"饿了", "吃俺老孙一棒", "紧箍咒"};
    private int[] images = {2, 3, 4};
    private String[] minu = {"十分钟以后开始", "十分钟以后开始", "十分钟以后开始"};

    @BindView(R.id.lvNotStart)
    ListView lvNotStart;
    private NotStartAdapter notStartAdapter;
    /**
     * Read once in initView and used by both requests.
     */
    private String token;
    private final String TAG = "NotStartFragment";
    /**
     * Id of the meeting last opened from the list; the meeting to cancel is held separately in
     * meetingId2.
     */
    private long meetingId;

    @Override
    protected void initView(View rootView) {

        // Must be read before getRequest, because getApiServiceMethod passes it into the call.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        getRequest(59, Api.URL_BASE);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_not_start;
    }

    /****************************************网络请求******************************************/
    private long meetingId2;

    /**
     * 接口
     *
     * @param apiService
     * @param flag
     * @return
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int flag) {

        if (flag == 59) {
            return apiService.getMeetingList(token, 1);

        } else if (flag == 135) {
            // meetingId2 is assigned by the cancel callback just before request 135 is sent.
            return apiService.cancelMeeting(token, meetingId2);
        } else {
            return super.getApiServiceMethod(apiService, flag);
        }
    }

    /**
     * 成功方法
     *
     * @param call
     * @param response
     * @param flag
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int flag) {
        super.putNetSuccessMethod(call, response, flag);
        if (flag == 59) {
            // The body is serialized back to a JSON string and reparsed into a typed bean; a null
            // body serializes to "null", which the check below skips.
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json5==>未开始" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                StartingMeetBean startingMeetBean = JSON.parseObject(json, StartingMeetBean.class);
                int result = startingMeetBean.getResult();
                String msg = startingMeetBean.getMsg();
                // Result 1 shows the list; -1, 0 and 2 only show the server message; any other
                // result does nothing.
                switch (result) {
                    case -1:
                        showToast(msg);
                        break;
                    case 0:
                        showToast(msg);
                        break;
                    case 1:
                        List<StartingMeetReturnBean> startingMeetReturnBeanList = startingMeetBean.getData();
                        // A new adapter is built for each successful response; the item listener
                        // below captures this same list for its lookups.
                        notStartAdapter = new NotStartAdapter(startingMeetReturnBeanList, getActivity());
                        lvNotStart.setAdapter(notStartAdapter);

                        notStartAdapter.setOnItemAddClickListener(new NotStartAdapter.OnItemCancelListener() {
                            @Override
                            public void onCancelClick(int position, StartingMeetReturnBean bean) {
                                // The id is stored before the request because getApiServiceMethod
                                // reads the field when it builds call 135.
                                meetingId2 = bean.getId();
                                getRequest(135, Api.URL_BASE);
                            }
                        });
                        lvNotStart.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // The position indexes the same list that was given to the
                                // adapter.
                                meetingId = startingMeetReturnBeanList.get(position).getId();
                                Logger.i(TAG + "meetingId" + meetingId);

                                Bundle bundle = new Bundle();
                                bundle.putLong("meetingId", meetingId);

                                openActivity(NotStartMeetingDetailsActivity.class, bundle, false);
                            }
                        });


                        break;
                    case 2:
                        showToast(msg);
                        break;
                }
            }
        }

        if (flag == 135) {
            String json = JSON.toJSONString(response.body());
            Logger.i(TAG + "json135==>" + json);
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                VeriCodeBean veriCodeBean = JSON.parseObject(json, VeriCodeBean.class);
                int result = veriCodeBean.getResult();
                String msg = veriCodeBean.getMsg();
                // Result 1 shows the message and closes the host activity; result 0 only shows the
                // message.
                switch (result) {
                    case 0:
                        showToast2(msg);
                        break;
                    case 1:
                        showToast2(msg);
                        getActivity().finish();
                        break;
                }
            }

        }

    }

    /**
     * 失败方法
     *
     * @param call
     * @param t
     * @param flag
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int flag) {
        // After base handling, failures are only logged; the list is left as it was.
        super.putNetFailureMethod(call, t, flag);
        if (flag == 59) {

            Logger.i(TAG + 59 + "" + t);
        }
        if (flag == 135) {
            Logger.i(TAG + 135 + "" + t);
        }

    }
}
