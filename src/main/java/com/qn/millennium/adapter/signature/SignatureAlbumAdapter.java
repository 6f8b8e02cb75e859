/*
 * RecyclerView adapter over local picture files. Each row shows the file name and a Glide
 * thumbnail decoded from the file path, and a tap reports the row view and its bind-time position
 * to the listener. The list is held by reference, so after the caller changes it, the adapter must
 * be notified for rows to rebind.
 */
package com.qn.millennium.adapter.signature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.FileInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Local picture files that can serve as a signature: thumbnail and name; a tap reports the
 * position.
 */
public class SignatureAlbumAdapter extends RecyclerView.Adapter<SignatureAlbumAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * Shared with the caller. getItemCount treats null as empty.
     */
    private final ArrayList<FileInfo> mList;
    private OnItemClickListener onItemClickListener;

    public SignatureAlbumAdapter(Context mContext, ArrayList<FileInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_signature_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        FileInfo fileInfo = mList.get(position);
        holder.tvAlbumName.setText(fileInfo.getFileName());
        // Glide reads the image straight from the path on disk. Calling into() again on a reused
        // view replaces the earlier load.
        Glide.with(mContext).load(new File(fileInfo.getFilePath())).into(holder.imgAlbum);
        // A new handler is set at each bind, so the reported position matches the file now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never touches it.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Can be set at any time. Handlers read the field when clicked, so rows that are already bound
     * pick up a listener set later.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgAlbum;
        final TextView tvAlbumName;

        MyViewHolder(View view) {
            super(view);
            imgAlbum = view.findViewById(R.id.imgAlbum);
            tvAlbumName = view.findViewById(R.id.tvAlbumName);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
