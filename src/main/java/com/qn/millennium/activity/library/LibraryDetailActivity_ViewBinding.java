/*
 * Binds a LibraryDetailActivity to its layout: each required view is looked up by id and written
 * into the activity's fields, and thirteen clickable views get a debouncing listener that calls
 * the activity's onClick(View). The binder keeps its own reference to every clicked view, so that
 * unbind can detach the listeners and null the fifteen activity fields it filled.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * Follows the same pattern as the other library binder but fills a smaller set of fields; the two
 * use the same view ids, so changing those ids in the layouts affects both.
 */
public class LibraryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private LibraryDetailActivity target;

  /**
   * Kept only so unbind can clear the view's click listener; six of these views have no activity
   * field and are reachable only through this binder.
   */
  private View view7f0a0637;

  private View view7f0a0633;

  private View view7f0a0639;

  private View view7f0a0859;

  private View view7f0a063a;

  private View view7f0a0a27;

  private View view7f0a0634;

  private View view7f0a0636;

  private View view7f0a0635;

  private View view7f0a0638;

  private View view7f0a0b74;

  private View view7f0a1173;

  private View view7f0a0167;

  /**
   * The single-argument form searches the whole window's decor view, which contains the layout
   * only once the content view has been set.
   */
  public LibraryDetailActivity_ViewBinding(LibraryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains all the ids below; if one is missing, the constructor
   * throws at once.
   */
  public LibraryDetailActivity_ViewBinding(final LibraryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found and cast to EditText in one step; a view of another class under this id throws a cast
    // error that names this field.
    target.etLibraryDetailWritecomment = Utils.findRequiredViewAsType(source, R.id.et_library_detail_writecomment, "field 'etLibraryDetailWritecomment'", EditText.class);
    target.llLibraryDetailWritecomment = Utils.findRequiredViewAsType(source, R.id.ll_library_detail_writecomment, "field 'llLibraryDetailWritecomment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_library_detail_praise, "field 'ivLibraryDetailPraise' and method 'onClick'");
    target.ivLibraryDetailPraise = Utils.castView(view, R.id.iv_library_detail_praise, "field 'ivLibraryDetailPraise'", ImageView.class);
    view7f0a0637 = view;
    // The debouncing listener ignores a click that follows an accepted one too closely, so rapid
    // taps on one view run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here hands the view to the same onClick, so that method decides the
        // action from which view was clicked.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_library_detail_collection, "field 'ivLibraryDetailCollection' and method 'onClick'");
    target.ivLibraryDetailCollection = Utils.castView(view, R.id.iv_library_detail_collection, "field 'ivLibraryDetailCollection'", ImageView.class);
    view7f0a0633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_library_detail_share, "field 'ivLibraryDetailShare' and method 'onClick'");
    target.ivLibraryDetailShare = Utils.castView(view, R.id.iv_library_detail_share, "field 'ivLibraryDetailShare'", ImageView.class);
    view7f0a0639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_library_detail_praise, "field 'llLibraryDetailPraise' and method 'onClick'");
    target.llLibraryDetailPraise = Utils.castView(view, R.id.ll_library_detail_praise, "field 'llLibraryDetailPraise'", LinearLayout.class);
    view7f0a0859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLibraryDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_library_detail_comment_num, "field 'tvLibraryDetailCommentNum'", TextView.class);
    target.tvLibraryDetailPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_library_detail_praise_num, "field 'tvLibraryDetailPraiseNum'", TextView.class);
    target.tvLibraryDetailCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_library_detail_collection_num, "field 'tvLibraryDetailCollectionNum'", TextView.class);
    target.tvLibraryDetailWritecomment = Utils.findRequiredViewAsType(source, R.id.tv_library_detail_writecomment, "field 'tvLibraryDetailWritecomment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_library_detail_showcomment, "field 'ivLibraryDetailShowcomment' and method 'onClick'");
    target.ivLibraryDetailShowcomment = Utils.castView(view, R.id.iv_library_detail_showcomment, "field 'ivLibraryDetailShowcomment'", ImageView.class);
    view7f0a063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlMore2 is taken as a plain View without castView, so its field accepts any view type.
    view = Utils.findRequiredView(source, R.id.rlMore2, "field 'rlMore2' and method 'onClick'");
    target.rlMore2 = view;
    view7f0a0a27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other binder, this one also binds common_header3 and viewLibraryDetailDivider,
    // both as plain Views with no listener; unbind nulls them with the rest.
    target.common_header3 = Utils.findRequiredView(source, R.id.common_header3, "field 'common_header3'");
    view = Utils.findRequiredView(source, R.id.iv_library_detail_down, "field 'ivLibraryDetailDown' and method 'onClick'");
    target.ivLibraryDetailDown = Utils.castView(view, R.id.iv_library_detail_down, "field 'ivLibraryDetailDown'", ImageView.class);
    view7f0a0634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewLibraryDetailDivider = Utils.findRequiredView(source, R.id.view_library_detail_divider, "field 'viewLibraryDetailDivider'");
    // Click-only bindings start here: these views reach the activity only as onClick's argument.
    view = Utils.findRequiredView(source, R.id.iv_library_detail_note_delete, "method 'onClick'");
    view7f0a0636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_library_detail_emotion, "method 'onClick'");
    view7f0a0635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_library_detail_sendcomment, "method 'onClick'");
    view7f0a0638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_library_detail_writecomment, "method 'onClick'");
    view7f0a0b74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_library_detail_writecomment, "method 'onClick'");
    view7f0a1173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common, "method 'onClick'");
    view7f0a0167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the binding in two steps: first the activity fields are set to null, then each stored
   * view loses its listener and the binder drops it.
   */
  @Override
  public void unbind() {
    LibraryDetailActivity target = this.target;
    // This check runs before anything is cleared, so a repeated unbind fails without touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match exactly the fields the constructor assigned; here there are fifteen.
    target.etLibraryDetailWritecomment = null;
    target.llLibraryDetailWritecomment = null;
    target.ivLibraryDetailPraise = null;
    target.ivLibraryDetailCollection = null;
    target.ivLibraryDetailShare = null;
    target.llLibraryDetailPraise = null;
    target.tvLibraryDetailCommentNum = null;
    target.tvLibraryDetailPraiseNum = null;
    target.tvLibraryDetailCollectionNum = null;
    target.tvLibraryDetailWritecomment = null;
    target.ivLibraryDetailShowcomment = null;
    target.rlMore2 = null;
    target.common_header3 = null;
    target.ivLibraryDetailDown = null;
    target.viewLibraryDetailDivider = null;

    // Removing the listener matters because it captured the activity; a view that outlives the
    // activity would otherwise keep it reachable.
    view7f0a0637.setOnClickListener(null);
    view7f0a0637 = null;
    view7f0a0633.setOnClickListener(null);
    view7f0a0633 = null;
    view7f0a0639.setOnClickListener(null);
    view7f0a0639 = null;
    view7f0a0859.setOnClickListener(null);
    view7f0a0859 = null;
    view7f0a063a.setOnClickListener(null);
    view7f0a063a = null;
    view7f0a0a27.setOnClickListener(null);
    view7f0a0a27 = null;
    view7f0a0634.setOnClickListener(null);
    view7f0a0634 = null;
    view7f0a0636.setOnClickListener(null);
    view7f0a0636 = null;
    view7f0a0635.setOnClickListener(null);
    view7f0a0635 = null;
    view7f0a0638.setOnClickListener(null);
    view7f0a0638 = null;
    view7f0a0b74.setOnClickListener(null);
    view7f0a0b74 = null;
    view7f0a1173.setOnClickListener(null);
    view7f0a1173 = null;
    view7f0a0167.setOnClickListener(null);
    view7f0a0167 = null;
  }
}
