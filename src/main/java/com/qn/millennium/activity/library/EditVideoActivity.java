/*
 * Takes the item from libraryReturnBean, which the parent screen holds, and points uploadFileBean
 * at the video already on the server. For request 231 it builds modLibrary from the video form's
 * fields and the item's libraryNum, mapping the state the same way as the material editor.
 */
package com.qn.millennium.activity.library;

import com.qn.millennium.bean.FileBean;
import com.qn.millennium.bean.Library;
import com.qn.millennium.service.MyService;

import retrofit2.Call;

/**
 * Edits a published or drafted video item (extras "libraryNum", "libraryDetail"). The video is
 * already on the server, so it is not uploaded again and the send saves the changes with
 * modLibrary instead of adding a new item.
 */
public class EditVideoActivity extends SendVideoSecondActivity {

    @Override
    public void initView() {
        super.initView();
        initTitle("编辑视频");
        // Read after super.initView, so libraryReturnBean has to be set by the time that call
        // returns.
        Library library = libraryReturnBean.getLibrary();
        uploadFileBean = new FileBean();
        uploadFileBean.setPath(library.getContent());
        uploadFileBean.setFormat(library.getFormat());
        uploadFileBean.setSizes(library.getSizes());
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService myService, int actionId) {
        if (actionId == 231) {
            Library library = libraryReturnBean.getLibrary();
            // State mapping: a chosen state of 1 on a stored state of 3 sends 4; any other pair
            // sends the chosen state.
            return myService.modLibrary(token, getTvText(com.qn.millennium.R.id.tv_library_sendvideo_subject),
                    getTvText(com.qn.millennium.R.id.et_library_sendvideo_title), getTvText(com.qn.millennium.R.id.et_library_sendvideo_brief),
                    getTvText(com.qn.millennium.R.id.et_library_send_select_fee),
                    (articleState == 1 && library.getArticleState() == 3) ? 4 : articleState,
                    library.getLibraryNum(), uploadFileBean.getPath(), uploadFileBean.getFormat(), uploadFileBean.getSizes());
        }
        return super.getApiServiceMethod(myService, actionId);
    }
}
