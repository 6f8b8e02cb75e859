/*
 * Lets the user search contacts, tick at least two members across the grouped results, name a team
 * in a dialog and submit it to the server. Both requests share the base-class callbacks and are
 * told apart by the action codes 38 (search) and 45 (create team): getApiServiceMethod builds each
 * call, and putNetSuccessMethod and handleCreateTeamResult handle the replies. A successful search
 * rebuilds mList, childList and childData as index-aligned structures (groups, their members, and
 * a per-member checked flag). arrayList keeps the picked members across searches and decides
 * whether the complete button is enabled. The create request reads the team name from the dialog,
 * so it can only be built after showCenterDialog has run.
 */
package com.qn.millennium.activity.mail;

import android.app.Dialog;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.TeamSearchAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.AddTeamBean;
import com.qn.millennium.bean.MailBean;
import com.qn.millennium.bean.MailSearchBean;
import com.qn.millennium.bean.MailSearchReturnBean;
import com.qn.millennium.bean.ResultsBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

//选择联系人界面
public class TeamSearchActivity extends BaseActivity implements TeamSearchAdapter.OnGroupExpanded {
    @BindView(R.id.imgBtnBack)
    ImageView imgBtnBack;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlAddRight)
    RelativeLayout rlAddRight;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.etSearchMail)
    EditText etSearchMail;
    @BindView(R.id.llMailIsShow)
    LinearLayout llMailIsShow;
    @BindView(R.id.expandableSelect)
    ExpandableListView expandableSelect;
    @BindView(R.id.tvChoice)
    TextView tvChoice;
    @BindView(R.id.imgTaskShut)
    ImageView imgTaskShut;
    /**
     * Replaced with a new adapter on each successful search.
     */
    private TeamSearchAdapter teamSearchAdapter;
    /**
     * Groups from the last successful search; childList.get(g) holds that group's members and
     * childData.get(g) holds one flag map per member at the same index, so all three must be
     * rebuilt together.
     */
    private ArrayList<MailSearchBean> mList=new ArrayList<>();
    private ArrayList<ArrayList<MailSearchReturnBean>> childList = new ArrayList<ArrayList<MailSearchReturnBean>>();
    private List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();
    private String token;
    /**
     * Action codes passed to getRequest and checked in every callback: 38 is the contact search
     * and 45 the team creation.
     */
    private int judge38=38;
    private int judge45=45;
    private String tag="TeamSearchActivity";
    private String nullValue="null";
    private int judge2=2;
    /**
     * Keys of ticked child positions; a new empty set replaces it each time a group expands, so
     * every successful search resets it before any child click can reach it.
     */
    private HashSet<String> hashSet;
    private String ye="Yes";
    private String no="No";
    /**
     * Key and values of each member's flag map in childData; a member counts as ticked when the
     * value is ye.
     */
    private String isChecked="isChecked";
    private String selected="选定";
    /**
     * Members picked so far; a new search does not clear it, so picks from earlier searches stay
     * and still count toward the two-member minimum.
     */
    private ArrayList<MailSearchReturnBean> arrayList = new ArrayList<>();
    private String isWorld;
    /**
     * Latest team-name dialog and its input; both are replaced each time the dialog opens, and the
     * input is read when the create request is built.
     */
    private Dialog dialog;
    private EditText etTeamName;
    private String content;
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏字体颜色，状态栏为白色，字体是黑色的
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_team_search;
    }

    @Override
    protected void initValues() {
        tvTitle.setText("选择联系人");
        // Read once here and sent with both the search and the create request.
        token = preferencesUtils.getStringValue(Api.TOKEN);

        etSearchMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            //记录输入的内容
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               isWorld=charSequence+"";
                // The clear button shows only while the box holds text.
                if (StringUtils.isEmpty(isWorld)){
                    imgTaskShut.setVisibility(View.GONE);
                }else {
                    imgTaskShut.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
    }

    @Override
    protected void initData() {
        // The complete button is visible but starts disabled and pale; initAdapter and each child
        // click enable it once two or more members are picked.
        rlAddRight.setVisibility(View.VISIBLE);
        rlAddRight.setEnabled(false);
        tvAdd.setEnabled(false);
        tvAdd.setTextColor(ContextCompat.getColor(this,R.color.light_green));
        tvAdd.setText(getResources().getString(R.string.complete));
        initListenter();
    }

    @OnClick({R.id.imgBtnBack, R.id.rlback,R.id.tvChoice, R.id.rlAddRight, R.id.tvAdd, R.id.imgTaskShut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
            case R.id.rlback:
                closeKeyBoard();
                finish();
                break;
            case R.id.rlAddRight:
            case R.id.tvAdd:
                // Opens a new dialog on each press; the create request is sent only from the
                // dialog's send button.
                showCenterDialog();
                break;
            case R.id.imgTaskShut://清空搜索内容
                 // Setting empty text fires onTextChanged, which hides this clear button again.
                 etSearchMail.setText("");
                break;
            case R.id.tvChoice://真正的搜索
                // The query is read from the box when the call is built, not here.
                getRequest(judge38,Api.URL_BASE);
                break;
        }
    }
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int action) {
        if (action==judge38){
            content = etSearchMail.getText().toString().trim();

            return myService.searchUserFriends(token,content);
        }else if (action==judge45){
            // Builds one AddTeamBean per picked member in pick order, then Gson turns the list
            // into a JSON array string that is sent as the member list.
            List<AddTeamBean> teamBeans = new ArrayList<>();
            //选中的成员
            for (int i = 0; i < arrayList.size(); i++) {
                AddTeamBean teamBean = new AddTeamBean();
                teamBean.setServerType(arrayList.get(i).getUserType());
                teamBean.setServerId(arrayList.get(i).getUserId());
                teamBeans.add(teamBean);
            }
            Gson gson = new Gson();
            String myJSON = gson.toJson(teamBeans);
            String groupName = etTeamName.getText().toString().trim();
            // With an empty name a toast is shown and the method falls through to the base-class
            // result instead of building the create call.
            if (!StringUtils.isEmpty(groupName)){
                return myService.manageProTeam(token,"",groupName,myJSON);
            }else{
                showToast("团队名称不能为空");
            }
        }

        // Reached for actions other than 38 and 45 and for an empty team name.
        return super.getApiServiceMethod(myService, action);
    }
    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int action) {
        super.putNetSuccessMethod(call, response, action);
        if (action==judge38){
            String json38 = JSON.toJSONString(response.body());
            Logger.i(tag+"json38==>"+json38);
            // fastjson writes a null body as the text null, so both that and an empty string skip
            // parsing.
            if (!StringUtils.isEmpty(json38)&&!json38.equals(nullValue)){
                MailBean mailBean = JSON.parseObject(json38, MailBean.class);
                int result = mailBean.getResult();
                if (result==1){
                    // Result 1 hides the empty-state layout and shows the groups; any other result
                    // shows the empty state and keeps the previous adapter.
                    llMailIsShow.setVisibility(View.GONE);
                    mList = mailBean.getData();
                    // Each group's member list is used as returned, so its order fixes the child
                    // positions used by the click handler.
                    childList = new ArrayList<ArrayList<MailSearchReturnBean>>();
                    for (int i = 0; i < mList.size(); i++) {
                        ArrayList<MailSearchReturnBean> ownerChild = mList.get(i).getGroupMember();
                        childList.add(ownerChild);
                    }
                    // For two groups with three and one members this gives [[No, No, No], [No]],
                    // so every result starts unticked even if a member is already in arrayList.
                    childData = new ArrayList<List<Map<String, String>>>();
                    for (int i = 0; i < mList.size(); i++) {
                        List<Map<String, String>> onegroupone = new ArrayList<Map<String, String>>();
                        for (int ii = 0; ii < childList.get(i).size(); ii++){
                            Map<String, String> map1 = new HashMap<String, String>(6);
                            map1.put(isChecked, no);
                            onegroupone.add(map1);
                        }
                        childData.add(onegroupone);
                    }
                    teamSearchAdapter = new TeamSearchAdapter(mList, childList, TeamSearchActivity.this,childData);
                    expandableSelect.setAdapter(teamSearchAdapter);
                    teamSearchAdapter.notifyDataSetChanged();
                    // Expanding each group fires onGroupExpand, which replaces hashSet, so the set
                    // exists before the first child click.
                    for (int i = 0; i < mList.size(); i++) {
                        expandableSelect.expandGroup(i);
                    }
                    // Sets the button state from arrayList, which may already hold picks from an
                    // earlier search, and installs the child click handler.
                    initAdapter();
                }else{
                    llMailIsShow.setVisibility(View.VISIBLE);
                    expandableSelect.setVelocityScale((float) 8);
                }
            }
        }
        // Called for every action; it acts only on action 45.
        handleCreateTeamResult(response,action);
    }

    private void handleCreateTeamResult(Response<Object> response, int action) {
        if (action==judge45){
            String json45 = JSON.toJSONString(response.body());
            Logger.i(tag+"json45==>"+json45);
            if (!StringUtils.isEmpty(json45)&&!json45.equals(nullValue)){
                ResultsBean resultsBean = JSON.parseObject(json45,ResultsBean.class);
                String msg = resultsBean.getMsg();
                int result = resultsBean.getResult();
                // Every listed result closes the dialog; 1 also opens AddressBookActivity, while
                // -1 and 2 show the server message through different toast methods. Any other
                // value leaves the dialog open.
                switch (result){
                    case -1:
                        showToast2(msg);
                        dialog.dismiss();
                        break;
                    case 0:
                        dialog.dismiss();
                        break;
                    case 1:
                        dialog.dismiss();
                        openActivity(AddressBookActivity.class);
                        break;
                    case 2:
                        showToast(msg);
                        dialog.dismiss();
                        break;
                }
            }

        }


    }

    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int action) {
        // Failures are only logged, so after a failed create request the dialog stays open for
        // another try.
        super.putNetFailureMethod(call, t, action);
        if (action==judge38){
            String json13 = "" + t;
            Logger.i(tag + json13);
        }if (action==judge45){
            String json13 = "" + t;
            Logger.i(tag + "45"+json13);
        }
    }

    private void initAdapter() {
        // Two is the minimum team size: with zero or one pick the complete button stays disabled
        // and pale green.
        if (arrayList!=null&&arrayList.size()>=judge2){
            rlAddRight.setEnabled(true);
            tvAdd.setEnabled(true);
            tvAdd.setTextColor(ContextCompat.getColor(this,R.color.green));
        }else{
            rlAddRight.setEnabled(false);
            tvAdd.setEnabled(false);
            tvAdd.setTextColor(ContextCompat.getColor(this,R.color.light_green));
        }
        expandableSelect.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long position) {
                // Flips this member's flag between no and ye; groupPosition and childPosition
                // index childData and childList the same way.
                Map<String, String> map = childData.get(groupPosition).get(childPosition);
                String s = map.get(isChecked);
                if (no.equals(s)){
                    map.put(isChecked,ye);
                    // The key combines a fixed prefix with the child position only, so the same
                    // position in two groups maps to one entry.
                    hashSet.add(selected + childPosition);
                }else{
                    map.put(isChecked,no);
                    if (hashSet.contains(selected+childPosition)){
                        hashSet.remove(selected+childPosition);
                    }
                }
                //选中
                if (map.get(isChecked).equals(ye)){
                    MailSearchReturnBean returnBean = childList.get(groupPosition).get(childPosition);
                    // A member picked in an earlier search is replaced, not added twice.
                    for (int i = arrayList.size() - 1; i >= 0; i--) {
                        MailSearchReturnBean old = arrayList.get(i);
                        if (old.getUserId() == returnBean.getUserId() && old.getUserType() == returnBean.getUserType()) {
                            arrayList.remove(i);
                        }
                    }
                    arrayList.add(returnBean);
                }
                //反选中
                else if (map.get(isChecked).equals(no)){
                    MailSearchReturnBean returnBean = childList.get(groupPosition).get(childPosition);
                    // List.remove drops the first element equal to this bean.
                    arrayList.remove(returnBean);
                }
                // Redraws the rows so the new flag in childData is shown.
                teamSearchAdapter.notifyDataSetChanged();
                if (arrayList!=null&&arrayList.size()>=judge2){
                    rlAddRight.setEnabled(true);
                    tvAdd.setEnabled(true);
                    tvAdd.setTextColor(ContextCompat.getColor(TeamSearchActivity.this,R.color.green));
                }else{
                    rlAddRight.setEnabled(false);
                    tvAdd.setEnabled(false);
                    tvAdd.setTextColor(ContextCompat.getColor(TeamSearchActivity.this,R.color.light_green));
                }
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
    }

    private void initListenter() {
        //拦截分组点击，分组保持展开
        expandableSelect.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        expandableSelect.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                Logger.e("TAG进来了");
                hashSet = new HashSet<String>();
            }
        });
    }

    @Override
    public void onGroupExpanded(int i) {

    }
    private void showCenterDialog() {
        // 使用自定义Style的Dialog
        dialog = new Dialog(this, R.style.DialogTheme);
        // 获取Dialog布局
        View view = View.inflate(this, R.layout.create_team, null);
        // 设置Dialog布局
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // Centred, full screen width, with height fitted to the layout.
        window.setGravity(Gravity.CENTER);

        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // 获取Dialog布局上的控件，并设置相关点击事件
        etTeamName = (EditText) view.findViewById(R.id.etTeamName);
        TextView tv1 = (TextView) view.findViewById(R.id.btnCreateCancel);
        TextView tv2 = (TextView) view.findViewById(R.id.btnCreateSend);

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; picked members stay in arrayList.
                dialog.dismiss();

            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open until handleCreateTeamResult dismisses it for a known
                // result code.
                getRequest(judge45, Api.URL_BASE);
            }
        });
    }
}
