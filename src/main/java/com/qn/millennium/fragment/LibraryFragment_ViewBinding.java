/*
 * Looks up the fragment's views by id and stores them in its fields, and sends taps on search, add
 * and the channel icon to its onClick(View) through debounced listeners. unbind clears those
 * fields and listeners and throws if it is called a second time.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  private View rlTaskSearchView;
  private View rlAddFileView;
  private View channelView;

  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup fails, and the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.rlTaskSearch, "field 'rlTaskSearch' and method 'onClick'");
    target.rlTaskSearch = Utils.castView(view, R.id.rlTaskSearch, "field 'rlTaskSearch'", RelativeLayout.class);
    rlTaskSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClick'");
    target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    rlAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.miFragmentLibrary = Utils.findRequiredViewAsType(source, R.id.mi_fragment_library, "field 'miFragmentLibrary'", MagicIndicator.class);
    target.vpFragmentLibrary = Utils.findRequiredViewAsType(source, R.id.vp_fragment_library, "field 'vpFragmentLibrary'", ViewPager.class);
    // The channel icon has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_fragment_library_channel, "method 'onClick'");
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTaskSearch = null;
    target.rlAddFile = null;
    target.rlback = null;
    target.tvTitle = null;
    target.miFragmentLibrary = null;
    target.vpFragmentLibrary = null;

    // Removing the listeners means the views no longer hold the fragment.
    rlTaskSearchView.setOnClickListener(null);
    rlTaskSearchView = null;
    rlAddFileView.setOnClickListener(null);
    rlAddFileView = null;
    channelView.setOnClickListener(null);
    channelView = null;
  }
}
