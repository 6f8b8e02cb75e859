/*
 * Lists the files given in the fragment arguments and lets the user tick at most nine of them for
 * UploadMeetFileActivity. initView takes the activity's handler2, and onActivityCreated builds the
 * list from the file_data and is_image arguments. Each tap toggles the entry in the adapter's
 * isClick map, adds the file to this fragment's selection list or removes it, and posts the list
 * with its size to the handler. The cap is checked against the activity's getSiz rather than the
 * local list.
 */
package com.qn.millennium.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.meet.UploadMeetFileActivity;
import com.qn.millennium.adapter.FileListAdapter;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.FileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebChatMeetFileFragment extends BaseFragment {
    private final String TAG = "AllFileFragment";
    private UploadMeetFileActivity activity;
    @BindView(R.id.rv_doc)
    RecyclerView rvDoc;
    /**
     * Holds the files selected across taps. Every message carries this same list object, so the
     * receiver sees later changes to it.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webchat_file;
    }

    @Override
    protected void initView(View view) {
        activity = (UploadMeetFileActivity) getActivity();
        // This must run before any tap, because the click listener posts to this handler.
        handler = activity.handler2;//与UploadMeetFileActivity通讯
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }


    private void initData() {
        Bundle bundle = getArguments();
        // This local list shadows the field: positions index into the argument list, while adds
        // and removes go to the field through WebChatMeetFileFragment.this.
        List<FileInfo> fileInfos = bundle.getParcelableArrayList("file_data");
        boolean is_image = bundle.getBoolean("is_image");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvDoc.setLayoutManager(manager);
        FileListAdapter adapter = new FileListAdapter(getActivity(), fileInfos, is_image);
        rvDoc.setAdapter(adapter);

        adapter.setOnItemClickListener(new FileListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Map<Integer, Boolean> isClick, int poss) {
                CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
                // The Boolean is unboxed, so every tapped position needs an entry in isClick or
                // this line throws.
                boolean isCheck = isClick.get(poss);
                int siz = activity.getSiz();
                Logger.i(TAG + "allSiz-->webchat" + siz);
                if (!isCheck) {//未选中
                    // The cap is the literal 9 here: a siz of 8 accepts the tick, while a siz of 9
                    // shows the toast and the entry stays unticked.
                    if (siz < 9) {
                        isClick.put(poss, true);
                        FileInfo infto = fileInfos.get(poss);
                        WebChatMeetFileFragment.this.fileInfos.add(infto);
                    } else {
                        showToast("最多只能选择9个文件");
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    Logger.i(TAG + "未选择");
                    isClick.put(poss, false);
                    FileInfo infto = fileInfos.get(poss);
                    WebChatMeetFileFragment.this.fileInfos.remove(infto);

                }
                adapter.notifyDataSetChanged();

                //将选中list发送给handler-----------
                Message msg = new Message();
                msg.what = 118;
                msg.obj = WebChatMeetFileFragment.this.fileInfos;
                msg.arg1 = WebChatMeetFileFragment.this.fileInfos.size();
                handler.sendMessage(msg);
            }
        });
    }
}
