/*
 * Wires the views of a LibraryCommonNewActivity layout to the activity. The constructor looks up
 * each view by resource id, stores it in the activity's fields, and attaches a debouncing click
 * listener that forwards to the activity's single onClick(View). Every view that carries a
 * listener is also held in this object's own fields, so that unbind can later detach those
 * listeners. Binding happens once, in the constructor, and unbind may be called at most once
 * afterwards; after it, the activity's bound fields are null.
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
 * Binder for one activity instance: it owns the references needed to undo the binding, while the
 * activity owns the view fields the binder fills.
 */
public class LibraryCommonNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set in the constructor and cleared by unbind, so a null value
   * here means the bindings are gone and a further unbind fails.
   */
  private LibraryCommonNewActivity target;

  /**
   * Each of these thirteen View fields keeps one clicked view so unbind can remove its listener;
   * for the six views bound only for clicks, this is the only reference held to them.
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
   * Binds against the activity's window decor view, so it must run after the content view is set;
   * if a required id is not yet in the hierarchy, the lookup throws rather than leaving a null
   * field.
   */
  public LibraryCommonNewActivity_ViewBinding(LibraryCommonNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because every anonymous listener below captures it and calls back into it.
   */
  public LibraryCommonNewActivity_ViewBinding(final LibraryCommonNewActivity target, View source) {
    this.target = target;

    // A reused scratch variable: each clickable view is found once, then cast for its field and
    // given a listener through the same reference.
    View view;
    // findRequiredViewAsType both finds and casts; a missing id or a view of the wrong class
    // throws, and the quoted text names the field in that error.
    target.etLibraryDetailWritecomment = Utils.findRequiredViewAsType(source, R.id.et_library_detail_writecomment, "field 'etLibraryDetailWritecomment'", EditText.class);
    target.llLibraryDetailWritecomment = Utils.findRequiredViewAsType(source, R.id.ll_library_detail_writecomment, "field 'llLibraryDetailWritecomment'", LinearLayout.class);
    // Described as both a field and a method binding, so the error text for a missing view names
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_library_detail_praise, "field 'ivLibraryDetailPraise' and method 'onClick'");
    target.ivLibraryDetailPraise = Utils.castView(view, R.id.iv_library_detail_praise, "field 'ivLibraryDetailPraise'", ImageView.class);
    view7f0a0637 = view;
    // DebouncingOnClickListener drops clicks that come in too quickly after an accepted one, so a
    // fast double tap on this view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners forward to the same onClick, which receives the clicked view and
        // has to tell the views apart itself, for example by view id.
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
    // These are display views with no listener; they are nulled in unbind but get no binding field
    // here.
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
    // rlMore2 is stored as a bare View with no castView check, so a view of any class under that
    // id is accepted.
    view = Utils.findRequiredView(source, R.id.rlMore2, "field 'rlMore2' and method 'onClick'");
    target.rlMore2 = view;
    view7f0a0a27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_library_detail_down, "field 'ivLibraryDetailDown' and method 'onClick'");
    target.ivLibraryDetailDown = Utils.castView(view, R.id.iv_library_detail_down, "field 'ivLibraryDetailDown'", ImageView.class);
    view7f0a0634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLibraryDetailReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_library_detail_reply_num, "field 'tvLibraryDetailReplyNum'", TextView.class);
    target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tvArticleName, "field 'tvArticleName'", TextView.class);
    target.itemLibraryNewHeader = Utils.findRequiredViewAsType(source, R.id.item_library_new_header, "field 'itemLibraryNewHeader'", ImageView.class);
    target.tvFeedName = Utils.findRequiredViewAsType(source, R.id.tvFeedName, "field 'tvFeedName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
    target.tvClassfiy = Utils.findRequiredViewAsType(source, R.id.tvClassfiy, "field 'tvClassfiy'", TextView.class);
    target.llItemLibraryDetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_item_library_detail_title, "field 'llItemLibraryDetailTitle'", LinearLayout.class);
    target.llLayoutLibraryDetailReply = Utils.findRequiredViewAsType(source, R.id.ll_layout_library_detail_reply, "field 'llLayoutLibraryDetailReply'", LinearLayout.class);
    target.llLayoutLibraryDetailContentAll = Utils.findRequiredViewAsType(source, R.id.ll_layout_library_detail_content_all, "field 'llLayoutLibraryDetailContentAll'", LinearLayout.class);
    target.llLayoutLibraryDetailReplyNum = Utils.findRequiredViewAsType(source, R.id.ll_layout_library_detail_reply_num, "field 'llLayoutLibraryDetailReplyNum'", LinearLayout.class);
    target.llLayoutLibraryDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_layout_library_detail_content, "field 'llLayoutLibraryDetailContent'", LinearLayout.class);
    // From here on, views are bound for clicks only: the activity gets no field for them, and only
    // this binder keeps them.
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
    // This is the last clickable view; when the constructor returns, all 24 activity fields and 13
    // binding fields are set.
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
   * Undoes the constructor: it clears the activity's view fields, then removes every listener so
   * the views no longer hold the captured activity.
   */
  @Override
  public void unbind() {
    LibraryCommonNewActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field work, so any further call fails at the check above.
    this.target = null;

    // Nulls the same 24 fields the constructor set; a field added to the constructor must be added
    // here too, or the activity keeps a stale view after unbind.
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
    target.ivLibraryDetailDown = null;
    target.tvLibraryDetailReplyNum = null;
    target.tvArticleName = null;
    target.itemLibraryNewHeader = null;
    target.tvFeedName = null;
    target.tvPublishTime = null;
    target.tvClassfiy = null;
    target.llItemLibraryDetailTitle = null;
    target.llLayoutLibraryDetailReply = null;
    target.llLayoutLibraryDetailContentAll = null;
    target.llLayoutLibraryDetailReplyNum = null;
    target.llLayoutLibraryDetailContent = null;

    // Each listener is set to null before its field is dropped; the order between views does not
    // matter, and every field is non-null here because only the constructor sets them and this
    // method runs once.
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
