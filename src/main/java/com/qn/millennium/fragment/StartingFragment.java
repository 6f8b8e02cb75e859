/*
 * Fetches a list of meetings and shows it in a ListView. initView reads the token and starts
 * request code 59. The base fragment's networking calls back into getApiServiceMethod and
 * putNetSuccessMethod / putNetFailureMethod with that code, and each override acts only when it
 * matches 59. On a successful parse with result 1, the adapter is filled and two click paths are
 * wired. The add button opens VideoFrequencyActivity with isOffer false, the meeting id and an
 * empty toAccounts, while a row click opens NotStartMeetingDetailsActivity with the meeting id.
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
import com.qn.millennium.activity.meet.VideoFrequencyActivity;
import com.qn.millennium.adapter.StartingAdapter;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.StartingMeetBean;
import com.qn.millennium.bean.StartingMeetReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StartingFragment extends BaseFragment {

    private String tag = "StartingFragment";
    @BindView(R.id.lvStarting)
    ListView lvStarting;
    private String token;
    private long meetingId;
    /**
     * fastjson serialises a null body as the text "null", so this value guards against parsing an
     * empty response.
     */
    private String nullValue = "null";
    private StartingAdapter startingAdapter;
    /**
     * Request code that links the call in initView to the override branches below.
     */
    private int judge59 = 59;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_starting;
    }

    @Override
    protected void initView(View view) {
        //获取令牌Token
        token = preferencesUtils.getStringValue(Api.TOKEN);
        //接口请求
        getRequest(judge59, Api.URL_BASE);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int what) {
        Call<Object> call = null;
        if (what == judge59) {
            // Passes the stored token and a fixed argument of 2; other request codes fall through
            // to the base class.
            call = myService.getMeetingList(token, 2);
        } else {
            call = super.getApiServiceMethod(myService, what);
        }
        return call;
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int what) {
        super.putNetSuccessMethod(call, response, what);
        if (what == judge59) {
            // The body arrives as a plain Object, so it is re-serialised to JSON text and parsed
            // again into the typed bean.
            String s = JSON.toJSONString(response.body());
            Logger.i(tag + "json59==>开始中" + s);
            if (!StringUtils.isEmpty(s) && !s.equals(nullValue)) {
                StartingMeetBean startingMeetBean = JSON.parseObject(s, StartingMeetBean.class);
                int result = startingMeetBean.getResult();
                String msg = startingMeetBean.getMsg();
                // Results 0, -1 and 2 only toast the server message, and any other value is
                // silently ignored.
                switch (result) {
                    case 1:
                        //正常返回
                        List<StartingMeetReturnBean> startingMeetReturnBeanList = startingMeetBean.getData();
                        // A new adapter and new listeners are created on each successful response,
                        // replacing the previous ones.
                        startingAdapter = new StartingAdapter(startingMeetReturnBeanList, getActivity());
                        lvStarting.setAdapter(startingAdapter);
                        startingAdapter.setOnItemAddClickListener(new StartingAdapter.OnItemAddListener() {
                            @Override
                            public void onAddClick(int position, StartingMeetReturnBean data) {
                                    // meetingId is a shared field, so it always holds the meeting
                                    // from the most recent click of either kind.
                                    meetingId = data.getId();
                                    Logger.i(tag + "meetingId-->" + meetingId);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isOffer",false);
                                    bundle.putLong("meetingId", meetingId);
                                    bundle.putString("toAccounts","");
                                    openActivity(VideoFrequencyActivity.class,bundle,false);
                            }
                        });
                        lvStarting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Looks the row up in the list from this same response, so
                                // positions line up with the adapter's rows.
                                meetingId = startingMeetReturnBeanList.get(position).getId();
                                Logger.i(tag + "StartingFragment" + meetingId);
                                Bundle bundle = new Bundle();
                                bundle.putLong("meetingId", meetingId);
                                openActivity(NotStartMeetingDetailsActivity.class, bundle, false);
                            }
                        });
                        break;
                    case 0:
                        showToast(msg);
                        break;
                    case -1:
                        showToast(msg);
                        break;
                    case 2:
                        showToast(msg);
                        break;
                }
            }
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int what) {
        super.putNetFailureMethod(call, t, what);
        if (what == judge59) {
            // Concatenating with an empty string logs the throwable's toString, meaning its class
            // and message.
            String s = t + "";
            Logger.i(tag + s);
        }
    }
}
