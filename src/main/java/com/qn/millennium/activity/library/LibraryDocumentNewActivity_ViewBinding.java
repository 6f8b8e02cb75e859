/*
 * Connects the PDF view field of LibraryDocumentNewActivity to its layout view and clears it
 * again, while the parent binding handles the inherited fields.
 */
package com.qn.millennium.activity.library;

import android.view.View;

import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.qn.millennium.R;

public class LibraryDocumentNewActivity_ViewBinding extends LibraryReplyActivity_ViewBinding {
    private LibraryDocumentNewActivity target;

    public LibraryDocumentNewActivity_ViewBinding(LibraryDocumentNewActivity target) {
        // Binds against the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public LibraryDocumentNewActivity_ViewBinding(LibraryDocumentNewActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails at bind time if the layout has no pdfView or it is not a PDFView.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    }

    @Override
    public void unbind() {
        LibraryDocumentNewActivity target = this.target;
        if (target == null) {
            // A second unbind is rejected because the target reference was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pdfView = null;

        super.unbind();
    }
}
