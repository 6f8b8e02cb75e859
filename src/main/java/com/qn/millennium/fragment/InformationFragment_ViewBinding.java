/*
 * Binds InformationFragment's RecyclerView and five clickable views, and routes clicks from those
 * five plus sl_chat_item_content to the fragment's onClick(View). Every click listener is
 * debounced, so quick repeat taps are dropped. Each clickable view is also held in a private
 * field, including sl_chat_item_content, which has no field on the fragment, so unbind can detach
 * listeners after clearing the fragment's fields. unbind throws IllegalStateException on a second
 * call.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  private View cirImgView;

  private View imgAddEntryView;

  private View imgMailListView;

  private View imgMailSearchView;

  private View tvAddNewNumView;

  private View slChatItemContentView;

  @UiThread
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    // lvInfo is looked up by id and type only and gets no click listener.
    target.lvInfo = Utils.findRequiredViewAsType(source, R.id.lvInfo, "field 'lvInfo'", RecyclerView.class);
    // findRequiredView throws if cirImg is absent, and castView throws if it is not an ImageView;
    // the quoted text describes the binding in those errors.
    view = Utils.findRequiredView(source, R.id.cirImg, "field 'cirImg' and method 'onClick'");
    target.cirImg = Utils.castView(view, R.id.cirImg, "field 'cirImg'", ImageView.class);
    cirImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same onClick, so the fragment must tell them apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddEntry, "field 'imgAddEntry' and method 'onClick'");
    target.imgAddEntry = Utils.castView(view, R.id.imgAddEntry, "field 'imgAddEntry'", ImageView.class);
    imgAddEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMailList, "field 'imgMailList' and method 'onClick'");
    target.imgMailList = Utils.castView(view, R.id.imgMailList, "field 'imgMailList'", ImageView.class);
    imgMailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMailSearch, "field 'imgMailSearch' and method 'onClick'");
    target.imgMailSearch = Utils.castView(view, R.id.imgMailSearch, "field 'imgMailSearch'", ImageView.class);
    imgMailSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAddNewNum is bound as a TextView, while the other clickable fields are ImageViews.
    view = Utils.findRequiredView(source, R.id.tvAddNewNum, "field 'tvAddNewNum' and method 'onClick'");
    target.tvAddNewNum = Utils.castView(view, R.id.tvAddNewNum, "field 'tvAddNewNum'", TextView.class);
    tvAddNewNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here, so the private field is the sole reference that unbind
    // can use to clear it.
    view = Utils.findRequiredView(source, R.id.sl_chat_item_content, "method 'onClick'");
    slChatItemContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvInfo = null;
    target.cirImg = null;
    target.imgAddEntry = null;
    target.imgMailList = null;
    target.imgMailSearch = null;
    target.tvAddNewNum = null;

    // Listeners are detached through the stored views, since the fragment fields are already null
    // and sl_chat_item_content never had one.
    cirImgView.setOnClickListener(null);
    cirImgView = null;
    imgAddEntryView.setOnClickListener(null);
    imgAddEntryView = null;
    imgMailListView.setOnClickListener(null);
    imgMailListView = null;
    imgMailSearchView.setOnClickListener(null);
    imgMailSearchView = null;
    tvAddNewNumView.setOnClickListener(null);
    tvAddNewNumView = null;
    slChatItemContentView.setOnClickListener(null);
    slChatItemContentView = null;
  }
}
