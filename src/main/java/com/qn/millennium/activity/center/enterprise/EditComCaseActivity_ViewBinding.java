/*
 * Wires EditComCaseActivity's view fields to views in its layout with Butter Knife, and routes
 * eight of those views' clicks to the activity's single onClick(View). The constructor looks up
 * every view by id, casts it to the field's type and stores it on the activity; the clickable ones
 * are also kept here so their listeners can be removed later. unbind() reverses this: it clears
 * the activity's fields and detaches the listeners, and it can run only once per binding.
 */
package com.qn.millennium.activity.center.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditComCaseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, which marks the binding as cleared.
   */
  private EditComCaseActivity target;

  /**
   * Each of these View fields holds one clickable view. unbind() needs them to detach listeners
   * after the activity's own fields have been set to null.
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View rlAddRightView;

  private View tvAddView;

  private View llWorksTimeView;

  private View imgUploadWorksView;

  private View rlOriginalUploadWorksView;

  private View tvDeleteIndividualView;

  public EditComCaseActivity_ViewBinding(EditComCaseActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content view must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and each required view must exist: if the layout has no rlback, the first
   * lookup throws IllegalStateException and no field after it is assigned.
   */
  public EditComCaseActivity_ViewBinding(final EditComCaseActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing;
    // castView below throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The anonymous listener captures the final target parameter, so it keeps a reference to the
    // activity until unbind() removes it. The debouncing base class drops a second click that
    // arrives before it re-enables clicks on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound this way only fill a field; they get no listener and so have no separate View
    // field here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on the whole llWorksTime row go to onClick, while tvWorksTime below is only a display
    // field.
    view = Utils.findRequiredView(source, R.id.llWorksTime, "field 'llWorksTime' and method 'onClick'");
    target.llWorksTime = Utils.castView(view, R.id.llWorksTime, "field 'llWorksTime'", LinearLayout.class);
    llWorksTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWorksTime = Utils.findRequiredViewAsType(source, R.id.tvWorksTime, "field 'tvWorksTime'", TextView.class);
    target.etWorksName = Utils.findRequiredViewAsType(source, R.id.etWorksName, "field 'etWorksName'", EditText.class);
    target.etWorksDescri = Utils.findRequiredViewAsType(source, R.id.etWorksDescri, "field 'etWorksDescri'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgUploadWorks, "field 'imgUploadWorks' and method 'onClick'");
    target.imgUploadWorks = Utils.castView(view, R.id.imgUploadWorks, "field 'imgUploadWorks'", ImageView.class);
    imgUploadWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlOriginalUploadWorks is the clickable container, and imgOriginalUploadWorks on the next
    // lookup is the image inside it, bound without a listener.
    view = Utils.findRequiredView(source, R.id.rlOriginalUploadWorks, "field 'rlOriginalUploadWorks' and method 'onClick'");
    target.rlOriginalUploadWorks = Utils.castView(view, R.id.rlOriginalUploadWorks, "field 'rlOriginalUploadWorks'", RelativeLayout.class);
    rlOriginalUploadWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgOriginalUploadWorks = Utils.findRequiredViewAsType(source, R.id.imgOriginalUploadWorks, "field 'imgOriginalUploadWorks'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvDeleteIndividual, "field 'tvDeleteIndividual' and method 'onClick'");
    target.tvDeleteIndividual = Utils.castView(view, R.id.tvDeleteIndividual, "field 'tvDeleteIndividual'", TextView.class);
    tvDeleteIndividualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWorksName = Utils.findRequiredViewAsType(source, R.id.llWorksName, "field 'llWorksName'", LinearLayout.class);
    target.llCaseName = Utils.findRequiredViewAsType(source, R.id.llCaseName, "field 'llCaseName'", LinearLayout.class);
    target.tvCaseDescription = Utils.findRequiredViewAsType(source, R.id.tvCaseDescription, "field 'tvCaseDescription'", TextView.class);
    target.tvT5 = Utils.findRequiredViewAsType(source, R.id.tvT5, "field 'tvT5'", TextView.class);
    target.etCaseName = Utils.findRequiredViewAsType(source, R.id.etCaseName, "field 'etCaseName'", EditText.class);
    target.tvCaseUpload = Utils.findRequiredViewAsType(source, R.id.tvCaseUpload, "field 'tvCaseUpload'", TextView.class);
  }

  @Override
  public void unbind() {
    EditComCaseActivity target = this.target;
    // A second call, or a call after the constructor failed before target was set, throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the guard above catches any later
    // call.
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.llWorksTime = null;
    target.tvWorksTime = null;
    target.etWorksName = null;
    target.etWorksDescri = null;
    target.imgUploadWorks = null;
    target.rlOriginalUploadWorks = null;
    target.imgOriginalUploadWorks = null;
    target.tvDeleteIndividual = null;
    target.llWorksName = null;
    target.llCaseName = null;
    target.tvCaseDescription = null;
    target.tvT5 = null;
    target.etCaseName = null;
    target.tvCaseUpload = null;

    // Removing each listener breaks the link from the view to the captured activity; the View
    // field is then nulled so this binding also drops the view.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llWorksTimeView.setOnClickListener(null);
    llWorksTimeView = null;
    imgUploadWorksView.setOnClickListener(null);
    imgUploadWorksView = null;
    rlOriginalUploadWorksView.setOnClickListener(null);
    rlOriginalUploadWorksView = null;
    tvDeleteIndividualView.setOnClickListener(null);
    tvDeleteIndividualView = null;
  }
}
