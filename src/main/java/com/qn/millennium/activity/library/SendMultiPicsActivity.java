package com.qn.millennium.activity.library;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.PickerActivity;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.base.BaseSimpleActivity;
import com.qn.millennium.bean.Library;
import com.qn.millennium.bean.LibraryReturnBean;

import java.util.ArrayList;

/**
 * First step of a multi-picture post: picks the pictures (the album picker with this screen's
 * extras "select_mode", "max_select_count", "default_list") and hands them on to
 * SendMultiPicsSecondActivity as "libraryDetail" with library.mediaList. When editing, the item
 * comes in as "libraryDetail" too.
 */
public class SendMultiPicsActivity extends BaseSimpleActivity {
    private LibraryReturnBean libraryReturnBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_multi_pics;
    }

    @Override
    public void initView() {
        super.initView();
        String detail = getIntent().getStringExtra("libraryDetail");
        if (detail != null && !detail.isEmpty()) {
            libraryReturnBean = JSON.parseObject(detail, LibraryReturnBean.class);
        } else {
            libraryReturnBean = new LibraryReturnBean();
            libraryReturnBean.setLibrary(new Library());
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = new Bundle();
        bundle.putInt("select_mode", getIntent().getIntExtra("select_mode", 100));
        bundle.putInt("max_select_count", getIntent().getIntExtra("max_select_count", 18));
        ArrayList<Media> defaultList = getIntent().getParcelableArrayListExtra("default_list");
        bundle.putParcelableArrayList("default_list", defaultList != null ? defaultList : new ArrayList<Media>());
        openActivityForResult(PickerActivity.class, 253, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 253 && resultCode == RESULT_OK && data != null) {
            ArrayList<Media> selected = data.getParcelableArrayListExtra("select_result");
            if (selected != null && !selected.isEmpty()) {
                libraryReturnBean.getLibrary().mediaList = selected;
                Bundle bundle = new Bundle();
                bundle.putString("libraryDetail", JSON.toJSONString(libraryReturnBean));
                openActivity(SendMultiPicsSecondActivity.class, bundle, true);
                return;
            }
        }
        finish();
    }
}
