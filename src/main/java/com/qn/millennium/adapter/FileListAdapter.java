/*
 * Lists local files for picking. Each row shows the name, a size read from disk, and either a
 * Glide thumbnail (when isImage) or a fixed document icon. Tick state lives in a map keyed by
 * position that the constructor fills with false. The adapter only reads the map; the click
 * listener receives the map itself, so it can flip an entry and refresh the row. Entries follow
 * positions, not files, so a change of list order or length leaves the ticks on the old positions.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.bean.FileInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Local files offered for upload (documents, or pictures when isImage): name, size and a tick.
 * The ticks live in a position -> checked map that the click listener receives and updates.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {

    private Context mContext;
    private List<FileInfo> list;
    private boolean isImage;
    /**
     * Keys run from 0 to size-1, all false at the start. For a null list the map stays empty.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public FileListAdapter(Context mContext, List<FileInfo> list, boolean isImage) {
        this.mContext = mContext;
        this.list = list;
        this.isImage = isImage;
        // The null check lets a null list give an empty map, matching getItemCount's zero.
        for (int i = 0; list != null && i < list.size(); i++) {
            map.put(i, false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.file_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        FileInfo fileInfo = list.get(position);
        File file = new File(fileInfo.getFilePath());
        holder.tvFileName.setText(fileInfo.getFileName());
        // File.length gives 0 for a file that does not exist. formatFileSize turns the byte count
        // into a short text with a unit such as kB or MB.
        holder.tvFileSize.setText(Formatter.formatFileSize(mContext, file.length()));
        if (isImage) {
            Glide.with(mContext).load(file).into(holder.imgFile);
        } else {
            holder.imgFile.setImageResource(R.mipmap.attach_docx);
        }
        // Boolean.TRUE.equals treats a missing key as unchecked. Unboxing a null would throw
        // instead.
        holder.cbFile.setChecked(Boolean.TRUE.equals(map.get(position)));
        // The position is captured at bind time. After the list changes, the rows must be rebound
        // so that clicks report current positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, map, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFile;
        TextView tvFileName;
        TextView tvFileSize;
        CheckBox cbFile;

        ViewHolder(View view) {
            super(view);
            imgFile = view.findViewById(R.id.imgFile);
            tvFileName = view.findViewById(R.id.tvFileName);
            tvFileSize = view.findViewById(R.id.tvFileSize);
            cbFile = view.findViewById(R.id.cbFile);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Map<Integer, Boolean> map, int position);
    }
}
