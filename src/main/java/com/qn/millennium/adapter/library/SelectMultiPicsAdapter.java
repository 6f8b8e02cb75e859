/*
 * Backs a multi-pick grid of local media with two lists: medias holds the tiles shown, and
 * selectMedias holds the picked items, matched by path. When the take-photo option is on, a
 * placeholder with mediaType 252 sits at index 0 of medias and is added again after each
 * updateAdapter. Each bind draws the tile and its check state from selectMedias. Tapping a normal
 * tile checks the count and size limits, toggles the item, and then calls the listener; tapping
 * the placeholder only calls the listener. updateSelectAdapter swaps the picked list and redraws
 * every tile.
 */
package com.qn.millennium.adapter.library;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cymerix.basislibrary.utils.BasisDisplayUtils;
import com.qn.millennium.R;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.activity.info.album.utils.FileUtils;
import com.qn.millennium.activity.info.album.utils.ScreenUtils;
import com.qn.millennium.config.PickerConfig;

import java.util.ArrayList;

public class SelectMultiPicsAdapter extends RecyclerView.Adapter<SelectMultiPicsAdapter
        .MyViewHolder> {

    /**
     * Tiles in grid order; getItemCount and bind positions index into this list.
     */
    private ArrayList<Media> medias = new ArrayList<>();
    /**
     * Picked items in the order they were picked. getSelectMedias and the click callback hand out
     * this same list, so no copy is made.
     */
    private ArrayList<Media> selectMedias = new ArrayList<Media>();
    /**
     * Caps the size of selectMedias, but only when a new item is added. At the cap, items can
     * still be unpicked.
     */
    private long maxSelect;
    /**
     * A tile whose size is greater than this cannot be toggled; a size equal to the limit passes
     * the > test.
     */
    private long maxSize;
    private Context context;
    private FileUtils fileUtils = new FileUtils();
    private boolean isTakePhoto;//是否添加拍照功能
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    /**
     * Copies any preselected items into selectMedias; a null list leaves it empty. Grid items come
     * later through updateAdapter, so medias holds at most the placeholder here.
     */
    public SelectMultiPicsAdapter(Context context, ArrayList<Media> mediaList, int maxSelect, long maxSize, boolean isTakePhoto) {
        this.context = context;
        if (mediaList != null) {
            this.selectMedias.addAll(mediaList);
        }
        this.maxSelect = maxSelect;
        this.maxSize = maxSize;
        this.isTakePhoto = isTakePhoto;
        if (isTakePhoto){
            addTakePhotoItem();
        }
    }

    //添加拍照功能的数据（mediaType 252 表示拍照项）
    private void addTakePhotoItem(){
        // The placeholder has an empty path, the label 拍摄 and type 252, with its other fields zero
        // or empty. Inserting it at index 0 makes it the first tile.
        medias.add(0, new Media("", "拍摄", 0L, 252, 0L, 0, ""));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_multipics_media_view, viewGroup, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //设置隐藏拍摄
        holder.ll_item_multipics_takephoto.setVisibility(View.GONE);
        final Media media = medias.get(position);
        //以file://开头，表明这是一个本地图片路径
        Uri uri = Uri.parse("file://" + media.path);
        Glide.with(context).load(uri).into(holder.media_image);
        if (media.mediaType == 252) {

            holder.gif_info.setVisibility(View.INVISIBLE);
            holder.video_info.setVisibility(View.INVISIBLE);
            holder.mask_view.setVisibility(View.INVISIBLE);
            holder.check_image.setVisibility(View.INVISIBLE);
            //设置显示拍摄
            holder.ll_item_multipics_takephoto.setVisibility(View.VISIBLE);
            // Loaded after the path load above, so the placeholder ends up showing a plain
            // background drawable.
            Glide.with(context).load(R.drawable.bg_rect_light_gre).into(holder.media_image);
        } else if (media.mediaType == 3) {
            holder.gif_info.setVisibility(View.INVISIBLE);
            holder.video_info.setVisibility(View.VISIBLE);
            holder.textView_size.setText(fileUtils.getSizeByUnit(media.size));
        } else {
            holder.video_info.setVisibility(View.INVISIBLE);
            // The GIF badge only shows when the extension equals ".gif" ignoring case, so the
            // stored extension must include the dot.
            holder.gif_info.setVisibility(".gif".equalsIgnoreCase(media.extension) ? View.VISIBLE : View.INVISIBLE);
        }
        if (media.mediaType != 252) {
            // Selection is looked up again on each bind, so check marks follow selectMedias even
            // after updateSelectAdapter replaces it.
            int postion = isSelect(media);
            boolean isSeleted = postion >= 0;
            holder.mask_view.setVisibility(isSeleted ? View.VISIBLE : View.INVISIBLE);
            holder.check_image.setVisibility(View.VISIBLE);
            holder.check_image.setImageDrawable(ContextCompat.getDrawable(context, isSeleted ? R.mipmap.library_check : R.mipmap.library_uncheck));
        }
        holder.media_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (media.mediaType == 252) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, media, selectMedias);
                    }
                } else {
                    int postion = isSelect(media);
                    boolean isSeleted = postion >= 0;
                    // The limit only blocks adding. For example, with maxSelect 9 and 9 picked,
                    // tapping an unpicked tile shows the toast, while tapping a picked one removes
                    // it.
                    if (!isSeleted && selectMedias.size() >= maxSelect) {
                        Toast.makeText(context, context.getString(R.string.msg_amount_limit), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //原始图不能大于size限制
                    if (media.size>maxSize){
                        Toast.makeText(context, context.getString(R.string.msg_size_limit)+FileUtils.fileSize(maxSize), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The tile is redrawn in place from its state before the toggle, with no
                    // notify call. The list is then toggled, so the listener receives the updated
                    // selection.
                    holder.mask_view.setVisibility(isSeleted ? View.INVISIBLE : View.VISIBLE);
                    holder.check_image.setImageDrawable(ContextCompat.getDrawable(context, isSeleted ? R.mipmap.library_uncheck : R.mipmap.library_check));
                    setSelectMedias(media);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, media, selectMedias);
                    }
                }
            }
        });

    }

    /**
     * Toggles by path: adds the media if no entry matches, otherwise removes the matching entry.
     * Two calls with the same media leave the list as it was.
     */
    public void setSelectMedias(Media media) {
        int position = isSelect(media);
        if (position == -1) {
            selectMedias.add(media);
        } else {
            selectMedias.remove(position);
        }
    }

    /**
     * Linear scan that returns the index of the first entry whose path equals media.path, or -1
     * when none match or the list is empty.
     */
    public int isSelect(Media media) {

        int position = -1;
        if (selectMedias.size() <= 0) {
            return position;
        }
        for (int i = 0; i < selectMedias.size(); i++) {
            if (selectMedias.get(i).path.equals(media.path)) {
                position = i;
                break;
            }
        }
        return position;

    }

    /**
     * A null list keeps the current selection but still redraws every tile.
     */
    public void updateSelectAdapter(ArrayList<Media> mediaList) {

        if (mediaList != null) {
            selectMedias.clear();
            selectMedias.addAll(mediaList);
        }
        notifyDataSetChanged();

    }

    /**
     * 刷新整个媒体列表
     *
     * @param mediaList
     */
    public void updateAdapter(ArrayList<Media> mediaList) {
        // Clearing also drops the old placeholder, so adding it back keeps exactly one, at index
        // 0.
        medias.clear();
        medias.addAll(mediaList);
        if (isTakePhoto){
            addTakePhotoItem();
        }
        notifyDataSetChanged();
    }

    /**
     * 设置item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 内部接口定义
     */
    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, Media media, ArrayList<Media> medias);
    }

    public ArrayList<Media> getSelectMedias() {
        return selectMedias;
    }

    public ArrayList<Media> getMedias() {
        return medias;
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView media_image;
        public ImageView check_image;
        public View mask_view;
        public RelativeLayout video_info;
        public RelativeLayout gif_info;
        public TextView textView_size;
        public View ll_item_multipics_takephoto;

        public MyViewHolder(View root) {
            super(root);
            media_image = root.findViewById(R.id.media_image);
            check_image = root.findViewById(R.id.check_image);
            mask_view = root.findViewById(R.id.mask_view);
            video_info = root.findViewById(R.id.video_info);
            gif_info = root.findViewById(R.id.gif_info);
            textView_size = root.findViewById(R.id.textView_size);
            ll_item_multipics_takephoto = root.findViewById(R.id.ll_item_multipics_takephoto);
            // Every tile fills the width and gets a fixed height from getItemWidth.
            itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getItemWidth()));
        }
    }

    //设置item大小
    private int getItemWidth() {
        int width = 0;
        // Uses integer division. For example, a 1080px screen with a span count of 4 and 7dp =
        // 21px gives 1080/4 − 4×21 = 270 − 84 = 186px.
        width = (ScreenUtils.getScreenWidth(context) / PickerConfig.GridSpanCount) - (PickerConfig.GridSpanCount * BasisDisplayUtils.dp2px(context, 7.0F));
        return width;
    }

}
