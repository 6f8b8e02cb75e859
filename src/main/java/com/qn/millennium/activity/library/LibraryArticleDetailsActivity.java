/*
 * Fills the shared header from libraryReturnBean, then shows the item's content as HTML, passing
 * it through formatToStr before Html.fromHtml.
 */
package com.qn.millennium.activity.library;

import android.text.Html;
import android.widget.TextView;

import com.qn.millennium.R;
import com.qn.millennium.utils.MessageUtils;

/**
 * Older detail screen of a written article (extra "LibraryReturnBean"): the common header and the
 * article's rich text.
 */
public class LibraryArticleDetailsActivity extends BaseLibraryActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_library_article_details;
    }

    @Override
    protected void initData() {
        // Does not call super.initData; the header and the rendered content are all this screen
        // sets.
        initLibraryCommomdata(libraryReturnBean);
        ((TextView) findViewById(R.id.tvArtDescri)).setText(
                Html.fromHtml(MessageUtils.formatToStr(libraryReturnBean.getLibrary().getContent())));
    }
}
