// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): a plain View in place of the PDF renderer. load()
// reads the page count and first page size (MediaBox) from the file, reports them through the listeners
// (onRender, onPageChange; onError when the file is unreadable), and taps go to OnTapListener. Pages are laid out
// one under another, fitted to the view width, as the library does; nothing is drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SizeF;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private int pageCount;
    private float pageWidthPt = 595f, pageHeightPt = 842f;
    private int currentPage;
    private float zoom = 1f, midZoom = 1.75f, maxZoom = 3f;
    private float currentXOffset, currentYOffset;
    private int spacingPx;
    private OnTapListener onTapListener;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() { return pageCount; }
    public int getCurrentPage() { return currentPage; }
    public float getZoom() { return zoom; }
    public void setMidZoom(float midZoom) { this.midZoom = midZoom; }
    public void setMaxZoom(float maxZoom) { this.maxZoom = maxZoom; }
    public float getMidZoom() { return midZoom; }
    public float getMaxZoom() { return maxZoom; }
    public float getCurrentXOffset() { return currentXOffset; }
    public float getCurrentYOffset() { return currentYOffset; }
    public int getSpacingPx() { return spacingPx; }

    public void zoomWithAnimation(float scale) {
        // The zoom changes at once, clamped to 1..maxZoom, with no animation and no offset change,
        // unlike the library's animated zoom.
        zoom = Math.max(1f, Math.min(scale, maxZoom));
        invalidate();
    }

    /** Position of the view in the document, 0 (top) to 1 (bottom). */
    public float getPositionOffset() {
        float docLength = pageCount * (getPageSize(0).getHeight() + spacingPx) * zoom - getHeight();
        return docLength <= 0 ? 0f : Math.max(0f, Math.min(1f, -currentYOffset / docLength));
    }

    /** Page size as laid out: fitted to the view width (or in points before layout). */
    public SizeF getPageSize(int pageIndex) {
        if (getWidth() <= 0) {
            return new SizeF(pageWidthPt, pageHeightPt);
        }
        return new SizeF(getWidth(), getWidth() * pageHeightPt / pageWidthPt);
    }

    public void jumpTo(int page) {
        if (pageCount == 0) return;
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        // Every page is taken to be the first page's size, while the library lays out each page by
        // its own size.
        currentYOffset = -currentPage * (getPageSize(0).getHeight() + spacingPx) * zoom;
        if (onPageChangeListener != null) onPageChangeListener.onPageChanged(currentPage, pageCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every finger lift counts as a tap, including the end of a drag, whereas the library
        // reports only single taps; this view never scrolls on touch.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onTapListener != null) {
            onTapListener.onTap(event);
        }
        return true;
    }

    private void load(Configurator c) {
        onTapListener = c.onTapListener;
        onPageChangeListener = c.onPageChangeListener;
        spacingPx = c.spacing;
        zoom = 1f;
        currentXOffset = 0;
        currentYOffset = 0;
        String text;
        try {
            text = new String(Files.readAllBytes(c.file.toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) throw new IOException("File not in PDF format or corrupted");
        } catch (IOException e) {
            pageCount = 0;
            if (c.onErrorListener != null) c.onErrorListener.onError(e);
            return;
        }
        int pages = 0;
        Matcher m = PAGE.matcher(text);
        while (m.find()) pages++;
        pageCount = Math.max(pages, 1);
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            float w = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
            float h = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
            if (w > 0 && h > 0) {
                pageWidthPt = w;
                pageHeightPt = h;
            }
        }
        if (c.onRenderListener != null) c.onRenderListener.onInitiallyRendered(pageCount);
        jumpTo(c.defaultPage);
        // The scroll position is reported only once, at load, because this view never scrolls.
        if (c.onPageScrollListener != null) c.onPageScrollListener.onPageScrolled(currentPage, getPositionOffset());
        invalidate();
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;
        private OnTapListener onTapListener;
        private OnPageChangeListener onPageChangeListener;
        private OnPageScrollListener onPageScrollListener;
        private OnRenderListener onRenderListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * These options are accepted and dropped, so drawing listeners are never called and the
         * password is never used.
         */
        public Configurator enableSwipe(boolean enable) { return this; }
        public Configurator swipeHorizontal(boolean horizontal) { return this; }
        public Configurator enableDoubletap(boolean enable) { return this; }
        public Configurator defaultPage(int page) { defaultPage = page; return this; }
        public Configurator onDraw(OnDrawListener l) { return this; }
        public Configurator onDrawAll(OnDrawListener l) { return this; }
        public Configurator onPageChange(OnPageChangeListener l) { onPageChangeListener = l; return this; }
        public Configurator onPageScroll(OnPageScrollListener l) { onPageScrollListener = l; return this; }
        public Configurator onRender(OnRenderListener l) { onRenderListener = l; return this; }
        public Configurator onError(OnErrorListener l) { onErrorListener = l; return this; }
        public Configurator onTap(OnTapListener l) { onTapListener = l; return this; }
        public Configurator enableAnnotationRendering(boolean enable) { return this; }
        public Configurator password(String password) { return this; }
        public Configurator scrollHandle(DefaultScrollHandle handle) { return this; }
        public Configurator enableAntialiasing(boolean enable) { return this; }
        public Configurator spacing(int spacing) { this.spacing = spacing; return this; }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
