/*
 * Live search over locally stored messages. Each edit of the search field re-queries MsgDBManager
 * and refills messageInfos, which the adapter shows; tapping a row returns that MessageInfo and
 * closes. The extras read in initValues choose the query: a nonzero teamId searches that group,
 * otherwise the private chat with toAcc. Both queries are scoped to the stored user account.
 */
package com.qn.millennium.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qn.millennium.R;
import com.qn.millennium.adapter.info.FindChatAdapter;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.MessageInfo;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.wcdb.MsgDBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the stored chat messages of one conversation ("toAcc" for a private chat, "teamId" for
 * a team) and returns the picked one as "message" with result RESULT_OK.
 */
public class FindChatRecordsActivity extends BaseActivity {
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place, never
     * replaced.
     */
    private final List<MessageInfo> messageInfos = new ArrayList<>();
    private FindChatAdapter adapter;
    private MsgDBManager msgDbManager;
    private String userAccount, toAcc;
    private long teamId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_chat_records;
    }

    @Override
    protected void initValues() {
        msgDbManager = new MsgDBManager(this);
        userAccount = preferencesUtils.getStringValue(Api.USERACCOUNT);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            toAcc = bundle.getString("toAcc");
            // getLong returns 0 when teamId is absent, which search treats as a private chat;
            // toAcc stays null when it is missing.
            teamId = bundle.getLong("teamId");
        }
        ((TextView) findViewById(R.id.tvTitle)).setText("查找聊天记录");
    }

    @Override
    protected void initData() {
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvFindChat = findViewById(R.id.rvFindChat);
        rvFindChat.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindChatAdapter(this, messageInfos, new FindChatAdapter.OnItemClickListener() {
            @Override
            public void onItemClickLister(int position) {
                Intent intent = new Intent();
                // position indexes the same list the adapter draws, so the returned message is the
                // tapped row's.
                intent.putExtra("message", messageInfos.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        rvFindChat.setAdapter(adapter);
        ((EditText) findViewById(R.id.etFindChat)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, deletions included, so each keystroke issues a fresh
                // database query.
                search(s.toString().trim());
            }
        });
    }

    /**
     * The list is cleared first and notified last, so an empty query, such as after deleting all
     * text, leaves an empty list on screen. Example: with teamId 0, the query is
     * getModelByContent(userAccount, toAcc, content).
     */
    private void search(String content) {
        messageInfos.clear();
        if (!StringUtils.isEmpty(content)) {
            if (teamId != 0) {
                // The group query takes the team id as a string, e.g. 12345 is passed as "12345".
                messageInfos.addAll(msgDbManager.getGroupByContent(userAccount, content, String.valueOf(teamId)));
            } else {
                messageInfos.addAll(msgDbManager.getModelByContent(userAccount, toAcc, content));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
