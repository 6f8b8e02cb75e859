// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): told about a single tap; true consumes it.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
