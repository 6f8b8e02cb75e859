/*
 * Detail-and-edit screen for a technical-post record, built on the add screen and reusing its form
 * fields, save and delete hooks and commonRequestBean. initView hides the confirm bar, adds the 全部
 * entry, builds the grid and reads the intent. With a record it fills the form and marks that
 * record's posts; without extras it retitles itself 新增. Each onStart sends request 339, whose
 * result sets limitState and decides whether the confirm bar shows and how back behaves. The title
 * text also serves as the mode: saving sends 340 for 新增 and 341 otherwise, and 341 posts the
 * edited record with the selection from checkParam.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

public class PersonnelTechnicalDetailNewActivity extends PersonnelTechnicalAddActivity {

    /**
     * Grid data with the 全部 entry at index 0 after initView; checkParam and the click handler
     * depend on that slot.
     */
    private List<FieldBean> technicalList = CommonConfig.getTechnical();

    @BindView(R.id.rv_personnel_technical_detail)
    RecyclerView rvPersonnelTechnicalDetail;

    private BaseQuickAdapter baseQuickAdapter;

    public PersonnelRecordsDTO dataBean;

    /**
     * Starts false. It becomes true when request 339 succeeds and false when it fails, and
     * onBackPressed uses it to choose between the base back handling and a plain finish.
     */
    private boolean limitState;

    private Long[] longIds = new Long[1];
    private StringBuffer technical = new StringBuffer();

    @Override
    public void initView() {
        super.initView();
        initTitle("技术岗位管理详情");
        // The confirm bar stays hidden until request 339 succeeds, and it never shows in 新增 mode.
        setGone(R.id.ll_entry_confirm_content);
        technicalList.add(0, CommonConfig.getCategoryBean("全部"));
        initRecyclerView(rvPersonnelTechnicalDetail);
        setTVText("取消", R.id.tv_entry_delete);
        setTVText("确定", R.id.tv_entry_save);
        getIntentData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent on every start, including a return to this screen, so limitState and the confirm
        // bar follow the latest result.
        getRequestLibrary(339);
    }

    public void getIntentData() {
        try {
            if (getIntent().getExtras() != null) {
                // With extras present but no record string, the form stays empty and the title is
                // not switched to 新增, so a save would choose request 341.
                String goodsStr = getIntent().getExtras().getString(Api.technicalManageManage);
                if (areNotEmpty(goodsStr)) {
                    dataBean = JSON.parseObject(goodsStr, PersonnelRecordsDTO.class);
                    setTVText(showStr(dataBean.getPersonalName()), R.id.tv_personnel_technical_add_personalname);
                    // Sex code 1 shows 男, and any other value shows 女.
                    setTVText(showStr(dataBean.getSex() == 1 ? "男" : "女"), R.id.tv_personnel_technical_add_sex);
                    setTVText(showStr(dataBean.getDepartment()), R.id.tv_personnel_technical_add_department);
                    setTVText(showStr(dataBean.getMajor()), R.id.tv_personnel_technical_add_major);
                    setTVText(showStr(dataBean.getTitleMajor()), R.id.tv_personnel_technical_add_titlemajor);
                    setTVText(showStr(dataBean.getTitleName()), R.id.tv_personnel_technical_add_titlename);
                    setTVText(showStr(dataBean.getTitleGrade()), R.id.tv_personnel_technical_add_titlegrade);
                    setTVText(showStr(dataBean.getCertificateTime()), R.id.tv_personnel_technical_add_certificatetime);
                    setTVText(showStr(dataBean.getEducation()), R.id.tv_personnel_technical_add_educationBackground);
                    setTVText(showStr(dataBean.getEducationalEndTime()), R.id.tv_personnel_technical_add_educationalendtime);

                    if (areNotEmpty(dataBean.getTechnical())) {
                        // Each slash-separated name checks the first entry with a matching
                        // classifyName. For example, "A/C" against [全部, A, B, C] checks A and C.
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
                        initRecyclerView(rvPersonnelTechnicalDetail);
                    }
                }
            }else {
                // With no extras the title becomes 新增, which doEntrySave and the 339 success
                // handler read as add mode.
                initTitle("新增", "保存");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        if (baseQuickAdapter == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
            (baseQuickAdapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_personnel_screen, technicalList) {
                @Override
                protected void convert(BaseViewHolder viewHolder, FieldBean data) {
                    viewHolder.setText(R.id.tv_item_personnel_screen_name, data.classifyName)
                            .setBackgroundResource(R.id.tv_item_personnel_screen_name, data.isChecked ? R.drawable.bg_tv_cicle_library_starttime : R.drawable.bg_tv_cicle_library_endtime);
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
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
            // For 341 the call sends the record id with the fields held in commonRequestBean,
            // mapping 男 to 1 and anything else to 2. Codes other than 339 and 341, such as 340, go
            // to the base class.
            if (requestCode == 339) {
                return service.importTechnicalAccount(token);
            }else if (requestCode == 341) {
                //编辑
                return service.modifyTechnical(token, dataBean.getEntryId(), commonRequestBean.personaName, "男".equals(commonRequestBean.sex) ? 1L : 2L, commonRequestBean.department, commonRequestBean.major,
                        commonRequestBean.titleMajor, commonRequestBean.titleName, commonRequestBean.titleGrade, commonRequestBean.certificateTime,
                        commonRequestBean.educationBackground, commonRequestBean.educationalEndTime, commonRequestBean.technical);
            }
        } catch (Exception e) {
            // An exception here, such as one from a null dataBean, is printed, and the base class
            // gets the request code.
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void doNetSuccess(String result, int requestCode, CommonBean entry) {
        super.doNetSuccess(result, requestCode, entry);
        if (requestCode == 341) {
            // A successful edit closes the screen directly with finish.
            finish();
        }else if (requestCode == 339) {
            limitState = true;
            // In 新增 mode the confirm bar stays hidden even after 339 succeeds.
            if (!"新增".equals(getTvText(tv_base_title))){
                setVisible(R.id.ll_entry_confirm_content);
            }
        }
    }

    @Override
    public void doNetError(String result, int requestCode, CommonBean entry) {
        super.doNetError(result, requestCode, entry);
        if (requestCode == 339) {
            limitState = false;
            // A failed 339 hides the bar and turns back into a plain finish.
            setGone(R.id.ll_entry_confirm_content);
        }
    }

    @Override
    public void onBackPressed() {
        // When limitState is false, the base back handling is skipped and the screen just
        // finishes.
        if (limitState){
            super.onBackPressed();
        }else {
            finish();
        }
    }

    @Override
    public void doDelete() {
        // The delete button acts as back, so it follows the same limitState rule.
        onBackPressed();
    }

    @Override
    public void doEntrySave() {
        if (checkParam()) {
            // Add or edit is chosen from the current title text, so changing the titles set in
            // getIntentData changes which request is sent.
            int requestCode = "新增".equals(getTvText(tv_base_title)) ? 340 : 341;
            getRequestLibrarySingle(requestCode);
        }
    }

    @Override
    public boolean checkParam() {
        // A checked 全部 makes every later entry get appended; otherwise only checked entries are.
        // For example, with [全部, A, B, C] and only B checked, the result is "B/".
        technical.delete(0, technical.length());
        boolean isAll = false;
        for (int i = 0; i < technicalList.size(); i++) {
            if (technicalList.get(i).isChecked && i == 0) {
                isAll = true;
            } else if (isAll || technicalList.get(i).isChecked) {
                technical.append(technicalList.get(i).classifyName).append("/");
            }
        }
        if (areEmpty(technical.toString())) {
            toast("请至少选择一个技术岗位!");
            return false;
        }
        // Removes the trailing slash and stores the result in commonRequestBean before the base
        // check, so request 341 sends it. The base check runs only when at least one post is
        // selected.
        technical.delete(technical.length() - 1, technical.length());
        commonRequestBean.technical = technical.toString();

        return super.checkParam();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_technical_detail_new;
    }
}
