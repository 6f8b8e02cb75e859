/*
 * Lists the files from the fragment arguments in a RecyclerView and tracks which ones the user
 * ticks. initView stores the host UploadAccessoriesActivity and its handler2, and
 * onActivityCreated then sets up the adapter. Every click applies a cap of 5 or 10 to getSiz()
 * plus an argument count, flips the adapter's selection map, updates the local list, and sends
 * that list to handler2 with what set to 117.
 */
package com.qn.millennium.fragment.task;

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
import com.qn.millennium.activity.task.UploadAccessoriesActivity;
import com.qn.millennium.adapter.FileListAdapter;
import com.qn.millennium.base.BaseFragment;
import com.qn.millennium.bean.FileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DocumentFileFragment extends BaseFragment {
    @BindView(R.id.rv_doc)
    RecyclerView rvDoc;
    private final String TAG = DocumentFileFragment.class.getSimpleName();

    private UploadAccessoriesActivity activity;
    /**
     * The selected files. This one list object is passed as message.obj each time, so the receiver
     * sees it change on later clicks.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_file;
    }

    @Override
    protected void initView(View rootView) {
        // Throws ClassCastException when hosted by any other activity. The handler reference is
        // taken once and used for all later messages.
        activity = (UploadAccessoriesActivity) getActivity();
        handler = activity.handler2;
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs rvDoc bound and initView done before this point, since initData uses them directly
        // or inside the listener.
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        // With no arguments, getArguments() returns null and this call fails. Absent int keys read
        // as 0, which gives the 5-file cap.
        final List<FileInfo> data = bundle.getParcelableArrayList("file_data");
        boolean isImage = bundle.getBoolean("is_image");
        final int uploadAlSize = bundle.getInt("uploadAlSize");
        final int pleasePrint = bundle.getInt("pleasePrint");

        Logger.i("DocumentFileFragment" + "uploadAlSize===?>" + uploadAlSize);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvDoc.setLayoutManager(layoutManager);
        final FileListAdapter pptListAdapter = new FileListAdapter(getActivity(), data, isImage);
        rvDoc.setAdapter(pptListAdapter);

        pptListAdapter.setOnItemClickListener(new FileListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, Map<Integer, Boolean> isSelected, int position) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb);
                // Unboxing means the adapter's map must already hold a value for this position.
                boolean selectedState = isSelected.get(position);
                int siz = activity.getSiz();
                Logger.i("DocumentFileFragment" + "allSiz-->" + "all" + siz);
                // For example, getSiz() 8 plus uploadAlSize 1 gives 9: with pleasePrint 2 that is
                // under 10 and allowed, while any other pleasePrint rejects it against the cap of
                // 5.
                int allSiz = siz + uploadAlSize;
                if (!selectedState) {
                    if (pleasePrint == 2) {
                        if (allSiz < 10) {
                            isSelected.put(position, true);
                            FileInfo fileInfo = data.get(position);
                            fileInfos.add(fileInfo);

                        } else {
                            // The entry stays false. The refresh after the branches redraws the
                            // row, so a checkbox the user just toggled shows unticked.
                            showToast("最多上传10个文件");
                        }
                    } else {
                        if (allSiz < 5) {
                            isSelected.put(position, true);
                            FileInfo fileInfo = data.get(position);
                            fileInfos.add(fileInfo);
                        } else {
                            showToast("最多上传5个文件");
                        }
                    }

                } else {
                    Logger.i("DocumentFileFragment" + "未选择");
                    isSelected.put(position, false);
                    FileInfo fileInfo = data.get(position);
                    // Matches with equals and removes only the first equal item.
                    fileInfos.remove(fileInfo);
                }

                // Runs after every branch, so even a rejected tick sends a message with the
                // current list and size.
                pptListAdapter.notifyDataSetChanged();
                Message message = new Message();
                message.what = 117;
                message.obj = fileInfos;
                message.arg1 = fileInfos.size();
                handler.sendMessage(message);
            }
        });
    }
}
