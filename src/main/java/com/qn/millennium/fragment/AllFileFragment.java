/*
 * Lists the files passed in the fragment arguments and lets the user tick at most five of them,
 * reporting each change to the hosting UploadFileActivity through its handler2. initView keeps the
 * activity and handler, and initData, run from onActivityCreated, builds the list and its click
 * listener. Each click flips the adapter's selection map for that row, adds or removes the
 * FileInfo in fileInfos, redraws the list and sends message 0x75 carrying the list and its size.
 * The five-file cap is tested against the activity's getSiz() rather than against fileInfos.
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

public class AllFileFragment extends BaseFragment {
    private String tag = "AllFileFragment";
    @BindView(R.id.rv_doc)
    RecyclerView rvDoc;

    private Handler handler;
    private UploadFileActivity activity;

    /**
     * The selection sent with every click; each message carries this same list object, so later
     * clicks also change what earlier messages point to.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();

    /**
     * A click only selects a row while getSiz() is below this value: with getSiz() returning 5,
     * the next tick is refused with a toast.
     */
    private int judge5 = 5;

    @Override
    protected void initView(View view) {
        // A host activity of any other type makes this cast throw ClassCastException.
        activity = (UploadFileActivity) getActivity();
        handler = activity.handler2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData needs rvDoc bound and activity and handler already set by initView.
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        // A fragment created without arguments fails here with NullPointerException.
        List<FileInfo> data = bundle.getParcelableArrayList("file_data");
        final boolean isDoc = bundle.getBoolean("is_image");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvDoc.setLayoutManager(linearLayoutManager);
        final FileListAdapter pptListAdapter = new FileListAdapter(getActivity(), data, isDoc);
        rvDoc.setAdapter(pptListAdapter);
        pptListAdapter.setOnItemClickListener(new FileListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, Map<Integer,Boolean> operation, int position) {
                // Unboxing throws NullPointerException if the map has no entry for this position.
                boolean isSlect = operation.get(position);
                int allSiz = activity.getSiz();
                Logger.i(tag+"allSiz-->all"+allSiz);
                if (!isSlect){
                    if (allSiz < judge5){
                        operation.put(position,true);
                        FileInfo fileInfo = data.get(position);
                        fileInfos.add(fileInfo);
                    } else {
                        showToast("最多勾选5个文件");
                    }
                } else {
                    Logger.i(tag+"未选择");
                    operation.put(position,false);
                    FileInfo fileInfo = data.get(position);
                    // List.remove drops only the first entry equal to this FileInfo.
                    fileInfos.remove(fileInfo);
                }

                pptListAdapter.notifyDataSetChanged();

                // Sent even when the toast refused the tick, so the host then receives the
                // unchanged selection.
                Message message = new Message();
                message.what = 0x75;
                message.obj = fileInfos;
                message.arg1 = fileInfos.size();
                handler.sendMessage(message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_file;
    }

    @Override
    protected void setListener() {

    }

}
