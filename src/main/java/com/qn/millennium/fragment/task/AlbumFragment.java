/*
 * Shows the files passed in the fragment arguments in a RecyclerView and lets the user tick and
 * untick them, keeping its own list of ticked FileInfo objects. initView takes the host
 * UploadAccessoriesActivity and its handler2, and onActivityCreated then builds the adapter from
 * the arguments. Each click checks a cap built from the activity's getSiz() plus an argument
 * count. It then updates the adapter's selection map and the local list, and posts the whole list
 * to handler2 with what set to 118.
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

public class AlbumFragment extends BaseFragment {

    @BindView(R.id.rv_doc)
    RecyclerView rvDoc;
    private final String TAG = AlbumFragment.class.getSimpleName();

    private UploadAccessoriesActivity activity;
    /**
     * Ticked files in click order. The same instance goes out in every message, so the receiver
     * holds a list that later clicks keep changing.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webchat_file;
    }

    @Override
    protected void initView(View rootView) {
        // The cast throws ClassCastException unless the host is an UploadAccessoriesActivity.
        // handler2 is read once here and reused for every click.
        activity = (UploadAccessoriesActivity) getActivity();
        handler = activity.handler2;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is built here, so rvDoc must already be bound and initView must already have
        // run by the time the activity is created.
        initData();
    }

    private void initData() {

        Bundle bundle = getArguments();
        // Arguments must be set, because getArguments() returns null when there are none and this
        // first get would then fail. Missing ints read as 0, so an absent pleasePrint selects the
        // 5-file cap.
        final List<FileInfo> data = bundle.getParcelableArrayList("file_data");
        boolean isImage = bundle.getBoolean("is_image");
        final int uploadAlSize = bundle.getInt("uploadAlSize");
        Logger.i("AlbumFragment"+"uploadAlSize===?>"+uploadAlSize);
        final int pleasePrint = bundle.getInt("pleasePrint");


        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvDoc.setLayoutManager(layoutManager);
        final FileListAdapter pptListAdapter = new FileListAdapter(getActivity(), data, isImage);
        rvDoc.setAdapter(pptListAdapter);

        pptListAdapter.setOnItemClickListener(new FileListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, Map<Integer, Boolean> isSelected, int position) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb);
                // This unboxes the adapter's Boolean, so the map needs an entry for every position
                // that can be clicked.
                boolean selectedState = isSelected.get(position);

                int siz = activity.getSiz();
                Logger.i("AlbumFragment"+"allSiz-->"+"webchat"+siz);
                // This is the value tested against the cap. For example, getSiz() 3 plus
                // uploadAlSize 1 gives 4, below 5, so the item is ticked; getSiz() 4 plus 1 gives
                // 5 and is refused.
                int allSiz=siz+uploadAlSize;

                if (!selectedState) {

                    // A pleasePrint of exactly 2 raises the cap from 5 to 10; any other value
                    // keeps it at 5.
                    if (pleasePrint == 2) {

                        if (allSiz< 10) {
                            isSelected.put(position, true);
                            FileInfo fileInfo = data.get(position);
                            fileInfos.add(fileInfo);
                        } else {
                            // On refusal the map entry stays false, and the refresh redraws the
                            // row so its checkbox shows as unticked again.
                            showToast("最多上传10个文件");
                            pptListAdapter.notifyDataSetChanged();
                        }
                    } else {

                        if (allSiz < 5) {
                            isSelected.put(position, true);
                            FileInfo fileInfo = data.get(position);
                            fileInfos.add(fileInfo);
                        } else {
                            showToast("最多上传5个文件");
                            pptListAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Logger.i("AlbumFragment"+"未选择");
                    isSelected.put(position, false);
                    FileInfo fileInfo = data.get(position);
                    // remove matches by equals and drops only the first matching entry.
                    fileInfos.remove(fileInfo);
                }
                // This runs on every path, so a message is posted even after a refused tick,
                // carrying the unchanged list and size.
                pptListAdapter.notifyDataSetChanged();
                Message message = new Message();
                message.what = 118;
                message.obj = fileInfos;
                message.arg1 = fileInfos.size();
                handler.sendMessage(message);

            }
        });
    }
}
