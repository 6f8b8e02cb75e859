// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): the scroll handle shown beside the pages (a plain, empty view here).
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.widget.RelativeLayout;

public class DefaultScrollHandle extends RelativeLayout {
    public DefaultScrollHandle(Context context) {
        super(context);
    }

    public DefaultScrollHandle(Context context, boolean inverted) {
        super(context);
    }
}
