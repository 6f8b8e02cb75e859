/*
 * Shows the files passed in through the fragment arguments and lets the user tick up to five of
 * them, reporting each change of selection to the host UploadFileActivity. initView stores the
 * activity and its handler2, and onActivityCreated then calls initData, which builds the list; the
 * click listener uses both stored references. Each click toggles the row's flag in the adapter's
 * position-to-Boolean map and adds or removes the matching FileInfo in fileInfos. It then sends
 * message 119 carrying that list and its size. The cap is checked against the count from the
 * activity's getSiz(), not against this fragment's own list.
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

public class QqFileFragment extends BaseFragment {
    @BindView(R.id.rv_doc)
    RecyclerView rvDoc;
    private String tag = "AllFileFragment";
    private UploadFileActivity activity;
    private Handler handler;
    private List<FileInfo> fileInfos = new ArrayList<>();
    /**
     * Selection cap for the check below: with siz at 4 a tick is still allowed, while at 5 or more
     * it is refused.
     */
    private int judge5 = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qq_file;
    }

    @Override
    protected void initView(View view) {
        activity = (UploadFileActivity) getActivity();
        handler = activity.handler2;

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
        // The click handler indexes this same list by adapter position, so it must be in the order
        // the adapter shows.
        List<FileInfo> data = bundle.getParcelableArrayList("file_data");
        boolean isImage = bundle.getBoolean("is_image");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvDoc.setLayoutManager(linearLayoutManager);
        FileListAdapter pptListAdapter = new FileListAdapter(getActivity(), data, isImage);
        rvDoc.setAdapter(pptListAdapter);
        pptListAdapter.setOnItemClickListener(new FileListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Map<Integer, Boolean> map, int position) {
                // True means the row is ticked now, so the click unticks it; false means the click
                // tries to tick it.
                boolean b = map.get(position);
                int siz = activity.getSiz();
                Logger.i(tag + "allSiz-->qq" + siz);
                if (!b) {
                    // Example: if the activity reports 3 ticked files, this row becomes the
                    // fourth; if it reports 5, the row stays unticked and a toast explains the
                    // limit.
                    if (siz < judge5) {
                        map.put(position, true);
                        FileInfo fileInfo = data.get(position);
                        fileInfos.add(fileInfo);
                    } else {
                        showToast("最多勾选5个文件");
                        pptListAdapter.notifyDataSetChanged();
                    }
                } else {
                    Logger.i(tag + "未选择");
                    map.put(position, false);
                    FileInfo fileInfo = data.get(position);
                    // Removal uses FileInfo equality, so only the first matching entry is taken
                    // out of the list.
                    fileInfos.remove(fileInfo);
                }
                // Refreshes the rows so the checkbox state follows the map, on every path
                // including a refused tick.
                pptListAdapter.notifyDataSetChanged();
                Message message = new Message();
                message.what = 119;
                // The fragment's own fileInfos list is sent, not a copy, so later clicks change
                // the object the receiver holds.
                message.obj = fileInfos;
                message.arg1 = fileInfos.size();
                handler.sendMessage(message);
            }
        });
    }

}
