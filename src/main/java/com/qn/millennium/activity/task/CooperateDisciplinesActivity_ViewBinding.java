/*
 * Connects the views of CooperateDisciplinesActivity's layout to its fields, among them an
 * ExpandableListView and two ImageButtons. Taps on rlback, tvAddSpecialties, btnCooperNext and
 * btnCooperCancel go to the activity's onClick. Those four views are also held here so that
 * unbind, which can run only once, can detach their listeners after nulling the activity's fields.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CooperateDisciplinesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CooperateDisciplinesActivity target;

  /**
   * These four views carry click listeners and are kept only so unbind can remove them.
   */
  private View rlbackView;
  private View tvAddSpecialtiesView;
  private View btnCooperNextView;
  private View btnCooperCancelView;

  public CooperateDisciplinesActivity_ViewBinding(CooperateDisciplinesActivity target) {
    // The whole window is searched from its decor view, so this works only after the activity's
    // layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  public CooperateDisciplinesActivity_ViewBinding(final CooperateDisciplinesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has a different class, naming
    // the field from the quoted text.
    target.common = Utils.findRequiredViewAsType(source, R.id.common, "field 'common'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
    target.tvFewCents = Utils.findRequiredViewAsType(source, R.id.tvFewCents, "field 'tvFewCents'", TextView.class);
    // tvAddSpecialties is both stored as a field and given a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tvAddSpecialties, "field 'tvAddSpecialties' and method 'onClick'");
    target.tvAddSpecialties = Utils.castView(view, R.id.tvAddSpecialties, "field 'tvAddSpecialties'", TextView.class);
    tvAddSpecialtiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only bound, with no listener here; any list interaction must be wired by the activity
    // itself.
    target.cooperateExpandable = Utils.findRequiredViewAsType(source, R.id.cooperateExpandable, "field 'cooperateExpandable'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btnCooperNext, "field 'btnCooperNext' and method 'onClick'");
    // The cast requires an ImageButton; another widget type under this id makes the binding throw.
    target.btnCooperNext = Utils.castView(view, R.id.btnCooperNext, "field 'btnCooperNext'", ImageButton.class);
    btnCooperNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCooperCancel, "field 'btnCooperCancel' and method 'onClick'");
    target.btnCooperCancel = Utils.castView(view, R.id.btnCooperCancel, "field 'btnCooperCancel'", ImageButton.class);
    btnCooperCancelView = view;
    // Like the other buttons, the cancel tap is debounced and handed to the same onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CooperateDisciplinesActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field of the activity is nulled so it no longer refers to the views.
    target.common = null;
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddFile = null;
    target.imgAddFile = null;
    target.tvFewCents = null;
    target.tvAddSpecialties = null;
    target.cooperateExpandable = null;
    target.btnCooperNext = null;
    target.btnCooperCancel = null;

    // Listeners are removed from the held views before those references are dropped, since each
    // listener refers to the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    tvAddSpecialtiesView.setOnClickListener(null);
    tvAddSpecialtiesView = null;
    btnCooperNextView.setOnClickListener(null);
    btnCooperNextView = null;
    btnCooperCancelView.setOnClickListener(null);
    btnCooperCancelView = null;
  }
}
