/*
 * Butter Knife binding for the library detail base screen: the constructor looks up each annotated
 * view by id under the source view, throwing if a view is absent or of the wrong type, and unbind
 * nulls those fields again. No listeners are attached here; the activity wires its own clicks.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BaseLibraryActivity_ViewBinding implements Unbinder {
    private BaseLibraryActivity target;

    @UiThread
    public BaseLibraryActivity_ViewBinding(BaseLibraryActivity target) {
        // Binds against the decor view, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseLibraryActivity_ViewBinding(BaseLibraryActivity target, View source) {
        this.target = target;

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
        // These two are stored as plain View with no type cast, matching their declared field
        // type.
        target.rlback = Utils.findRequiredView(source, R.id.rlback, "field 'rlback'");
        target.rlAddFile = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets this.target be cleared before the fields are nulled; a second
        // call then sees null and throws.
        BaseLibraryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once unbinding starts.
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
