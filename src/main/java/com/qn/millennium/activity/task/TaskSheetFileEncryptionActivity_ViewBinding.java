/*
 * Connects TaskSheetFileEncryptionActivity to its views. The constructor looks up every bound view
 * in a source view, stores it in the activity's field, and gives the four clickable views a
 * listener that forwards to target.onClick(View). unbind undoes this by clearing the fields and
 * listeners, and it can succeed only once per binding.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskSheetFileEncryptionActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; it is null after unbind.
   */
  private TaskSheetFileEncryptionActivity target;

  /**
   * These four fields keep the clickable views (the two eye icons, the agree row and the delete
   * text) so that unbind can remove their listeners.
   */
  private View view7f0a0697;

  private View view7f0a0695;

  private View view7f0a08b6;

  private View view7f0a10e7;

  /**
   * Uses the activity's window decor view as the source, so the layout must already be set, or the
   * required lookups fail.
   */
  public TaskSheetFileEncryptionActivity_ViewBinding(TaskSheetFileEncryptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskSheetFileEncryptionActivity_ViewBinding(final TaskSheetFileEncryptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id and casts it to the given class; the quoted text names
    // the field in the error raised when the view is missing or is of another type.
    target.ivTaskSheetFileEncryptionCover = Utils.findRequiredViewAsType(source, R.id.iv_tasksheetfile_encryption_cover, "field 'ivTaskSheetFileEncryptionCover'", ImageView.class);
    target.etTaskSheetFileEncryptionPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_tasksheetfile_encryption_phonenumber, "field 'etTaskSheetFileEncryptionPhonenumber'", EditText.class);
    target.viewTaskSheetFileEncryptionPhonenumber = Utils.findRequiredView(source, R.id.view_tasksheetfile_encryption_phonenumber, "field 'viewTaskSheetFileEncryptionPhonenumber'");
    target.tvTaskSheetFileEncryptionPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_tasksheetfile_encryption_phonenumber, "field 'tvTaskSheetFileEncryptionPhonenumber'", TextView.class);
    target.etTaskSheetFileEncryptionPassword = Utils.findRequiredViewAsType(source, R.id.et_tasksheetfile_encryption_password, "field 'etTaskSheetFileEncryptionPassword'", EditText.class);
    // The eye icon is both a field and a click source, so it is looked up once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_tasksheetfile_encryption_password, "field 'ivTaskSheetFileEncryptionPassword' and method 'onClick'");
    target.ivTaskSheetFileEncryptionPassword = Utils.castView(view, R.id.iv_tasksheetfile_encryption_password, "field 'ivTaskSheetFileEncryptionPassword'", ImageView.class);
    view7f0a0697 = view;
    // The listener passes the clicked view to the activity's onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTaskSheetFileEncryptionPassword = Utils.findRequiredView(source, R.id.view_tasksheetfile_encryption_password, "field 'viewTaskSheetFileEncryptionPassword'");
    target.tvTaskSheetFileEncryptionPassword = Utils.findRequiredViewAsType(source, R.id.tv_tasksheetfile_encryption_password, "field 'tvTaskSheetFileEncryptionPassword'", TextView.class);
    target.etTaskSheetFileEncryptionConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_tasksheetfile_encryption_confirmpassword, "field 'etTaskSheetFileEncryptionConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tasksheetfile_encryption_confirmpassword, "field 'ivTaskSheetFileEncryptionConfirmPassword' and method 'onClick'");
    target.ivTaskSheetFileEncryptionConfirmPassword = Utils.castView(view, R.id.iv_tasksheetfile_encryption_confirmpassword, "field 'ivTaskSheetFileEncryptionConfirmPassword'", ImageView.class);
    view7f0a0695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTaskSheetFileEncryptionConfirmPassword = Utils.findRequiredView(source, R.id.view_tasksheetfile_encryption_confirmpassword, "field 'viewTaskSheetFileEncryptionConfirmPassword'");
    target.tvTaskSheetFileEncryptionConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_tasksheetfile_encryption_confirmpassword, "field 'tvTaskSheetFileEncryptionConfirmPassword'", TextView.class);
    target.ivTaskSheetFileEncryptionAgree = Utils.findRequiredViewAsType(source, R.id.iv_tasksheetfile_encryption_agree, "field 'ivTaskSheetFileEncryptionAgree'", ImageView.class);
    // The agree row and the delete text are click sources only, with no activity field.
    view = Utils.findRequiredView(source, R.id.ll_tasksheetfile_encryption_agree, "method 'onClick'");
    view7f0a08b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tasksheetfile_encryption_delete, "method 'onClick'");
    view7f0a10e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is cleared on the first.
   */
  @Override
  public void unbind() {
    TaskSheetFileEncryptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivTaskSheetFileEncryptionCover = null;
    target.etTaskSheetFileEncryptionPhonenumber = null;
    target.viewTaskSheetFileEncryptionPhonenumber = null;
    target.tvTaskSheetFileEncryptionPhonenumber = null;
    target.etTaskSheetFileEncryptionPassword = null;
    target.ivTaskSheetFileEncryptionPassword = null;
    target.viewTaskSheetFileEncryptionPassword = null;
    target.tvTaskSheetFileEncryptionPassword = null;
    target.etTaskSheetFileEncryptionConfirmPassword = null;
    target.ivTaskSheetFileEncryptionConfirmPassword = null;
    target.viewTaskSheetFileEncryptionConfirmPassword = null;
    target.tvTaskSheetFileEncryptionConfirmPassword = null;
    target.ivTaskSheetFileEncryptionAgree = null;

    // Removing the listeners drops the views' references back to the activity, held through the
    // listeners that capture target.
    view7f0a0697.setOnClickListener(null);
    view7f0a0697 = null;
    view7f0a0695.setOnClickListener(null);
    view7f0a0695 = null;
    view7f0a08b6.setOnClickListener(null);
    view7f0a08b6 = null;
    view7f0a10e7.setOnClickListener(null);
    view7f0a10e7 = null;
  }
}
