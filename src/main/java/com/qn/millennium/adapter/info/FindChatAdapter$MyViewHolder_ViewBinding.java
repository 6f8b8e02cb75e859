/*
 * Connects the five view fields of a chat-row holder to the views with matching ids in a row
 * layout, and clears them on unbind. Unbind works only once: it drops the holder reference first,
 * so a second call throws.
 */
package com.qn.millennium.adapter.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.widget.GifTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FindChatAdapter.MyViewHolder target;

  /**
   * A lookup throws if the id is missing or the view has another type. In the layout,
   * tvInformation must therefore be a GifTextView and imgInfoHead a CircleImageView.
   */
  public FindChatAdapter$MyViewHolder_ViewBinding(FindChatAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", LinearLayout.class);
    target.imgInfoHead = Utils.findRequiredViewAsType(source, R.id.imgInfoHead, "field 'imgInfoHead'", CircleImageView.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tvInfoName, "field 'tvInfoName'", TextView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvInformation, "field 'tvInformation'", GifTextView.class);
    target.tvInfoTime = Utils.findRequiredViewAsType(source, R.id.tvInfoTime, "field 'tvInfoTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FindChatAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.imgInfoHead = null;
    target.tvInfoName = null;
    target.tvInformation = null;
    target.tvInfoTime = null;
  }
}
