/*
 * Copies the six views of a document child row into a DocumentPrintAdapter.ViewHolder2 and clears
 * them again. The constructor looks each view up by id in the row view and checks that the three
 * text fields are EditTexts; unbind nulls the same fields and may run only once.
 */
package com.qn.millennium.adapter.print;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class DocumentPrintAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private DocumentPrintAdapter.ViewHolder2 target;

  public DocumentPrintAdapter$ViewHolder2_ViewBinding(DocumentPrintAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, and the quoted text names the field in
    // that error.
    target.etDocumentName = Utils.findRequiredViewAsType(source, R.id.etDocumentName, "field 'etDocumentName'", EditText.class);
    target.viewDocumentName = Utils.findRequiredView(source, R.id.viewDocumentName, "field 'viewDocumentName'");
    target.etNumberCopies = Utils.findRequiredViewAsType(source, R.id.etNumberCopies, "field 'etNumberCopies'", EditText.class);
    target.viewNumberCopies = Utils.findRequiredView(source, R.id.viewNumberCopies, "field 'viewNumberCopies'");
    target.etNumberCopy = Utils.findRequiredViewAsType(source, R.id.etNumberCopy, "field 'etNumberCopy'", EditText.class);
    target.viewNumberCopy = Utils.findRequiredView(source, R.id.viewNumberCopy, "field 'viewNumberCopy'");
  }

  @Override
  public void unbind() {
    DocumentPrintAdapter.ViewHolder2 target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDocumentName = null;
    target.viewDocumentName = null;
    target.etNumberCopies = null;
    target.viewNumberCopies = null;
    target.etNumberCopy = null;
    target.viewNumberCopy = null;
  }
}
