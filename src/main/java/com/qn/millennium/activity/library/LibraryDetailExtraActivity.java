/*
 * Replaces the inherited share with a bottom menu built from CommonConfig.getShareMenuList();
 * choosing item 0 runs the inherited share, and item 1 calls shareQQ.
 */
package com.qn.millennium.activity.library;

import com.qn.millennium.bean.WorkClipBean;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.dialog.BasisMenuBottomDialogUtils;

public class LibraryDetailExtraActivity extends LibraryDetailActivity {

    @Override
    public void share() {
        BasisMenuBottomDialogUtils.build(mActivity, CommonConfig.getShareMenuList(), new BasisMenuBottomDialogUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, WorkClipBean workClipBean) {
                // Only the position is used, not the WorkClipBean; a position such as 2 matches no
                // case and does nothing.
                switch (position) {
                    case 0:
                        // The qualified super is needed because a plain super here would refer to
                        // the anonymous listener's superclass.
                        LibraryDetailExtraActivity.super.share();
                        break;
                    case 1:
                        shareQQ();
                        break;
                }
            }
        });
    }

    private void shareQQ() {

    }
}
