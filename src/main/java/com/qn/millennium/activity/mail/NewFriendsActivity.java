/*
 * Lists the friend requests the user has received and lets an unhandled one be opened so it can be
 * accepted. initData sets up the recycler view over the shared list and loads it with request 25.
 * Each reply replaces the list's contents and refreshes the adapter. Tapping an entry in the
 * unhandled state opens the person or enterprise screen for a result under request code 28, and
 * any return under that code reloads the list.
 */
package com.qn.millennium.activity.mail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.adapter.NewFriendsAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.NewFriendBean;
import com.qn.millennium.bean.NewFriendsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The friend requests received (request 25, showAddFriendList). An unhandled one opens the
 * person's or enterprise's page where it is accepted; coming back with result 28 reloads the list.
 */
public class NewFriendsActivity extends BaseActivity {
    /**
     * The adapter holds this same list object, so the list is cleared and refilled in place and
     * never replaced.
     */
    private final ArrayList<NewFriendsReturnBean> list = new ArrayList<>();
    private NewFriendsAdapter adapter;
    private String token;
    private final int judge25 = 25;
    /**
     * Entries in any other state ignore taps.
     */
    private final String untreated = "未处理";
    /**
     * friendType 1 is handled as a person, and every other value as an enterprise.
     */
    private final int personType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_friends;
    }

    @Override
    protected void initValues() {
        token = preferencesUtils.getStringValue(Api.TOKEN);
        ((TextView) findViewById(R.id.tvTitle)).setText("新的朋友");
    }

    @Override
    protected void initData() {
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvNewFriends = findViewById(R.id.rvNewFriends);
        rvNewFriends.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewFriendsAdapter(list, this);
        adapter.setOnItemClickListener(new NewFriendsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, NewFriendsReturnBean returnBean, int position) {
                if (!untreated.equals(returnBean.getState())) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Both branches pass the type and the account. The keys for the IDs, name and
                // picture differ between the two screens.
                bundle.putInt("userType", returnBean.getFriendType());
                bundle.putString("account", returnBean.getAccount());
                if (returnBean.getFriendType() == personType) {
                    // friendId goes out as the user ID to look at, while getId is passed
                    // separately, as perId or as enterId.
                    bundle.putLong("lookPerId", returnBean.getFriendId());
                    bundle.putLong("perId", returnBean.getId());
                    bundle.putString("perNickName", returnBean.getNickName());
                    bundle.putString("perTopPic", returnBean.getTopPic());
                    // 28 is the request code that onActivityResult checks.
                    openActivityForResult(LookNewFriendActivity.class, 28, bundle);
                } else {
                    bundle.putLong("enterpriseUserId", returnBean.getFriendId());
                    bundle.putLong("enterId", returnBean.getId());
                    bundle.putString("enterNickName", returnBean.getNickName());
                    bundle.putString("enterTopPic", returnBean.getTopPic());
                    openActivityForResult(LookNewEnterActivity.class, 28, bundle);
                }
            }
        });
        rvNewFriends.setAdapter(adapter);
        getRequest(judge25);
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int tag) {
        if (tag == judge25) {
            return service.showAddFriendList(token);
        }
        return super.getApiServiceMethod(service, tag);
    }

    @Override
    public void putNetSuccessMethod(Call<Object> call, Response<Object> response, int tag) {
        super.putNetSuccessMethod(call, response, tag);
        if (tag == judge25) {
            NewFriendBean bean = JSON.parseObject(JSON.toJSONString(response.body()), NewFriendBean.class);
            // The list is cleared even when the reply has no data, so a null body or an empty
            // result leaves the list empty.
            list.clear();
            // This reply's list is read through getDate, not getData.
            if (bean != null && bean.getDate() != null) {
                list.addAll(bean.getDate());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from either screen in any way reloads the
        // list.
        if (requestCode == 28) {
            getRequest(judge25);
        }
    }
}
