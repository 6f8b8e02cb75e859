/*
 * Reads the token at start, then on each search sends the trimmed text as request 33 and refills
 * one list from the response's "date" array. The adapter shares that list, so the results show by
 * clearing it, refilling it and notifying the adapter. A tap on a row's add action is routed by
 * two fields: friendType equal to 1 chooses a person page over an enterprise page, and isFriends
 * equal to "是好友" chooses the friend page over the stranger page.
 */
package com.qn.millennium.activity.mail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.adapter.AddFriendsAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.AddFriendsReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.StringUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Finds people and enterprises by account, phone number or nickname (request 33, searchNewFriend) and opens the
 * page of the one picked: a friend's page, or the stranger page from where the friend request is sent.
 */
public class AddFriendsActivity extends BaseActivity {
    /**
     * Final because the adapter holds this list object; it is cleared and refilled, never
     * replaced.
     */
    private final ArrayList<AddFriendsReturnBean> list = new ArrayList<>();
    private AddFriendsAdapter adapter;
    private EditText etAddFriends;
    /**
     * content is set on the search click and read later by getApiServiceMethod, so it has to be
     * set before request 33 is fired.
     */
    private String token, content;
    private final int judge33 = 33;
    private final int personType = 1;
    private final String itsFriend = "是好友";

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
                // Input is trimmed first, so blank or whitespace-only text shows the hint and
                // sends nothing.
                if (StringUtils.isEmpty(content)) {
                    showToast("请输入账号或昵称");
                } else {
                    closeKeyBoard();
                    getRequest(judge33);
                }
            }
        });
        adapter = new AddFriendsAdapter(list, this);
        adapter.setOnItemAddClickListener(new AddFriendsAdapter.OnItemAddListener() {
            @Override
            public void onAddClick(int position, AddFriendsReturnBean bean) {
                openPage(bean);
            }
        });
        ((ListView) findViewById(R.id.lvAddFriends)).setAdapter(adapter);
    }

    private void openPage(AddFriendsReturnBean bean) {
        // An exact string match; any other value, null included, counts as not a friend.
        boolean friend = itsFriend.equals(bean.getIsFriends());
        boolean person = bean.getFriendType() == personType;
        Bundle bundle = new Bundle();
        // Every page gets the type, the account under two keys and the "add" marker.
        bundle.putInt("userType", bean.getFriendType());
        bundle.putString("account", bean.getAccount());
        bundle.putString("toAccountother", bean.getAccount());
        bundle.putString("type", "add");
        if (person) {
            // The id key depends on the page: a friend gets "addPerId", a stranger "lookPerId".
            // Example: a person who is not a friend, with id 7, opens StrangerActivity with
            // lookPerId 7.
            bundle.putLong(friend ? "addPerId" : "lookPerId", bean.getFriendId());
            bundle.putString("perNickName", bean.getNickName());
            bundle.putString("perTopPic", bean.getToppic());
            openActivity(friend ? PersonalPagesActivity.class : StrangerActivity.class, bundle, false);
        } else {
            // Enterprises use "addEnterId" whether or not they are friends; only the page class
            // changes.
            bundle.putLong("addEnterId", bean.getFriendId());
            bundle.putString("enNickName", bean.getNickName());
            bundle.putString("enTopPic", bean.getToppic());
            openActivity(friend ? EnterprisePagesActivity.class : StrangerEnterpriseActivity.class, bundle, false);
        }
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
            // The body is turned back into JSON to read the "date" key; a missing body or a
            // missing array leaves the list empty.
            JSONObject json = JSON.parseObject(JSON.toJSONString(response.body()));
            list.clear();
            if (json != null && json.getJSONArray("date") != null) {
                list.addAll(json.getJSONArray("date").toJavaList(AddFriendsReturnBean.class));
            }
            // An empty result shows the toast, and the adapter is still notified so that earlier
            // results are cleared from the screen.
            if (list.isEmpty()) {
                showToast("没有找到该用户");
            }
            adapter.notifyDataSetChanged();
        }
    }
}
