/*
 * Lets the user pick one string, such as a region, design phase, major, department or staff
 * member, from a server-backed list, or type one, and hands it back to the calling screen.
 * initView reads the intent extras and sets up text filtering. initData maps `type` to a request
 * flag, replays the cached first page and then requests fresh data. doNetSuccess fills
 * `selectList` and `mStrList` from either source, and the text watcher narrows `mStrList` from
 * `selectList`. Tapping a row or the right title button runs checkParam and then returns the value
 * through setResult, keyed by `type`.
 */
package com.qn.millennium.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qn.millennium.R;
import com.qn.millennium.adapter.SelectTvAdapter;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.SelectMajorBean;
import com.qn.millennium.bean.task.MajorListBean;
import com.qn.millennium.bean.task.TaskSheetResultBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.wcdb.CacheDataDbManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 选择区域、项目阶段、专业（子任务列表，项目负责人）
 */

public class SelectRegionNewActivity extends BaseSimpleActivity {

    /**
     * These four fields are filled by SelectRegionNewActivity_ViewBinding, so their names, types
     * and view ids must stay in step with that class.
     */
    @BindView(R.id.tv_select_add)
    EditText tv_select_add;
    @BindView(R.id.iv_select_add_close)
    View iv_select_add_close;
    @BindView(R.id.tv_select_name)
    TextView tv_select_name;
    @BindView(R.id.rv_base_select)
    RecyclerView rv_base_select;

    /**
     * Comes from the intent and drives the title, the request flag, the result extra key and the
     * duplicate checks; a value containing "sheetTaskId" carries an id after that text.
     */
    private String type = "";
    /**
     * A value of 0 or less turns off the length check in doTitleRightListener.
     */
    private int maxLength;
    /**
     * Rows currently shown; initTvAdapter hands this list to the adapter once and afterwards only
     * notifies it, so the list is cleared and refilled, never replaced.
     */
    public List<String> mStrList = new ArrayList<>();
    /**
     * The full, unfiltered result of the last response; the text watcher filters from it.
     */
    public List<FieldBean> selectList = new ArrayList<>();
    public BaseQuickAdapter baseQuickAdapter;

    private TaskSheetResultBean taskSheetResultBean;
    /**
     * Index into the task sheet's major list, but for flags 348, 396 and 350 it is sent as a
     * request parameter instead; defaults to 0.
     */
    private int selectGroupPosition;
    /**
     * Request flag chosen in initData; doNetSuccess ignores responses carrying any other flag.
     */
    private int getDataFlag;

    @Override
    public void initView() {
        super.initView();
        initTitle("选择");
        type = getIntent().getExtras().getString("type");
        String taskSheetResultBeanStr = getIntent().getExtras().getString("taskSheetResultBean");
        // The task sheet is optional; without it the cache key uses "_", while the 252 and 52
        // requests and checkParam read it.
        if (areNotEmpty(taskSheetResultBeanStr)) {
            taskSheetResultBean = JSON.parseObject(taskSheetResultBeanStr, TaskSheetResultBean.class);
        }
        selectGroupPosition = getIntent().getExtras().getInt("selectGroupPosition", 0);
        maxLength = getIntent().getExtras().getInt("maxLength", 0);

        CommonUtils.setOnTextChangeListener(tv_select_add, iv_select_add_close);

        tv_base_title.setText(getTypeTitle());
        tv_select_add.setHint("请输入" + getTypeTitle());
        tv_select_name.setText("请选择" + getTypeTitle());

        String content = getIntent().getExtras().getString("content");
        // The preset text is set before the watcher is added, so it does not filter the first list
        // shown.
        tv_select_add.setText(content);
        tv_select_add.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Case-sensitive substring match on each name; an empty box restores every entry.
                // For example, with "North", "South" and "Northeast", typing "North" keeps "North"
                // and "Northeast".
                mStrList.clear();
                if (areNotEmpty(editable.toString())) {
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).classifyName.contains(editable.toString())) {
                            mStrList.add(selectList.get(i).classifyName);
                        }
                    }
                } else {
                    for (int i = 0; i < selectList.size(); i++) {
                        mStrList.add(selectList.get(i).classifyName);
                    }
                }
                initTvAdapter();

            }
        });
    }

    public String getTypeTitle() {
        // Both the "major" and "sheetTaskId…" types show the major label; any other type is shown
        // as its own title.
        if ("major".equals(type) || type.contains("sheetTaskId")) {
            return "专业";
        }
        return type;
    }

    @Override
    public void initData() {
        // Only the region branch and the final fallback branch label the right title button; the
        // other types leave its text empty.
        String rightText = "";
        if ("区域".equals(type)) {
            getDataFlag = 362;
            rightText = "完成";
        } else if ("阶段".equals(type)) {
            getDataFlag = 363;
        } else if ("项目负责人".equals(type)) {
            getDataFlag = 364;
        } else if ("专业".equals(type)) {
            getDataFlag = 365;
        } else if ("专业负责人".equals(type)
                || "设计制图".equals(type)
                || "校对".equals(type)
                || "审核".equals(type)
                || "审定".equals(type)) {
            getDataFlag = 252;
        } else if ("前期调查收集资料".equals(type)
                || "甲方协调方案确定".equals(type)
                || "评审汇报".equals(type)
                || "文本撰写".equals(type)
                || "施工配合变更设计".equals(type)) {
            getDataFlag = 52;
        } else {
            if ("major".equals(type)) {
                getDataFlag = 348;
            } else if (type.contains("sheetTaskId")) {
                getDataFlag = 396;
            } else if ("部门/分公司".equals(type)) {
                getDataFlag = 350;
            }
            rightText = "完成";
        }
        setTVText(rightText, new TextView[]{tv_base_right});
        // Cached data is replayed before the request so a list appears at once; the live response
        // then replaces it.
        initCacheData(type);
        getRequestLibrary(getDataFlag);
    }

    /***
     * 只读取第一页缓存数据
     */
    private void initCacheData(String type) {
        // The key is type + selected major name (or "_") + userAccount; for example type "校对",
        // major "Structure" and account "u1" give "校对Structureu1". doNetSuccess writes under the
        // same key.
        String cacheData = cacheDataDbManager.getFirstDataByType(type + (taskSheetResultBean == null ? "_" : taskSheetResultBean.getMajorList().get(selectGroupPosition).getMajorName()) + userAccount);
        if (areNotEmpty(cacheData)) {
            // A null commonBean marks this as a cache replay, so doNetSuccess will not write it
            // back to the cache.
            doNetSuccess(cacheData, getDataFlag, null);
        }
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        try {
            String content = tv_select_add.getText().toString().trim();
            if (MessageUtils.isEmpty(content)) {
                toast("请先输入" + type + "!");
            } else if (maxLength > 0 && content.length() > maxLength) {
                toast("请输入" + maxLength + "字以内的" + type + "!");
            } else {
                // Typed text goes through the same duplicate check as a tapped row.
                doTvItemClick(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doTvItemClick(String value) {
        if (checkParam(value)) {
            Intent intent = new Intent();
            // The extra name is the type string itself, so the caller reads the result using the
            // same value it passed in as "type".
            intent.putExtra(type, value);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 检查所选人员是否与其他角色重复
     *
     * @param value：
     */
    private boolean checkParam(String value) {
        // Only the five staff roles are checked, and every other type passes. Any exception while
        // reading the task sheet is caught below, and the value is then accepted.
        try {
            switch (type) {
                //专业负责人不能和审定相同
                case "专业负责人":
                    if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getApprover())) {
                        toast("与审定人员重复，请重新选择!");
                        return false;
                    }
                    break;
                //设计制图不能和审核、审定、校对相同
                case "设计制图":
                    if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getReviewer())) {
                        toast("与审核人员重复，请重新选择!");
                        return false;
                    } else if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getApprover())) {
                        toast("与审定人员重复，请重新选择!");
                        return false;
                    } else if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getProofreader())) {
                        toast("与校对人员重复，请重新选择!");
                        return false;
                    }
                    break;
                case "校对":
                    if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getDraftsman())) {
                        toast("与设计制图人员重复，请重新选择!");
                        return false;
                    } else if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getReviewer())) {
                        toast("与审核人员重复，请重新选择!");
                        return false;
                    } else if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getApprover())) {
                        toast("与审定人员重复，请重新选择!");
                        return false;
                    }
                    break;
                case "审核":
                    if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getDraftsman())) {
                        toast("与设计制图人员重复，请重新选择!");
                        return false;
                    } else if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getProofreader())) {
                        toast("与校对人员重复，请重新选择!");
                        return false;
                    } else if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getApprover())) {
                        toast("与审定人员重复，请重新选择!");
                        return false;
                    }
                    break;
                case "审定":
                    if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getDraftsman())) {
                        toast("与设计制图人员重复，请重新选择!");
                        return false;
                    } else if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getProofreader())) {
                        toast("与校对人员重复，请重新选择!");
                        return false;
                    } else if (value.equals(taskSheetResultBean.getMajorList().get(selectGroupPosition).getReviewer())) {
                        toast("与审核人员重复，请重新选择!");
                        return false;
                    } else if (value.equals(taskSheetResultBean.getProjectLeader())) {
                        toast("与项目负责人重复，请重新选择!");
                        return false;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public Call<Object> getApiServiceMethod(MyService userService, int dataFlag) {
        try {
            if (dataFlag == 348) {
                // For this request and the next two, selectGroupPosition is sent as a string
                // parameter, not used as a list index.
                return userService.getTaskMajorList(token, selectGroupPosition + "");
            } else if (dataFlag == 396) {
                // Strips the marker to leave the id; "sheetTaskId42" becomes "42".
                return userService.getMySheetMajorList(token, type.replace("sheetTaskId", ""), selectGroupPosition + "");
            } else if (dataFlag == 350) {
                return userService.getDepartmentList(token, selectGroupPosition + "");
            } else if (dataFlag == 362) {
                //区域、阶段
                return userService.getRegionList(token, false);
            } else if (dataFlag == 363) {
                return userService.getDesignPhaseList(token, false);
            } else if (dataFlag == 364) {
                //项目负责人
                return userService.searchStaff(token, null, null, 1);
            } else if (dataFlag == 365) {
                return userService.getHrMajorList(token);
            } else if (dataFlag == 252) {
                // Flag 252 covers only the five role types, so getType yields 2 to 6 here.
                return userService.searchStaff(token, taskSheetResultBean.getMajorList().get(selectGroupPosition).getMajorName(), null, getType());
            } else if (dataFlag == 52) {
                return userService.searchStaff(token, taskSheetResultBean.getMajorList().get(selectGroupPosition).getMajorName(), null, 7);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for flags not listed above and after any caught exception.
        return super.getApiServiceMethod(userService, dataFlag);
    }

    private int getType() {
        // Role names map to fixed codes and any other type gets 7; the codes are sent to
        // searchStaff.
        int type = 7;
        switch (this.type) {
            case "专业负责人":
                type = 2;
                break;
            case "设计制图":
                type = 3;
                break;
            case "校对":
                type = 4;
                break;
            case "审核":
                type = 5;
                break;
            case "审定":
                type = 6;
                break;
            case "项目负责人":
                type = 1;
                break;
        }
        return type;
    }

    @Override
    public void doNetSuccess(String response, int dataFlag, CommonBean commonBean) {
        super.doNetSuccess(response, dataFlag, commonBean);
        // Responses for other flags, such as those handled by the base class, are left alone.
        if (dataFlag == getDataFlag) {
            SelectMajorBean selectBean = JSON.parseObject(response, SelectMajorBean.class);
            // An empty or missing list keeps the rows already shown, such as those replayed from
            // the cache.
            if (areNotEmptyList(selectBean.getData())) {
                // Only live responses carry a commonBean, so only they refresh the first-page
                // cache.
                if (commonBean != null) {
                    MessageUtils.updateOnlyFirstData(cacheDataDbManager, response, type + (taskSheetResultBean == null ? "_" : taskSheetResultBean.getMajorList().get(selectGroupPosition).getMajorName()) + userAccount);
                }
                mStrList.clear();
                selectList.clear();
                for (int i = 0; i < selectBean.getData().size(); i++) {
                    //人员列表显示真实姓名，其他列表显示值
                    if (dataFlag == 364
                            || dataFlag == 252
                            || dataFlag == 52) {
                        selectList.add(CommonConfig.getCategoryBean(selectBean.getData().get(i).getRealName()));
                        mStrList.add(selectBean.getData().get(i).getRealName());
                    } else {
                        selectList.add(CommonConfig.getCategoryBean(selectBean.getData().get(i).getValue()));
                        mStrList.add(selectBean.getData().get(i).getValue());
                    }
                }
                initTvAdapter();
            }
        }
    }

    public void initTvAdapter() {
        try {
            // The adapter is built on the first call only; later calls just notify it, because it
            // already holds mStrList.
            if (baseQuickAdapter == null) {
                baseQuickAdapter = new SelectTvAdapter(R.layout.item_tv_select, mStrList);
                baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                        try {
                            // The position indexes the filtered mStrList, so a tap returns the row
                            // shown, not the entry at that index in selectList.
                            doTvItemClick(mStrList.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                rv_base_select.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_base_select.setAdapter(baseQuickAdapter);
                // The empty view shows whenever mStrList is empty, for example when a filter
                // matches nothing.
                baseQuickAdapter.setEmptyView(R.layout.common_empty_view);
            } else {
                baseQuickAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_region;
    }

}
