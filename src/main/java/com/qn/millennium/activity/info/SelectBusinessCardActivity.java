/*
 * Loads the user's contact list and lets one contact be picked. initData builds an adapter over
 * contacts and starts request 22. The base activity runs the call from getApiServiceMethod and
 * passes the reply to putNetSuccessMethod, which flattens every group's members into contacts. A
 * row tap returns that contact and finishes.
 */
package com.qn.millennium.activity.info;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.SelectBean;
import com.qn.millennium.bean.SelectContactsBean;
import com.qn.millennium.bean.SelectContactsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Picks a contact to send as a business card in a chat: the contacts of all groups
 * (22, showMailList) in one list. The picked contact goes back as "selectCardBean" (with an empty
 * "leaveMsg") under result 20190829.
 */
public class SelectBusinessCardActivity extends BaseActivity {
    /**
     * The adapter holds this same list, so it is only cleared and refilled, never reassigned.
     */
    private final List<SelectContactsReturnBean> contacts = new ArrayList<>();
    private BaseQuickAdapter<SelectContactsReturnBean, BaseViewHolder> adapter;
    private final int judge22 = 22;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_business_card;
    }

    @Override
    protected void initValues() {
        ((TextView) findViewById(R.id.tvTitle)).setText("选择名片");
    }

    @Override
    protected void initData() {
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvCards = findViewById(R.id.rvBusinessCard);
        rvCards.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SelectContactsReturnBean, BaseViewHolder>(R.layout.item_business_card, contacts) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SelectContactsReturnBean bean) {
                holder.setText(R.id.tvCardName, bean.getNickName());
                // The picture path is appended to Api.URL_BASE. The placeholder and error image
                // are both topic_man, so a row whose load fails still shows a head, and
                // dontAnimate skips the fade on recycled rows.
                Glide.with(getContext()).load(Api.URL_BASE + bean.getTopPic())
                        .placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate()
                        .into((ImageView) holder.getView(R.id.imgCardHead));
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                Intent intent = new Intent();
                // contacts.get(position) matches the tapped row because the adapter draws this
                // same list in order.
                intent.putExtra("selectCardBean", contacts.get(position));
                intent.putExtra("leaveMsg", "");
                // 20190829 is passed as the result code instead of RESULT_OK, so the opener
                // receives it as resultCode and a check for RESULT_OK does not match it.
                setResult(20190829, intent);
                finish();
            }
        });
        rvCards.setAdapter(adapter);
        // Started after setAdapter so the reply's notifyDataSetChanged refreshes an attached
        // adapter.
        getRequest(judge22);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == judge22) {
            return service.showMailList(preferencesUtils.getStringValue(Api.TOKEN));
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == judge22) {
            SelectBean selectBean = JSON.parseObject(JSON.toJSONString(response.body()), SelectBean.class);
            // Cleared before the reply is checked, so a reply without data empties the list
            // instead of keeping old rows.
            contacts.clear();
            if (selectBean != null && selectBean.getData() != null) {
                for (SelectContactsBean group : selectBean.getData()) {
                    // Groups whose member or member date list is null are skipped. Example: groups
                    // of 3 and 2 members plus one with a null member give 5 rows, in group order.
                    if (group.getMember() != null && group.getMember().getDate() != null) {
                        contacts.addAll(group.getMember().getDate());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
