/*
 * Binds the description text and the image view of LibraryPicDetailsActivity, connects the image's
 * click handler and undoes both on unbind. The parent binding handles the inherited base fields.
 * The image view is kept in its own field so its listener can be removed later.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class LibraryPicDetailsActivity_ViewBinding extends BaseLibraryActivity_ViewBinding {
    private LibraryPicDetailsActivity target;

    private View ivLibraryPicDetailView;

    public LibraryPicDetailsActivity_ViewBinding(LibraryPicDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LibraryPicDetailsActivity_ViewBinding(final LibraryPicDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Binding fails at once if the view is missing or has the wrong type.
        target.tvArtDescri = Utils.findRequiredViewAsType(source, R.id.tvArtDescri, "field 'tvArtDescri'", TextView.class);
        View view;
        // The image is looked up once and used both as the field and as the click source.
        view = Utils.findRequiredView(source, R.id.iv_library_pic_detail, "field 'iv_library_pic_detail' and method 'onClick'");
        target.iv_library_pic_detail = Utils.castView(view, R.id.iv_library_pic_detail, "field 'iv_library_pic_detail'", ImageView.class);
        ivLibraryPicDetailView = view;
        // The debouncing listener ignores rapid repeat taps before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        LibraryPicDetailsActivity target = this.target;
        // Calling unbind twice throws, because the target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvArtDescri = null;
        target.iv_library_pic_detail = null;

        // Removing the listener drops its reference to the activity, which the anonymous listener
        // captured.
        ivLibraryPicDetailView.setOnClickListener(null);
        ivLibraryPicDetailView = null;

        super.unbind();
    }
}
