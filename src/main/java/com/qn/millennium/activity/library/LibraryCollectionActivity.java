/*
 * Supplies the two requests of the shared collection list for the "资料收藏" title, with the filter,
 * paging and selected items all held by the base class.
 */
package com.qn.millennium.activity.library;

import com.qn.millennium.R;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * My collected library items ("资料收藏"; the base class keys its cache and the delete id on that
 * title). 252 loads a page, 253 deletes the collection records in libraryNums.
 */
public class LibraryCollectionActivity extends BaseLibraryCollectionActivity {
    @Override
    public void initView() {
        super.initView();
        initTitle("资料收藏", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_manage;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        if (requestCode == 252) {
            // Page 1 is a fresh load, so restoreStatus runs before the first page is requested.
            if (pageIndex == 1) {
                restoreStatus();
            }
            data = "";
            return service.selectMyCollectionLibrary(token, classify, pageIndex, pageSize);
        } else if (requestCode == 253) {
            // libraryNums is the selection the base class builds before it fires 253.
            return service.delLibraryCollection(token, libraryNums);
        }
        return super.getApiServiceMethod(service, requestCode);
    }
}
