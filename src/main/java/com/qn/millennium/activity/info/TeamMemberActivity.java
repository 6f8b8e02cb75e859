/*
 * Shows a team's member grid, first from the member JSON cached in the local database and then
 * from a fresh server reply, and supports member deletion, member search and opening a member's
 * page from their head picture. Each network call is tagged with an integer id (51 members, 57
 * user info, 146 delete, 252 search). getApiServiceMethod maps that id to a service call, and
 * putNetSuccessMethod hands every reply to four handlers, each of which ignores ids other than its
 * own. Fields such as partakeId, friendList2 and the search box text must be set before
 * getRequest, because the matching call reads them when it is built. Search results replace the
 * member grid with a search grid, or with a no-result view when nothing matches.
 */
package com.qn.millennium.activity.info;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.mail.AddressBookActivity;
import com.qn.millennium.activity.mail.EnterprisePagesActivity;
import com.qn.millennium.activity.mail.PersonalPagesActivity;
import com.qn.millennium.activity.mail.StrangerActivity;
import com.qn.millennium.activity.mail.StrangerEnterpriseActivity;
import com.qn.millennium.adapter.SearchTeamGridViewAdapter;
import com.qn.millennium.adapter.TeamGridViewAdapter2;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.MsgBean;
import com.qn.millennium.bean.MsgListBean;
import com.qn.millennium.bean.ProjectBean;
import com.qn.millennium.bean.ProjectReturnBean;
import com.qn.millennium.bean.SearchTeamMemBean;
import com.qn.millennium.bean.Tbconten;
import com.qn.millennium.bean.VeriCodeBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.listener.OnHeadPicClickListener;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.UnscrollableGridView;
import com.qn.millennium.wcdb.CacheDataDbManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 群成员页面
 */
public class TeamMemberActivity extends BaseActivity {

    // 顶部标题
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**传入的bundle*/
    private Bundle mBundle;
    /**
     * Team name and id come from the launching bundle; teamId stays 0 when there are no extras.
     */
    private String teamName;
    private long teamId;
    // 成员列表适配器
    private TeamGridViewAdapter2 teamGridViewAdapter;
    /**
     * Last successful member reply; projectReturnBeans is its member list, shared with the member
     * adapter.
     */
    private ProjectBean projectBean;
    private List<ProjectReturnBean> projectReturnBeans;

    /**
     * Member record id of the member being deleted, set by the delete click just before request
     * 146 reads it.
     */
    private long partakeId;
    /**
     * JSON array holding one Tbconten for the tapped member, built in headClick and sent by
     * request 57.
     */
    private String friendList2;
    /**
     * Member JSON currently shown and cached; a fresh reply is compared with it textually to skip
     * redundant cache writes and redraws.
     */
    private String teamMemJson;
    /**
     * "是" when the logged-in account equals the first member's account, otherwise "否"; passed to
     * the adapter and used to word the delete results.
     */
    private String owner;
    private String userAcc;
    private long loginUserId;
    private int loginUserType;

    @BindView(R.id.etSearchContacts)
    EditText etSearchContacts;
    @BindView(R.id.imgTaskShut)
    View imgTaskShut;
    @BindView(R.id.tvChoice)
    View tvChoice;
    @BindView(R.id.sv_team_member)
    View sv_team_member;
    @BindView(R.id.sv_search_member)
    View sv_search_member;
    @BindView(R.id.ll_team_member)
    View ll_team_member;

    @BindView(R.id.gv_search_member)
    GridView gv_search_member;
    @BindView(R.id.gridView_team_member)
    UnscrollableGridView gridViewTeamMember;
    /**
     * Kept as one instance and refilled in place, because the search adapter holds this same list.
     */
    private List<SearchTeamMemBean.DataBean> searchTeanMemBeanList=new ArrayList<>();
    private SearchTeamGridViewAdapter searchTeamGridViewAdapter;

    private String no = "否";
    private String tag="TeamMember";
    /**
     * Member count shown in the title, e.g. 8 members gives "teamName(8)".
     */
    private int leng;
    private String token;
    private CacheDataDbManager cacheDataDbManager;

    /**
     * Text a null response body serializes to, treated like an empty reply.
     */
    private String nullValue="null";
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;

    // 这里只写在这一个页面标记
    private int judge51 = 51;
    /**
     * Request id of the delete call; 145 is both the request and result code that trigger a member
     * reload in onActivityResult.
     */
    private int judge146=146;// 删除群成员接口
    private int judge145=145;

    @Override
    protected int getLayoutId() {
        // Light status-bar icons on API 23+ keep them visible over the white bar, and the
        // layout-fullscreen flag lets content draw under it.
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_team_member;
    }

    @Override
    protected void initValues() {

        // Blank until the bundle, or later the member count, sets the title.
        tvTitle.setText("");

        cacheDataDbManager = new CacheDataDbManager(this);

        // Login token, account, user id and user type from preferences; they feed the service
        // calls and the owner check.
        token = preferencesUtils.getStringValue(Api.TOKEN);
        mBundle = this.getIntent().getExtras();
        userAcc = preferencesUtils.getStringValue(Api.USERACCOUNT);
        loginUserId = preferencesUtils.getLongValue(Api.USERID, 0L);
        loginUserType = preferencesUtils.getIntValue(Api.USERTYPE, 0);

        if (mBundle != null) {
            teamName = mBundle.getString("teamName");
            teamId = mBundle.getLong("teamId");
            tvTitle.setText(teamName + "");
        }

        // 编辑框内容改变监听
        etSearchContacts.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box restores the full member list and hides the search grid, the
                // no-result view and the clear icon. Typing only shows the clear icon; the search
                // itself runs when tvChoice is clicked.
                if (MessageUtils.isEmpty(s.toString())) {
                    imgTaskShut.setVisibility(View.GONE);
                    sv_team_member.setVisibility(View.VISIBLE);
                    sv_search_member.setVisibility(View.GONE);
                    ll_team_member.setVisibility(View.GONE);
                } else {
                    imgTaskShut.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The cache is read first so a stored list appears at once and teamMemJson is ready for
     * comparison when request 51 answers.
     */
    @Override
    protected void initData() {
        //  查询数据库,将存储获取到最新数据
        teamMemJson = CommonUtils.getTeamMemberAll(cacheDataDbManager,
                MessageUtils.formatToStr(teamId));

        // isNewData is false, so cached data is drawn without being written back to the database.
        if (!MessageUtils.isEmpty(teamMemJson))
            doGetTeamMembersSuc(teamMemJson, false);

        // 获取群成员
        getRequest(judge51, Api.URL_BASE);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int getReId) {
        try {
            // An exception while building a call is printed and falls through to the base
            // implementation, as does any unmatched id.
            if (getReId == judge51) {
                // 获取群成员列表接口
                return service.noticeUser(token, this.teamId);
            } else if (getReId == 57) {
                // 获取用户信息
                return service.getUserInfo(token, loginUserId, loginUserType, friendList2);
            } else if (getReId == judge146) {
                // 删除群成员接口
                return service.outTeam(this.token, this.partakeId);
            } else if (getReId == 252) {
                // 搜索群成员接口
                return service.searchInTeam(this.token, this.teamId, this.etSearchContacts.getText().toString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, getReId);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int getReId) {
        try {
            // Only the handler whose id matches acts, so calling all four in turn handles each
            // reply once.
            super.putNetSuccessMethod(call, response, getReId);
            // 获取群成员列表
            onTeamMembersResult(response, getReId);
            // 获取用户信息
            onUserInfoResult(response, getReId);
            // 删除群成员信息
            onOutTeamResult(response, getReId);
            // 搜索群成员信息
            onSearchMemberResult(response, getReId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取群成员列表 51
     */
    private void onTeamMembersResult(Response<Object> response, int getReId) {
        if (getReId == judge51) {
            // The body is re-serialized to a JSON string so it can be cached and compared with
            // teamMemJson as text.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==51>" + json);
            doGetTeamMembersSuc(json, true);
        }
    }

    /**
     * 处理获取群成员51返回的结果
     */
    private void doGetTeamMembersSuc(String json, boolean isNewData) {
        // Empty or "null" JSON leaves the current list untouched; a result other than 1 does the
        // same.
        if (StringUtils.isEmpty(json) || json.equals(nullValue))
            return;

        ProjectBean bean = JSON.parseObject(json, ProjectBean.class);
        if (bean.getResult() == 1) {
            projectBean = bean;
            projectReturnBeans = bean.getData();
            leng = projectReturnBeans.size();
            tvTitle.setText(teamName + "(" + leng + ")");
            // The first member's account is compared with the logged-in account to decide owner.
            if (userAcc.equals(bean.getData().get(0).getAccount())) {
                owner = "是";
            } else {
                owner = "否";
            }
            // Title and owner are already updated above, so they refresh even when the member list
            // itself is unchanged.
            if (isNewData) {
                // 如果是服务器返回的新数据,对比和已有的数据是否一样,如果不一样,再更新,一样则不更新
                if (!MessageUtils.isEmpty(teamMemJson) && teamMemJson.equals(json)){
                    Logger.e("数据未变, 不更新成员列表");
                    return;
                }

                // 保存到数据库,存为3模式
                CommonUtils.updateModel(cacheDataDbManager, Api.teamMember,
                        MessageUtils.formatToStr(teamId), "3", null, json, true);

                // Updated only after saving, so the next reply is compared against what was
                // stored.
                teamMemJson = json;
            }

            // 初始化适配器
            initAdapter(bean);
        }

    }

    /**
     * 初始化适配器
     */
    private void initAdapter(ProjectBean bean) {
        // A new adapter and new listeners replace the previous ones on every redraw.
        teamGridViewAdapter = new TeamGridViewAdapter2(this, bean, projectReturnBeans, owner, teamId, teamName);
        gridViewTeamMember.setAdapter(teamGridViewAdapter);
        // Touching an empty part of the grid turns the delete badges off again.
        gridViewTeamMember.setOnTouchBlankListener(new UnscrollableGridView.OnTouchBlankListener() {
            @Override
            public void onTouchBlank() {
                // 点击空白处，隐藏删除按钮
                teamGridViewAdapter.setIsShowDelete(false);
            }
        });
        teamGridViewAdapter.setOnDelClickListener(new TeamGridViewAdapter2.OnDelClickListener() {
            @Override
            public void onDelClick(ImageView view, ProjectReturnBean bean, int position) {
                // partakeId must be set before getRequest, since the 146 call reads the field when
                // it is built.
                partakeId = bean.getPartakeId();
                getRequest(judge146, Api.URL_BASE);
            }
        });
        //    点击头像触发此接口
        teamGridViewAdapter.setOnHeadPicClickListener(new OnHeadPicClickListener() {
            @Override
            public void onHeadPicClickListener(int position, String account, String userType) {
                headClick(account, userType);
            }
        });
    }

    /**
     * 头像点击(搜索群成员和普通群成员头像点击)
     */
    private void headClick(String account, String userType) {
        //    添加好友请求（57）
        List<Tbconten> friendList = new ArrayList<>();
        // A single-entry list of the tapped member's type and account, serialized as the friend
        // list for request 57.
        friendList.add(new Tbconten(userType, account));
        friendList2 = JSON.toJSONString(friendList);

        Logger.e("" + friendList2);
        getRequest(57, Api.URL_BASE);
    }

    /**
     * 获取用户信息 57
     */
    private void onUserInfoResult(Response<Object> response, int getReId) {
        if (getReId == 57) {
            try {
                String json = JSON.toJSONString(response.body());
                Logger.i(tag + "json57==>" + json);
                // An empty or "null" reply is ignored without a message.
                if (json == null || json.isEmpty() || json.equals(nullValue)) {
                    return;
                }
                MsgBean bean = JSON.parseObject(json, MsgBean.class);
                String msg = bean.getMsg();
                // Any message other than "有数据" is shown to the user as a toast; otherwise the
                // first entry of the date list is used.
                if ("有数据".equals(msg)) {
                    MsgListBean bean2 = bean.getDate().get(0);
                    // Friends open PersonalPagesActivity or EnterprisePagesActivity for result
                    // 602; non-friends open the stranger pages without a result. Friend type 1 is
                    // personal and 2 enterprise; any other type opens nothing. The bundle keys
                    // differ by branch, e.g. "addPerId" versus "lookPerId" and "account" versus
                    // "toAccountother".
                    if ("好友关系".equals(bean2.getIsFriend())) {
                        if (bean2.getFriendType() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("addPerId", bean2.getFriendId());
                            bundle.putString("perNickName", bean2.getNickName());
                            bundle.putString("perTopPic", bean2.getToppic());
                            bundle.putString("type", "add");
                            bundle.putString("account", bean2.getAccount());
                            bundle.putInt("userType", bean2.getFriendType());
                            openActivityForResult(PersonalPagesActivity.class, 602, bundle);
                        } else if (bean2.getFriendType() == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("addEnterId", bean2.getFriendId());
                            bundle.putString("enNickName", bean2.getNickName());
                            bundle.putString("enTopPic", bean2.getToppic());
                            bundle.putString("type", "add");
                            bundle.putInt("userType", bean2.getFriendType());
                            bundle.putString("account", bean2.getAccount());
                            openActivityForResult(EnterprisePagesActivity.class, 602, bundle);
                        }
                    } else {
                        if (bean2.getFriendType() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("lookPerId", bean2.getFriendId());
                            bundle.putString("perNickName", bean2.getNickName());
                            bundle.putString("perTopPic", bean2.getToppic());
                            bundle.putInt("userType", bean2.getFriendType());
                            bundle.putString("toAccountother", bean2.getAccount());
                            openActivity(StrangerActivity.class, bundle, false);
                        } else if (bean2.getFriendType() == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("addEnterId", bean2.getFriendId());
                            bundle.putString("enNickName", bean2.getNickName());
                            bundle.putString("enTopPic", bean2.getToppic());
                            bundle.putInt("userType", bean2.getFriendType());
                            bundle.putString("toAccountother", bean2.getAccount());
                            openActivity(StrangerEnterpriseActivity.class, bundle, false);
                        }
                    }
                } else {
                    showToast(msg);
                }
            } catch (Exception e) {
                // Any parse failure, such as an empty date list, ends in a "数据异常!" toast.
                e.printStackTrace();
                showToast("数据异常!");
            }
        }
    }

    /**
     * 删除群成员 146
     */
    private void onOutTeamResult(Response<Object> response, int getReId) {
        if (getReId == judge146) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json==146>" + json);
            if (StringUtils.isEmpty(json) || json.equals(nullValue))
                return;
            VeriCodeBean bean = JSON.parseObject(json, VeriCodeBean.class);
            if (bean.getResult() == 1) {
                // With owner "否", a successful delete is reported as leaving the group and opens
                // the address book; otherwise request 51 is sent again to refresh the grid.
                if (owner.equals(no)) {
                    showToast2("您已退出该群聊");
                    openActivity(AddressBookActivity.class);
                } else {
                    showToast2("删除成功");
                    // 触发获取群成员列表接口,刷新成员
                    //            获取群成员列表（51）
                    getRequest(judge51, Api.URL_BASE);
                }
            } else if (bean.getResult() == 0) {
                if (owner.equals(no)) {
                    showToast2("退出失败");
                } else {
                    showToast2("删除失败");
                }
            }
        }

    }

    /**
     * 搜索群成员 252
     */
    private void onSearchMemberResult(Response<Object> response, int getReId) {
        if (getReId == 252) {
            String json = JSON.toJSONString(response.body());
            Logger.e("json==252>" + json);
            SearchTeamMemBean bean = JSON.parseObject(json, SearchTeamMemBean.class);
            // A null bean, a result other than 1, or an empty list all switch to the no-result
            // view.
            if (bean != null && bean.getResult() == 1) {
                List<SearchTeamMemBean.DataBean> dataBeanList = bean.getData();
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    // Clearing and refilling keeps the list instance the adapter holds, so
                    // notifyDataSetChanged shows the new results.
                    searchTeanMemBeanList.clear();
                    searchTeanMemBeanList.addAll(dataBeanList);
                    //  初始化搜索结果的适配器
                    initSearchAdapter();
                    sv_team_member.setVisibility(View.GONE);
                    sv_search_member.setVisibility(View.VISIBLE);
                    ll_team_member.setVisibility(View.GONE);
                } else {
                    noData();
                }
            } else {
                noData();
            }
        }
    }

    /**
     * 无数据时执行
     */
    private void noData() {
        // Hides both grids and shows the no-result view.
        sv_team_member.setVisibility(View.GONE);
        sv_search_member.setVisibility(View.GONE);
        ll_team_member.setVisibility(View.VISIBLE);
    }

    private void initSearchAdapter() {
        // The search adapter and its head-click listener are created on the first search; later
        // searches only notify it.
        if (searchTeamGridViewAdapter == null) {
            searchTeamGridViewAdapter = new SearchTeamGridViewAdapter(mActivity, searchTeanMemBeanList);
            searchTeamGridViewAdapter.setOnHeadPicClickListener(new OnHeadPicClickListener() {
                @Override
                public void onHeadPicClickListener(int position, String account, String userType) {
                    headClick(account, userType);
                }
            });
            gv_search_member.setAdapter(searchTeamGridViewAdapter);
        } else {
            searchTeamGridViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable throwable, int getReId) {
        try {
            super.putNetFailureMethod(call, throwable, getReId);
            // The log line uses the "51" label whatever the failed request id was; the progress
            // dialog is stopped for every failure.
            String tip = throwable + "";
            Logger.i(tag + "51" + tip);
            stopDialogProgress2();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.rlback,R.id.imgBtnBack, R.id.tvChoice, R.id.imgTaskShut})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.rlback:
                case R.id.imgBtnBack:
                    // Result code 222 is returned to the caller on back.
                    setResult(222);
                    finish();
                    break;
                case R.id.tvChoice:
                    // 搜索功能接口(252)
                    if (MessageUtils.isNotEmpty(etSearchContacts.getText().toString().trim())) {
                        getRequest(252);
                    } else {
                        BasisBaseUtils.toast(mActivity, "请先输入要搜索的信息");
                    }
                    break;
                case R.id.imgTaskShut:
                    // Clearing the text fires afterTextChanged, which restores the full member
                    // list.
                    etSearchContacts.setText("");
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Reloads members only when both request and result codes are 145; results with
            // request code 602 are not handled here.
            if (requestCode == judge145 && resultCode == judge145) {
                getRequest(judge51, Api.URL_BASE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
