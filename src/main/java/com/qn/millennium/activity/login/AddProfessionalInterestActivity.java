/*
 * Lets the user tick entries from a shared list of interest items shown in a four-column grid,
 * with a select-all toggle, then submits the ticked names as one slash-joined string. Each tap
 * flips a FieldBean's isChecked flag and reruns initAdapter, which redraws the grid and calls
 * getSelectState to rebuild mCommonRequestBean.professionalInterest and recompute agreeState.
 * Confirm sends request 408 through getApiServiceMethod only when that string is non-empty. A
 * successful reply, the skip button and Back all open MainActivity with count set to 1.
 */
package com.qn.millennium.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;

import java.util.List;

import retrofit2.Call;

/**
 * 添加专业兴趣
 */
public class AddProfessionalInterestActivity extends BaseSimpleActivity {
    @BindView(R.id.rv_add_professional_interest)
    RecyclerView rvAddProfessionalInterest;//专业兴趣
    @BindView(R.id.iv_add_professional_interest_selectall)
    ImageView ivAddProfessionalInterestSelectall;
    @BindView(R.id.tv_add_professional_showstate)
    TextView tvAddProfessionalShowstate;//专业兴趣选择 / 经营范围选择

    /**
     * Created once by initAdapter; while it is null, initAdapter treats the call as first setup
     * rather than a refresh.
     */
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Items come from CommonConfig and their isChecked flags are written in place, so this list is
     * the only record of what is ticked.
     */
    private List<FieldBean> professionalInterestList = CommonConfig.getProfessionalInterestList();//专业兴趣

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_professional_interest;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("", "跳过");
        // userType 1 shows the professional-interest heading; any other value shows the
        // business-scope heading.
        setTVText((userType == 1 ? "专业兴趣选择" : "经营范围选择"), tvAddProfessionalShowstate);
        setGone(R.id.iv_login_state, R.id.tv_login_state);
        setVisible(R.id.rlAddFile);

        // Must be set before initAdapter, because getSelectState clears and appends to this
        // buffer.
        mCommonRequestBean.professionalInterest = new StringBuffer();

        initAdapter();
    }

    private void initAdapter() {
        // The first call builds the adapter, grid and click handler, and later calls only redraw
        // rows. Both paths end in getSelectState, so the joined string and the select-all icon
        // follow the flags.
        if (baseQuickAdapter == null) {
            baseQuickAdapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_add_professional_interest, professionalInterestList) {
                @Override
                protected void convert(BaseViewHolder holder, FieldBean fieldBean) {
                    try {
                        doConvert(holder, fieldBean, baseQuickAdapter.getItemPosition(fieldBean));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rvAddProfessionalInterest.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            rvAddProfessionalInterest.setAdapter(baseQuickAdapter);

            baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Flips only the tapped item; the following initAdapter call takes the refresh
                    // branch because the adapter now exists.
                    professionalInterestList.get(position).isChecked = !professionalInterestList.get(position).isChecked;

                    initAdapter();
                }
            });
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
        getSelectState();
    }

    private void getSelectState() {
        // Starts true and is cleared by any unticked item, so it ends true only when every item is
        // ticked, and also when the list is empty.
        mCommonRequestBean.agreeState = true;
        // Emptied first so the string is rebuilt from the flags each time instead of growing.
        mCommonRequestBean.professionalInterest.delete(0, mCommonRequestBean.professionalInterest.length());
        for (int i = 0; i < professionalInterestList.size(); i++) {
            if (professionalInterestList.get(i).isChecked) {
                // A slash goes before every name except the first. With A, B and C where only A
                // and C are ticked, the buffer becomes A/C and agreeState ends false.
                if (mCommonRequestBean.professionalInterest.length() == 0) {
                    mCommonRequestBean.professionalInterest.append(professionalInterestList.get(i).classifyName);
                } else {
                    mCommonRequestBean.professionalInterest.append("/").append(professionalInterestList.get(i).classifyName);
                }
            } else {
                mCommonRequestBean.agreeState = false;
            }

        }

        Glide.with(mActivity).load(mCommonRequestBean.agreeState ? R.mipmap.icon_login_selected : R.mipmap.icon_login_unselect).into(ivAddProfessionalInterestSelectall);
    }


    private void doConvert(BaseViewHolder holder, FieldBean fieldBean, int position) {
        holder.setText(R.id.tv_item_add_professional_interest, fieldBean.classifyName)
                .setBackgroundResource(R.id.tv_item_add_professional_interest, (fieldBean.isChecked ? R.drawable.bg_default_blue_rect : R.drawable.bg_default_ccc_rect));
    }

    /**
     * 右边按钮点击事件
     */
    @Override
    public void doTitleRightListener() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putInt("count", 1);
        openActivity(MainActivity.class, bundle, true);
    }

    @Override
    @OnClick({R.id.ll_add_professional_interest_selectall, R.id.tv_add_professional_interest_confirm})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.ll_add_professional_interest_selectall:
                // A partly ticked list has agreeState false, so flipping it ticks every item; a
                // fully ticked list becomes fully unticked. initAdapter then recomputes agreeState
                // from the new flags.
                mCommonRequestBean.agreeState = !mCommonRequestBean.agreeState;
                for (int i = 0; i < professionalInterestList.size(); i++) {
                    professionalInterestList.get(i).isChecked = mCommonRequestBean.agreeState;
                }
                initAdapter();
                break;
            case R.id.tv_add_professional_interest_confirm://确定
                // An empty joined string means nothing is ticked, and in that case the request is
                // not sent.
                if (isNotEmpty(mCommonRequestBean.professionalInterest.toString(), "请先至少选择一个专业兴趣!")) {
                    getRequestLibrarySingle(408);
                }
                break;

        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int requestId) {
        switch (requestId) {
            case 408:
                // Sends the string built by getSelectState; ids other than 408 are left to the
                // superclass.
                return myService.addProfessionalInterest(token, userId, userType, mCommonRequestBean.professionalInterest.toString());
            default:
                break;
        }
        return super.getApiServiceMethod(myService, requestId);
    }

    @Override
    public void doNetSuccess(String response, int requestId, CommonBean commonBean) {
        super.doNetSuccess(response, requestId, commonBean);
        switch (requestId) {
            case 408:
                onBackPressed();
                break;
        }
    }
}
