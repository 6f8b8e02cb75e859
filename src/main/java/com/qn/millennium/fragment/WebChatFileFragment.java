/*
 * Lists the files given in the fragment arguments and lets the user tick files up to a fixed cap,
 * reporting each change to UploadFileActivity. initView takes the activity's handler2, and
 * onActivityCreated then builds the list from the file_data and is_image arguments. Each tap
 * toggles the entry in the adapter's isClick map, adds the file to this fragment's selection list
 * or removes it, and posts that list with its size to the handler. The cap is checked against the
 * activity's getSiz, not the local list.
 */
package com.qn.millennium.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.activity.meet.UploadFileActivity;
import com.qn.millennium.adapter.FileListAdapter;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.FileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebChatFileFragment extends BaseFragment
{
    private String tag = "AllFileFragment";
    private UploadFileActivity activity;
    @BindView(R.id.rv_doc)
    RecyclerView rvDoc;
    /**
     * Holds the files selected across all taps. Every message carries this same list object, so
     * the receiver sees later changes to it.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();
    private Handler handler;
    /**
     * Selection cap: a tap that ticks a file is accepted only while getSiz returns less than this
     * value.
     */
    private int judge5 = 5;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_webchat_file;
    }

    @Override
    protected void initView(View view)
    {
        activity = (UploadFileActivity) getActivity();
        // This must run before any tap, because the click listener posts to this handler.
        handler = activity.handler2;//与UploadFileActivity通讯
    }

    @Override
    protected void setListener()
    {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initData();
    }


    private void initData()
    {
        Bundle bundle = getArguments();
        // This local list shadows the field: positions index into the argument list, while adds
        // and removes go to the field through WebChatFileFragment.this.
        List<FileInfo> fileInfos = bundle.getParcelableArrayList("file_data");
        boolean is_image = bundle.getBoolean("is_image");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvDoc.setLayoutManager(manager);
        FileListAdapter adapter = new FileListAdapter(getActivity(), fileInfos, is_image);
        rvDoc.setAdapter(adapter);

        adapter.setOnItemClickListener(new FileListAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, Map<Integer, Boolean> isClick, int poss)
            {
                // The Boolean is unboxed, so every tapped position needs an entry in isClick or
                // this line throws.
                boolean isCheck = isClick.get(poss);
                int siz = activity.getSiz();
                Logger.i(tag + "allSiz-->webchat" + siz);
                if (!isCheck)
                {//未选中
                    // With judge5 at 5, a siz of 4 accepts the tick, while a siz of 5 shows the
                    // cap toast and leaves the entry unticked.
                    if (siz < judge5)
                    {
                        isClick.put(poss, true);
                        FileInfo infto = fileInfos.get(poss);
                        WebChatFileFragment.this.fileInfos.add(infto);
                    } else
                    {
                        showToast("最多勾选" + judge5 + "个文件");
                        adapter.notifyDataSetChanged();
                    }
                } else
                {
                    Logger.i(tag + "未选择");
                    // Unticking removes the file from the selection list by equals.
                    isClick.put(poss, false);
                    FileInfo infto = fileInfos.get(poss);
                    WebChatFileFragment.this.fileInfos.remove(infto);

                }
                adapter.notifyDataSetChanged();

                //将选中list发送给handler-----------
                Message msg = new Message();
                msg.what = 118;
                msg.obj = WebChatFileFragment.this.fileInfos;
                msg.arg1 = WebChatFileFragment.this.fileInfos.size();
                handler.sendMessage(msg);
            }
        });
    }
}
