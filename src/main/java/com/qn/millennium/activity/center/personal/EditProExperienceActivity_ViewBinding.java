/*
 * Wires the views of an EditProExperienceActivity layout to the activity's fields and sends clicks
 * on seven of them to the activity's single onClick method, using Butter Knife's lookup and cast
 * helpers. The constructor finds each view by id under a source view and stores it on the target.
 * For each clickable view it also keeps its own reference, so the listener can be removed later.
 * unbind reverses this: it clears the target's fields, detaches every listener and drops its
 * references, and it can run only once per binding.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditProExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already released.
   */
  private EditProExperienceActivity target;

  /**
   * Each of these view fields holds a clickable view apart from the target's typed field, so
   * unbind can still remove its listener after the target's fields are nulled.
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View rlAddRightView;

  private View tvAddView;

  private View rlStartTimeView;

  private View rlEndTimeView;

  private View tvDeleteProView;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's window are found. The
   * content must already be set, or the required lookups throw.
   */
  public EditProExperienceActivity_ViewBinding(EditProExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProExperienceActivity_ViewBinding(final EditProExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string only names the
    // field and method in that error. The view is fetched once as a plain View, so the same object
    // is cast for the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap reaches onClick once. All seven listeners call the same method, which gets the tapped
    // view and can tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only display text are found and cast in one call and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlStartTime, "field 'rlStartTime' and method 'onClick'");
    target.rlStartTime = Utils.castView(view, R.id.rlStartTime, "field 'rlStartTime'", RelativeLayout.class);
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEndTime, "field 'rlEndTime' and method 'onClick'");
    target.rlEndTime = Utils.castView(view, R.id.rlEndTime, "field 'rlEndTime'", RelativeLayout.class);
    rlEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    // The three text inputs are bound without listeners.
    target.etProName = Utils.findRequiredViewAsType(source, R.id.etProName, "field 'etProName'", EditText.class);
    target.etProDescri = Utils.findRequiredViewAsType(source, R.id.etProDescri, "field 'etProDescri'", EditText.class);
    target.etPersonalRespons = Utils.findRequiredViewAsType(source, R.id.etPersonalRespons, "field 'etPersonalRespons'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDeletePro, "field 'tvDeletePro' and method 'onClick'");
    target.tvDeletePro = Utils.castView(view, R.id.tvDeletePro, "field 'tvDeletePro'", TextView.class);
    tvDeleteProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditProExperienceActivity target = this.target;
    // Reading the target first and throwing on null makes a second unbind fail instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the target's hold on the views, so any use of them after
    // unbind meets null.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlStartTime = null;
    target.tvStartTime = null;
    target.rlEndTime = null;
    target.tvEndTime = null;
    target.etProName = null;
    target.etProDescri = null;
    target.etPersonalRespons = null;
    target.tvDeletePro = null;

    // Listeners are removed as well because each anonymous listener captures the target, and a
    // view still holding one would keep the activity reachable.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
    tvDeleteProView.setOnClickListener(null);
    tvDeleteProView = null;
  }
}
