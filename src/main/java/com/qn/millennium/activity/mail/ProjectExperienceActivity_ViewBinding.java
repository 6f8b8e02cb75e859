/*
 * Binds ProjectExperienceActivity's seven view fields from a source view and attaches click
 * handlers to rlback and imgBtnBack that call the activity's onClick. unbind clears the fields
 * first and then the two listeners, and throws if it is called a second time.
 */
package com.qn.millennium.activity.mail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ProjectExperienceActivity_ViewBinding implements Unbinder {
  private ProjectExperienceActivity target;

  /**
   * Kept separately because unbind nulls the activity's rlback field before it detaches this
   * listener.
   */
  private View rlbackView;

  private View imgBtnBackView;

  public ProjectExperienceActivity_ViewBinding(ProjectExperienceActivity target) {
    // Binds against the decor view, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectExperienceActivity_ViewBinding(final ProjectExperienceActivity target, View source
      ) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // RelativeLayout; the message strings name the field and method.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener ignores a click that comes before the previous one's re-enable is
    // posted back, so a quick double tap calls onClick once.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // The list and the empty placeholder have no click handler, so they are only found and cast.
    target.lvProjectExperience = Utils.findRequiredViewAsType(source, R.id.lvProjectExperience, "field 'lvProjectExperience'", ListView.class);
    target.rlNotYetImproved = Utils.findRequiredViewAsType(source, R.id.rlNotYetImproved, "field 'rlNotYetImproved'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProjectExperienceActivity target = this.target;
    // Calling unbind again throws here rather than failing on the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.lvProjectExperience = null;
    target.rlNotYetImproved = null;

    // Detaching the listeners releases the activity reference each anonymous listener captured.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
  }
}
