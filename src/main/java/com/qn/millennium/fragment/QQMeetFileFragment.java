/*
 * Shows a checkable list of files passed in the arguments and reports the current selection to the
 * host UploadMeetFileActivity. initView takes the activity's handler2, and onActivityCreated then
 * builds the list. Each tap toggles the entry in the adapter's checkMap, updates fileInfos, and
 * posts message 119 with the list and its size. A new selection is refused once the activity's
 * getSiz() reaches 9.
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

public class QQMeetFileFragment extends BaseFragment {
    @BindView(R.id.rv_doc)
    RecyclerView rvDoc;
    private final String TAG = "AllFileFragment";
    private Handler handler;
    private UploadMeetFileActivity activity;
    private List<FileInfo> fileInfos = new ArrayList<>();
    @Override
    protected void initView(View rootView) {
        // This cast fails unless the fragment is hosted by UploadMeetFileActivity; handler2 is
        // read once here.
        activity = (UploadMeetFileActivity) getActivity();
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
    /**
     * The arguments must hold a parcelable list under "file_data"; Bundle.getBoolean gives false
     * if "is_image" is absent.
     */
    private void initData(){
        Bundle bundle = getArguments();
        final List<FileInfo> data = bundle.getParcelableArrayList("file_data");
        boolean isImage = bundle.getBoolean("is_image");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvDoc.setLayoutManager(layoutManager);
        final FileListAdapter fileListAdapter = new FileListAdapter(getActivity(), data,isImage);
        rvDoc.setAdapter(fileListAdapter);
        fileListAdapter.setOnItemClickListener(new FileListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Map<Integer, Boolean> checkMap, int position) {
                CheckBox cb = view.findViewById(R.id.cb);
                // checkMap holds the state before this tap, so false means the tap is a new
                // selection.
                final boolean isCheck = checkMap.get(position);
                int allSiz = activity.getSiz();
                Logger.i(TAG+"allSiz-->qq"+allSiz);
                if (!isCheck) {
                    // allSiz comes from the activity, not from this fragment's list; for example,
                    // 8 allows a ninth file and 9 refuses it.
                    if (allSiz<9){
                        checkMap.put(position, true);
                        FileInfo fileInfo = data.get(position);
                        fileInfos.add(fileInfo);
                    }else {
                        showToast("最多只能选择9个文件");
                        // Redraws the list so the box that was tapped shows unchecked again.
                        fileListAdapter.notifyDataSetChanged();

                    }

                } else {// 已选中,取消选择
                    Logger.i(TAG + "未选择");
                    checkMap.put(position, false);
                    FileInfo fileInfo = data.get(position);
                    fileInfos.remove(fileInfo);
                }
                fileListAdapter.notifyDataSetChanged();
                Message message = new Message();
                message.what = 119;
                // The message carries the fileInfos list object itself, together with its current
                // size in arg1.
                message.obj = fileInfos;
                message.arg1 = fileInfos.size();
                QQMeetFileFragment.this.handler.sendMessage(message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qq_file;
    }
}
