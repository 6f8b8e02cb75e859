/*
 * Searches friends and teams for the text typed in the box and shows the matches as a grouped list
 * whose groups stay open. Typing shows or hides the clear icon, and tapping tvChoice starts a
 * search under request code 38. That code is matched in getApiServiceMethod, which builds the
 * call, and in the success and failure callbacks. A result of 1 is reshaped into MailSearchBean2
 * groups plus a parallel chidList of children, which the adapter and the child-click listener both
 * index by group and child position. A child click opens a personal, enterprise or team page,
 * chosen by the child's user type.
 */
package com.qn.millennium.activity.mail;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.adapter.MailSearchAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.MailBean;
import com.qn.millennium.bean.MailSearchBean;
import com.qn.millennium.bean.MailSearchReturnBean;
import com.qn.millennium.bean.info.MailSearchBean2;
import com.qn.millennium.bean.info.MailSearchReturnBean2;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MailSearchActivity extends BaseActivity implements MailSearchAdapter.OnGroupExpanded {

    /**
     * Prefix for every Logger line written by this activity.
     */
    private String tag = "MailSearchActivity";

    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.etSearchMail)
    EditText etSearchMail;
    @BindView(R.id.llMailIsShow)
    LinearLayout llMailIsShow;
    @BindView(R.id.mailListView)
    ExpandableListView mailListView;
    @BindView(R.id.tvChoice)
    TextView tvChoice;
    @BindView(R.id.imgTaskShut)
    ImageView imgTaskShut;

    /**
     * Read once in initValues and sent with the search request.
     */
    private String token;
    /**
     * Latest text of the search box, refreshed on each edit; it is used only to decide whether the
     * clear icon shows.
     */
    private String isWorld;

    /**
     * Overwritten on each child click with the tapped item's user type.
     */
    private int friendType;

    private MailSearchAdapter mailSearchAdapter;


    /**
     * Raw groups from the last successful search; it is replaced wholesale by bean.getData()
     * rather than appended to.
     */
    private ArrayList<MailSearchBean> mList = new ArrayList<>();
    /**
     * Children per group: entry i belongs to group i of the list handed to the adapter. The
     * child-click listener reads it by groupPosition and childPosition, so it must be rebuilt with
     * the same order and length as the adapter's groups.
     */
    private ArrayList<ArrayList<MailSearchReturnBean>> chidList = new ArrayList<>();
    /**
     * Trimmed search text, captured when the call is built, so the request uses the box's text at
     * the moment of the tap.
     */
    private String content;
    /**
     * fastjson writes a null body as the text "null", so a response equal to this is treated like
     * an empty one.
     */
    private String nullValue = "null";
    /**
     * Request code that ties the search tap, the call builder and both callbacks together.
     */
    private int judge38 = 38;
    /**
     * judge1 is the user type that opens the personal page and judge2 the one that opens the
     * enterprise page.
     */
    private int judge1 = 1;
    private int judge2 = 2;
    /**
     * Group names that mark team groups; they are matched against the server's groupName by exact
     * string equality.
     */
    private String myTeam = "我的团队";
    private String taskTeam = "任务团队";
    private String meetTeam = "会议团队";

    /**
     * Makes the status bar translucent white and, on API 23 and up, adds the light-status-bar flag
     * so its icons draw dark on the white bar.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //找到恰当方法去修改状态栏字体颜色
            //给状态栏字体设置颜色为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_mail_search;
    }

    @Override
    protected void initValues() {
        // The token must be loaded before any search is tapped, because getApiServiceMethod sends
        // it unchanged.
        token = preferencesUtils.getStringValue(Api.TOKEN);
    }

    /**
     * Wires the text watcher for the clear icon and blocks group taps; no request is made until
     * tvChoice is tapped.
     */
    @Override
    protected void initData() {
        // 监听输入框的输入状态，显示清除框
        etSearchMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // The clear icon is visible only while the box holds text; for example "a" shows
                // it and "" hides it.
                isWorld = "" + s;
                if (StringUtils.isEmpty(isWorld)) {
                    imgTaskShut.setVisibility(View.GONE);
                } else {
                    imgTaskShut.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //禁用ExpandableListView分组点击事件
        mailListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes the group tap, so a group cannot be collapsed; together with
            // expandGroup after each load, every group stays open.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }



    /**
     * Both back views close the keyboard before finishing. The clear icon empties the box, and
     * tvChoice starts the search.
     */
    @OnClick({R.id.imgBtnBack, R.id.tvChoice, R.id.rlBack, R.id.imgTaskShut})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBtnBack://返回
                closeKeyBoard();
                finish();
                break;
            case R.id.rlBack://返回
                closeKeyBoard();
                finish();
                break;
            case R.id.imgTaskShut:
                // Setting empty text fires onTextChanged, which hides the clear icon again.
                etSearchMail.setText("");
                break;
            case R.id.tvChoice:
                getRequest(judge38, Api.URL_BASE);
                break;
            default:
                break;
        }
    }


    /**
     * Only code 38 is handled here; any other code falls through to the base class.
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestCode) {
        if (requestCode == judge38) {
            // If the box is empty after trimming, an empty string is sent as the search content.
            content = etSearchMail.getText().toString().trim();
            return myService.searchFriendsandTeams(token, content);
        }
        return super.getApiServiceMethod(myService, requestCode);
    }

    /**
     * Converts the body to a JSON string and back into MailBean before checking result.
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int requestCode) {
        super.putNetSuccessMethod(call, response, requestCode);
        if (requestCode == judge38) {
            // A null body becomes "null" here and is skipped by the check below.
            String json =JSON.toJSONString(response.body());
            Logger.i(tag + "json38==>" + json);
            // 判断得到的值是否为空
            if(!StringUtils.isEmpty(json)&&!json.equals(nullValue)){
                MailBean bean = JSON.parseObject(json,MailBean.class);
                // Result 1 hides the empty-state view and rebuilds the list; any other result
                // shows llMailIsShow and leaves the old list in place.
                if(bean.getResult() == 1){
                    llMailIsShow.setVisibility(View.GONE);
                    mList = bean.getData();
                    ArrayList<MailSearchBean2> mList2 = new ArrayList<>();
                    // A new list is created on each search, so children from an earlier search
                    // cannot stay behind.
                    chidList = new ArrayList<>();
                    for (int i=0;i<mList.size();i++){
                        String groupName = mList.get(i).getGroupName();

                        // Team groups arrive as MailSearchReturnBean2 members and are turned into
                        // ordinary children. Each child takes the team name as nickName, the team
                        // picture as toppic and the team number as userId, with userType 3. For
                        // example, a "我的团队" group holding two teams becomes one group with two
                        // type-3 children.
                        if(groupName.equals(myTeam)||groupName.equals(taskTeam)||groupName.equals(meetTeam)) {//团队
                            ArrayList<MailSearchReturnBean> searchReturnBeans = new ArrayList<>();
                            ArrayList<MailSearchReturnBean2> teamList = mList.get(i).getTeamMember();
                            for (int j=0;j<teamList.size();j++){
                                MailSearchReturnBean searchReturnBean = new MailSearchReturnBean();
                                MailSearchReturnBean2 searchReturnBean2 = teamList.get(j);
                                String teamName = searchReturnBean2.getTeamName();
                                String teamPic = searchReturnBean2.getTeamPic();
                                searchReturnBean.setNickName(teamName);
                                searchReturnBean.setToppic(teamPic);
                                searchReturnBean.setUserId(searchReturnBean2.getTeamNum());
                                searchReturnBean.setUserType(3);
                                searchReturnBeans.add(searchReturnBean);
                            }
                            chidList.add(searchReturnBeans);
                            MailSearchBean2 mailSearchBean2 = new MailSearchBean2();
                            mailSearchBean2.setGroupName(groupName);
                            mailSearchBean2.setGroupMember(searchReturnBeans);
                            mList2.add(mailSearchBean2);

                        }else {//个人或企业
                            // Person and enterprise groups reuse the server's member list as-is;
                            // the same list goes into chidList and into the group.
                            ArrayList<MailSearchReturnBean> searchReturnBeans = mList.get(i).getGroupMember();
                            chidList.add(searchReturnBeans);
                            MailSearchBean2 mailSearchBean2 = new MailSearchBean2();
                            mailSearchBean2.setGroupName(groupName);
                            mailSearchBean2.setGroupMember(searchReturnBeans);
                            mList2.add(mailSearchBean2);

                        }
                    }



                    // The activity itself is passed as the adapter's OnGroupExpanded callback.
                    mailSearchAdapter = new MailSearchAdapter(mList2, chidList, this);
                    mailListView.setAdapter(mailSearchAdapter);

                    //设置分组拓展
                    for (int i=0;i<mList2.size();i++){
                        // Expands every group, since group taps are blocked and would never open
                        // them.
                        mailListView.expandGroup(i);
                    }
                    // Runs after each successful load; the new child listener replaces the one set
                    // before.
                    initListener();//初始化监听事件
                }else {
                    llMailIsShow.setVisibility(View.VISIBLE);
                }
                // Closes the keyboard whenever the body is non-empty, whether or not result was 1.
                closeKeyBoard();
            }

        }
    }



    /**
     * A child tap looks up the bean at the same positions in chidList and opens a page for it with
     * request code 602.
     */
    private void initListener() {

        //设置子控件的监听子控件
        mailListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Skips the lookup while no search has yet filled chidList.
                if (chidList != null && chidList.size() > 0) {
                    MailSearchReturnBean bean = chidList.get(groupPosition).get(childPosition);
                    friendType = bean.getUserType();
                    long userId = bean.getUserId();
                    String nickName = bean.getNickName();

                    String toppic = bean.getToppic();
                    String account = bean.getAccount();
                    // Type 1 opens PersonalPagesActivity with per-prefixed keys, type 2 opens
                    // EnterprisePagesActivity with en-prefixed keys, and type 3 opens
                    // InfoEmotionActivity with the team name and id. Any other type does nothing.
                    if(friendType == judge1){
                        Bundle bundle = new Bundle();
                        bundle.putLong("addPerId",userId);
                        bundle.putString("perNickName",nickName);
                        bundle.putString("perTopPic",toppic);
                        bundle.putString("type","add");
                        bundle.putString("account",account);
                        bundle.putInt("userType",friendType);
                        openActivityForResult(PersonalPagesActivity.class,602,bundle);
                    }else if(friendType == judge2){
                        Bundle bundle = new Bundle();
                        bundle.putLong("addEnterId",userId);
                        bundle.putString("enNickName",nickName);
                        bundle.putString("enTopPic",toppic);
                        bundle.putString("type","add");
                        bundle.putInt("userType",friendType);
                        bundle.putString("account",account);
                        openActivityForResult(EnterprisePagesActivity.class,602,bundle);
                    }else if(friendType == 3){
                        Bundle bundle = new Bundle();
                        bundle.putString("teamName",chidList.get(groupPosition).get(childPosition).getNickName());
                        bundle.putLong("teamId",chidList.get(groupPosition).get(childPosition).getUserId());
                        bundle.putInt("userType",3);
                        openActivityForResult(InfoEmotionActivity.class,602,bundle);
                    }
                }
                // Returning false leaves the child tap unconsumed.
                return false;
            }
        });
    }

    /**
     * Required by MailSearchAdapter.OnGroupExpanded; expansion needs no action here.
     */
    @Override
    public void onGroupExpanded(int position) {

    }

    /**
     * A failed search is only logged, and the screen is left as it was.
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int requestCode) {
        super.putNetFailureMethod(call, t, requestCode);
        if (requestCode == judge38) {
            String json = "" + t;
            Logger.i(tag + json);
        }
    }
}
