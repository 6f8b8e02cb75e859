/*
 * Binds the activity's views from a root view onto its fields, and sends clicks on four of them to
 * the activity's onClick through debouncing listeners. The constructor does every lookup at once.
 * Utils.findRequiredView throws when an id is absent from the layout, and castView throws when the
 * view has the wrong type. unbind clears fields and listeners and may run only once.
 */
package com.qn.millennium.activity.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamScansAfterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private TeamScansAfterActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the next three fields serve the
   * same purpose.
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View tvGroupChatView;

  private View rlGroupChatView;

  public TeamScansAfterActivity_ViewBinding(TeamScansAfterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeamScansAfterActivity_ViewBinding(final TeamScansAfterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely; all four
    // clickable views call the same target.onClick, which must tell them apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no View reference is
    // kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgAfterScans = Utils.findRequiredViewAsType(source, R.id.imgAfterScans, "field 'imgAfterScans'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tvGroupChat, "field 'tvGroupChat' and method 'onClick'");
    target.tvGroupChat = Utils.castView(view, R.id.tvGroupChat, "field 'tvGroupChat'", TextView.class);
    tvGroupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGroupChat, "field 'rlGroupChat' and method 'onClick'");
    target.rlGroupChat = Utils.castView(view, R.id.rlGroupChat, "field 'rlGroupChat'", RelativeLayout.class);
    rlGroupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamScansAfterActivity target = this.target;
    // Taking target and nulling it before any clearing makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.imgAfterScans = null;
    target.tvGroupChat = null;
    target.rlGroupChat = null;
    target.tvGroupName = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    tvGroupChatView.setOnClickListener(null);
    tvGroupChatView = null;
    rlGroupChatView.setOnClickListener(null);
    rlGroupChatView = null;
  }
}
