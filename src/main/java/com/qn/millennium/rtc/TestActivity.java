/*
 * Test screen that reads a server address and a room name and opens CallActivity with them as the
 * "ServerAddr" and "RoomName" extras.
 */
package com.qn.millennium.rtc;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;

public class TestActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // The layout must supply ServerEditText, RoomEditText and JoinRoomBtn, which initValues
        // looks up by id.
        return R.layout.webrtc_test;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initValues() {
        final EditText serverEditText = (EditText) findViewById(R.id.ServerEditText);
        final EditText roomEditText = (EditText) findViewById(R.id.RoomEditText);

        findViewById(R.id.JoinRoomBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String server = serverEditText.getText().toString();
                String room = roomEditText.getText().toString();
                // Only the room is required; an empty server string is still passed on, while an
                // empty room makes the click do nothing.
                if (!"".equals(room)) {
                    Intent intent = new Intent(TestActivity.this, CallActivity.class);
                    intent.putExtra("ServerAddr", server);
                    intent.putExtra("RoomName", room);
                    startActivity(intent);
                }
            }
        });
    }

}
