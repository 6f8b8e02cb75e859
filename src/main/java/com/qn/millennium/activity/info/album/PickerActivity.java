/*
 * Builds the picker's layout in code, a done bar with the count above a grid, reads the limits
 * from the extras and hands them to SelectMultiPicsAdapter, which handles the ticking. The media
 * list is queried from the MediaStore on a disk thread and posted back to the UI thread into the
 * adapter, so the grid starts empty. Every tick refreshes the count in the done bar, and tapping
 * the bar returns the adapter's current selection.
 */
package com.qn.millennium.activity.info.album;

import android.database.Cursor;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qn.millennium.activity.info.album.adapter.SpacingDecoration;
import com.qn.millennium.activity.info.album.entity.Media;
import com.qn.millennium.adapter.library.SelectMultiPicsAdapter;
import com.qn.millennium.config.PickerConfig;
import com.qn.millennium.utils.BasisDisplayUtils;
import com.qn.millennium.utils.BasisExecutors;

import java.io.File;
import java.util.ArrayList;

/**
 * The album picker. Extras: select_mode (100 pictures, 101 pictures and videos, 102 videos),
 * max_select_size (bytes a file), max_select_count, default_list (already ticked). "完成" returns
 * the ticked media as "select_result" with result code 19901026.
 */
public class PickerActivity extends AppCompatActivity {

    /**
     * Set only by the done bar; leaving any other way gives the default cancelled result.
     */
    public static final int RESULT_CODE = 19901026;

    private SelectMultiPicsAdapter adapter;
    private TextView tvDone;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing extras default to pictures and videos, no size limit (Long.MAX_VALUE) and at
        // most 9 files.
        final int selectMode = intent.getIntExtra("select_mode", 101);
        long maxSize = intent.getLongExtra("max_select_size", Long.MAX_VALUE);
        maxCount = intent.getIntExtra("max_select_count", 9);
        // May be null when the extra is absent; it goes straight to the adapter as the starting
        // selection.
        ArrayList<Media> defaultList = intent.getParcelableArrayListExtra("default_list");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tvDone = new TextView(this);
        tvDone.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        int pad = BasisDisplayUtils.dp2px(this, 12);
        tvDone.setPadding(pad, pad, pad, pad);
        root.addView(tvDone, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, PickerConfig.GridSpanCount));
        recyclerView.addItemDecoration(new SpacingDecoration(PickerConfig.GridSpanCount, BasisDisplayUtils.dp2px(this, 2)));
        // Height 0 with weight 1 lets the grid take all the height the done bar leaves.
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        adapter = new SelectMultiPicsAdapter(this, defaultList, maxCount, maxSize, false);
        adapter.setOnItemClickListener(new SelectMultiPicsAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Media data, ArrayList<Media> selectMedias) {
                showCount();
            }
        });
        recyclerView.setAdapter(adapter);
        // Called once before any tick so the bar shows the count from the start, e.g. 完成(0/9) with
        // the defaults.
        showCount();
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", adapter.getSelectMedias()));
                finish();
            }
        });

        // The MediaStore query runs off the UI thread; only the adapter update is posted back,
        // since views must be touched on the UI thread.
        BasisExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Media> medias = query(selectMode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.updateAdapter(medias);
                    }
                });
            }
        });
    }

    private void showCount() {
        // With 3 ticked and maxCount 9 the bar reads 完成(3/9).
        tvDone.setText("完成(" + adapter.getSelectMedias().size() + "/" + maxCount + ")");
    }

    /** The device's pictures and/or videos, newest first. */
    private ArrayList<Media> query(int selectMode) {
        String image = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        String video = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        // Mode 100 keeps images, 102 keeps videos, and any other value keeps both, bracketed so
        // the size filter appended with AND applies to the whole OR.
        String selection = selectMode == 100 ? image : selectMode == 102 ? video : "(" + image + " OR " + video + ")";
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns._ID};
        ArrayList<Media> medias = new ArrayList<>();
        // Zero-size rows are left out; a null cursor or a failing query gives an empty list, never
        // null.
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                selection + " AND " + MediaStore.Files.FileColumns.SIZE + ">0", null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Columns are read by position, so the indices must follow the projection's order:
                // data, name, date, type, size, id.
                String path = cursor.getString(0);
                // The bare name of the parent directory becomes the item's folder; a path without
                // a parent gets "".
                File parent = new File(path).getParentFile();
                medias.add(new Media(path, cursor.getString(1), cursor.getLong(2), cursor.getInt(3),
                        cursor.getLong(4), cursor.getInt(5), parent == null ? "" : parent.getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return medias;
    }
}
