/*
 * Replaces PdfRenderer so that code which opens a PDF runs without pdfium: the constructor ignores
 * its descriptor, so any bytes count as a document. openPage builds a real Page object through its
 * constructor, which ShadowPage intercepts too, so no native call is made. Pages have fixed A4
 * sizes and draw nothing, and every close does nothing, so the renderer and its pages can be
 * closed in any order or more than once.
 */
package com.qn.millennium.task;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for the platform's PDF renderer (android.graphics.pdf.PdfRenderer, native pdfium, absent under
 * Robolectric): one A4 page of 595 x 842 points that renders as blank. ShadowQuietFileDescriptor: closing the file
 * of a ParcelFileDescriptor fails under Java 17 without --add-opens java.base/java.io, so its close is skipped.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * Robolectric injects the renderer being shadowed; openPage passes it to the new page as its
     * owner.
     */
    @RealObject
    private PdfRenderer realRenderer;

    /**
     * The input is never read or stored, so nothing here has to close it.
     */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) {
    }

    @Implementation
    protected int getPageCount() {
        // Always one page, whatever was opened.
        return 1;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Calls Page's (PdfRenderer, int) constructor by reflection, which runs ShadowPage's empty
        // constructor; the index is not checked against getPageCount.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return 595;
        }

        @Implementation
        protected int getHeight() {
            return 842;
        }

        /**
         * The bitmap is left as it was handed in, so a rendered page shows whatever the caller
         * filled it with.
         */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }

    @Implements(ParcelFileDescriptor.class)
    public static class ShadowQuietFileDescriptor extends ShadowParcelFileDescriptor {
        /**
         * Overrides the parent shadow's close, so the underlying file is not closed at all.
         */
        @Implementation
        @Override
        protected void close() {
        }
    }
}
