/*
 * Shows a paged list of consultants that the allTalentList endpoint returns, filtered and sorted
 * by fields inherited from BaseConsultantSelectFragment. initData sets request flag 153 and the
 * cache key before handing over to the parent. getApiServiceMethod builds the request only for
 * that flag, after setParameter refreshes the filter values. Responses, whether live or cached,
 * are parsed into ConsulBean and appended to commonMultiBeans. doConvert and doOnBaseItemClick
 * read that list back by adapter position, casting each entry to ConsulReturnBean. The search and
 * add bars are hidden here, but their clicks still lead to a search screen and a bottom menu.
 */
package com.qn.millennium.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.activity.center.personal.OtherPersonalBoothActivity;
import com.qn.millennium.activity.subject.SubjectSearchActivity;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.CommonMultiBean;
import com.qn.millennium.bean.ConsulBean;
import com.qn.millennium.bean.ConsulReturnBean;
import com.qn.millennium.bean.WorkClipBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.dialog.BasisMenuBottomDialogUtils;

import retrofit2.Call;

public class ConsultantNewFragment extends BaseConsultantSelectFragment {

    @BindView(R.id.rlTaskSearch)
    RelativeLayout rlTaskSearch;
    @BindView(R.id.rlAddFile)
    RelativeLayout rlAddFile;

    @Override
    public void initData() {
        // The flag and cache key are assigned before super.initData, so they are already set when
        // the parent's setup runs.
        initTitle("咨询");
        // Both header bars are hidden, though onClickSubject and onClick below still handle them.
        setGone(rlTaskSearch, rlAddFile);
        getDataFlag = 153;
        jsonStoreKey = Api.consultant;
        super.initData();
    }

    @Override
    public void doGetData(int getDataFlag) {
        try {
            getRequest(getDataFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doCacheData() {
        super.doCacheData();
        // Cached JSON goes through the same parser as live data; the null bean is harmless because
        // addAllData reads only the string.
        addAllData(null, jsonCache);
    }

    @Override
    public void select() {
        refresh();
    }

    @Override
    public void refresh() {
        // Widens pageSize to cover every page loaded so far, so one request can reload them all;
        // for example, pageIndex 3 with pageSize 10 makes pageSize 30 before super.refresh runs.
        pageSize = pageIndex * pageSize;
        super.refresh();
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService mMyService, int getDataFlag) {
        try {
            // Only the flag set in initData builds this request; any other flag, or an exception
            // from setParameter or the call, falls through to the parent's method.
            if (getDataFlag == this.getDataFlag) {
                setParameter();
                loge(startTime + " - " + endTime + " - " + workTime + " - " + level + " - " + speciality + " - " + sortType + " - "
                        + pageIndex + " - " + pageSize);
                // Sorting by "id" is ascending and any other sortType is descending; one filter
                // argument is always sent as an empty string.
                return mMyService.allTalentList(token, workTime, level, speciality, "",
                        "id".equals(sortType) ? "asc" : "desc", sortType, pageIndex, pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getApiServiceMethod(mMyService, getDataFlag);
    }

    @Override
    public void storeCacheData(String json) {
        // The response is cached through the parent only when areNotEmpty returns false for the
        // six filter fields.
        if (!areNotEmpty(startTime, endTime, workTime, level, speciality, sortType)) {
            super.storeCacheData(json);
        }
    }

    @Override
    public void addAllData(CommonBean beanT, String t) {
        // Items are appended, never replaced; null or unparsable JSON and an empty data list both
        // call noData and leave the list unchanged.
        ConsulBean bean = JSON.parseObject(t, ConsulBean.class);
        if (bean != null && areNotEmptyList(bean.getData())) {
            commonMultiBeans.addAll(bean.getData());
        } else {
            noData();
        }
    }

    @Override
    public void doConvert(BaseViewHolder holder, CommonMultiBean multiBean, int position) {
        super.doConvert(holder, multiBean, position);
        // The cast relies on commonMultiBeans holding only ConsulReturnBean entries, which is what
        // addAllData adds.
        ConsulReturnBean returnBean = (ConsulReturnBean) commonMultiBeans.get(position);
        // The badge image is hidden for every type except 1; getPerUserInfo is dereferenced with
        // no null check, so each item needs one.
        holder.setText(R.id.tvConNick, showStr(returnBean.getNickName()))
                .setGone(R.id.imgIsIden, returnBean.getType() != 1)
                .setText(R.id.tvGoodRate, showStr(returnBean.getPraiseRate()) + "%")
                .setText(R.id.tvConsuCount, showStr(returnBean.getPerUserInfo().getConsultationCount()) + "次")
                .setText(R.id.tvGoodA, showStr(returnBean.getPerUserInfo().getSpeciality()))
                .setText(R.id.tvProfess, showStr(returnBean.getPerUserInfo().getProfessionalQualifications()))
                .setText(R.id.tvWorkingSeni, showStr(returnBean.getPerUserInfo().getWorkTime()));

        ImageView imgConsu = holder.getView(R.id.imgConsu);
        // The image path is appended to Api.URL_BASE; topic_man is shown while loading and again
        // if loading fails.
        Glide.with(mActivity).load(Api.URL_BASE + returnBean.getTopPic())
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man).into(imgConsu);
    }

    @Override
    public void doOnBaseItemClick(int position) {
        super.doOnBaseItemClick(position);
        ConsulReturnBean returnBean = (ConsulReturnBean) commonMultiBeans.get(position);
        Bundle bundle = new Bundle();
        // The target screen receives the consultant's personal user id under the key "userId".
        bundle.putLong("userId", returnBean.getPerUserInfo().getPersonalUserId());
        openActivity(OtherPersonalBoothActivity.class, bundle, false);
    }

    @OnClick({R.id.rlTaskSearch, R.id.rlAddFile})
    public void onClickSubject(View view) {
        // Clicks go through onClickNetAvailable rather than being handled directly; the per-id
        // actions live in onClick(int).
        onClickNetAvailable(view);
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.rlTaskSearch:
                openActivity(SubjectSearchActivity.class);
                break;
            case R.id.rlAddFile:
                add();
                break;
        }
    }

    public void add() {
        // The menu is built from CommonConfig.getSubjectMenuList, and each selection reads the
        // same list again by position.
        BasisMenuBottomDialogUtils.build(mActivity, CommonConfig.getSubjectMenuList(), new BasisMenuBottomDialogUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, WorkClipBean bean) {
                // Positions 1 to 3 open the clazz of the entry at that same position; position 0
                // and any other value do nothing, and lookup or launch exceptions are only
                // printed.
                switch (position) {
                    case 1:
                        try {
                            openActivity(CommonConfig.getSubjectMenuList().get(position).clazz);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            openActivity(CommonConfig.getSubjectMenuList().get(position).clazz);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            openActivity(CommonConfig.getSubjectMenuList().get(position).clazz);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getAdapterItemViewId() {
        return R.layout.item_consultan;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subjectnew;
    }

}
