/*
 * Edits a review record. It loads the record by ISO id with key 386, fills the text fields and a
 * three-way review form choice, and saves with key 387, closing the screen on success. Values to
 * save are gathered in dataDTO, where checkParams writes the text fields and setReviewForm writes
 * the chosen form, and the update call reads only from dataDTO. The implement box is editable only
 * while the review comment has text. Otherwise a placeholder TextView takes its place, and tapping
 * that placeholder asks for a comment first.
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
import com.qn.millennium.bean.GetReviewRecordInfoBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;

import retrofit2.Call;

/**
 * 评审记录类
 */
public class EditISOCategory4Activity extends BaseEditISOCategoryActivity {

    /**
     * Holds every value the update sends. It starts empty, and only checkParams and setReviewForm
     * write to it, not setData.
     */
    private GetReviewRecordInfoBean.DataDTO dataDTO = new GetReviewRecordInfoBean.DataDTO();

    /**
     * One check-mark image per review form option "1" to "3", and resetForm and setReviewForm
     * switch their icons.
     */
    @BindView(R.id.iv_editisocategory4_reviewform1)
    ImageView ivEditisocategory4Reviewform1;
    @BindView(R.id.iv_editisocategory4_reviewform2)
    ImageView ivEditisocategory4Reviewform2;
    @BindView(R.id.iv_editisocategory4_reviewform3)
    ImageView ivEditisocategory4Reviewform3;

    /**
     * The review date is a TextView set through a time picker rather than typed, and clicks on it
     * are handled in onClick(int).
     */
    @BindView(R.id.et_editisocategory4_reviewdate)
    TextView etEditisocategory4Reviewdate;
    @BindView(R.id.et_editisocategory4_reviewcomment)
    EditText etEditisocategory4Reviewcomment;
    @BindView(R.id.et_editisocategory4_implement)
    EditText etEditisocategory4Implement;
    /**
     * Placeholder shown in place of etEditisocategory4Implement while the review comment is empty.
     */
    @BindView(R.id.tv_editisocategory4_implement)
    TextView tvEditisocategory4_implement;

    @Override
    public void initView() {
        super.initView();
        getRequestLibrary(386);
        // Starts with the implement box hidden and the placeholder shown. setData and the comment
        // watcher later switch the two depending on whether the comment is empty.
        setGone(etEditisocategory4Implement);
        setVisible(tvEditisocategory4_implement);
        tvEditisocategory4_implement.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // A tap reveals and focuses the implement box only when the comment has text;
                // otherwise focus moves to the comment and a toast asks for it.
                if (TextUtils.isEmpty(getTvText(etEditisocategory4Reviewcomment))) {
                    etEditisocategory4Reviewcomment.requestFocus();
                    toast("请先填写评审意见！");
                } else {
                    setVisible(etEditisocategory4Implement);
                    setGone(tvEditisocategory4_implement);
                    etEditisocategory4Implement.requestFocus();
                }

            }
        });
        etEditisocategory4Reviewcomment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the comment hides the implement box and copies its current text into
                // the placeholder, so typed text stays visible. The box itself keeps that text,
                // and checkParams still reads it. Any non-empty comment shows the box again.
                if (TextUtils.isEmpty(s.toString())) {
                    setGone(etEditisocategory4Implement);
                    setVisible(tvEditisocategory4_implement);
                    setTVText(getTvText(etEditisocategory4Implement), tvEditisocategory4_implement);
                } else {
                    setVisible(etEditisocategory4Implement);
                    setGone(tvEditisocategory4_implement);
                }
            }
        });
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int key) {
        if (key == 386) {
            return myService.getReviewRecordInfo(token, mCommonRequestBean.isoId);
        } else if (key == 387) {
            // Every value after the ISO id comes from dataDTO, so checkParams must run first. The
            // review form value is set only by setReviewForm.
            return myService.updateReviewRecord(token, mCommonRequestBean.isoId,
                    dataDTO.getEngineeringName(), dataDTO.getEngineeringNum(), dataDTO.getDesignPhase(),
                    dataDTO.getReviewForm(), dataDTO.getReviewDate(), dataDTO.getReviewContent(),
                    dataDTO.getReviewComment(), dataDTO.getImplement(), dataDTO.getParticipant());
        }
        return super.getApiServiceMethod(myService, key);
    }

    @Override
    public void doNetSuccess(String result, int key, CommonBean commonBean) {
        super.doNetSuccess(result, key, commonBean);
        if (key == 386) {
            GetReviewRecordInfoBean recordInfo = JSON.parseObject(result, GetReviewRecordInfoBean.class);
            if (recordInfo != null) {
                setData(recordInfo);
            }
        } else if (key == 387) {
            finish();
        }
    }

    private void setData(GetReviewRecordInfoBean recordInfo) {
        setTVText(recordInfo.getData().getEngineeringName(), R.id.et_editisocategory4_engineeringname);
        setTVText(recordInfo.getData().getEngineeringNum(), R.id.et_editisocategory4_engineeringnum);
        setTVText(recordInfo.getData().getDesignPhase(), R.id.et_editisocategory4_designphase);
        setTVText(recordInfo.getData().getParticipant(), R.id.et_editisocategory4_participant);

        // The form code "1", "2" or "3" picks which image gets the checked icon. Any other value,
        // including null, checks none, and the other images are not reset here.
        if ("1".equals(recordInfo.getData().getReviewForm())) {
            Glide.with(mActivity).load(R.mipmap.icon_ison_checked).into(ivEditisocategory4Reviewform1);
        } else if ("2".equals(recordInfo.getData().getReviewForm())) {
            Glide.with(mActivity).load(R.mipmap.icon_ison_checked).into(ivEditisocategory4Reviewform2);
        } else if ("3".equals(recordInfo.getData().getReviewForm())) {
            Glide.with(mActivity).load(R.mipmap.icon_ison_checked).into(ivEditisocategory4Reviewform3);
        }

        setTVText(recordInfo.getData().getReviewDate(), R.id.et_editisocategory4_reviewdate);
        setTVText(recordInfo.getData().getReviewContent(), R.id.et_editisocategory4_reviewcontent);
        setTVText(recordInfo.getData().getReviewComment(), R.id.et_editisocategory4_reviewcomment);
        setTVText(recordInfo.getData().getImplement(), R.id.et_editisocategory4_implement);
        // Runs after the comment is filled so the implement box matches the loaded comment. For
        // example, an empty comment hides the box even when an implement value was loaded into it.
        if (TextUtils.isEmpty(getTvText(etEditisocategory4Reviewcomment))) {
            setGone(etEditisocategory4Implement);
            setVisible(tvEditisocategory4_implement);
        } else {
            setVisible(etEditisocategory4Implement);
            setGone(tvEditisocategory4_implement);
        }
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        if (checkParams()) {
            getRequestLibrarySingle(387);
        }
    }

    /**
     * 读取表单内容到请求参数
     */
    private boolean checkParams() {
        dataDTO.setEngineeringName(getTvText(R.id.et_editisocategory4_engineeringname));
        dataDTO.setEngineeringNum(getTvText(R.id.et_editisocategory4_engineeringnum));
        dataDTO.setDesignPhase(getTvText(R.id.et_editisocategory4_designphase));
        dataDTO.setParticipant(getTvText(R.id.et_editisocategory4_participant));
        dataDTO.setReviewDate(getTvText(R.id.et_editisocategory4_reviewdate));
        dataDTO.setReviewContent(getTvText(R.id.et_editisocategory4_reviewcontent));
        dataDTO.setReviewComment(getTvText(R.id.et_editisocategory4_reviewcomment));
        dataDTO.setImplement(getTvText(R.id.et_editisocategory4_implement));
        // Returns true with no checks, so each save tap leads straight to the 387 update.
        return true;
    }

    @OnClick({R.id.ll_editisocategory4_reviewform1, R.id.ll_editisocategory4_reviewform2,
            R.id.ll_editisocategory4_reviewform3, R.id.et_editisocategory4_reviewdate})
    @Override
    public void onClick(View v) {
        // This override only passes the view to the base class, and the work for each view id is
        // done in onClick(int).
        super.onClick(v);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.ll_editisocategory4_reviewform1:
                setReviewForm("1");
                break;
            case R.id.ll_editisocategory4_reviewform2:
                setReviewForm("2");
                break;
            case R.id.ll_editisocategory4_reviewform3:
                setReviewForm("3");
                break;
            case R.id.et_editisocategory4_reviewdate:
                // Opens the time picker with the date view and its current text.
                CommonUtils.showSelectTime(mActivity, etEditisocategory4Reviewdate,
                        getTvText(etEditisocategory4Reviewdate), null);
                break;
        }
    }

    private void setReviewForm(String key) {
        // Clears all three icons first so only the tapped option shows as checked. For example,
        // tapping row 2 after row 1 unchecks image 1 and checks image 2.
        resetForm();
        dataDTO.setReviewForm(key);
        if ("1".equals(dataDTO.getReviewForm())) {
            Glide.with(mActivity).load(R.mipmap.icon_ison_checked).into(ivEditisocategory4Reviewform1);
        } else if ("2".equals(dataDTO.getReviewForm())) {
            Glide.with(mActivity).load(R.mipmap.icon_ison_checked).into(ivEditisocategory4Reviewform2);
        } else if ("3".equals(dataDTO.getReviewForm())) {
            Glide.with(mActivity).load(R.mipmap.icon_ison_checked).into(ivEditisocategory4Reviewform3);
        }
    }

    private void resetForm() {
        Glide.with(mActivity).load(R.mipmap.icon_ison_uncheck).into(ivEditisocategory4Reviewform1);
        Glide.with(mActivity).load(R.mipmap.icon_ison_uncheck).into(ivEditisocategory4Reviewform2);
        Glide.with(mActivity).load(R.mipmap.icon_ison_uncheck).into(ivEditisocategory4Reviewform3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editisocategoty_4;
    }

}
