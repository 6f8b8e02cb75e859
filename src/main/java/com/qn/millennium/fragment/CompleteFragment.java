/*
 * Shows the list of meetings fetched by one request and opens a details screen for the tapped
 * meeting. initView reads the saved token and calls getRequest with id 59. That same id is matched
 * in getApiServiceMethod and in both result callbacks, so all of them must change together. On
 * success, the result code in the parsed body chooses between a toast with the server message and
 * filling the list.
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
import com.qn.millennium.activity.meet.CompleteMeetingDetailsActivity;
import com.qn.millennium.adapter.CompleteAdapter;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.StartingMeetBean;
import com.qn.millennium.bean.StartingMeetReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CompleteFragment extends BaseFragment {

    @BindView(R.id.lvComplete)
    ListView lvComplete;

    /**
     * Prefix put before the error text in the failure log.
     */
    private final String TAG = "CompleteFragment";

    private CompleteAdapter completeAdapter;
    /**
     * Read in initView before the request starts; getApiServiceMethod sends it with the meeting
     * list call.
     */
    private String token;
    /**
     * Holds the id of the last tapped meeting; it is set only inside the item click listener.
     */
    private long meetingId;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complete;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(View inflate) {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        getRequest(59, Api.URL_BASE);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int i) {
        // Any other request id is handled by the base class.
        if (i == 59) {
            return myService.getMeetingList(token, 3);
        } else {
            return super.getApiServiceMethod(myService, i);
        }
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int i) {
        super.putNetSuccessMethod(call, response, i);
        if (i == 59) {
            // body() is an untyped Object, so it is written back to JSON text and then parsed into
            // StartingMeetBean instead of being cast.
            String json = JSON.toJSONString(response.body());
            Logger.i("CompleteFragmentjson59==>已结束" + json);
            // An absent body becomes the text null, and this check stops that text from being
            // parsed.
            if (!json.isEmpty() && !json.equals(null) && !"null".equals(json)) {
                StartingMeetBean startingMeetBean = JSON.parseObject(json, StartingMeetBean.class);
                int result = startingMeetBean.getResult();
                String msg = startingMeetBean.getMsg();
                // Results -1, 0 and 2 only show msg; 1 fills the list; any other value does
                // nothing.
                switch (result) {
                    case -1:
                        showToast(msg);
                        break;
                    case 0:
                        showToast(msg);
                        break;
                    case 1:
                        // The list is final so the listener can capture it, and clicked positions
                        // index it directly, so it must be the same list the adapter shows.
                        final List<StartingMeetReturnBean> startingMeetReturnBeanList = startingMeetBean.getData();
                        completeAdapter = new CompleteAdapter(startingMeetReturnBeanList, getActivity());
                        lvComplete.setAdapter(completeAdapter);
                        lvComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // For example, tapping the third row (position 2) sends the third
                                // element's id under the key meetingId.
                                meetingId = startingMeetReturnBeanList.get(position).getId();
                                Bundle bundle = new Bundle();
                                bundle.putLong("meetingId", meetingId);
                                openActivity(CompleteMeetingDetailsActivity.class, bundle, false);
                            }
                        });
                        break;
                    case 2:
                        showToast(msg);
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int i) {
        super.putNetFailureMethod(call, t, i);
        // A failure of this request is only logged, as TAG followed by the throwable's string
        // form; the user sees nothing.
        if (i == 59) {
            String s = t + "";
            Logger.i(TAG + s);
        }
    }


}
