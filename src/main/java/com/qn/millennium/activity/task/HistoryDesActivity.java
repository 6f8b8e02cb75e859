/*
 * Shows the change history of one task's description as a list, and opens a detail screen with an
 * entry's action text when a row is tapped. initValues reads the saved token and the taskId passed
 * in the intent extras. initData then starts one request tagged with flag 176, and the base
 * activity asks getApiServiceMethod which call to make for that flag. On success the response body
 * is turned back into JSON and parsed into HistoryDesBean; a result of 1 replaces the list and its
 * adapter. On failure only an unresolved-host error produces a toast.
 */
package com.qn.millennium.activity.task;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.HistoryDesAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.task.HistoryDesBean;
import com.qn.millennium.bean.task.TimeAxisTaskBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HistoryDesActivity extends BaseActivity {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.common)
    RelativeLayout common;
    @BindView(R.id.lvHisToryDes)
    ListView lvHisToryDes;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;
    private long taskId;
    private String token;
    private Bundle mBundle;
    /**
     * Request tag; getRequest, getApiServiceMethod and both result handlers match on it, so all of
     * them must use the same value.
     */
    private int joggle1=176;
    private static final String TAG="HistoryDes";
    /**
     * fastjson writes a null body as the text "null", so a response with no body is caught by
     * comparing against this.
     */
    private String nullValue="null";
    private List<TimeAxisTaskBean>axisTaskBeanList=new ArrayList<>();
    private HistoryDesAdapter historyDesAdapter;
    /**
     * Text searched for in the failure's string form to recognise a DNS lookup failure.
     */
    private String noNetwork="No address associated with hostname";
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.history);
        // The light-status-bar flag exists only from API 23, so older devices skip both flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_history_des;
    }

    @Override
    protected void initValues() {
        token= preferencesUtils.getStringValue(Api.TOKEN);
        rlAddFile.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.his_des));
        mBundle = getIntent().getExtras();
        // Without extras, taskId keeps its default 0, and that 0 is what the request sends.
        if (mBundle != null){
            taskId = mBundle.getLong("taskId");
        }
        common.setBackgroundColor(ContextCompat.getColor(HistoryDesActivity.this, R.color.history));
    }

    @Override
    protected void initData() {
      getRequest(joggle1,Api.URL_BASE);
      lvHisToryDes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes axisTaskBeanList, the same list handed to the adapter, so rows and
        // data stay aligned; before a successful load there is no adapter and no rows to tap.
        String desDetails=axisTaskBeanList.get(position).getAction();
              Bundle bundle=new Bundle();
              bundle.putString("desDetails",desDetails);
              openActivity(DescriDetailsActivity.class,bundle,false);
          }
      });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int flag) {
        if (flag==joggle1){
           return service.getDescriptionList(token,taskId);
        }
        // Any other flag falls through to the base activity's own requests.
        return super.getApiServiceMethod(service, flag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int flag) {
        super.putNetSuccessMethod(call, response, flag);
        if (flag==joggle1){
            String json= JSON.toJSONString(response.body());
            Logger.i("HistoryDesjson==176>"+json);
            // An empty or null body ends handling silently, leaving the list unchanged.
            if (StringUtils.isEmpty(json)||json.equals(nullValue)){
                return;
            }
            HistoryDesBean historyDesBean=JSON.parseObject(json,HistoryDesBean.class);
             int result=historyDesBean.getResult();
             String msg=historyDesBean.getMsg();
             // Results -1 and 2 only show the server message; any result other than -1, 1 or 2 is
             // ignored.
             switch (result){
                 case -1:
                     showToast(msg);
                     break;
                 case 1:
                   // The field is reassigned rather than filled, so the item-click listener reads
                   // the new list because it looks the field up on every click.
                   axisTaskBeanList = historyDesBean.getData();
                     //请求结果
                     historyDesAdapter = new HistoryDesAdapter(axisTaskBeanList, HistoryDesActivity.this);
                     lvHisToryDes.setAdapter(historyDesAdapter);
                     break;
                 case 2:
                     showToast(msg);
                     break;
             }

        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int flag) {
        super.putNetFailureMethod(call, t, flag);
        if (flag==joggle1){
            // Concatenating gives the throwable's toString, i.e. its class name plus its message,
            // which is what the contains check below searches.
            String json=""+t;
            Logger.i("HistoryDes176"+json);
            if (json.contains(noNetwork)){
                showToast("网络连接异常");
            }
        }
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            // Both the back button and its surrounding row close the screen.
            case R.id.rlback:
                finish();
                break;
        }
    }
}
