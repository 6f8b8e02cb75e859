// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): told the page and position while scrolling.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
