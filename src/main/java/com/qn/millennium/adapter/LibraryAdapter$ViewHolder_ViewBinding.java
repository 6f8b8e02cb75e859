/*
 * Connects the view fields of LibraryAdapter.ViewHolder to the views of one inflated list item,
 * and later releases them. The constructor looks up each field by its resource id inside the given
 * item view. unbind clears every field again. The object keeps its target only between those two
 * calls, so each binding can be unbound once.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class LibraryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private LibraryAdapter.ViewHolder target;

  /**
   * Runs from ButterKnife.bind in the ViewHolder constructor. source is the root view of one
   * libray_item row, so every id looked up below must exist in that layout.
   */
  public LibraryAdapter$ViewHolder_ViewBinding(LibraryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has another class, and the quoted text names the field in that message. Every line
    // below follows the same rule, so a layout lacking any of these ids fails as soon as a holder
    // is created.
    target.imgArticle = Utils.findRequiredViewAsType(source, R.id.imgArticle, "field 'imgArticle'", ImageView.class);
    target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tvArticleName, "field 'tvArticleName'", TextView.class);
    target.tvFeedName = Utils.findRequiredViewAsType(source, R.id.tvFeedName, "field 'tvFeedName'", TextView.class);
    target.tvArtDescri = Utils.findRequiredViewAsType(source, R.id.tvArtDescri, "field 'tvArtDescri'", TextView.class);
    target.tvClassfiy = Utils.findRequiredViewAsType(source, R.id.tvClassfiy, "field 'tvClassfiy'", TextView.class);
    target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tvFormat, "field 'tvFormat'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    // The four containers from here on are the clickable row and its three alternative sections.
    // The adapter shows one section and hides the other two.
    target.llLibrary = Utils.findRequiredViewAsType(source, R.id.llLibrary, "field 'llLibrary'", LinearLayout.class);
    target.rlPictureFormat = Utils.findRequiredViewAsType(source, R.id.rlPictureFormat, "field 'rlPictureFormat'", RelativeLayout.class);
    target.llVideoPdf = Utils.findRequiredViewAsType(source, R.id.llVideoPdf, "field 'llVideoPdf'", LinearLayout.class);
    target.llDocumentFormat = Utils.findRequiredViewAsType(source, R.id.llDocumentFormat, "field 'llDocumentFormat'", LinearLayout.class);
    target.imgArticle2 = Utils.findRequiredViewAsType(source, R.id.imgArticle2, "field 'imgArticle2'", ImageView.class);
    target.tvArticleName2 = Utils.findRequiredViewAsType(source, R.id.tvArticleName2, "field 'tvArticleName2'", TextView.class);
    target.tvFeedName2 = Utils.findRequiredViewAsType(source, R.id.tvFeedName2, "field 'tvFeedName2'", TextView.class);
    target.tvArtDescri2 = Utils.findRequiredViewAsType(source, R.id.tvArtDescri2, "field 'tvArtDescri2'", TextView.class);
    target.tvClassfiy2 = Utils.findRequiredViewAsType(source, R.id.tvClassfiy2, "field 'tvClassfiy2'", TextView.class);
    target.tvFormat2 = Utils.findRequiredViewAsType(source, R.id.tvFormat2, "field 'tvFormat2'", TextView.class);
    target.tvPublishTime2 = Utils.findRequiredViewAsType(source, R.id.tvPublishTime2, "field 'tvPublishTime2'", TextView.class);
    target.imgVideoSwitch = Utils.findRequiredViewAsType(source, R.id.imgVideoSwitch, "field 'imgVideoSwitch'", ImageView.class);
    target.imgArticle3 = Utils.findRequiredViewAsType(source, R.id.imgArticle3, "field 'imgArticle3'", ImageView.class);
    target.tvArticleName3 = Utils.findRequiredViewAsType(source, R.id.tvArticleName3, "field 'tvArticleName3'", TextView.class);
    target.tvFeedName3 = Utils.findRequiredViewAsType(source, R.id.tvFeedName3, "field 'tvFeedName3'", TextView.class);
    target.tvArtDescri3 = Utils.findRequiredViewAsType(source, R.id.tvArtDescri3, "field 'tvArtDescri3'", TextView.class);
    target.tvClassfiy3 = Utils.findRequiredViewAsType(source, R.id.tvClassfiy3, "field 'tvClassfiy3'", TextView.class);
    target.tvFormat3 = Utils.findRequiredViewAsType(source, R.id.tvFormat3, "field 'tvFormat3'", TextView.class);
    target.tvPublishTime3 = Utils.findRequiredViewAsType(source, R.id.tvPublishTime3, "field 'tvPublishTime3'", TextView.class);
  }

  /**
   * Drops all references, so the holder no longer keeps the row's views alive.
   */
  @Override
  public void unbind() {
    LibraryAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    // Each field set in the constructor is nulled here, so a new bound field has to be added to
    // both lists.
    target.imgArticle = null;
    target.tvArticleName = null;
    target.tvFeedName = null;
    target.tvArtDescri = null;
    target.tvClassfiy = null;
    target.tvFormat = null;
    target.tvPublishTime = null;
    target.llLibrary = null;
    target.rlPictureFormat = null;
    target.llVideoPdf = null;
    target.llDocumentFormat = null;
    target.imgArticle2 = null;
    target.tvArticleName2 = null;
    target.tvFeedName2 = null;
    target.tvArtDescri2 = null;
    target.tvClassfiy2 = null;
    target.tvFormat2 = null;
    target.tvPublishTime2 = null;
    target.imgVideoSwitch = null;
    target.imgArticle3 = null;
    target.tvArticleName3 = null;
    target.tvFeedName3 = null;
    target.tvArtDescri3 = null;
    target.tvClassfiy3 = null;
    target.tvFormat3 = null;
    target.tvPublishTime3 = null;
  }
}
