/*
 * Shows one personnel record's technical-post details, lets the user change which technical posts
 * apply, and saves the change. initView puts a 全部 entry at the front of the post list and builds
 * the grid adapter over that list. getIntentData then parses the record passed in the intent,
 * fills the read-only text views and marks the posts named in the record. Taps on the grid toggle
 * the shared isChecked flags. The save button runs checkParam, which turns those flags into a
 * slash-joined string in technical, and request 326 sends it with the record's entry id; on
 * success the screen closes.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.bean.PersonnelRecordsDTO;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import java.util.List;

import retrofit2.Call;

public class PersonnelTechnicalDetailActivity extends BasePersonnelActivity {

    /**
     * Backing list for the grid. After initView, index 0 holds the 全部 entry, and the click handler
     * and checkParam both rely on that position.
     */
    private List<FieldBean> technicalList = CommonConfig.getTechnical();

    @BindView(R.id.rv_personnel_technical_detail)
    RecyclerView rvPersonnelTechnicalDetail;

    private BaseQuickAdapter baseQuickAdapter;

    public PersonnelRecordsDTO dataBean;

    /**
     * One-element id array reused by every save request; getApiServiceMethod overwrites its slot
     * with the current entry id each time it runs.
     */
    private Long[] longIds = new Long[1];
    /**
     * Holds the selection built by checkParam; it is emptied at the start of each check, so
     * repeated saves never pile up text.
     */
    private StringBuffer technical = new StringBuffer();

    @Override
    public void initView() {
        super.initView();
        initTitle("技术岗位管理详情");
        // The insert has to happen before the adapter is created, because the click handler and
        // checkParam treat position 0 as the 全部 entry.
        technicalList.add(0, CommonConfig.getCategoryBean("全部"));
        initRecyclerView(rvPersonnelTechnicalDetail);
        setTVText("取消", R.id.tv_entry_delete);
        setTVText("确定", R.id.tv_entry_save);
        // Runs after the adapter exists, so the checks it sets only need a refresh, not a new
        // adapter.
        getIntentData();
    }


    public void getIntentData() {
        try {
            if (getIntent().getExtras() != null) {
                // The record arrives as a JSON string under this key. When the string is missing
                // or empty, nothing is filled and dataBean stays null.
                String goodsStr = getIntent().getExtras().getString(Api.technicalManageManage);
                if (areNotEmpty(goodsStr)) {
                    dataBean = JSON.parseObject(goodsStr, PersonnelRecordsDTO.class);
                    setTVText(showStr(dataBean.getDepartment()), R.id.tv_personnel_technical_detail_department);
                    setTVText(showStr(dataBean.getMajor()), R.id.tv_personnel_technical_detail_major);
                    setTVText(showStr(dataBean.getTitleMajor()), R.id.tv_personnel_technical_detail_titlemajor);
                    setTVText(showStr(dataBean.getTitleGrade()), R.id.tv_personnel_technical_detail_titlegrade);
                    setTVText(showStr(dataBean.getEducation()), R.id.tv_personnel_technical_detail_education);
                    setTVText(showStr(dataBean.getWorkLength()), R.id.tv_personnel_technical_detail_workLength);
                    setTVText(showStr(dataBean.getInsuranceBelong()), R.id.tv_personnel_technical_detail_insurancebelong);

                    if (areNotEmpty(dataBean.getTechnical())) {
                        // Each slash-separated name checks the first list entry with the same
                        // classifyName, and names with no match are ignored. For example, "A/C"
                        // against [全部, A, B, C] checks A and C.
                        String[] strArr = dataBean.getTechnical().split("/");
                        for (int i = 0; i < strArr.length; i++) {
                            String s = strArr[i];
                            for (int j = 0; j < technicalList.size(); j++) {
                                if (technicalList.get(j).classifyName.equals(s)) {
                                    technicalList.get(j).isChecked = true;
                                    break;
                                }
                            }
                        }
                        // The adapter already exists from initView, so this call only refreshes
                        // the grid to show the new checks.
                        initRecyclerView(rvPersonnelTechnicalDetail);
                    }
                }
            }
        } catch (Exception e) {
            // A parse or view failure is only printed, and the fields filled before it stay as
            // they are.
            e.printStackTrace();
        }
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        if (baseQuickAdapter == null) {
            // The grid has four columns. The adapter is built once and later calls only notify it,
            // so it keeps showing whatever technicalList holds.
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
            (baseQuickAdapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_personnel_screen, technicalList) {
                @Override
                protected void convert(BaseViewHolder viewHolder, FieldBean data) {
                    // Checked entries get the starttime background and unchecked ones the endtime
                    // background; this is the only visual sign of selection.
                    viewHolder.setText(R.id.tv_item_personnel_screen_name, data.classifyName)
                            .setBackgroundResource(R.id.tv_item_personnel_screen_name, data.isChecked ? R.drawable.bg_tv_cicle_library_starttime : R.drawable.bg_tv_cicle_library_endtime);
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Toggle rules: checking 全部 clears every entry and leaves only index 0
                    // checked; unchecking 全部 just clears it. Toggling any other entry clears 全部,
                    // so a tap never leaves 全部 and an individual pick both set.
                    boolean isChecked = technicalList.get(position).isChecked;
                    technicalList.get(position).isChecked = !isChecked;
                    if (position == 0) {
                        if (!isChecked) {
                            for (int i = 0; i < technicalList.size(); i++) {
                                technicalList.get(i).isChecked = false;
                            }
                            technicalList.get(0).isChecked = true;
                        }
                    } else {
                        technicalList.get(0).isChecked = false;
                    }
                    // A full refresh is used because one tap can change many cells.
                    baseQuickAdapter.notifyDataSetChanged();
                }
            });
            recyclerView.setAdapter(baseQuickAdapter);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        try {
            // The id is set before the code check. If dataBean is null, the thrown exception is
            // caught and the request falls through to the base class.
            longIds[0] = dataBean.getEntryId();
            if (requestCode == 326) {
                // Sends the single entry id and the slash-joined names, which checkParam must have
                // built first.
                return service.updateTechnical(token, 0L, longIds, technical.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void doNetSuccess(String result, int requestCode, CommonBean entry) {
        super.doNetSuccess(result, requestCode, entry);
        if (requestCode == 326) {
            // Only a successful 326 leaves the screen.
            onBackPressed();
        }
    }

    @Override
    @OnClick({R.id.tv_entry_delete, R.id.tv_entry_save})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_entry_delete:
                onBackPressed();
                break;
            case R.id.tv_entry_save:
                // The request is sent only when checkParam finds at least one post; the same call
                // also fills technical for getApiServiceMethod.
                if (checkParam()) {
                    getRequestLibrarySingle(326);
                }
                break;
        }
    }


    private boolean checkParam() {
        // When index 0 is checked, isAll makes every later entry get appended whether checked or
        // not, and the 全部 name itself is never added. Example with [全部, A, B, C]: 全部 checked gives
        // "A/B/C/", while only A and C checked gives "A/C/".
        technical.delete(0, technical.length());
        boolean isAll = false;
        for (int i = 0; i < technicalList.size(); i++) {
            if (technicalList.get(i).isChecked && i == 0) {
                isAll = true;
            } else if (isAll || technicalList.get(i).isChecked) {
                technical.append(technicalList.get(i).classifyName).append("/");
            }
        }
        // With nothing selected the buffer is empty, so the user is warned and no request is made.
        if (areEmpty(technical.toString())) {
            toast("请至少选择一个技术岗位!");
            return false;
        }
        // Drops the trailing slash, so "A/C/" becomes "A/C". The buffer is non-empty at this
        // point, so length minus one is never negative.
        technical.delete(technical.length() - 1, technical.length());
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_technical_detail;
    }
}
