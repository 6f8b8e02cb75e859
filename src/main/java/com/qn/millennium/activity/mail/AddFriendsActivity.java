package com.qn.millennium.activity.mail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.NewFriendBean;
import com.qn.millennium.bean.NewFriendsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Finds people and enterprises by account or nickname (request 33, searchNewFriend) and opens the
 * stranger page of the one picked, from where the friend request is sent.
 */
public class AddFriendsActivity extends BaseActivity {
    private final ArrayList<NewFriendsReturnBean> list = new ArrayList<>();
    private BaseQuickAdapter<NewFriendsReturnBean, BaseViewHolder> adapter;
    private EditText etAddFriends;
    private String token, content;
    private final int judge33 = 33;
    private final int personType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friends;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        etAddFriends = findViewById(R.id.etAddFriends);
        ((TextView) findViewById(R.id.tvTitle)).setText("添加好友");
    }

    @Override
    protected void initData() {
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvAddFriendsSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = etAddFriends.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    showToast("请输入账号或昵称");
                } else {
                    closeKeyBoard();
                    getRequest(judge33);
                }
            }
        });
        RecyclerView rvAddFriends = findViewById(R.id.rvAddFriends);
        rvAddFriends.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<NewFriendsReturnBean, BaseViewHolder>(R.layout.item_add_friends, list) {
            @Override
            protected void convert(BaseViewHolder holder, NewFriendsReturnBean bean) {
                holder.setText(R.id.tvAddFriendsName, bean.getNickName());
                holder.setText(R.id.tvAddFriendsAccount, bean.getAccount());
                Glide.with(getContext()).load(Api.URL_BASE + bean.getTopPic())
                        .placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate()
                        .into((android.widget.ImageView) holder.getView(R.id.imgAddFriendsHead));
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                NewFriendsReturnBean bean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("userType", bean.getFriendType());
                bundle.putString("account", bean.getAccount());
                bundle.putString("toAccountother", bean.getAccount());
                if (bean.getFriendType() == personType) {
                    bundle.putLong("lookPerId", bean.getFriendId());
                    bundle.putString("perNickName", bean.getNickName());
                    bundle.putString("perTopPic", bean.getTopPic());
                    openActivity(StrangerActivity.class, bundle, false);
                } else {
                    bundle.putLong("addEnterId", bean.getFriendId());
                    bundle.putString("enNickName", bean.getNickName());
                    bundle.putString("enTopPic", bean.getTopPic());
                    openActivity(StrangerEnterpriseActivity.class, bundle, false);
                }
            }
        });
        rvAddFriends.setAdapter(adapter);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == judge33) {
            return service.searchNewFriend(token, content);
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == judge33) {
            NewFriendBean bean = JSON.parseObject(JSON.toJSONString(response.body()), NewFriendBean.class);
            list.clear();
            if (bean != null && bean.getDate() != null) {
                list.addAll(bean.getDate());
            }
            if (list.isEmpty()) {
                showToast("没有找到该用户");
            }
            adapter.notifyDataSetChanged();
        }
    }
}
