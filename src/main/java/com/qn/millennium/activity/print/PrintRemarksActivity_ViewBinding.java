/*
 * Binds PrintRemarksActivity's annotated fields to the views of its layout and sends clicks from
 * the two back views and the cancel and save buttons to the activity's onClick(View), where the
 * view id decides the action. Lookups are strict: each id must exist and have the declared type,
 * or binding throws, so the activity's content view must be set before this runs. unbind clears
 * the activity's fields, then detaches the four listeners, and throws on a second call.
 */
package com.qn.millennium.activity.print;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PrintRemarksActivity_ViewBinding implements Unbinder {
  private PrintRemarksActivity target;

  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View btnRemarksCancelClickView;
  private View btnRemarksSaveClickView;

  /**
   * This form searches the whole window, using the decor view as the root.
   */
  public PrintRemarksActivity_ViewBinding(PrintRemarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintRemarksActivity_ViewBinding(final PrintRemarksActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception message when the id is not found, naming
    // both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // All four listeners call the same onClick with the clicked view, so the activity can switch
    // on its id; debouncing drops rapid repeat taps, which makes a double tap on save less likely
    // to submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    target.tvFewCents = Utils.findRequiredViewAsType(source, R.id.tvFewCents, "field 'tvFewCents'", TextView.class);
    // The remark field must be an EditText, because the activity swaps its key listener and
    // ellipsize when focus changes.
    target.etPrintRemarks = Utils.findRequiredViewAsType(source, R.id.etPrintRemarks, "field 'etPrintRemarks'", EditText.class);
    target.llPrintRemark = Utils.findRequiredViewAsType(source, R.id.llPrintRemark, "field 'llPrintRemark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRemarksCancel, "field 'btnRemarksCancel' and method 'onClick'");
    target.btnRemarksCancel = Utils.castView(view, R.id.btnRemarksCancel, "field 'btnRemarksCancel'", ImageButton.class);
    btnRemarksCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemarksSave, "field 'btnRemarksSave' and method 'onClick'");
    target.btnRemarksSave = Utils.castView(view, R.id.btnRemarksSave, "field 'btnRemarksSave'", ImageButton.class);
    btnRemarksSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrintRemarksActivity target = this.target;
    // target works as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddFile = null;
    target.tvFewCents = null;
    target.etPrintRemarks = null;
    target.llPrintRemark = null;
    target.btnRemarksCancel = null;
    target.btnRemarksSave = null;

    // The kept click views let the listeners be removed even though the activity's own references
    // to them are already null.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    btnRemarksCancelClickView.setOnClickListener(null);
    btnRemarksCancelClickView = null;
    btnRemarksSaveClickView.setOnClickListener(null);
    btnRemarksSaveClickView = null;
  }
}
