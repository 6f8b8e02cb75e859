/*
 * Lists the user's drafts in the shared library collection screen, with the selection menu hidden.
 * It reuses the base screen's layout and paging, and replaces request 252 with the draft query and
 * request 253 with deletion; other request codes go to the base class.
 */
package com.qn.millennium.activity.library;

import android.view.View;

import com.qn.millennium.R;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class LibraryDraftActivity extends BaseLibraryCollectionActivity {
    @Override
    public void initView() {
        super.initView();
        initTitle("草稿箱", "");
        // Marks the screen's items as drafts; the base class reads this field.
        articleState = "3";

        setGone(llLibrarySelectMenu);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_manage;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        try {
            if (requestCode == 252) {
                // Page 1 means a fresh load, so the list state is reset before the request is
                // built.
                if (pageIndex == 1) {
                    restoreStatus();
                }
                data = "";
                loge(TAG + "classify-->" + classify + "startTime-->" + startTime + "endTime-->" + endTime + " ,pageIndex-->" + pageIndex + " ,pageSize-->" + pageSize);
                // Only the token and paging are sent; the classify and time values logged above do
                // not affect the draft query.
                return service.selectMyDraft(token,pageIndex, pageSize);
            } else if (requestCode == 253) {
                loge(libraryNums);
                // Deletes the items listed in libraryNums, which the base class fills from the
                // current selection.
                return service.delLibraryNew(token, libraryNums);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return super.getApiServiceMethod(service, requestCode);
    }
}
