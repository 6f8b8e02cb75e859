/*
 * Shows a bottom-anchored, screen-wide dialog that lists strings, one row per string. The
 * constructor inflates the layout and wires the RecyclerView adapter and the cancel button once.
 * setDataList then fills the rows and sizes the list, and show() places the window before
 * displaying it. An item tap reports the position and text to the item listener and then closes
 * the dialog, while the cancel button closes first and then reports. Exceptions from setup,
 * showing and dismissing are caught and printed rather than thrown.
 */
package com.qn.millennium.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.qn.millennium.R;

import java.util.List;

/**
 * 底部列表框
 */
public class BasisBottomListDialog extends Dialog {
    /**
     * Root view, inflated with no parent; initViews finds the list and cancel views in it before
     * it becomes the content view.
     */
    private final View mView;
    private final Context context;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private RecyclerView rvOptions;
    private TextView tvCancel;
    private List<String> list;
    private OnItemClickListener onItemClickListener;
    private OnCancleClickListener onCancleClickListener;

    public BasisBottomListDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mView = getLayoutInflater().inflate(R.layout.dialog_bottom_list, null);
        // If initViews throws, setContentView is skipped as well, which leaves the dialog without
        // content and may leave some view fields null.
        try {
            initViews();
            setContentView(mView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        rvOptions = mView.findViewById(R.id.rv_options);
        rvOptions.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_list_dialog) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                try {
                    holder.setText(R.id.tv_name, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                try {
                    String item = (String) adapter.getItem(position);
                    // Without an item listener, a tap neither reports nor closes the dialog, so
                    // only the cancel button, a back press or an outside touch can close it.
                    if (onItemClickListener!=null) {
                        onItemClickListener.onItemClick(position, item);
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rvOptions.setAdapter(adapter);


        tvCancel = mView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before calling the cancel listener, the reverse of the order used for an
                // item tap.
                dismiss();
                if (onCancleClickListener!=null) {
                    onCancleClickListener.onCancleClick();
                }
            }
        });

    }



    /**
     * adapter is null only if initViews threw before creating it, and in that case the call only
     * stores the list.
     */
    public void setDataList(List<String> list) {
        this.list = list;
        if (adapter!=null) {
            adapter.setList(list);
            //高度随着Item数量而改变（max 8）
            if (BasisBaseUtils.areNotEmptyList(list)) {
                // Height is 56 dp per row, capped at 8 rows so longer lists scroll: 3 items give
                // 168 dp and 12 items give 448 dp. When the emptiness check fails, the earlier
                // height stays.
                int listSize = list.size();
                if (listSize > 8) listSize = 8;
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        BasisDisplayUtils.dp2px(context, 56) * listSize);
                rvOptions.setLayoutParams(linearParams);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnCancleClickListener(OnCancleClickListener onCancleClickListener) {
        this.onCancleClickListener = onCancleClickListener;
    }

    @Override
    public void dismiss() {
        // Exceptions from the framework dismiss are printed instead of propagating to the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            // Skips showing when there is no context or the Activity is finishing. A context that
            // is not an Activity makes the cast throw, and the catch then also skips showing.
            if(context==null)   return;
            try {
                if(((Activity)context).isFinishing()) return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Gravity and full screen width are set again on every show, before super.show().
            this.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.width = BasisDisplayUtils.getScreenWidth(context);
            this.getWindow().setAttributes(attributes);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the tapped row's adapter position and its string.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

    /**
     * Called only for the cancel button, not for a back press or an outside touch.
     */
    public interface OnCancleClickListener {
        void onCancleClick();
    }
}
