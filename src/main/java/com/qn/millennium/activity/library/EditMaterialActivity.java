/*
 * Reuses the send form and its request id 231, filling the fields from the item's JSON and
 * replacing the add call with a modification call keyed on the item's libraryNum. uploadFileBean
 * is seeded with the file already on the server, so a send goes out with a path, format and size
 * from the start.
 */
package com.qn.millennium.activity.library;

import com.alibaba.fastjson.JSON;
import com.qn.millennium.R;
import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.Library;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * Edits a published or drafted file item (extras "libraryNum", "libraryDetail"): the form of
 * SendMaterialActivity filled from the item. The file on the server is kept unless another one is
 * picked; the send saves the changes with modLibrary.
 */
public class EditMaterialActivity extends SendMaterialActivity {
    private Library library;

    @Override
    public void initView() {
        super.initView();
        initTitle("编辑资料");
        // Expects the "libraryDetail" extra to hold a LibraryReturnBean JSON with a library
        // inside.
        library = JSON.parseObject(getIntent().getStringExtra("libraryDetail"), LibraryReturnBean.class).getLibrary();
        setTVText(library.getClassify(), R.id.tv_library_sendmaterial_subject);
        setTVText(library.getTitle(), R.id.et_library_sendmaterial_title);
        setTVText(library.getBrief(), R.id.et_library_sendmaterial_brief);
        // The file name shown is title plus format, e.g. title "讲义" with format "pdf" shows
        // "讲义.pdf".
        setTVText(library.getTitle() + "." + library.getFormat(), R.id.tv_library_sendmaterial_file_name);
        // The fee row is only made visible for a positive cost; a free item leaves the row as the
        // parent form sets it.
        if (library.getCost() > 0) {
            setTVText("付费", R.id.tv_library_send_select_feetype);
            setTVText("" + library.getCost(), R.id.et_library_send_select_fee);
            setVisible(llLibrarySendSelectFee, viewLibrarySendSelectDivide);
        }
        // Filled from the item, so modLibrary resends the existing file's path, format and size
        // whenever nothing else replaces uploadFileBean.
        uploadFileBean = new FileBean();
        uploadFileBean.setPath(library.getContent());
        uploadFileBean.setFormat(library.getFormat());
        uploadFileBean.setSizes(library.getSizes());
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int methodTag) {
        if (methodTag == 231) {
            // The state sent is 4 when the chosen articleState is 1 and the stored item's state is
            // 3; otherwise the chosen state goes as is. Example: stored 3, chosen 1, sends 4;
            // stored 2, chosen 1, sends 1.
            return myService.modLibrary(token, getTvText(R.id.tv_library_sendmaterial_subject),
                    getTvText(R.id.et_library_sendmaterial_title), getTvText(R.id.et_library_sendmaterial_brief),
                    getTvText(R.id.et_library_send_select_fee),
                    (articleState == 1 && library.getArticleState() == 3) ? 4 : articleState,
                    library.getLibraryNum(), uploadFileBean.getPath(), uploadFileBean.getFormat(), uploadFileBean.getSizes());
        }
        return super.getApiServiceMethod(myService, methodTag);
    }
}
