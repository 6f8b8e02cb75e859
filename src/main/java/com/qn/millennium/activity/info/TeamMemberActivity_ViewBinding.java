/*
 * Binds TeamMemberActivity's annotated view fields and click handler. The constructor looks up
 * each view by id under a root view, assigns it to the activity's field, and gives the four
 * clickable views a debouncing listener that forwards to the activity's onClick. unbind clears
 * those fields and listeners and can run only once per binding.
 */
package com.qn.millennium.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.utils.UnscrollableGridView;

public class TeamMemberActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private TeamMemberActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View rlbackListenerView;
  private View imgBtnBackListenerView;
  private View imgTaskShutListenerView;
  private View tvChoiceListenerView;

  public TeamMemberActivity_ViewBinding(TeamMemberActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TeamMemberActivity_ViewBinding(final TeamMemberActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error thrown when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackListenerView = view;
    // A debouncing listener drops a second click that arrives in quick succession, then forwards
    // the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etSearchContacts = Utils.findRequiredViewAsType(source, R.id.etSearchContacts, "field 'etSearchContacts'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgTaskShut, "field 'imgTaskShut' and method 'onClick'");
    // imgTaskShut and tvChoice are plain View fields, so they are assigned without a cast.
    target.imgTaskShut = view;
    imgTaskShutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChoice, "field 'tvChoice' and method 'onClick'");
    target.tvChoice = view;
    tvChoiceListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sv_team_member = Utils.findRequiredView(source, R.id.sv_team_member, "field 'sv_team_member'");
    target.sv_search_member = Utils.findRequiredView(source, R.id.sv_search_member, "field 'sv_search_member'");
    target.ll_team_member = Utils.findRequiredView(source, R.id.ll_team_member, "field 'll_team_member'");
    target.gv_search_member = Utils.findRequiredViewAsType(source, R.id.gv_search_member, "field 'gv_search_member'", GridView.class);
    target.gridViewTeamMember = Utils.findRequiredViewAsType(source, R.id.gridView_team_member, "field 'gridViewTeamMember'", UnscrollableGridView.class);
  }

  @Override
  public void unbind() {
    TeamMemberActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.etSearchContacts = null;
    target.imgTaskShut = null;
    target.tvChoice = null;
    target.sv_team_member = null;
    target.sv_search_member = null;
    target.ll_team_member = null;
    target.gv_search_member = null;
    target.gridViewTeamMember = null;

    // Detaching the listeners stops these views from keeping a reference to the activity.
    rlbackListenerView.setOnClickListener(null);
    rlbackListenerView = null;
    imgBtnBackListenerView.setOnClickListener(null);
    imgBtnBackListenerView = null;
    imgTaskShutListenerView.setOnClickListener(null);
    imgTaskShutListenerView = null;
    tvChoiceListenerView.setOnClickListener(null);
    tvChoiceListenerView = null;
  }
}
