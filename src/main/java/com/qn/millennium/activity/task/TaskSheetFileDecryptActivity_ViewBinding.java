/*
 * Butter Knife binding for the decrypt screen. The constructor finds each view by id under the
 * source view, casts it and stores it in the activity's fields. It also attaches debounced click
 * listeners to the get-code text and the password toggle that forward to the activity's
 * onClick(View). unbind nulls those fields, detaches both listeners, and throws if called a second
 * time.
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

public class TaskSheetFileDecryptActivity_ViewBinding implements Unbinder {
  private TaskSheetFileDecryptActivity target;

  /**
   * Kept so unbind can remove the listener set on the get-code view.
   */
  private View getcodeView;

  /**
   * Kept for the same reason, for the password toggle.
   */
  private View showPasswordView;

  public TaskSheetFileDecryptActivity_ViewBinding(TaskSheetFileDecryptActivity target) {
    // Uses the window's decor view as the search root, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaskSheetFileDecryptActivity_ViewBinding(final TaskSheetFileDecryptActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted description if the id is missing or the view has
    // another type, so the layout and these fields must stay in step.
    target.ivTaskSheetFileDecryptCover = Utils.findRequiredViewAsType(source, R.id.iv_tasksheetfile_decrypt_cover, "field 'ivTaskSheetFileDecryptCover'", ImageView.class);
    target.etTaskSheetFileDecryptPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_tasksheetfile_decrypt_phonenumber, "field 'etTaskSheetFileDecryptPhonenumber'", EditText.class);
    target.viewTaskSheetFileDecryptPhonenumber = Utils.findRequiredView(source, R.id.view_tasksheetfile_decrypt_phonenumber, "field 'viewTaskSheetFileDecryptPhonenumber'");
    target.tvTaskSheetFileDecryptPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_tasksheetfile_decrypt_phonenumber, "field 'tvTaskSheetFileDecryptPhonenumber'", TextView.class);
    target.etTaskSheetFileDecryptCode = Utils.findRequiredViewAsType(source, R.id.et_tasksheetfile_decrypt_code, "field 'etTaskSheetFileDecryptCode'", EditText.class);
    // The description also names onClick because this view gets a listener; the view is found once
    // and then cast, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tasksheetfile_decrypt_getcode, "field 'tvTaskSheetFileDecryptGetcode' and method 'onClick'");
    target.tvTaskSheetFileDecryptGetcode = Utils.castView(view, R.id.tv_tasksheetfile_decrypt_getcode, "field 'tvTaskSheetFileDecryptGetcode'", TextView.class);
    getcodeView = view;
    // The debouncing wrapper drops a click that follows another too closely, so a quick double tap
    // is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTaskSheetFileDecryptCode = Utils.findRequiredView(source, R.id.view_tasksheetfile_decrypt_code, "field 'viewTaskSheetFileDecryptCode'");
    target.tvTaskSheetFileDecryptCode = Utils.findRequiredViewAsType(source, R.id.tv_tasksheetfile_decrypt_code, "field 'tvTaskSheetFileDecryptCode'", TextView.class);
    target.etTaskSheetFileDecryptPassword = Utils.findRequiredViewAsType(source, R.id.et_tasksheetfile_decrypt_password, "field 'etTaskSheetFileDecryptPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tasksheetfile_decrypt_password, "field 'ivTaskSheetFileDecryptPassword' and method 'onClick'");
    target.ivTaskSheetFileDecryptPassword = Utils.castView(view, R.id.iv_tasksheetfile_decrypt_password, "field 'ivTaskSheetFileDecryptPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTaskSheetFileDecryptPassword = Utils.findRequiredView(source, R.id.view_tasksheetfile_decrypt_password, "field 'viewTaskSheetFileDecryptPassword'");
    target.tvTaskSheetFileDecryptPassword = Utils.findRequiredViewAsType(source, R.id.tv_tasksheetfile_decrypt_password, "field 'tvTaskSheetFileDecryptPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskSheetFileDecryptActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTaskSheetFileDecryptCover = null;
    target.etTaskSheetFileDecryptPhonenumber = null;
    target.viewTaskSheetFileDecryptPhonenumber = null;
    target.tvTaskSheetFileDecryptPhonenumber = null;
    target.etTaskSheetFileDecryptCode = null;
    target.tvTaskSheetFileDecryptGetcode = null;
    target.viewTaskSheetFileDecryptCode = null;
    target.tvTaskSheetFileDecryptCode = null;
    target.etTaskSheetFileDecryptPassword = null;
    target.ivTaskSheetFileDecryptPassword = null;
    target.viewTaskSheetFileDecryptPassword = null;
    target.tvTaskSheetFileDecryptPassword = null;

    // Detaching the listeners stops these views from calling back into the activity after
    // unbinding.
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
  }
}
