/*
 * Binds the views of a ChatFunctionFragment layout into the fragment's fields and sends clicks on
 * five LinearLayout rows to the fragment's single onClick; unbind undoes all of it. The
 * constructor needs a source view that holds every bound id, because each lookup is a required
 * one. Each clickable row is also kept in a field of this binder, so its listener can be removed
 * later. unbind may run once only.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ChatFunctionFragment_ViewBinding implements Unbinder {
  private ChatFunctionFragment target;

  /**
   * These fields hold the clickable views after binding, so unbind can still reach them once the
   * fragment's own fields are cleared.
   */
  private View view7f0a06e6;

  private View view7f0a07a2;

  private View view7f0a07ba;

  private View view7f0a071e;

  private View view7f0a06f3;

  public ChatFunctionFragment_ViewBinding(final ChatFunctionFragment target, View source) {
    this.target = target;

    // This one local is reused for each clickable row: it is looked up, cast into the fragment
    // field, stored here, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.llAlbum, "field 'llAlbum' and method 'onClick'");
    target.llAlbum = Utils.castView(view, R.id.llAlbum, "field 'llAlbum'", LinearLayout.class);
    view7f0a06e6 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so
    // onClick is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTake, "field 'llTake' and method 'onClick'");
    target.llTake = Utils.castView(view, R.id.llTake, "field 'llTake'", LinearLayout.class);
    view7f0a07a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVideo, "field 'llVideo' and method 'onClick'");
    target.llVideo = Utils.castView(view, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    view7f0a07ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvVideo only gets a typed lookup; it has no click handler, so no field here keeps it.
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDocument, "field 'llDocument' and method 'onClick'");
    target.llDocument = Utils.castView(view, R.id.llDocument, "field 'llDocument'", LinearLayout.class);
    view7f0a071e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCallingCard, "field 'llCallingCard' and method 'onClick'");
    target.llCallingCard = Utils.castView(view, R.id.llCallingCard, "field 'llCallingCard'", LinearLayout.class);
    view7f0a06f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChatFunctionFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAlbum = null;
    target.llTake = null;
    target.llVideo = null;
    target.tvVideo = null;
    target.llDocument = null;
    target.llCallingCard = null;

    // Listeners are removed through the views stored here, because the fragment fields were just
    // set to null.
    view7f0a06e6.setOnClickListener(null);
    view7f0a06e6 = null;
    view7f0a07a2.setOnClickListener(null);
    view7f0a07a2 = null;
    view7f0a07ba.setOnClickListener(null);
    view7f0a07ba = null;
    view7f0a071e.setOnClickListener(null);
    view7f0a071e = null;
    view7f0a06f3.setOnClickListener(null);
    view7f0a06f3 = null;
  }
}
