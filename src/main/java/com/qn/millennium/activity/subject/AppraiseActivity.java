/*
 * Shows a rating screen where the user scores the other side of a project on three criteria with
 * five stars each, then submits the scores and a text comment. initView gathers the fifteen star
 * images into one list, row by row, and the five rating labels. initData reads the project from
 * the intent and changes some texts when the user is its publisher. Star taps set appraiseOne,
 * appraiseTwo or appraiseThree and redraw that row. Confirm checks that all three are set, asks
 * the user to confirm, then requests code 293 or 294, and a success closes the screen.
 */
package com.qn.millennium.activity.subject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.DemandInfoBean;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.dialog.BasisDialogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 *
 * 评价界面
 */
public class AppraiseActivity extends BaseSimpleActivity {
    /**
     * Fifteen star images bound from the layout, in three rows of five; their order in
     * imageViewList decides which indices each row redraws.
     */
    @BindView(R.id.iv_appraise_one_1)
    ImageView ivAppraiseOne1;
    @BindView(R.id.iv_appraise_one_2)
    ImageView ivAppraiseOne2;
    @BindView(R.id.iv_appraise_one_3)
    ImageView ivAppraiseOne3;
    @BindView(R.id.iv_appraise_one_4)
    ImageView ivAppraiseOne4;
    @BindView(R.id.iv_appraise_one_5)
    ImageView ivAppraiseOne5;
    @BindView(R.id.iv_appraise_two_1)
    ImageView ivAppraiseTwo1;
    @BindView(R.id.iv_appraise_two_2)
    ImageView ivAppraiseTwo2;
    @BindView(R.id.iv_appraise_two_3)
    ImageView ivAppraiseTwo3;
    @BindView(R.id.iv_appraise_two_4)
    ImageView ivAppraiseTwo4;
    @BindView(R.id.iv_appraise_two_5)
    ImageView ivAppraiseTwo5;
    @BindView(R.id.iv_appraise_three_1)
    ImageView ivAppraiseThree1;
    @BindView(R.id.iv_appraise_three_2)
    ImageView ivAppraiseThree2;
    @BindView(R.id.iv_appraise_three_3)
    ImageView ivAppraiseThree3;
    @BindView(R.id.iv_appraise_three_4)
    ImageView ivAppraiseThree4;
    @BindView(R.id.iv_appraise_three_5)
    ImageView ivAppraiseThree5;

    /**
     * Holds the stars in row order: indices 0-4 are row one, 5-9 row two and 10-14 row three, and
     * the set*Appraise methods rely on these offsets.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    /**
     * Label for each score, read at score minus one, so a score of 1 shows the first entry and 5
     * the last.
     */
    private List<String> appraiseStrList = new ArrayList<>();
    /**
     * Scores for the three rows are 1 to 5 once chosen; 0 means unrated, and doConfirm refuses to
     * submit while any score is 0.
     */
    private int appraiseOne = 0;
    private int appraiseTwo = 0;
    private int appraiseThree = 0;
    /**
     * Project parsed from the intent; its publisher id decides which side the user is rating, and
     * its id goes with every rating request.
     */
    private DemandInfoBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraise;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("评价");
        // Stars must be added row by row, star 1 to 5, to match the index ranges used by the
        // set*Appraise methods.
        imageViewList.add(ivAppraiseOne1);
        imageViewList.add(ivAppraiseOne2);
        imageViewList.add(ivAppraiseOne3);
        imageViewList.add(ivAppraiseOne4);
        imageViewList.add(ivAppraiseOne5);
        imageViewList.add(ivAppraiseTwo1);
        imageViewList.add(ivAppraiseTwo2);
        imageViewList.add(ivAppraiseTwo3);
        imageViewList.add(ivAppraiseTwo4);
        imageViewList.add(ivAppraiseTwo5);
        imageViewList.add(ivAppraiseThree1);
        imageViewList.add(ivAppraiseThree2);
        imageViewList.add(ivAppraiseThree3);
        imageViewList.add(ivAppraiseThree4);
        imageViewList.add(ivAppraiseThree5);

        // Labels are in ascending order, so their positions line up with scores 1 to 5.
        appraiseStrList.add("非常差");
        appraiseStrList.add("差");
        appraiseStrList.add("一般");
        appraiseStrList.add("好评");
        appraiseStrList.add("非常好");
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras, dataBean stays null and the texts keep their layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "data" extra is a JSON string of the project, which fastjson turns into a
            // DemandInfoBean.
            dataBean = JSON.parseObject(bundle.getString("data"), DemandInfoBean.class);
            // When the logged-in user published the project, they are rating the service side, so
            // the heading text and the comment hint are set for that case.
            if(dataBean.getProjectPublisherId() == userId){
                setTVText("评价服务方",R.id.tv_appraise_1);
                setTVText("服务态度：",R.id.tv_appraise_1);
                setTVText("完成速度：",R.id.tv_appraise_1);
                setTVText("完成质量：",R.id.tv_appraise_1);
                TextView textView = getViewNoClickable(R.id.tv_appraise_content);
                textView.setHint("请输入您对服务方的评价");
            }
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int method) {
        try {
            if (method == 284) {
                return service.addEvalService(token, dataBean.getId(), appraiseOne, appraiseTwo, appraiseThree, getTvText(R.id.tv_appraise_content),
                        dataBean.getId(), userId, userType, 1L);
            }else if(method == 293){
                return service.addEvalServiceNew(token, dataBean.getId(), appraiseOne, appraiseTwo, appraiseThree, getTvText(R.id.tv_appraise_content));
            }else if(method == 286){
                return service.addEvalDema(token, dataBean.getId(), appraiseOne, appraiseTwo, appraiseThree, getTvText(R.id.tv_appraise_content),
                        dataBean.getId(), userId, userType, 1L);
            }else if(method == 294){
                return service.addEvalDemaNew(token, dataBean.getId(), appraiseOne, appraiseTwo, appraiseThree, getTvText(R.id.tv_appraise_content));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(service, method);
    }

    @Override
    public void putNetSuccessMethod(String jsonStr, int method) {
        // For codes 284 and 286, the screen closes as soon as this callback runs.
        super.putNetSuccessMethod(jsonStr, method);
        if (method == 284
                || method == 286){
            finish();
        }
    }

    @Override
    public void doNetSuccess(String jsonStr, int method, CommonBean baseBean) {
        super.doNetSuccess(jsonStr, method, baseBean);
        if (method == 284
                || method == 286
                || method == 293
                || method == 294) {
            toast(baseBean.message);
            finish();
        }
    }

    @OnClick(R.id.tv_appraise_confirm)
    public void onClickAppraise(View view){
        onClickNetAvailable(view);
    }

    @OnClick({R.id.iv_appraise_one_1, R.id.iv_appraise_one_2, R.id.iv_appraise_one_3, R.id.iv_appraise_one_4, R.id.iv_appraise_one_5,
            R.id.iv_appraise_two_1, R.id.iv_appraise_two_2, R.id.iv_appraise_two_3, R.id.iv_appraise_two_4, R.id.iv_appraise_two_5,
            R.id.iv_appraise_three_1, R.id.iv_appraise_three_2, R.id.iv_appraise_three_3, R.id.iv_appraise_three_4, R.id.iv_appraise_three_5,})
    public void onClickAppraise1(View view){
        onClick(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id){
            case R.id.iv_appraise_one_1:
                setOneAppraise(1);
                break;
            case R.id.iv_appraise_one_2:
                setOneAppraise(2);
                break;
            case R.id.iv_appraise_one_3:
                setOneAppraise(3);
                break;
            case R.id.iv_appraise_one_4:
                setOneAppraise(4);
                break;
            case R.id.iv_appraise_one_5:
                setOneAppraise(5);
                break;
            case R.id.iv_appraise_two_1:
                setTwoAppraise(1);
                break;
            case R.id.iv_appraise_two_2:
                setTwoAppraise(2);
                break;
            case R.id.iv_appraise_two_3:
                setTwoAppraise(3);
                break;
            case R.id.iv_appraise_two_4:
                setTwoAppraise(4);
                break;
            case R.id.iv_appraise_two_5:
                setTwoAppraise(5);
                break;
            case R.id.iv_appraise_three_1:
                setThreeAppraise(1);
                break;
            case R.id.iv_appraise_three_2:
                setThreeAppraise(2);
                break;
            case R.id.iv_appraise_three_3:
                setThreeAppraise(3);
                break;
            case R.id.iv_appraise_three_4:
                setThreeAppraise(4);
                break;
            case R.id.iv_appraise_three_5:
                setThreeAppraise(5);
                break;
            case R.id.tv_appraise_confirm:
                doConfirm();
                break;
        }
    }


    /**
     * If any row is still 0, a toast asks the user to rate the matching side first and nothing is
     * sent. Otherwise a dialog warns that the rating can't be changed, and only its confirm button
     * starts the request: code 293 when the user is the publisher, 294 otherwise.
     */
    public void doConfirm(){
        if(appraiseOne == 0 || appraiseTwo == 0 || appraiseThree == 0){
            toast("请先对"+(dataBean.getProjectPublisherId() == userId ? "服务方":"需求方")+"进行评价");
            return;
        }
        BasisDialogUtils.build(mActivity, "", "评价提交后无法更改，确定提交吗？", "取消", "确定", R.color.text_grey, R.color.light_gre, new BasisDSClickListener() {
            @Override
            public void onConfirm() {
                getRequestProjectSingle(dataBean.getProjectPublisherId() == userId ? 293 : 294);
            }
        }).show();
    }

    /**
     * Redraws row one for a score of 1 to 5. All five stars are reset to the empty image first and
     * then the first size stars are filled, so lowering the score clears the extra stars. size
     * must be at least 1, because the label is read at size - 1.
     */
    private void setOneAppraise(int size){
        appraiseOne = size;
        for(int i = 0 ; i < 5 ; i++){
            Glide.with(mActivity).load(R.mipmap.demand_unpraise).into(imageViewList.get(i));
        }
        for(int i = 0 ; i < size ; i++){
            Glide.with(mActivity).load(R.mipmap.demand_praise).into(imageViewList.get(i));
        }
        setTVText(appraiseStrList.get(size - 1),R.id.tv_appraise_one);
    }
    /**
     * Same as row one, offset by 5: for size 3, indices 5-9 are reset, indices 5, 6 and 7 are
     * filled, and the third label is shown.
     */
    private void setTwoAppraise(int size){
        appraiseTwo = size;
        for(int i = 5 ; i < 10 ; i++){
            Glide.with(mActivity).load(R.mipmap.demand_unpraise).into(imageViewList.get(i));
        }
        for(int i = 5 ; i < 5+size ; i++){
            Glide.with(mActivity).load(R.mipmap.demand_praise).into(imageViewList.get(i));
        }
        setTVText(appraiseStrList.get(size - 1),R.id.tv_appraise_two);
    }
    /**
     * Row three uses indices 10-14: size 5 fills 10 through 14 and shows the last label.
     */
    private void setThreeAppraise(int size){
        appraiseThree = size;
        for(int i = 10 ; i < 15 ; i++){
            Glide.with(mActivity).load(R.mipmap.demand_unpraise).into(imageViewList.get(i));
        }
        for(int i = 10 ; i < 10+size ; i++){
            Glide.with(mActivity).load(R.mipmap.demand_praise).into(imageViewList.get(i));
        }
        setTVText(appraiseStrList.get(size - 1),R.id.tv_appraise_three);
    }
}
