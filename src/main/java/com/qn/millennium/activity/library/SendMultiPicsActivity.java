/*
 * Starts from the item passed in or from an empty one and fills the picture grid from the picker's
 * answer under request 253, which replaces both the shown and the selected pictures. A new post
 * with nothing chosen opens the picker at once. The second step runs under request 52: an empty
 * answer closes this screen, and an item in the answer replaces the one held here, so a later
 * "下一步" carries the second step's edits.
 */
package com.qn.millennium.activity.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.PickerActivity;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.adapter.library.SelectMultiPicsAdapter;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.Library;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.config.PickerConfig;

import java.util.ArrayList;

/**
 * First step of a multi-picture post: title, brief and the chosen pictures (a grid whose first
 * cell, mediaType 252, opens the album picker with this screen's extras "select_mode",
 * "max_select_count", "default_list"). "下一步" hands them on to SendMultiPicsSecondActivity as
 * "libraryDetail" with library.mediaList (the 252 cell first, pictures already on the server as
 * mediaType 52). When editing, the item comes in as "libraryDetail" too.
 */
public class SendMultiPicsActivity extends BaseSimpleActivity {
    /**
     * Holds the item across both steps; replaced whenever the second step answers with its edits.
     */
    private LibraryReturnBean libraryReturnBean;
    private SelectMultiPicsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_multi_pics;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("发图片", "下一步");
        String detail = getIntent().getStringExtra("libraryDetail");
        // A missing or empty extra gives a new item with an empty Library, so the getters below
        // always have a library to read.
        if (detail != null && !detail.isEmpty()) {
            libraryReturnBean = JSON.parseObject(detail, LibraryReturnBean.class);
        } else {
            libraryReturnBean = new LibraryReturnBean();
            libraryReturnBean.setLibrary(new Library());
        }
        setTVText(libraryReturnBean.getLibrary().getTitle(), R.id.et_library_sendpics_title);
        setTVText(libraryReturnBean.getLibrary().getBrief(), R.id.et_library_sendpics_brief);
        ArrayList<Media> defaultList = getIntent().getParcelableArrayListExtra("default_list");
        // Without a default list the grid starts from an empty list.
        if (defaultList == null) defaultList = new ArrayList<>();
        // The maximum count comes from this screen's extra, 18 when absent.
        adapter = new SelectMultiPicsAdapter(mActivity, defaultList, getIntent().getIntExtra("max_select_count", 18), Long.MAX_VALUE, true);
        adapter.updateAdapter(defaultList);
        adapter.setOnItemClickListener(new SelectMultiPicsAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Media media, ArrayList<Media> medias) {
                // Only the 252 cell reacts to a tap; taps on pictures do nothing here.
                if (media.mediaType == 252) openPicker();
            }
        });
        RecyclerView list = (RecyclerView) getViewNoClickable(R.id.rv_library_sendpics);
        list.setLayoutManager(new GridLayoutManager(mActivity, PickerConfig.GridSpanCount));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after initView, so a post with nothing selected goes straight to the picker.
        if (adapter.getSelectMedias().isEmpty()) openPicker();
    }

    private void openPicker() {
        Bundle bundle = new Bundle();
        // Forwards this screen's own mode and maximum, 100 and 18 when absent.
        bundle.putInt("select_mode", getIntent().getIntExtra("select_mode", 100));
        bundle.putInt("max_select_count", getIntent().getIntExtra("max_select_count", 18));
        // The current selection is copied into a new list for the picker's "default_list".
        bundle.putParcelableArrayList("default_list", new ArrayList<>(adapter.getSelectMedias()));
        openActivityForResult(PickerActivity.class, 253, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own RESULT_CODE with data counts; any other answer leaves the grid
        // unchanged.
        if (requestCode == 253 && resultCode == PickerActivity.RESULT_CODE && data != null) {
            ArrayList<Media> selected = data.getParcelableArrayListExtra("select_result");
            if (selected != null) {
                // The shown pictures and the selected ones are both replaced by the same picker
                // result.
                adapter.updateAdapter(selected);
                adapter.updateSelectAdapter(selected);
            }
        } else if (requestCode == 52 && resultCode == RESULT_OK) {
            // the second step answers its edits on back, nothing once it has sent
            String detail = data == null ? null : data.getStringExtra("libraryDetail");
            if (areEmpty(detail)) {
                finish();
            } else {
                // Keeping the returned item means the next "下一步" reopens the second step with
                // those edits.
                libraryReturnBean = JSON.parseObject(detail, LibraryReturnBean.class);
            }
        }
    }

    @Override
    public void doTitleRightListener() {
        Library library = libraryReturnBean.getLibrary();
        library.setTitle(getTvText(R.id.et_library_sendpics_title));
        library.setBrief(getTvText(R.id.et_library_sendpics_brief));
        ArrayList<Media> mediaList = new ArrayList<>();
        for (Media media : adapter.getMedias()) {
            // Keeps the 252 cell and every selected picture in grid order and drops the unselected
            // ones. Example: grid [add, p1, p2, p3] with p1 and p3 selected gives [add, p1, p3].
            if (media.mediaType == 252 || adapter.isSelect(media) >= 0) mediaList.add(media);
        }
        // Replaces any earlier media list, so each "下一步" sends only the current grid.
        library.mediaList = mediaList;
        Bundle bundle = new Bundle();
        // The whole bean, mediaList included, goes to the second step as one JSON string.
        bundle.putString("libraryDetail", JSON.toJSONString(libraryReturnBean));
        openActivityForResult(SendMultiPicsSecondActivity.class, 52, bundle);
    }
}
