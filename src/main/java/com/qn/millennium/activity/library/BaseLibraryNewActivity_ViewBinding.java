/*
 * Binds the twelve view fields of a BaseLibraryNewActivity to views looked up by resource id, and
 * clears those fields again on unbind. The single-argument constructor searches the activity's
 * window decor view, while the two-argument one searches any given root view.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BaseLibraryNewActivity_ViewBinding implements Unbinder {
  private BaseLibraryNewActivity target;

  public BaseLibraryNewActivity_ViewBinding(BaseLibraryNewActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public BaseLibraryNewActivity_ViewBinding(BaseLibraryNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tvArticleName, "field 'tvArticleName'", TextView.class);
    target.itemLibraryNewHeader = Utils.findRequiredViewAsType(source, R.id.item_library_new_header, "field 'itemLibraryNewHeader'", ImageView.class);
    target.tvFeedName = Utils.findRequiredViewAsType(source, R.id.tvFeedName, "field 'tvFeedName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    target.tvClassfiy = Utils.findRequiredViewAsType(source, R.id.tvClassfiy, "field 'tvClassfiy'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
    target.tvDownLibra = Utils.findRequiredViewAsType(source, R.id.tvDownLibra, "field 'tvDownLibra'", TextView.class);
    target.tvCollectionNormal = Utils.findRequiredViewAsType(source, R.id.tvCollectionNormal, "field 'tvCollectionNormal'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    // These two fields take a plain View, so they are looked up without a type cast.
    target.rlback = Utils.findRequiredView(source, R.id.rlback, "field 'rlback'");
    target.rlAddFile = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile'");
  }

  @Override
  public void unbind() {
    BaseLibraryNewActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first releases the activity from this binding before its fields are
    // nulled below.
    this.target = null;

    target.tvArticleName = null;
    target.itemLibraryNewHeader = null;
    target.tvFeedName = null;
    target.tvPublishTime = null;
    target.tvClassfiy = null;
    target.tvPreview = null;
    target.tvDownLibra = null;
    target.tvCollectionNormal = null;
    target.tvTitle = null;
    target.tvLike = null;
    target.rlback = null;
    target.rlAddFile = null;
  }
}
