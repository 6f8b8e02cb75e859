/*
 * Lists the files passed in the fragment arguments and lets the user tick at most nine of them,
 * reporting each change to the hosting UploadMeetFileActivity through its handler2. initView keeps
 * the activity and handler, and initData, run from onActivityCreated, builds the list and attaches
 * the click listener. Each click flips the adapter's selection map for the row, adds or removes
 * that FileInfo in fileInfos, redraws the list and sends message 0x75 with the list and its size.
 * The nine-file cap is checked against the activity's getSiz(), not against fileInfos.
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

public class AllMeetFileFragment extends BaseFragment {
    private final String TAG = "AllFileFragment";
    @BindView(R.id.rv_doc)
    RecyclerView rvDoc;

    private Handler handler;
    private UploadMeetFileActivity activity;

    /**
     * The same list object goes into every message, so the host sees later changes through earlier
     * messages as well.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();

    @Override
    protected void initView(View view) {
        // The cast fails with ClassCastException under any other host activity.
        activity = (UploadMeetFileActivity) getActivity();
        handler = activity.handler2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData relies on rvDoc being bound and on activity and handler set by initView.
        initData();
    }

    private void initData() {
        // Without fragment arguments the next line throws NullPointerException.
        Bundle bundle = getArguments();
        List<FileInfo> data = bundle.getParcelableArrayList("file_data");
        final boolean isDoc = bundle.getBoolean("is_image");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvDoc.setLayoutManager(linearLayoutManager);
        final FileListAdapter pptListAdapter = new FileListAdapter(getActivity(), data, isDoc);
        rvDoc.setAdapter(pptListAdapter);
        pptListAdapter.setOnItemClickListener(new FileListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, Map<Integer,Boolean> operation, int position) {
                CheckBox cb = view.findViewById(R.id.cb);

                // A position missing from the map unboxes null and throws NullPointerException.
                boolean isSlect = operation.get(position);
                int allSiz = activity.getSiz();
                Logger.i(TAG+"allSiz-->all"+allSiz);
                if (!isSlect){
                    // Example: getSiz() returning 8 lets this tick through, while 9 shows the
                    // toast and leaves the row unticked.
                    if (allSiz < 9){
                        operation.put(position,true);
                        FileInfo fileInfo = data.get(position);
                        fileInfos.add(fileInfo);
                    } else {
                        showToast("最多只能选择9个文件");
                    }
                } else {
                    Logger.i(TAG+"未选择");
                    operation.put(position,false);
                    FileInfo fileInfo = data.get(position);
                    // Only the first FileInfo equal to this one is removed.
                    fileInfos.remove(fileInfo);
                }

                pptListAdapter.notifyDataSetChanged();

                // Sent after a refused tick too, carrying the unchanged selection.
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
