/*
 * Connects SignatureEnterActivity's annotated fields and click handler to views found under a
 * source view, and undoes that in unbind. The constructor looks up each view id and casts it into
 * the matching activity field. For click targets it also installs a debouncing listener that
 * forwards to the activity's onClick, and it keeps those views so unbind can detach the listeners
 * later. unbind must run at most once, after the constructor.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meetsl.scardview.SCardView;
import com.qn.millennium.R;
import com.qn.millennium.utils.UnscrollableGridView;

public class SignatureEnterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private SignatureEnterActivity target;

  /**
   * Click views are kept here because unbind clears the target's fields but still needs these
   * views to remove their listeners; tvSignatureAdd exists only as this reference, with no
   * activity field.
   */
  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View tvSignatureAddClickView;
  private View tvAddSigClickView;
  private View llSignatureAddClickView;
  private View llToAddClickView;
  private View tvAddCreateSigClickView;

  public SignatureEnterActivity_ViewBinding(SignatureEnterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignatureEnterActivity_ViewBinding(final SignatureEnterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llToAdd, "field 'llToAdd' and method 'onClick'");
    target.llToAdd = Utils.castView(view, R.id.llToAdd, "field 'llToAdd'", LinearLayout.class);
    llToAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSignatureAdd, "field 'llSignatureAdd' and method 'onClick'");
    target.llSignatureAdd = Utils.castView(view, R.id.llSignatureAdd, "field 'llSignatureAdd'", LinearLayout.class);
    llSignatureAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sdUploadSig = Utils.findRequiredViewAsType(source, R.id.sdUploadSig, "field 'sdUploadSig'", SCardView.class);
    target.rlUploadSig = Utils.findRequiredViewAsType(source, R.id.rlUploadSig, "field 'rlUploadSig'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddSig, "field 'tvAddSig' and method 'onClick'");
    target.tvAddSig = Utils.castView(view, R.id.tvAddSig, "field 'tvAddSig'", TextView.class);
    tvAddSigClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSigStyle = Utils.findRequiredViewAsType(source, R.id.rlSigStyle, "field 'rlSigStyle'", RelativeLayout.class);
    target.sdCreateSig = Utils.findRequiredViewAsType(source, R.id.sdCreateSig, "field 'sdCreateSig'", SCardView.class);
    target.gridUploadSig = Utils.findRequiredViewAsType(source, R.id.gridUploadSig, "field 'gridUploadSig'", UnscrollableGridView.class);
    target.gridCreateSig = Utils.findRequiredViewAsType(source, R.id.gridCreateSig, "field 'gridCreateSig'", UnscrollableGridView.class);
    view = Utils.findRequiredView(source, R.id.tvAddCreateSig, "field 'tvAddCreateSig' and method 'onClick'");
    target.tvAddCreateSig = Utils.castView(view, R.id.tvAddCreateSig, "field 'tvAddCreateSig'", TextView.class);
    tvAddCreateSigClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click listener is bound here, because the activity declares no field for
    // tvSignatureAdd.
    view = Utils.findRequiredView(source, R.id.tvSignatureAdd, "method 'onClick'");
    tvSignatureAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureEnterActivity target = this.target;
    // A second call throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any repeat call reaches the check above.
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.llToAdd = null;
    target.llSignatureAdd = null;
    target.sdUploadSig = null;
    target.rlUploadSig = null;
    target.tvAddSig = null;
    target.rlSigStyle = null;
    target.sdCreateSig = null;
    target.gridUploadSig = null;
    target.gridCreateSig = null;
    target.tvAddCreateSig = null;

    // Removing each listener drops its reference to the activity before the view reference is
    // released.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    tvSignatureAddClickView.setOnClickListener(null);
    tvSignatureAddClickView = null;
    tvAddSigClickView.setOnClickListener(null);
    tvAddSigClickView = null;
    llSignatureAddClickView.setOnClickListener(null);
    llSignatureAddClickView = null;
    llToAddClickView.setOnClickListener(null);
    llToAddClickView = null;
    tvAddCreateSigClickView.setOnClickListener(null);
    tvAddCreateSigClickView = null;
  }
}
