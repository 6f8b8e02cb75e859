/*
 * Keeps two lists that the two grid adapters show directly, so moving a channel only takes list
 * changes plus a refresh of both grids. Loading is chained: the full classification list arrives
 * first, and its success starts the own-list request, because the lower list is the full list
 * minus the own list. Saving sends the own list as one comma-joined string of names, in the order
 * the upper grid shows, and closes the screen on success.
 */
package com.qn.millennium.activity.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.ClassifyCustomBean;
import com.qn.millennium.bean.CommonBean;
import com.qn.millennium.bean.FieldBean;
import com.qn.millennium.service.MyService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Edits the library's channel tabs: the user's own channels (228, listClassifyCustom) above, the
 * other classifications (246, listAllClassify) below; a tap moves a channel between the two, and
 * the title's right button saves the own list (229, updateClassifyCustom). The library tab reloads
 * the channels when it shows again.
 */
public class ChannelEditActivity extends BaseSimpleActivity {
    /**
     * Final because its adapter holds this very object; it is only cleared and refilled, never
     * replaced.
     */
    private final List<FieldBean> mineList = new ArrayList<>();
    private final List<FieldBean> otherList = new ArrayList<>();
    /**
     * Not bound to any adapter, so it can be replaced on each load; it is only read when otherList
     * is rebuilt.
     */
    private List<FieldBean> allList = new ArrayList<>();
    /**
     * Each click handler refreshes both adapters, so both must be assigned before the first tap.
     */
    private BaseQuickAdapter<FieldBean, BaseViewHolder> mineAdapter, otherAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_edit;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("频道管理", "完成");
        // The lists are passed crossed, so each grid's destination is the other grid's list: a tap
        // above moves down, a tap below moves up.
        mineAdapter = initChannelList(R.id.rv_channel_mine, mineList, otherList);
        otherAdapter = initChannelList(R.id.rv_channel_other, otherList, mineList);
    }

    private BaseQuickAdapter<FieldBean, BaseViewHolder> initChannelList(int rvId, final List<FieldBean> from, final List<FieldBean> to) {
        RecyclerView recyclerView = getViewNoClickable(rvId);
        // Four channels per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter's data is the same list object that the click handler removes from, so list
        // changes show after a notify.
        BaseQuickAdapter<FieldBean, BaseViewHolder> adapter = new BaseQuickAdapter<FieldBean, BaseViewHolder>(R.layout.item_channel_edit, from) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, FieldBean bean) {
                holder.setText(R.id.tv_item_channel_name, bean.classifyName);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                // The channel is taken from the tapped position and appended at the end of the
                // other list. Example: mine [A, B, C], tap position 2, gives mine [A, B] and other
                // [..., C]. Both grids are refreshed because both lists changed.
                to.add(from.remove(position));
                mineAdapter.notifyDataSetChanged();
                otherAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void initData() {
        super.initData();
        // Only the full list is requested here; the own list follows from putNetSuccessMethod once
        // it has arrived.
        getRequestLibrary(246);
    }

    @Override
    public void doTitleRightListener() {
        super.doTitleRightListener();
        // Sends mineList as it stands now, including every move made on this screen.
        getRequestLibrarySingle(229);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestType) {
        if (requestType == 228) {
            return service.listClassifyCustom(token);
        } else if (requestType == 246) {
            return service.listAllClassify(token);
        } else if (requestType == 229) {
            // A comma goes before every name except the first, so [A, B, C] becomes "A,B,C".
            StringBuilder names = new StringBuilder();
            for (FieldBean bean : mineList) {
                names.append(names.length() == 0 ? "" : ",").append(bean.classifyName);
            }
            return service.updateClassifyCustom(token, names.toString());
        }
        return super.getApiServiceMethod(service, requestType);
    }

    @Override
    public void putNetSuccessMethod(String json, int requestType, CommonBean commonBean) {
        super.putNetSuccessMethod(json, requestType, commonBean);
        if (requestType == 246) {
            // Stored before 228 is requested, so the split below always works on the newest full
            // list.
            allList = JSON.parseObject(json, ClassifyCustomBean.class).getData().getClassifies();
            getRequestLibrary(228);
        } else if (requestType == 228) {
            mineList.clear();
            mineList.addAll(JSON.parseObject(json, ClassifyCustomBean.class).getData().getCustomsList());
            otherList.clear();
            // Matching is by classifyName, not by object, and an own entry with a null name never
            // matches. Example: all [A, B, C] with mine [B] gives other [A, C].
            for (FieldBean bean : allList) {
                boolean mine = false;
                for (FieldBean m : mineList) {
                    // There is no early break; once a match sets mine to true, the |= keeps it
                    // true.
                    mine |= m.classifyName != null && m.classifyName.equals(bean.classifyName);
                }
                if (!mine) {
                    otherList.add(bean);
                }
            }
            mineAdapter.notifyDataSetChanged();
            otherAdapter.notifyDataSetChanged();
        } else if (requestType == 229) {
            toast("保存成功");
            finish();
        }
    }
}
