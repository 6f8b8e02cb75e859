/*
 * Lets the user pick one person for a single project role and hands the chosen name back to the
 * caller through an activity result. initValues reads the role label (selected), the names already
 * assigned to other roles and an optional team id from the intent extras. initData then matches
 * the label to one judgeN method, which fires a request and installs a click handler. Each request
 * carries its own process id; getApiServiceMethod uses that id to pick the service call, and
 * putNetSuccessMethod uses it to pick a parser that fills the matching list and rebuilds the
 * adapter. The search button clears that list and repeats the same request with the typed keyword.
 */
package com.qn.millennium.activity.task;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.adapter.ChoiceLeaderAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.DeptBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择负责人、成员
 * */

public class ChoiceActivity extends BaseActivity {

    /**
     * Prefix for every Logger line written by this screen, so the success and failure logs below
     * can be filtered together.
     */
    private String tag = "ChoiceActivity";
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    //取消
    @BindView(R.id.imgClose)
    ImageView imgClose;
    //搜索框
    @BindView(R.id.etChoice)
    EditText etChoice;
    //搜索
    @BindView(R.id.tvChoice)
    TextView tvChoice;
    //人员列表
    @BindView(R.id.listLeader)
    ListView listLeader;
    //搜索后的无数据提醒
    @BindView(R.id.rlNoExplanation)
    RelativeLayout rlNoExplanation;
    /**
     * Extras of the launching intent, kept after initValues has copied the values it needs.
     */
    private Bundle mBundle;
    /**
     * Role label passed in by the caller; initData and the search button compare it against the
     * label fields below, so it must be present and match one of them exactly, or no request is
     * made.
     */
    private String selected;
    //项目负责人
    private String projectLeader="";
    //专业负责人
    private String majorLeader="";
    //校对人员
    private String proofreader="";
    //审核人
    private String reviewer ="";
    //审定人
    private String approver ="";
    //设计人员
    private String draftsman ="";
    /**
     * Latest text in the search box, updated on every keystroke; it only decides whether the clear
     * icon is shown.
     */
    private String isWorld;
    /**
     * Login token read from preferences and sent as the first argument of every service call.
     */
    private String token;
    /**
     * A non-empty value makes initValues read teamId and makes every request send that id; when
     * empty the requests send an empty string instead.
     */
    private String modify="";
    /**
     * Only filled when modify is non-empty; otherwise it stays 0 and is never sent.
     */
    private long teamId;
    /**
     * Discipline name from the extras, passed unchanged to every service call.
     */
    private String majorName;
    /**
     * Recreated by each parser on every successful response, so it always wraps the list that was
     * just filled.
     */
    private ChoiceLeaderAdapter choiceLeaderAdapter;
    /**
     * One result list per kind of request; the parsers append to them and the click handlers index
     * into them by list position, so a list must match what the adapter shows.
     */
    private List<Object> leaderList=new ArrayList<>();
    private List<Object> collectionList=new ArrayList<>();
    private List<Object> draftsmanList=new ArrayList<>();
    private List<Object> proofreaderList=new ArrayList<>();
    private List<Object> reviewerList=new ArrayList<>();
    private List<Object> approverList=new ArrayList<>();
    /**
     * Starts empty so the first load is unfiltered; it is updated only when the search button is
     * tapped, so typing alone never reloads the list.
     */
    private String keyword="";
    /**
     * Role labels compared with selected in initData and onClick; the caller must pass one of
     * these exact strings.
     */
    private String disciplineLeader="专业负责人";//选择专业负责人 1
    private String preliminaryCollection="前期调查收集资料";//选择前期调查收集资料 2
    private String confirmationParty="甲方协调方案确定";//选择甲方协调方案确定 2
    private String reviewReport="评审汇报";//选择评审汇报 2
    private String textWriting="文本撰写";//选择文本撰写 2
    private String designGraphics="设计制图";//选择设计制图 3
    private String proofreading="校对";// 选择校对 4
    private String toExamine="审核";//选择审核 5
    private String examinationApproval="审定";//选择审定 6
    private String constructionCoordination="施工配合变更设计";//选择施工配合变更设计 2

    /**
     * The text that fastjson produces when a null body or null list entry is serialized, used to
     * skip empty responses and blank out missing names.
     */
    private String nullValue = "null";
    /**
     * Process ids given to getRequest and matched again in getApiServiceMethod,
     * putNetSuccessMethod and putNetFailureMethod; joggle2 is shared by five roles that all load
     * the same list.
     */
    private int joggle1 = 185;
    private int joggle2 = 191;
    private int joggle3 = 186;
    private int joggle4 = 187;
    private int joggle5 = 188;
    private int joggle6 = 189;

    /**
     * Makes the status bar translucent over white and, on API 23 and later, lets the layout draw
     * under it with dark status icons, then supplies the layout resource to the base class.
     */
    @Override
    protected int getLayoutId() {
        setTranslucentStatus(R.color.white);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_choice;
    }

    /**
     * Copies everything the screen needs from the extras before initData runs; the token comes
     * from stored preferences rather than the intent.
     */
    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        mBundle=getIntent().getExtras();
        // Without extras every field keeps its default and selected stays null.
        if(mBundle!=null){
            modify= mBundle.getString("modify");
            // teamId is read only when modify is non-empty, matching the condition
            // getApiServiceMethod uses when deciding whether to send it.
            if(!StringUtils.isEmpty(modify)){
                teamId=mBundle.getLong("teamId");
            }
            majorName= mBundle.getString("majorName");
            selected=mBundle.getString("selected");
            // Absent keys give null here, replacing the empty-string defaults; the duplicate
            // checks still work because name.equals(null) is simply false.
            projectLeader=mBundle.getString("projectLeader");
            proofreader=mBundle.getString("proofreader");
            reviewer=mBundle.getString("reviewer");
            approver=mBundle.getString("approver");
            draftsman=mBundle.getString("draftsman");
            majorLeader=mBundle.getString("majorLeader");
        }
    }

    /**
     * Dispatches on the role label to start the first load and install the matching click handler,
     * then wires the search box so the clear icon follows its content.
     */
    @Override
    protected void initData() {
        // Exactly one branch runs for a known label; an unknown label loads nothing and leaves the
        // list without a click handler.
        if(selected.equals(disciplineLeader)){
            judge1();
        }else if(selected.equals(preliminaryCollection)){
            judge2();
        }else if(selected.equals(confirmationParty)){
            judge3();
        }else if(selected.equals(reviewReport)){
            judge4();
        }else if(selected.equals(textWriting)){
            judge5();
        }else if(selected.equals(designGraphics)){
            judge6();
        }else if(selected.equals(proofreading)){
            judge7();
        }else if(selected.equals(toExamine)){
            judge8();
        }else if(selected.equals(examinationApproval)){
            judge9();
        }else if(selected.equals(constructionCoordination)){
            judge10();
        }
        // Only onTextChanged does any work; the other two callbacks are required by the interface
        // and left empty.
        etChoice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Converts the CharSequence to a String, so an empty box gives "" and hides the
                // clear icon.
                isWorld = s+"";
                if(StringUtils.isEmpty(isWorld)){
                    imgClose.setVisibility(View.GONE);
                }else {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //选择专业负责人
    private void judge1() {
        // Loads the discipline-leader list with process joggle1, then returns the tapped name with
        // result code 11 unless it equals the name already chosen as approver.
        getRequest(joggle1,Api.URL_BASE);
        listLeader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position is the row index of the adapter built from leaderList, so both must
                // come from the same response.
                String leaderName= String.valueOf(leaderList.get(position));
                // A blocked pick shows a toast and keeps the screen open for another choice.
                if(leaderName.equals(approver)){
                    showToast2("与审定人员重复，请重新选择");
                }else {
                    // The keyboard is closed before finish so it is not left showing over the
                    // previous screen.
                    closeKeyBoard();
                    Intent intent=new Intent();
                    intent.putExtra("leaderName",leaderName);
                    setResult(11,intent);
                    finish();
                }
            }
        });
    }

    //选择前期调查收集资料
    private void judge2() {
        // Loads the shared list with process joggle2 and returns the tapped name under key
        // collectionName with result code 12, with no duplicate check.
        getRequest(joggle2,Api.URL_BASE);
        listLeader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The listener reads the collectionList field when the row is tapped, so a list
                // replaced by a later search is still the one indexed here.
                String collectionName= String.valueOf(collectionList.get(position));
                closeKeyBoard();
                Intent intent=new Intent();
                intent.putExtra("collectionName",collectionName);
                setResult(12,intent);
                finish();
            }
        });
    }

    //选择甲方协调方案确定
    private void judge3() {
        // Same request and list as judge2; only the extra key and result code 13 differ, which
        // lets the receiver tell the roles apart.
        getRequest(joggle2,Api.URL_BASE);
        listLeader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String coordinationName= String.valueOf(collectionList.get(position));
                closeKeyBoard();
                Intent intent=new Intent();
                intent.putExtra("coordinationName",coordinationName);
                setResult(13,intent);
                finish();
            }
        });
    }

    //选择评审汇报
    private void judge4() {
        // Shares the joggle2 list; returns the name under reporterName with result code 14.
        getRequest(joggle2,Api.URL_BASE);
        listLeader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String reporterName= String.valueOf(collectionList.get(position));
                closeKeyBoard();
                Intent intent=new Intent();
                intent.putExtra("reporterName",reporterName);
                setResult(14,intent);
                finish();
            }
        });
    }

    //选择文本撰写
    private void judge5() {
        // Shares the joggle2 list; returns the name under textWriterName with result code 15.
        getRequest(joggle2,Api.URL_BASE);
        listLeader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String textWriterName= String.valueOf(collectionList.get(position));
                closeKeyBoard();
                Intent intent=new Intent();
                intent.putExtra("textWriterName",textWriterName);
                setResult(15,intent);
                finish();
            }
        });
    }

    //选择设计制图
    private void judge6() {
        // Loads with process joggle3 into draftsmanList and returns the name under draftsmanName
        // with result code 16 after the duplicate checks pass.
        getRequest(joggle3,Api.URL_BASE);
        listLeader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String draftsmanName= String.valueOf(draftsmanList.get(position));
                // Checks run in the order proofreader, reviewer, approver, and the first match
                // decides the toast; for example, a name equal to both reviewer and approver shows
                // only the reviewer message.
                if(draftsmanName.equals(proofreader)){
                    showToast2("与校对人员重复，请重新选择");
                }else if(draftsmanName.equals(reviewer)){
                    showToast2("与审核人员重复，请重新选择");
                }else if(draftsmanName.equals(approver)){
                    showToast2("与审定人员重复，请重新选择");
                }else {
                    closeKeyBoard();
                    Intent intent=new Intent();
                    intent.putExtra("draftsmanName",draftsmanName);
                    setResult(16,intent);
                    finish();
                }
            }
        });
    }

    //选择校对
    private void judge7() {
        // Loads with process joggle4 into proofreaderList; the pick is refused if it equals the
        // designer, reviewer or approver, otherwise it returns with result code 17.
        getRequest(joggle4,Api.URL_BASE);
        listLeader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String proofreaderName= String.valueOf(proofreaderList.get(position));
                if(proofreaderName.equals(draftsman)){
                    showToast2("与设计人员重复，请重新选择");
                }else if(proofreaderName.equals(reviewer)){
                    showToast2("与审核人员重复，请重新选择");
                }else if(proofreaderName.equals(approver)){
                    showToast2("与审定人员重复，请重新选择");
                }else {
                    closeKeyBoard();
                    Intent intent=new Intent();
                    intent.putExtra("proofreaderName",proofreaderName);
                    setResult(17,intent);
                    finish();
                }
            }
        });
    }

    //选择审核
    private void judge8() {
        // Loads with process joggle5 into reviewerList; the pick is refused if it equals the
        // proofreader, designer or approver, otherwise it returns with result code 18.
        getRequest(joggle5,Api.URL_BASE);
        listLeader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String reviewerName= String.valueOf(reviewerList.get(position));
                if(reviewerName.equals(proofreader)){
                    showToast2("与校对人员重复，请重新选择");
                }else if(reviewerName.equals(draftsman)){
                    showToast2("与设计人员重复，请重新选择");
                }else if(reviewerName.equals(approver)){
                    showToast2("与审定人员重复，请重新选择");
                }else {
                    closeKeyBoard();
                    Intent intent=new Intent();
                    intent.putExtra("reviewerName",reviewerName);
                    setResult(18,intent);
                    finish();
                }
            }
        });
    }

    //选择审定
    private void judge9() {
        // Loads with process joggle6 into approverList; this role is compared against all five
        // other named roles before it returns with result code 19.
        getRequest(joggle6,Api.URL_BASE);
        listLeader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String approverName= String.valueOf(approverList.get(position));
                // Project and discipline leaders are checked only here and, for the approver name,
                // in judge1; the other roles do not compare against them.
                if(approverName.equals(projectLeader)){
                    showToast2("与项目负责人重复，请重新选择");
                }else if(approverName.equals(majorLeader)){
                    showToast2("与专业负责人重复，请重新选择");
                }else if(approverName.equals(draftsman)){
                    showToast2("与设计人员重复，请重新选择");
                }else if(approverName.equals(proofreader)){
                    showToast2("与校对人员重复，请重新选择");
                }else if(approverName.equals(reviewer)){
                    showToast2("与审核人员重复，请重新选择");
                }else {
                    closeKeyBoard();
                    Intent intent=new Intent();
                    intent.putExtra("approverName",approverName);
                    setResult(19,intent);
                    finish();
                }
            }
        });
    }

    //选择施工配合变更设计
    private void judge10() {
        // Shares the joggle2 list; returns the name under designChangeName with result code 20.
        getRequest(joggle2,Api.URL_BASE);
        listLeader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String designChangeName= String.valueOf(collectionList.get(position));
                closeKeyBoard();
                Intent intent=new Intent();
                intent.putExtra("designChangeName",designChangeName);
                setResult(20,intent);
                finish();
            }
        });
    }

    /**
     * Handles the back area, the clear icon and the search button; the search repeats the current
     * role's request with the typed text as keyword.
     */
    @OnClick({R.id.rlback, R.id.imgClose,R.id.tvChoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.tvChoice:
                //搜索
                keyword = etChoice.getText().toString();
                // Each branch swaps in a fresh empty list before requesting, because the parsers
                // only append; without this, search results would be added after the earlier rows.
                if (selected.equals(disciplineLeader)) {
                    leaderList = new ArrayList<>();
                    getRequest(joggle1, Api.URL_BASE);
                } else if (selected.equals(preliminaryCollection)) {
                    collectionList = new ArrayList<>();
                    getRequest(joggle2, Api.URL_BASE);
                } else if(selected.equals(confirmationParty)){
                    collectionList = new ArrayList<>();
                    getRequest(joggle2, Api.URL_BASE);
                }else if(selected.equals(reviewReport)){
                    collectionList = new ArrayList<>();
                    getRequest(joggle2, Api.URL_BASE);
                }else if(selected.equals(textWriting)){
                    collectionList = new ArrayList<>();
                    getRequest(joggle2, Api.URL_BASE);
                }else if(selected.equals(constructionCoordination)){
                    collectionList = new ArrayList<>();
                    getRequest(joggle2, Api.URL_BASE);
                }else if(selected.equals(designGraphics)){
                    draftsmanList = new ArrayList<>();
                    getRequest(joggle3, Api.URL_BASE);
                }else if(selected.equals(proofreading)){
                    proofreaderList = new ArrayList<>();
                    getRequest(joggle4, Api.URL_BASE);
                }else if(selected.equals(toExamine)){
                    reviewerList = new ArrayList<>();
                    getRequest(joggle5, Api.URL_BASE);
                }else if(selected.equals(examinationApproval)){
                    approverList = new ArrayList<>();
                    getRequest(joggle6, Api.URL_BASE);
                }
                break;
            case R.id.imgClose:
                // Clearing the text triggers the watcher, which hides the icon, but it does not
                // reload the list; that needs another search.
                etChoice.setText("");
                break;
        }
    }

    /**
     * Maps a process id to its service call; every call gets the token, majorName, keyword and a
     * team id string, and most also get the fixed flag "是".
     */
    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int process) {
        if (process== joggle1) {
            // teamId+"" turns the long into text, for example 42 becomes "42"; when modify is
            // empty an empty string is sent instead of 0.
            if(!(StringUtils.isEmpty(modify))){
                return myService.isMajorLeader(token, majorName,"是", keyword, teamId+"");
            }else {
                return myService.isMajorLeader(token, majorName,"是", keyword, "");
            }
        } else if(process== joggle2){
            if(!(StringUtils.isEmpty(modify))){
                return myService.selectOther(token,majorName,keyword,teamId+"");
            }else {
                return myService.selectOther(token,majorName,keyword,"");
            }
        }else if(process== joggle3){
            if(!(StringUtils.isEmpty(modify))){
                return myService.isDraftsman(token, majorName,"是", keyword, teamId+"");
            }else {
                return myService.isDraftsman(token, majorName,"是", keyword, "");
            }
        }else if(process== joggle4){
            if(!(StringUtils.isEmpty(modify))){
                return myService.isProofreader(token, majorName,"是", keyword, teamId+"");
            }else {
                return myService.isProofreader(token, majorName,"是", keyword, "");
            }
        }else if(process== joggle5){
            if(!(StringUtils.isEmpty(modify))){
                return myService.isReviewer(token, majorName,"是", keyword, teamId+"");
            }else {
                return myService.isReviewer(token, majorName,"是", keyword, "");
            }
        }else if(process== joggle6){
            if(!(StringUtils.isEmpty(modify))){
                return myService.isApprover(token, majorName,"是", keyword, teamId+"");
            }else {
                return myService.isApprover(token, majorName,"是", keyword, "");
            }
        }
        // Ids not handled here fall through to the base class.
        return super.getApiServiceMethod(myService, process);
    }

    /**
     * Runs after the base class has handled the response; it logs the body and hands it to the
     * parser for that process id.
     */
    @Override
    public void putNetSuccessMethod(Call<Object> call, final Response<Object> response, int process) {
        super.putNetSuccessMethod(call, response, process);
        if (process==joggle1) {
            // The body is re-serialized to a JSON string so it can be parsed into DeptBean; a null
            // body becomes the text null and is skipped by the check below.
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json185==>" + json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {
                parseLeaderList(json);
            }
        }
        if (process==joggle2) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json191==>" + json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {
                parseCollectionList(json);
            }
        }
        if (process==joggle3) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json186==>" + json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {
                parseDraftsmanList(json);
            }
        }
        if (process==joggle4) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json187==>" + json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {
                parseProofreaderList(json);
            }
        }
        if (process==joggle5) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json188==>" + json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {
                parseReviewerList(json);
            }
        }
        if (process==joggle6) {
            String json = JSON.toJSONString(response.body());
            Logger.i(tag + "json189==>" + json);
            if (!StringUtils.isEmpty(json)&&!json.equals(nullValue)) {
                parseApproverList(json);
            }
        }
    }

    /**
     * Parses the response into DeptBean and acts on its result code: 1 fills leaderList and shows
     * it, 3 shows the empty-state view, and 0 or 2 show the server message.
     */
    private void parseLeaderList(String json){
        DeptBean bean = JSON.parseObject(json, DeptBean.class);
        int result = bean.getResult();
        String msg = bean.getMsg();
        // Result codes other than 0 to 3 are ignored and leave the screen unchanged.
        switch (result) {
            case 0://异常
                showToast2(msg);
                break;
            case 1://成功
                listLeader.setVisibility(View.VISIBLE);
                rlNoExplanation.setVisibility(View.GONE);
                List<String> leaders=bean.getData();
                // Null entries and entries equal to the text null are replaced with empty strings,
                // so the row count stays the same as in the response and positions still line up.
                for(int i=0;i<leaders.size();i++){
                    String leaderName=leaders.get(i);
                    if(leaderName==null||leaderName.equals(nullValue)){
                        leaderName="";
                    }
                    leaderList.add(leaderName);
                }
                // A new adapter is set on each success because the search may have replaced the
                // list object the old adapter held.
                choiceLeaderAdapter=new ChoiceLeaderAdapter(leaderList,this);
                listLeader.setAdapter(choiceLeaderAdapter);
                choiceLeaderAdapter.notifyDataSetChanged();
                break;
            case 2://返回异常
                showToast2(msg);
                break;
            // The keyboard is closed so the empty-state view is not covered; the list data itself
            // is left as it was.
            case 3://无数据
                closeKeyBoard();
                listLeader.setVisibility(View.GONE);
                rlNoExplanation.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same handling as parseLeaderList, filling collectionList, which five roles share.
     */
    private void parseCollectionList(String json){
        DeptBean bean = JSON.parseObject(json, DeptBean.class);
        int result = bean.getResult();
        String msg = bean.getMsg();
        switch (result) {
            case 0://异常
                showToast2(msg);
                break;
            case 1://成功
                listLeader.setVisibility(View.VISIBLE);
                rlNoExplanation.setVisibility(View.GONE);
                List<String> collections=bean.getData();
                for(int i=0;i<collections.size();i++){
                    String collectionName=collections.get(i);
                    if(collectionName==null||collectionName.equals(nullValue)){
                        collectionName="";
                    }
                    collectionList.add(collectionName);
                }
                choiceLeaderAdapter=new ChoiceLeaderAdapter(collectionList,this);
                listLeader.setAdapter(choiceLeaderAdapter);
                choiceLeaderAdapter.notifyDataSetChanged();
                break;
            case 2://返回异常
                showToast2(msg);
                break;
            case 3://无数据
                closeKeyBoard();
                listLeader.setVisibility(View.GONE);
                rlNoExplanation.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same handling as parseLeaderList, filling draftsmanList for the design drafting role.
     */
    private void parseDraftsmanList(String json){
        DeptBean bean = JSON.parseObject(json, DeptBean.class);
        int result = bean.getResult();
        String msg = bean.getMsg();
        switch (result) {
            case 0://异常
                showToast2(msg);
                break;
            case 1://成功
                listLeader.setVisibility(View.VISIBLE);
                rlNoExplanation.setVisibility(View.GONE);
                List<String> draftsmans=bean.getData();
                for(int i=0;i<draftsmans.size();i++){
                    String draftsmanName=draftsmans.get(i);
                    if(draftsmanName==null||draftsmanName.equals(nullValue)){
                        draftsmanName="";
                    }
                    draftsmanList.add(draftsmanName);
                }
                choiceLeaderAdapter=new ChoiceLeaderAdapter(draftsmanList,this);
                listLeader.setAdapter(choiceLeaderAdapter);
                choiceLeaderAdapter.notifyDataSetChanged();
                break;
            case 2://返回异常
                showToast2(msg);
                break;
            case 3://无数据
                closeKeyBoard();
                listLeader.setVisibility(View.GONE);
                rlNoExplanation.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same handling as parseLeaderList, filling proofreaderList.
     */
    private void parseProofreaderList(String json){
        DeptBean bean = JSON.parseObject(json, DeptBean.class);
        int result = bean.getResult();
        String msg = bean.getMsg();
        switch (result) {
            case 0://异常
                showToast2(msg);
                break;
            case 1://成功
                listLeader.setVisibility(View.VISIBLE);
                rlNoExplanation.setVisibility(View.GONE);
                List<String> proofreaders=bean.getData();
                for(int i=0;i<proofreaders.size();i++){
                    String proofreaderName=proofreaders.get(i);
                    if(proofreaderName==null||proofreaderName.equals(nullValue)){
                        proofreaderName="";
                    }
                    proofreaderList.add(proofreaderName);
                }
                choiceLeaderAdapter=new ChoiceLeaderAdapter(proofreaderList,this);
                listLeader.setAdapter(choiceLeaderAdapter);
                choiceLeaderAdapter.notifyDataSetChanged();
                break;
            case 2://返回异常
                showToast2(msg);
                break;
            case 3://无数据
                closeKeyBoard();
                listLeader.setVisibility(View.GONE);
                rlNoExplanation.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same handling as parseLeaderList, filling reviewerList.
     */
    private void parseReviewerList(String json){
        DeptBean bean = JSON.parseObject(json, DeptBean.class);
        int result = bean.getResult();
        String msg = bean.getMsg();
        switch (result) {
            case 0://异常
                showToast2(msg);
                break;
            case 1://成功
                listLeader.setVisibility(View.VISIBLE);
                rlNoExplanation.setVisibility(View.GONE);
                List<String> reviewers=bean.getData();
                for(int i=0;i<reviewers.size();i++){
                    String reviewerName=reviewers.get(i);
                    if(reviewerName==null||reviewerName.equals(nullValue)){
                        reviewerName="";
                    }
                    reviewerList.add(reviewerName);
                }
                choiceLeaderAdapter=new ChoiceLeaderAdapter(reviewerList,this);
                listLeader.setAdapter(choiceLeaderAdapter);
                choiceLeaderAdapter.notifyDataSetChanged();
                break;
            case 2://返回异常
                showToast2(msg);
                break;
            case 3://无数据
                closeKeyBoard();
                listLeader.setVisibility(View.GONE);
                rlNoExplanation.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same handling as parseLeaderList, filling approverList.
     */
    private void parseApproverList(String json){
        DeptBean bean = JSON.parseObject(json, DeptBean.class);
        int result = bean.getResult();
        String msg = bean.getMsg();
        switch (result) {
            case 0://异常
                showToast2(msg);
                break;
            case 1://成功
                listLeader.setVisibility(View.VISIBLE);
                rlNoExplanation.setVisibility(View.GONE);
                List<String> approvers=bean.getData();
                for(int i=0;i<approvers.size();i++){
                    String approverName=approvers.get(i);
                    if(approverName==null||approverName.equals(nullValue)){
                        approverName="";
                    }
                    approverList.add(approverName);
                }
                choiceLeaderAdapter=new ChoiceLeaderAdapter(approverList,this);
                listLeader.setAdapter(choiceLeaderAdapter);
                choiceLeaderAdapter.notifyDataSetChanged();
                break;
            case 2://返回异常
                showToast2(msg);
                break;
            case 3://无数据
                closeKeyBoard();
                listLeader.setVisibility(View.GONE);
                rlNoExplanation.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Network failures are only logged here, tagged with the process number, after the base class
     * has handled them; the list and the views stay unchanged.
     */
    @Override
    public void putNetFailureMethod(Call<Object> call, Throwable t, int process) {
        super.putNetFailureMethod(call, t, process);
        if (process==joggle1) {
            // Appending the Throwable to an empty string writes its toString, that is the class
            // name and message, into the log.
            String errorJson = t + "";
            Logger.i(tag + "185" + errorJson);
        }
        if (process==joggle2) {
            String errorJson = t + "";
            Logger.i(tag + "191" + errorJson);
        }
        if (process==joggle3) {
            String errorJson = t + "";
            Logger.i(tag + "186" + errorJson);
        }
        if (process==joggle4) {
            String errorJson = t + "";
            Logger.i(tag + "187" + errorJson);
        }
        if (process==joggle5) {
            String errorJson = t + "";
            Logger.i(tag + "188" + errorJson);
        }
        if (process==joggle6) {
            String errorJson = t + "";
            Logger.i(tag + "189" + errorJson);
        }
    }
}
