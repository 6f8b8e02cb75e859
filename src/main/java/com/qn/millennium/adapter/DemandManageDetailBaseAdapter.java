package com.qn.millennium.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.utils.BasisTimesUtils;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.InfoEmotionActivity;
import com.qn.millennium.bean.DemandContractBean;
import com.qn.millennium.bean.DemandProgressBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one row per progress entry; the layout has optional sections (confirm buttons, refund,
 * appraisal, end project, file list) shown by item type and by phrases in the notice text. The one
 * mHandler is shared by every row, so at most one per-second countdown runs at a time.
 */
public class DemandManageDetailBaseAdapter extends BaseQuickAdapter<DemandProgressBean.DataBean.ProgressListBean, BaseViewHolder> {
    private Handler mHandler;
    private OnSubjectItemClickListener onSubjectItemClickListener;
    /**
     * Fifteen star ImageView ids in three rows of five; setAppraise reaches a row by starting at
     * index 0, 5 or 10, so this order must match those offsets.
     */
    private List<Integer> imageViewIdList = new ArrayList<>();

    /**
     * Labels for scores 1 to 5, read at index score - 1.
     */
    private List<String> appraiseStrList = new ArrayList<>();


    public DemandManageDetailBaseAdapter(int layoutResId, List<DemandProgressBean.DataBean.ProgressListBean> data,
                                         Handler mHandler,
                                         OnSubjectItemClickListener onSubjectItemClickListener) {
        super(layoutResId, data);
        this.mHandler = mHandler;
        this.onSubjectItemClickListener = onSubjectItemClickListener;
        imageViewIdList.add(R.id.iv_subjectmanagedetail_one_1);
        imageViewIdList.add(R.id.iv_subjectmanagedetail_one_2);
        imageViewIdList.add(R.id.iv_subjectmanagedetail_one_3);
        imageViewIdList.add(R.id.iv_subjectmanagedetail_one_4);
        imageViewIdList.add(R.id.iv_subjectmanagedetail_one_5);

        imageViewIdList.add(R.id.iv_subjectmanagedetail_two_1);
        imageViewIdList.add(R.id.iv_subjectmanagedetail_two_2);
        imageViewIdList.add(R.id.iv_subjectmanagedetail_two_3);
        imageViewIdList.add(R.id.iv_subjectmanagedetail_two_4);
        imageViewIdList.add(R.id.iv_subjectmanagedetail_two_5);

        imageViewIdList.add(R.id.iv_subjectmanagedetail_three_1);
        imageViewIdList.add(R.id.iv_subjectmanagedetail_three_2);
        imageViewIdList.add(R.id.iv_subjectmanagedetail_three_3);
        imageViewIdList.add(R.id.iv_subjectmanagedetail_three_4);
        imageViewIdList.add(R.id.iv_subjectmanagedetail_three_5);

        appraiseStrList.add("非常差");
        appraiseStrList.add("差");
        appraiseStrList.add("一般");
        appraiseStrList.add("好评");
        appraiseStrList.add("非常好");
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandProgressBean.DataBean.ProgressListBean item) {
        try {
            // Runs first because it hides every optional section and resets the text; recycled
            // views would otherwise keep sections from an earlier row.
            setCommonData(helper, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.itemView.setTag(item);
        try {
        try {
            if (item.fileList != null && item.fileList.size() > 0) {
                setFileData(helper, item);
            }
            if (item.getContractsList() != null && item.getContractsList().size() > 0) {
                setFileDataNew(helper, item);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        Logger.e("getItemType: " + item.getItemType());
        switch (item.getItemType()) {
            case 2:

                // Any row bound with one of these types clears the shared handler, including a
                // countdown started by another row.
                mHandler.removeCallbacksAndMessages(null);
                break;

            case 4:

                mHandler.removeCallbacksAndMessages(null);
                break;

            case 6:

                // A refund request keeps the countdown alive, since the second switch restarts it
                // for this row.
                if (item.getProgressInfo().getNoticeContext().contains("您已申请退款") ||
                        item.getProgressInfo().getNoticeContext().contains("发起申请退款")) {

                } else {
                    mHandler.removeCallbacksAndMessages(null);
                }

                break;

            case 7:

                // Once an appraisal is made the appraisal countdown is no longer needed.
                if (item.getProgressInfo().getNoticeContext().contains("作出评价")) {
                    mHandler.removeCallbacksAndMessages(null);
                }

                break;

            case 8:

                mHandler.removeCallbacksAndMessages(null);
                break;

        }
        switch (item.getItemType()) {
            case 2:
                try {

                    // The end-project section shows only when both values exceed 1 and the viewer
                    // is on the demand side.
                    if (item.dataBean.getTrust() > 1 && item.dataBean.getProjectPeriods() > 1) {
                        if (item.isDemand) {
                            setEndProjectData(helper, item);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 3:
                try {

                    // Accept and reject buttons appear only for these two notice phrases.
                    if (item.getProgressInfo().getNoticeContext().contains("托管了") ||
                            item.getProgressInfo().getNoticeContext().contains("选择了您提供服务")) {
                        setConfirmData(helper, item, "拒绝接单", "同意接单");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 5:
                try {
                    // Starts the auto-payment countdown for both sides; only the demand side gets
                    // the approve and reject buttons.
                    setCommonConfirmPayData(helper, item);
                    if (item.isDemand) {

                        setConfirmData(helper, item, "不通过", "同意并付款");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 6:
                try {

                    if (item.getProgressInfo().getNoticeContext().contains("您已申请退款") ||
                            item.getProgressInfo().getNoticeContext().contains("发起申请退款")) {
                        setCommonConfirmPayData(helper, item);
                        // Only the non-demand side may answer a refund request.
                        if (!item.isDemand) {
                            setConfirmData(helper, item, "拒绝退款", "同意退款");
                        }
                    } else {
                        if (item.getProgressInfo().getNoticeContext().contains("已拒绝了") &&
                                item.getProgressInfo().getNoticeContext().contains("退款申请")) {

                            setRefundData(helper, item);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 7:
                try {

                    // Before an appraisal exists, the notice gets the auto five-star countdown
                    // instead.
                    if (!item.getProgressInfo().getNoticeContext().contains("作出评价")) {
                        setAppraiseTime(helper, item);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
        try {

            // Checked for every item type, not only type 7.
            if (item.getProgressInfo().getNoticeContext().contains("作出评价")) {
                setAppraiseData(helper, item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Re-renders this row's notice every second through the shared handler. Clearing the handler
     * first keeps exactly one pending callback, so a second countdown row replaces the first.
     */
    private void setAppraiseTime(BaseViewHolder helper, DemandProgressBean.DataBean.ProgressListBean item) {
        helper.setText(R.id.tv_demandmanagedetail_noticecontext, item.getProgressInfo().getNoticeContext() +
                "。\n请您及时评价，若不及时评价" + getStringTime(item) + "后将自动给予五星好评。");
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (helper.itemView.getTag() == item) {
                    setAppraiseTime(helper, item);
                }
            }
        }, 1000);
    }

    private void setAppraiseData(BaseViewHolder helper, DemandProgressBean.DataBean.ProgressListBean item) {
        // Chooses which labels and scores to show from whether the other party is the publisher
        // and whether the viewer wrote the appraisal ("您已对"). The two branches are mirror images.
        if (item.dataBean.getProjectPublisherId() == item.userInfoBean.getOtherId()) {
            if (item.getProgressInfo().getNoticeContext().startsWith("您已对")) {
                setServiceAppraise(helper, item);
            } else {
                setDemandAppraise(helper, item);
            }

        } else {
            if (item.getProgressInfo().getNoticeContext().startsWith("您已对")) {
                setDemandAppraise(helper, item);
            } else {
                setServiceAppraise(helper, item);
            }
        }


    }

    private void setDemandAppraise(BaseViewHolder helper, DemandProgressBean.DataBean.ProgressListBean item) {
        // The evaluation on the item is used first; the show-evaluation bean is the fallback. If
        // neither is present the section stays hidden.
        if (item.getEvaluationInfo() != null) {


            helper.setGone(R.id.ll_subjectmanagedetail_appraise, false)
                    .setGone(R.id.tv_demandmanagedetail_appraise, TextUtils.isEmpty(item.getEvaluationInfo().getEvaluationContent()))
                    .setText(R.id.tv_subjectmanagedetail_1, "沟通态度：")
                    .setText(R.id.tv_subjectmanagedetail_2, "付款速度：")
                    .setText(R.id.tv_subjectmanagedetail_3, "需求明确：")
                    .setText(R.id.tv_demandmanagedetail_appraise, "" + item.getEvaluationInfo().getEvaluationContent());
            // Offsets 0, 5 and 10 pick the first, second and third star rows.
            setAppraise(helper, 0, R.id.tv_subjectmanagedetail_one, item.getEvaluationInfo().getAttitude());
            setAppraise(helper, 5, R.id.tv_subjectmanagedetail_two, item.getEvaluationInfo().getSpeed());
            setAppraise(helper, 10, R.id.tv_subjectmanagedetail_three, item.getEvaluationInfo().getQuality());
        } else if (item.showEvalDema != null && item.showEvalDema.getData() != null && item.showEvalDema.getData().getEvaluationInfo() != null) {
            helper.setGone(R.id.ll_subjectmanagedetail_appraise, false)
                    .setGone(R.id.tv_demandmanagedetail_appraise, TextUtils.isEmpty(item.showEvalDema.getData().getEvaluationInfo().getEvaluationContent()))
                    .setText(R.id.tv_subjectmanagedetail_1, "沟通态度：")
                    .setText(R.id.tv_subjectmanagedetail_2, "付款速度：")
                    .setText(R.id.tv_subjectmanagedetail_3, "需求明确：")
                    .setText(R.id.tv_demandmanagedetail_appraise, "" + item.showEvalDema.getData().getEvaluationInfo().getEvaluationContent());
            setAppraise(helper, 0, R.id.tv_subjectmanagedetail_one, item.showEvalDema.getData().getEvaluationInfo().getCommunicationSituation());
            setAppraise(helper, 5, R.id.tv_subjectmanagedetail_two, item.showEvalDema.getData().getEvaluationInfo().getPaySpeed());
            setAppraise(helper, 10, R.id.tv_subjectmanagedetail_three, item.showEvalDema.getData().getEvaluationInfo().getClearDemand());
        }
    }

    private void setServiceAppraise(BaseViewHolder helper, DemandProgressBean.DataBean.ProgressListBean item) {
        if (item.getEvaluationInfo() != null) {
            helper.setGone(R.id.ll_subjectmanagedetail_appraise, false)
                    .setGone(R.id.tv_demandmanagedetail_appraise, TextUtils.isEmpty(item.getEvaluationInfo().getEvaluationContent()))
                    .setText(R.id.tv_subjectmanagedetail_1, "服务态度：")
                    .setText(R.id.tv_subjectmanagedetail_2, "完成速度：")
                    .setText(R.id.tv_subjectmanagedetail_3, "完成质量：")
                    .setText(R.id.tv_demandmanagedetail_appraise, "" + item.getEvaluationInfo().getEvaluationContent());
            setAppraise(helper, 0, R.id.tv_subjectmanagedetail_one, item.getEvaluationInfo().getAttitude());
            setAppraise(helper, 5, R.id.tv_subjectmanagedetail_two, item.getEvaluationInfo().getSpeed());
            setAppraise(helper, 10, R.id.tv_subjectmanagedetail_three, item.getEvaluationInfo().getQuality());
        } else if (item.showEvalServiceBean != null && item.showEvalServiceBean.getData() != null && item.showEvalServiceBean.getData().getEvaluationInfo() != null) {
            helper.setGone(R.id.ll_subjectmanagedetail_appraise, false)
                    .setGone(R.id.tv_demandmanagedetail_appraise, TextUtils.isEmpty(item.showEvalServiceBean.getData().getEvaluationInfo().getEvaluationConten()))
                    .setText(R.id.tv_subjectmanagedetail_1, "服务态度：")
                    .setText(R.id.tv_subjectmanagedetail_2, "完成速度：")
                    .setText(R.id.tv_subjectmanagedetail_3, "完成质量：")
                    .setText(R.id.tv_demandmanagedetail_appraise, "" + item.showEvalServiceBean.getData().getEvaluationInfo().getEvaluationConten());
            setAppraise(helper, 0, R.id.tv_subjectmanagedetail_one, item.showEvalServiceBean.getData().getEvaluationInfo().getServiceAttitude());
            setAppraise(helper, 5, R.id.tv_subjectmanagedetail_two, item.showEvalServiceBean.getData().getEvaluationInfo().getFinishSpeed());
            setAppraise(helper, 10, R.id.tv_subjectmanagedetail_three, item.showEvalServiceBean.getData().getEvaluationInfo().getFinishQuality());
        }
    }

    /**
     * num must be 1 to 5: 0 or lower makes appraiseStrList.get throw, above 5 runs past the row
     * (or the list at offset 10). The caller's try catches that. All five stars are reset first,
     * because recycled views keep old images.
     */
    private void setAppraise(BaseViewHolder helper, int beginIndex, int strId, int num) {
        for (int i = beginIndex; i < beginIndex + 5; i++) {
            helper.setImageResource(imageViewIdList.get(i), R.mipmap.demand_unpraise);
        }

        // Example: beginIndex 5 and num 3 light ids 5, 6 and 7 and label the row "一般".
        for (int i = beginIndex; i < beginIndex + num; i++) {
            helper.setImageResource(imageViewIdList.get(i), R.mipmap.demand_praise);
        }

        helper.setText(strId, appraiseStrList.get(num - 1));
    }

    private void setRefundData(BaseViewHolder helper, DemandProgressBean.DataBean.ProgressListBean item) {
        // The cancel and confirm buttons are hidden unless the viewer is on the demand side; a
        // null infoBean gives an empty name in the text.
        BaseViewHolder baseViewHolder = helper.setGone(R.id.ll_subjectmanagedetail_refund, false)
                .setGone(R.id.tv_demandmanagedetail_cancel, !item.isDemand)
                .setGone(R.id.tv_demandmanagedetail_confirm, !item.isDemand)
                .setText(R.id.tv_demandmanagedetail_refund, "请及时与" + (item.infoBean == null ? "" : item.infoBean.getRealName()) +
                        "协商处理，以免影响工作" + (item.isDemand ? ("；若您与" + (item.infoBean == null ? "" : item.infoBean.getRealName()) + "协商一致，您可以重新发起") : ""));
        baseViewHolder.getView(R.id.tv_demandmanagedetail_cancel).setOnClickListener((view) -> {
            try {
                if (onSubjectItemClickListener != null) {
                    onSubjectItemClickListener.onRefuseReceipt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        baseViewHolder.getView(R.id.tv_demandmanagedetail_confirm).setOnClickListener((view) -> {

            try {
                if (onSubjectItemClickListener != null) {
                    onSubjectItemClickListener.onConfirmReceipt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        baseViewHolder.getView(R.id.tv_demandmanagedetail_chat).setOnClickListener((view) -> {

            try {
                doChat(item.infoBean);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        baseViewHolder.getView(R.id.tv_demandmanagedetail_phone).setOnClickListener((view) -> {
            try {
                // Uses the info phone, or the user info phone when that is empty; a null infoBean
                // throws here and is caught.
                doPhone(TextUtils.isEmpty(item.infoBean.getPhoneNumber()) ?
                        item.userInfoBean.getPhoneNumber() : item.infoBean.getPhoneNumber());
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    public void doPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed and no
        // call permission is needed.
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(uri);
            getContext().startActivity(intent);

    }

    public void doChat(DemandProgressBean.DataBean.InfoBean infoBean) {
        //跳转到会话界面传入聊天用户信息
        Bundle bundle = new Bundle();
        // Shown as "nickname(real name)"; these keys are what the chat activity reads.
        bundle.putString("perNickName", infoBean.getNickName() + "(" + infoBean.getRealName() + ")");
        bundle.putString("perTopPic", infoBean.getToppic());
        bundle.putLong("addPerId", infoBean.getOtherId());
        bundle.putInt("userType", infoBean.getOtherType());
        bundle.putString("toAccount", infoBean.getAccount());
        Intent intent = new Intent(getContext(), InfoEmotionActivity.class);
        intent.putExtras(bundle);
        getContext().startActivity(intent);


    }

    private void setEndProjectData(BaseViewHolder helper, DemandProgressBean.DataBean.ProgressListBean item) {
        BaseViewHolder baseViewHolder = helper.setGone(R.id.ll_subjectmanagedetail_endproject, false);
        // Both buttons reuse the refuse and confirm callbacks, so the listener cannot tell this
        // section from the accept and reject buttons.
        baseViewHolder.getView(R.id.tv_demandmanagedetail_endproject).setOnClickListener((view) -> {

            try {
                if (onSubjectItemClickListener != null) {
                    onSubjectItemClickListener.onRefuseReceipt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        baseViewHolder.getView(R.id.tv_demandmanagedetail_pay).setOnClickListener((view) -> {

            try {
                if (onSubjectItemClickListener != null) {
                    onSubjectItemClickListener.onConfirmReceipt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Same countdown as setAppraiseTime; type 6 shows an automatic refund and every other type an
     * automatic payment.
     */
    private void setCommonConfirmPayData(BaseViewHolder baseViewHolder, DemandProgressBean.DataBean.ProgressListBean item) {
        baseViewHolder.setText(R.id.tv_demandmanagedetail_noticecontext,
                item.getProgressInfo().getNoticeContext() + "，" + getStringTime(item) + "后将自动" + (item.getItemType() == 6 ? "退款" : "付款") + "。");
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (baseViewHolder.itemView.getTag() == item) {
                    setCommonConfirmPayData(baseViewHolder, item);
                }
            }
        }, 1000);
    }

    /**
     * Time left until notice time plus 15 days, as "d天h小时m分s秒". Example: a notice 14 days and 1.5
     * hours old leaves 22.5 hours, shown as 0天22小时30分0秒. Once the deadline passes each part is
     * clamped to 0; a parse failure returns "".
     */
    private String getStringTime(DemandProgressBean.DataBean.ProgressListBean item) {

        try {
            long mill = (BasisTimesUtils.getLongTime(item.getProgressInfo().getNoticeTime()) -
                    System.currentTimeMillis() + 15 * 24 * 60 * 60 * 1000);
            long days = mill / (24l * 60l * 60l * 1000l);
            long hours = (mill - days * 24l * 60l * 60l * 1000l) / (60l * 60l * 1000l);
            long min = (mill - days * 24l * 60l * 60l * 1000l - hours * 60l * 60l * 1000l) / (60l * 1000l);
            long s = (mill - days * 24l * 60l * 60l * 1000l - hours * 60l * 60l * 1000l - min * 60l * 1000l) / 1000l;
            return (days < 0 ? 0 : days) + "天" + (hours < 0 ? 0 : hours) + "小时" + (min < 0 ? 0 : min) + "分" + (s < 0 ? 0 : s) + "秒";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void setConfirmData(BaseViewHolder helper, DemandProgressBean.DataBean.ProgressListBean item, String slCancelText, String slConfirmText) {
        // setGone(id, false) shows the view; setCommonData hid these sections.
        helper.setGone(R.id.view_subjectmanagedetail_1, false)
                .setGone(R.id.ll_subjectmanagedetail_confirm, false)
                .setText(R.id.tv_subjectmanagedetail_cancel, slCancelText)
                .setText(R.id.tv_subjectmanagedetail_confirm, slConfirmText);
        // Listeners are set again on each bind so the recycled buttons reach the current listener.
        setConfirmOrRefushClick(helper);
    }

    /**
     * 拒绝和确认接单处理方法
     */
    private void setConfirmOrRefushClick(BaseViewHolder helper) {
        helper.getView(R.id.tv_subjectmanagedetail_cancel).setOnClickListener((view) -> {
            try {
                if (onSubjectItemClickListener != null) {
                    onSubjectItemClickListener.onRefuseReceipt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        helper.getView(R.id.tv_subjectmanagedetail_confirm).setOnClickListener((view) -> {
            try {
                if (onSubjectItemClickListener != null) {
                    onSubjectItemClickListener.onConfirmReceipt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void setFileDataNew(BaseViewHolder helper, DemandProgressBean.DataBean.ProgressListBean item) {

        // Builds a fresh nested adapter on every bind. When both file lists are non-empty, this
        // one replaces the fileList adapter set just before.
        helper.setGone(R.id.rv_subjectmanagedetail, false);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_subjectmanagedetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(new BaseQuickAdapter<DemandContractBean.DataBean.ContractListBean.ContractBean, BaseViewHolder>(R.layout.item_demandmanagedetail_lv_file, item.getContractsList()) {
            @Override
            protected void convert(BaseViewHolder helper, DemandContractBean.DataBean.ContractListBean.ContractBean contractBean) {
                try {
                    setFileDetailNew(helper, contractBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void setFileDetailNew(BaseViewHolder helper, DemandContractBean.DataBean.ContractListBean.ContractBean contractBean) {
        helper.setText(R.id.tv_demandmanagedetail_filename, contractBean.getContractName()).
                setText(R.id.tv_demandmanagedetail_filesize, contractBean.getContractSize());
        helper.setImageResource(R.id.iv_demandmanagedetail_filepic,
                FileUtil.getFileTypeImageId2(getContext(), contractBean.getContractName()));

        ImageView imageView = helper.getView(R.id.iv_demandmanagedetail_filepic);
        // Images and videos get a Glide thumbnail from the server path in place of the type icon.
        if (FileUtil.getFileIsImage(contractBean.getContractName()) ||
                FileUtil.getFileIsVideo(contractBean.getContractName())) {
            Glide.with(getContext()).
                    load(Api.URL_BASE + contractBean.getContractPath()).into(imageView);
        }
        helper.getView(R.id.ll_demandmanagedetail_file).setOnClickListener((view) -> {

            try {
                CommonUtils.openFile(getContext(), contractBean.getContractPath(), contractBean.getContractName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void setFileData(BaseViewHolder helper, DemandProgressBean.DataBean.ProgressListBean item) {
        helper.setGone(R.id.rv_subjectmanagedetail, false);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_subjectmanagedetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(new BaseQuickAdapter<DemandContractBean.DataBean.ContractListBean, BaseViewHolder>(R.layout.item_demandmanagedetail_lv_file, item.fileList) {
            @Override
            protected void convert(BaseViewHolder helper, DemandContractBean.DataBean.ContractListBean contractListBean) {
                try {
                    setFileDetail(helper, contractListBean, R.id.ll_demandmanagedetail_file,
                            R.id.tv_demandmanagedetail_filename,
                            R.id.tv_demandmanagedetail_filesize,
                            R.id.iv_demandmanagedetail_filepic);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void setFileDetail(BaseViewHolder helper, DemandContractBean.DataBean.ContractListBean contractListBean,
                               int llId, int fileNameId, int fileSizeId, int fileTypeId) {
        // Same binding as setFileDetailNew, but the contract sits one level deeper and the view
        // ids come from the caller.
        helper.setText(fileNameId, contractListBean.getContract().getContractName()).
                setText(fileSizeId, contractListBean.getContract().getContractSize());
        helper.setImageResource(fileTypeId,
                FileUtil.getFileTypeImageId2(getContext(), contractListBean.getContract().getContractName()));

        ImageView imageView = helper.getView(fileTypeId);
        if (FileUtil.getFileIsImage(contractListBean.getContract().getContractName()) ||
                FileUtil.getFileIsVideo(contractListBean.getContract().getContractName())) {
            Glide.with(getContext()).
                    load(Api.URL_BASE + contractListBean.getContract().getContractPath()).into(imageView);
        }
        helper.getView(llId).setOnClickListener((view) -> {

            try {
                CommonUtils.openFile(getContext(), contractListBean.getContract().getContractPath(), contractListBean.getContract().getContractName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void setCommonData(BaseViewHolder helper, DemandProgressBean.DataBean.ProgressListBean item) {
        helper.setText(R.id.tv_demandmanagedetail_noticetime, item.getProgressInfo().getNoticeTime())
                .setText(R.id.tv_demandmanagedetail_noticecontext, item.getProgressInfo().getNoticeContext())
                .setGone(R.id.ll_subjectmanagedetail_appraise, true)
                .setGone(R.id.ll_subjectmanagedetail_refund, true)
                .setGone(R.id.ll_subjectmanagedetail_endproject, true)
                .setGone(R.id.view_subjectmanagedetail_1, true)
                .setGone(R.id.ll_subjectmanagedetail_confirm, true)
                .setGone(R.id.rv_subjectmanagedetail, true);
        ImageView imageView = helper.getView(R.id.iv_demandmanagedetail_toppic);
        // The avatar shows the placeholder while loading and on failure, cropped to a circle.
        Glide.with(getContext()).load(Api.URL_BASE + item.getPic())
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);

    }


    public interface OnSubjectItemClickListener {
        public void onConfirmReceipt();

        public void onRefuseReceipt();

    }
}
