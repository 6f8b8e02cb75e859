/*
 * Edits a three-stage record form. It loads the record with request tag 418 and copies the header
 * fields and up to three detail entries into the views; on the title-bar right action it rebuilds
 * dataDTO from the views and posts it with tag 419, closing the screen when that succeeds. Twelve
 * comment and name inputs form an ordered chain, held in the parallel lists focusViews and
 * clickViews, and an input is editable only when every input before it has text. checkChanged
 * updates the chain on each edit, while checkFocus rebuilds it from scratch after loading or when
 * a locked field is tapped. The selected report status lives in dataDTO, which setReviewForm
 * writes and checkParams sends.
 */
package com.qn.millennium.activity.iso;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.ReviewIsoInfoBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 校审记录单
 */
public class EditISOCategory7Activity extends BaseEditISOCategoryActivity {

    /**
     * Each of the twelve chained inputs has a TextView partner. When the input is hidden, the
     * partner is shown with a copy of its text and catches taps.
     */
    @BindView(R.id.et_editisocategory7_name1)
    EditText etEditisocategory7Name1;
    @BindView(R.id.tv_editisocategory7_name1)
    TextView tvEditisocategory7Name1;

    @BindView(R.id.et_editisocategory7_name2)
    EditText etEditisocategory7Name2;
    @BindView(R.id.tv_editisocategory7_name2)
    TextView tvEditisocategory7Name2;

    @BindView(R.id.et_editisocategory7_name3)
    EditText etEditisocategory7Name3;
    @BindView(R.id.tv_editisocategory7_name3)
    TextView tvEditisocategory7Name3;

    @BindView(R.id.et_editisocategory7_name4)
    EditText etEditisocategory7Name4;
    @BindView(R.id.tv_editisocategory7_name4)
    TextView tvEditisocategory7Name4;

    @BindView(R.id.et_editisocategory7_name5)
    EditText etEditisocategory7Name5;
    @BindView(R.id.tv_editisocategory7_name5)
    TextView tvEditisocategory7Name5;

    @BindView(R.id.et_editisocategory7_name6)
    EditText etEditisocategory7Name6;
    @BindView(R.id.tv_editisocategory7_name6)
    TextView tvEditisocategory7Name6;

    @BindView(R.id.et_editisocategory7_modifyComment1)
    EditText etEditisocategory7ModifyComment1;
    @BindView(R.id.tv_editisocategory7_modifyComment1)
    TextView tvEditisocategory7ModifyComment1;

    @BindView(R.id.et_editisocategory7_modifyComment2)
    EditText etEditisocategory7ModifyComment2;
    @BindView(R.id.tv_editisocategory7_modifyComment2)
    TextView tvEditisocategory7ModifyComment2;

    @BindView(R.id.et_editisocategory7_modifyComment3)
    EditText etEditisocategory7ModifyComment3;
    @BindView(R.id.tv_editisocategory7_modifyComment3)
    TextView tvEditisocategory7ModifyComment3;

    @BindView(R.id.et_editisocategory7_reviewComment1)
    EditText etEditisocategory7ReviewComment1;
    @BindView(R.id.tv_editisocategory7_reviewComment1)
    TextView tvEditisocategory7ReviewComment1;

    @BindView(R.id.et_editisocategory7_reviewComment2)
    EditText etEditisocategory7ReviewComment2;
    @BindView(R.id.tv_editisocategory7_reviewComment2)
    TextView tvEditisocategory7ReviewComment2;

    @BindView(R.id.et_editisocategory7_reviewComment3)
    EditText etEditisocategory7ReviewComment3;
    @BindView(R.id.tv_editisocategory7_reviewComment3)
    TextView tvEditisocategory7ReviewComment3;

    /**
     * Icons for the three report-status rows; setReviewForm loads the checked image into at most
     * one of them.
     */
    @BindView(R.id.iv_editisocategory7_reportStatus1)
    ImageView ivEditisocategory7ReportStatus1;
    @BindView(R.id.iv_editisocategory7_reportStatus2)
    ImageView ivEditisocategory7ReportStatus2;
    @BindView(R.id.iv_editisocategory7_reportStatus3)
    ImageView ivEditisocategory7ReportStatus3;

    /**
     * Request body for the save call. setReviewForm writes its report status as soon as a row is
     * chosen, and checkParams fills every other field just before tag 419 is sent, so the status
     * is kept between edits and saves.
     */
    private ReviewIsoInfoBean.DataDTO dataDTO = new ReviewIsoInfoBean.DataDTO();

    /**
     * Chain order used for gating and for the index passed to getToastMessage: for each of the
     * three stages, a review comment, a name, a modify comment and a second name. It must stay
     * index-aligned with clickViews.
     */
    private List<EditText> focusViews = new ArrayList<>();
    /**
     * The TextView partner of the focusViews entry at the same index.
     */
    private List<TextView> clickViews = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        // Registers the archive date, record date and six detail dates with the base class's date
        // picking.
        selectDate(R.id.et_editisocategory7_archiveTime, R.id.et_editisocategory7_recordTime,
                R.id.et_editisocategory7_date1, R.id.et_editisocategory7_date2,
                R.id.et_editisocategory7_date3, R.id.et_editisocategory7_date4,
                R.id.et_editisocategory7_date5, R.id.et_editisocategory7_date6);
        // Starts the load; getApiServiceMethod maps 418 to the fetch, and doNetSuccess fills the
        // form from its answer.
        getRequestLibrary(418);
        setOnFocusListener();
    }

    /**
     * Fills the two parallel lists and wires them. Every input reports its edits to checkChanged
     * with its own index, and taps on locked partners rerun checkFocus with a prompt.
     */
    private void setOnFocusListener() {
        // 初始化 UI 组件列表
        focusViews.add(etEditisocategory7ReviewComment1);
        focusViews.add(etEditisocategory7Name1);
        focusViews.add(etEditisocategory7ModifyComment1);
        focusViews.add(etEditisocategory7Name2);
        focusViews.add(etEditisocategory7ReviewComment2);
        focusViews.add(etEditisocategory7Name3);
        focusViews.add(etEditisocategory7ModifyComment2);
        focusViews.add(etEditisocategory7Name4);
        focusViews.add(etEditisocategory7ReviewComment3);
        focusViews.add(etEditisocategory7Name5);
        focusViews.add(etEditisocategory7ModifyComment3);
        focusViews.add(etEditisocategory7Name6);

        for (int i = 0; i < focusViews.size(); i++) {
            // Copied into an effectively final local so each anonymous watcher keeps its own index
            // rather than the loop variable.
            int position = i;
            focusViews.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every change, including text set from code by setData, so loading a
                    // record also walks the chain.
                    checkChanged(position, s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }

        // 初始化 UI 组件列表
        clickViews.add(tvEditisocategory7ReviewComment1);
        clickViews.add(tvEditisocategory7Name1);
        clickViews.add(tvEditisocategory7ModifyComment1);
        clickViews.add(tvEditisocategory7Name2);
        clickViews.add(tvEditisocategory7ReviewComment2);
        clickViews.add(tvEditisocategory7Name3);
        clickViews.add(tvEditisocategory7ModifyComment2);
        clickViews.add(tvEditisocategory7Name4);
        clickViews.add(tvEditisocategory7ReviewComment3);
        clickViews.add(tvEditisocategory7Name5);
        clickViews.add(tvEditisocategory7ModifyComment3);
        clickViews.add(tvEditisocategory7Name6);

        // Starts at 1 because checkFocus always shows the first input as editable, so its partner
        // is never visible to be tapped.
        for (int i = 1; i < clickViews.size(); i++) {
            clickViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prompt points to the first empty input before the tapped one. For
                    // example, tapping index 3 while index 0 has text and index 1 is empty focuses
                    // index 1 and shows its message.
                    checkFocus(true);
                }
            });
        }
    }

    /**
     * Walks forward from the edited index. With text, it unlocks the following inputs one by one
     * and stops after the first one that is still empty, so that one is the next to fill; for
     * example, editing index 0 when index 1 holds a name and index 2 is empty unlocks 1 and 2 and
     * leaves 3 onward as they were. With empty text, it locks every later input.
     */
    private void checkChanged(int position, String sNow) {
        if (!TextUtils.isEmpty(sNow)) {// 现在有值
            for (int i = position + 1; i < focusViews.size(); i++) { // 遍历下一组
                setVisible(focusViews.get(i));
                setGone(clickViews.get(i));
                String sNext = getTvText(focusViews.get(i)); // 获取下一组值
                // The empty input found here stays unlocked; only the ones after it are left
                // untouched.
                if (areEmpty(sNext)) {
                    return;
                }
            }
        } else {// 现在无值
            // Clearing one input locks all later ones at once, even those with text. Their text
            // stays in the hidden inputs and is mirrored into the partners, so nothing entered
            // further on is lost.
            for (int i = position + 1; i < focusViews.size(); i++) { // 遍历下一组
                setGone(focusViews.get(i));
                setVisible(clickViews.get(i));
                // Copies the hidden input's text into its partner so locked fields still display
                // their values.
                setTVText(getTvText(focusViews.get(i)), clickViews.get(i));
            }
        }
    }

    /**
     * Rebuilds the whole chain from the current text: it first locks everything except index 0,
     * then unlocks forward while the previous input has text. isShowToast is false after loading
     * and true after a tap on a locked field.
     */
    private void checkFocus(boolean isShowToast) {
        setVisible(focusViews.get(0));
        setGone(clickViews.get(0));
        // Locking everything first makes the result independent of the earlier visibility state,
        // so it also undoes unlocks made by checkChanged while setData filled the views.
        for (int i = 1; i < focusViews.size(); i++) {
            setGone(focusViews.get(i));
            setVisible(clickViews.get(i));
            setTVText(getTvText(focusViews.get(i)), clickViews.get(i));
        }
        // The input at i is unlocked only if the one at i - 1 has text. With indexes 0 and 1
        // filled and 2 empty, inputs 0 to 2 end up editable and 3 to 11 locked.
        for (int i = 1; i < focusViews.size(); i++) {
            String sNow = getTvText(focusViews.get(i - 1)); // 获取当前组值
            if (TextUtils.isEmpty(sNow)) {
                if (isShowToast) {
                    focusViews.get(i - 1).requestFocus();
                    // i - 1 runs from 0 to 10, which matches the cases in getToastMessage; the
                    // last input, index 11, never needs a prompt because nothing follows it.
                    toast(getToastMessage(i - 1));
                }
                break;
            }

            setVisible(focusViews.get(i));
            setGone(clickViews.get(i));
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService apiService, int tag) {
        // 418 fetches the record by isoId, 419 posts dataDTO as the request body, and any other
        // tag is left to the base class.
        if (tag == 418) {
            return apiService.getReviewIsoInfo(token, mCommonRequestBean.isoId);
        } else if (tag == 419) {
            return apiService.updateReviewIsoInfo(token, CommonConfig.getRequestBody(dataDTO));
        }
        return super.getApiServiceMethod(apiService, tag);
    }

    @Override
    public void doNetSuccess(String result, int tag, CommonBean commonBean) {
        super.doNetSuccess(result, tag, commonBean);
        if (tag == 418) {
            // Parsed with fastjson; a missing body or missing data leaves the form unchanged.
            ReviewIsoInfoBean bean = JSON.parseObject(result, ReviewIsoInfoBean.class);
            if (null != bean && null != bean.getData()) {
                setData(bean);
            }
        } else if (tag == 419) {
            // A successful save closes the screen.
            finish();
        }
    }

    /**
     * Copies the loaded record into the views in order: report status, then the header fields,
     * then the detail entries by index into the three stages.
     */
    private void setData(ReviewIsoInfoBean bean) {
        setReviewForm(bean.getData().getReportStatus());
        setTVText(bean.getData().getArchiveTime(), R.id.et_editisocategory7_archiveTime);
        setTVText(bean.getData().getDesignPhase(), R.id.et_editisocategory7_designPhase);
        setTVText(bean.getData().getMajorName(), R.id.et_editisocategory7_majorName);
        setTVText(bean.getData().getEngineeringName(), R.id.et_editisocategory7_engineeringName);
        setTVText(bean.getData().getEngineeringNum(), R.id.et_editisocategory7_engineeringNum);
        setTVText(bean.getData().getMonomerName(), R.id.et_editisocategory7_monomerName);
        setTVText(bean.getData().getProjectLeader(), R.id.et_editisocategory7_projectLeader);
        setTVText(bean.getData().getRecordTime(), R.id.et_editisocategory7_recordTime);
        // Entry 0 goes to stage 1, entry 1 to stage 2 and entry 2 to stage 3. An entry past index
        // 2 matches no case and is not shown, and a shorter list leaves the later stages as they
        // were.
        if (areNotEmptyList(bean.getData().getDetailList())) {
            for (int i = 0; i < bean.getData().getDetailList().size(); i++) {
                ReviewIsoInfoBean.DataDTO.DetailListDTO listDTO = bean.getData().getDetailList().get(i);
                switch (i) {
                    case 0:
                        setTVText(listDTO.getCheck(), R.id.et_editisocategory7_name1);
                        setTVText(listDTO.getCheckTime(), R.id.et_editisocategory7_date1);
                        setTVText(listDTO.getDesign(), R.id.et_editisocategory7_name2);
                        setTVText(listDTO.getDesignTime(), R.id.et_editisocategory7_date2);
                        setTVText(listDTO.getProblemSource(), R.id.et_editisocategory7_problemSource1);
                        setTVText(listDTO.getReviewComment(), R.id.et_editisocategory7_reviewComment1);
                        setTVText(listDTO.getModifyComment(), R.id.et_editisocategory7_modifyComment1);
                        break;

                    case 1:
                        setTVText(listDTO.getCheck(), R.id.et_editisocategory7_name3);
                        setTVText(listDTO.getCheckTime(), R.id.et_editisocategory7_date3);
                        setTVText(listDTO.getDesign(), R.id.et_editisocategory7_name4);
                        setTVText(listDTO.getDesignTime(), R.id.et_editisocategory7_date4);
                        setTVText(listDTO.getProblemSource(), R.id.et_editisocategory7_problemSource2);
                        setTVText(listDTO.getReviewComment(), R.id.et_editisocategory7_reviewComment2);
                        setTVText(listDTO.getModifyComment(), R.id.et_editisocategory7_modifyComment2);
                        break;

                    case 2:
                        setTVText(listDTO.getCheck(), R.id.et_editisocategory7_name5);
                        setTVText(listDTO.getCheckTime(), R.id.et_editisocategory7_date5);
                        setTVText(listDTO.getDesign(), R.id.et_editisocategory7_name6);
                        setTVText(listDTO.getDesignTime(), R.id.et_editisocategory7_date6);
                        setTVText(listDTO.getProblemSource(), R.id.et_editisocategory7_problemSource3);
                        setTVText(listDTO.getReviewComment(), R.id.et_editisocategory7_reviewComment3);
                        setTVText(listDTO.getModifyComment(), R.id.et_editisocategory7_modifyComment3);
                        break;
                }
            }
        }
        // Settles the chain after all the watcher-driven checkChanged calls above. It does so
        // without prompting, because a partly filled loaded record is normal.
        checkFocus(false);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // checkParams fills dataDTO from the views before getApiServiceMethod builds the tag 419
        // request from it.
        if (checkParams()) {
            getRequestLibrarySingle(419);
        }
    }

    /**
     * Reads every field from the views into dataDTO; the report status is not read here because
     * setReviewForm already stored it. It returns true, so each tap on the right title action
     * sends a save.
     */
    private boolean checkParams() {
        dataDTO.setIsoId(mCommonRequestBean.isoId);
        dataDTO.setArchiveTime(getTvText(R.id.et_editisocategory7_archiveTime));
        dataDTO.setDesignPhase(getTvText(R.id.et_editisocategory7_designPhase));
        dataDTO.setMajorName(getTvText(R.id.et_editisocategory7_majorName));
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory7_engineeringName));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory7_engineeringNum));
        dataDTO.setMonomerName(getTvText(R.id.et_editisocategory7_monomerName));
        dataDTO.setProjectLeader(getTvText(R.id.et_editisocategory7_projectLeader));
        dataDTO.setRecordTime(getTvText(R.id.et_editisocategory7_recordTime));

        // The list is cleared and rebuilt with exactly three entries, one per stage, so repeated
        // saves never append duplicates. Stages the user left blank are still sent as entries
        // holding whatever their views contain.
        dataDTO.getDetailList().clear();
        ReviewIsoInfoBean.DataDTO.DetailListDTO detailListDTO1 = new ReviewIsoInfoBean.DataDTO.DetailListDTO();
        detailListDTO1.setCheck(getTvText(R.id.et_editisocategory7_name1));
        detailListDTO1.setCheckTime(getTvText(R.id.et_editisocategory7_date1));
        detailListDTO1.setDesign(getTvText(R.id.et_editisocategory7_name2));
        detailListDTO1.setDesignTime(getTvText(R.id.et_editisocategory7_date2));
        detailListDTO1.setProblemSource(getTvText(R.id.et_editisocategory7_problemSource1));
        detailListDTO1.setReviewComment(getTvText(R.id.et_editisocategory7_reviewComment1));
        detailListDTO1.setModifyComment(getTvText(R.id.et_editisocategory7_modifyComment1));
        dataDTO.getDetailList().add(detailListDTO1);

        ReviewIsoInfoBean.DataDTO.DetailListDTO detailListDTO2 = new ReviewIsoInfoBean.DataDTO.DetailListDTO();
        detailListDTO2.setCheck(getTvText(R.id.et_editisocategory7_name3));
        detailListDTO2.setCheckTime(getTvText(R.id.et_editisocategory7_date3));
        detailListDTO2.setDesign(getTvText(R.id.et_editisocategory7_name4));
        detailListDTO2.setDesignTime(getTvText(R.id.et_editisocategory7_date4));
        detailListDTO2.setProblemSource(getTvText(R.id.et_editisocategory7_problemSource2));
        detailListDTO2.setReviewComment(getTvText(R.id.et_editisocategory7_reviewComment2));
        detailListDTO2.setModifyComment(getTvText(R.id.et_editisocategory7_modifyComment2));
        dataDTO.getDetailList().add(detailListDTO2);

        ReviewIsoInfoBean.DataDTO.DetailListDTO detailListDTO3 = new ReviewIsoInfoBean.DataDTO.DetailListDTO();
        detailListDTO3.setCheck(getTvText(R.id.et_editisocategory7_name5));
        detailListDTO3.setCheckTime(getTvText(R.id.et_editisocategory7_date5));
        detailListDTO3.setDesign(getTvText(R.id.et_editisocategory7_name6));
        detailListDTO3.setDesignTime(getTvText(R.id.et_editisocategory7_date6));
        detailListDTO3.setProblemSource(getTvText(R.id.et_editisocategory7_problemSource3));
        detailListDTO3.setReviewComment(getTvText(R.id.et_editisocategory7_reviewComment3));
        detailListDTO3.setModifyComment(getTvText(R.id.et_editisocategory7_modifyComment3));
        dataDTO.getDetailList().add(detailListDTO3);

        return true;
    }

    @Override
    @OnClick({R.id.ll_editisocategory7_reportStatus1, R.id.ll_editisocategory7_reportStatus2, R.id.ll_editisocategory7_reportStatus3,})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        // Row 1, 2 or 3 stores status "1", "2" or "3"; other ids are only handled by the base
        // class call above.
        switch (id) {
            case R.id.ll_editisocategory7_reportStatus1:
                setReviewForm("1");
                break;
            case R.id.ll_editisocategory7_reportStatus2:
                setReviewForm("2");
                break;
            case R.id.ll_editisocategory7_reportStatus3:
                setReviewForm("3");
                break;
        }
    }

    /**
     * Clears all three icons, stores the status in dataDTO, then checks the matching icon. A value
     * other than "1", "2" or "3", such as a null status from the server, is still stored but
     * leaves all icons unchecked.
     */
    private void setReviewForm(String type) {
        resetForm();
        dataDTO.setReportStatus(type);
        if ("1".equals(dataDTO.getReportStatus())) {
            Glide.with(mActivity).load(R.mipmap.icon_ison_checked).into(ivEditisocategory7ReportStatus1);
        } else if ("2".equals(dataDTO.getReportStatus())) {
            Glide.with(mActivity).load(R.mipmap.icon_ison_checked).into(ivEditisocategory7ReportStatus2);
        } else if ("3".equals(dataDTO.getReportStatus())) {
            Glide.with(mActivity).load(R.mipmap.icon_ison_checked).into(ivEditisocategory7ReportStatus3);
        }
    }
    private void resetForm() {
        Glide.with(mActivity).load(R.mipmap.icon_ison_uncheck).into(ivEditisocategory7ReportStatus1);
        Glide.with(mActivity).load(R.mipmap.icon_ison_uncheck).into(ivEditisocategory7ReportStatus2);
        Glide.with(mActivity).load(R.mipmap.icon_ison_uncheck).into(ivEditisocategory7ReportStatus3);
    }

    /**
     * Gives the prompt for the first empty input at chain index 0 to 10, following the order of
     * focusViews; any other index yields an empty message.
     */
    private String getToastMessage(int index) {
        String message = "";
        switch (index) {
            case 0:
                message = "请先填写校核意见！";
                break;
            case 1:
                message = "请校核人先填写姓名！";
                break;
            case 2:
                message = "请先填写校核修改和处理意见！";
                break;
            case 3:
                message = "请校核设计人先填写姓名！";
                break;
            case 4:
                message = "请先填写审核意见！";
                break;
            case 5:
                message = "请审核人先填写姓名！";
                break;
            case 6:
                message = "请先填写审核修改或处理意见！";
                break;
            case 7:
                message = "请审核设计人先填写姓名！";
                break;
            case 8:
                message = "请先填写审定意见！";
                break;
            case 9:
                message = "请审定人先填写姓名！";
                break;
            case 10:
                message = "请先填写审定修改或处理意见！";
                break;
        }
        return message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_7;
    }

}
