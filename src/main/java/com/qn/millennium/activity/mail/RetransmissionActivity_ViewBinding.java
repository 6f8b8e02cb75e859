/*
 * Connects RetransmissionActivity to its layout in the Butter Knife style: each view is found by
 * id under a root view and stored in the matching activity field. Four of those views (rlback,
 * imgBtnBack, imgTaskShut, tvChoice) also get a click listener that calls the activity's onClick.
 * The constructor does all the binding; unbind must then be called at most once. It nulls the
 * activity's fields and removes the four listeners, and a second call throws.
 */
package com.qn.millennium.activity.mail;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class RetransmissionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * call is detected.
   */
  private RetransmissionActivity target;

  /**
   * The four ...ClickView fields keep the clickable views so unbind can still detach their
   * listeners after the target's fields have been cleared.
   */
  private View rlbackClickView;

  private View imgBtnBackClickView;

  private View imgTaskShutClickView;

  private View tvChoiceClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public RetransmissionActivity_ViewBinding(RetransmissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetransmissionActivity_ViewBinding(final RetransmissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled. It then passes the clicked view to onClick, which switches on its id.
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
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rlAdd, "field 'rlAdd'", RelativeLayout.class);
    // Kept as a plain View, so no type check is made for this field.
    target.llContactsIsShow = Utils.findRequiredView(source, R.id.llContactsIsShow, "field 'llContactsIsShow'");
    target.etSearchContacts = Utils.findRequiredViewAsType(source, R.id.etSearchContacts, "field 'etSearchContacts'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgTaskShut, "field 'imgTaskShut' and method 'onClick'");
    // imgTaskShut and tvChoice are assigned the view as found, without a castView type check.
    target.imgTaskShut = view;
    imgTaskShutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChoice, "field 'tvChoice' and method 'onClick'");
    target.tvChoice = view;
    tvChoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expandableSelect = Utils.findRequiredViewAsType(source, R.id.expandableSelect, "field 'expandableSelect'", ExpandableListView.class);
    target.mailListView = Utils.findRequiredViewAsType(source, R.id.mailListView, "field 'mailListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    RetransmissionActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled click views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAdd = null;
    target.llContactsIsShow = null;
    target.etSearchContacts = null;
    target.imgTaskShut = null;
    target.tvChoice = null;
    target.expandableSelect = null;
    target.mailListView = null;

    // Listeners are removed through the saved views, since the target's fields were nulled just
    // above.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    imgTaskShutClickView.setOnClickListener(null);
    imgTaskShutClickView = null;
    tvChoiceClickView.setOnClickListener(null);
    tvChoiceClickView = null;
  }
}
