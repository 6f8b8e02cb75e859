/*
 * Wires a WorkClipFragment to its inflated layout. The constructor looks up eight RelativeLayout
 * rows and one RecyclerView by id and stores them in the fragment's fields. It routes clicks on
 * every row to the fragment's single onClick. Each row view is also kept in a field here so that
 * unbind can detach its listener later. The constructor runs once, after the layout exists, and
 * unbind may run only once after that; a second unbind throws.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class WorkClipFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private WorkClipFragment target;

  /**
   * Row views are kept only so unbind can remove their click listeners; the fragment's own fields
   * are cleared separately. The seven fields below serve the same role.
   */
  private View rlMeetingView;
  private View rlMyTaskView;
  private View rlMyNeedsView;
  private View rlMyProjectView;
  private View rlMyLibraryView;
  private View rlMyCloudDiskView;
  private View rlMyDiaryView;
  private View rlApplicationSignatureView;

  public WorkClipFragment_ViewBinding(final WorkClipFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is absent from
    // source, so a layout without this row cannot be bound.
    view = Utils.findRequiredView(source, R.id.rlMeeting, "field 'rlMeeting' and method 'onClick'");
    target.rlMeeting = Utils.castView(view, R.id.rlMeeting, "field 'rlMeeting'", RelativeLayout.class);
    rlMeetingView = view;
    // The debouncing listener suppresses rapid repeat taps. Every row forwards to the same
    // onClick, which has to tell rows apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyTask, "field 'rlMyTask' and method 'onClick'");
    target.rlMyTask = Utils.castView(view, R.id.rlMyTask, "field 'rlMyTask'", RelativeLayout.class);
    rlMyTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyNeeds, "field 'rlMyNeeds' and method 'onClick'");
    target.rlMyNeeds = Utils.castView(view, R.id.rlMyNeeds, "field 'rlMyNeeds'", RelativeLayout.class);
    rlMyNeedsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyProject, "field 'rlMyProject' and method 'onClick'");
    target.rlMyProject = Utils.castView(view, R.id.rlMyProject, "field 'rlMyProject'", RelativeLayout.class);
    rlMyProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyLibrary, "field 'rlMyLibrary' and method 'onClick'");
    target.rlMyLibrary = Utils.castView(view, R.id.rlMyLibrary, "field 'rlMyLibrary'", RelativeLayout.class);
    rlMyLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyCloudDisk, "field 'rlMyCloudDisk' and method 'onClick'");
    target.rlMyCloudDisk = Utils.castView(view, R.id.rlMyCloudDisk, "field 'rlMyCloudDisk'", RelativeLayout.class);
    rlMyCloudDiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyDiary, "field 'rlMyDiary' and method 'onClick'");
    target.rlMyDiary = Utils.castView(view, R.id.rlMyDiary, "field 'rlMyDiary'", RelativeLayout.class);
    rlMyDiaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlApplicationSignature, "field 'rlApplicationSignature' and method 'onClick'");
    target.rlApplicationSignature = Utils.castView(view, R.id.rlApplicationSignature, "field 'rlApplicationSignature'", RelativeLayout.class);
    rlApplicationSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the field is assigned here; no click listener is attached, so the list has no matching
    // View field and no listener cleanup in unbind.
    target.rvFgWorkclip = Utils.findRequiredViewAsType(source, R.id.rv_fg_workclip, "field 'rvFgWorkclip'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkClipFragment target = this.target;
    // A second call to unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that a later call hits the check above.
    this.target = null;

    target.rlMeeting = null;
    target.rlMyTask = null;
    target.rlMyNeeds = null;
    target.rlMyProject = null;
    target.rlMyLibrary = null;
    target.rlMyCloudDisk = null;
    target.rlMyDiary = null;
    target.rlApplicationSignature = null;
    target.rvFgWorkclip = null;

    // Removing the anonymous listeners, which hold the fragment as target, means these views no
    // longer keep the fragment reachable.
    rlMeetingView.setOnClickListener(null);
    rlMeetingView = null;
    rlMyTaskView.setOnClickListener(null);
    rlMyTaskView = null;
    rlMyNeedsView.setOnClickListener(null);
    rlMyNeedsView = null;
    rlMyProjectView.setOnClickListener(null);
    rlMyProjectView = null;
    rlMyLibraryView.setOnClickListener(null);
    rlMyLibraryView = null;
    rlMyCloudDiskView.setOnClickListener(null);
    rlMyCloudDiskView = null;
    rlMyDiaryView.setOnClickListener(null);
    rlMyDiaryView = null;
    rlApplicationSignatureView.setOnClickListener(null);
    rlApplicationSignatureView = null;
  }
}
