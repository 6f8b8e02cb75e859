/*
 * Shows the user's own library items in the shared collection screen, with the full filter set
 * sent to the server. Request 252 loads a page using the classification, type, format, sort, date
 * range, free flag and article-state filters. Request 253 deletes the selected items. Changing the
 * selection triggers a refresh.
 */
package com.qn.millennium.activity.library;

import android.content.Intent;

import com.qn.millennium.R;
import com.qn.millennium.activity.common.WebviewActivity;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

public class LibraryManageActivity extends BaseLibraryCollectionActivity {

    @Override
    public void initView() {
        super.initView();
        initTitle("文库管理", "");
        // The base class reads this flag to set up the screen's extra option.
        fifthState = 1;
    }

    @Override
    public void initData() {
        super.initData();
        loge(token);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_manage;
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestCode) {
        try {
            if (requestCode == 252) {
                // A first-page request resets the list state, so a new filter starts from an empty
                // list.
                if (pageIndex == 1) {
                    restoreStatus();
                }
                data = "";
                loge(TAG + "classify-->" + classify + "startTime-->" + startTime + "endTime-->" + endTime + " ,pageIndex-->" + pageIndex + " ,pageSize-->" + pageSize);
                // Every filter field held by the base class is forwarded, so any change to them
                // takes effect on the next refresh.
                return service.selectMyLibrary(token, classify, queryType, articleType,pageIndex,pageSize, format,sort, startTime,endTime, isFree, articleState);
            } else if (requestCode == 253) {
                loge(libraryNums);
                return service.delLibraryNew(token, libraryNums);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return super.getApiServiceMethod(service, requestCode);
    }

    @Override
    public void select() {
        super.select();

        // After the base class applies a new selection, the list is reloaded with the updated
        // filters.
        refresh();
    }

    @Override
    public void doTitleMiddleListener() {
        super.doTitleMiddleListener();
    }

    private void test(){

        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", "file:///android_asset/show_pdf.html?http://files.example:8080/library/sample.pdf");
        // Intent extras hold one value per key, so this second "url" replaces the first and the
        // page opens with an empty query.
        intent.putExtra("url", "file:///android_asset/show_pdf1.html?");
        intent.putExtra("title", "");
        context.startActivity(intent);
    }
}
