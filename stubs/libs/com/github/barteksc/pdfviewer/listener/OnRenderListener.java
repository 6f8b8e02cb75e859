// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): told the page count once the document is first shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
