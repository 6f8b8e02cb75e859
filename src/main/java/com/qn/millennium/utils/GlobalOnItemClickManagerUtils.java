/*
 * A single shared listener routes taps from emotion grids into whichever input box was attached
 * last. An emotion string is inserted at the cursor; any other item sends a delete key to the box,
 * so a delete cell needs no handling of its own.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * One click listener for every emotion grid: puts the tapped emotion token into the attached
 * input box at the cursor, or deletes backwards when the tapped cell is not an emotion.
 */
public class GlobalOnItemClickManagerUtils {

    private static GlobalOnItemClickManagerUtils sInstance;
    private EditText mEditText;

    public static synchronized GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GlobalOnItemClickManagerUtils();
        }
        return sInstance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return (parent, view, position, id) -> {
            // Until attachToEditText is called every tap is ignored.
            if (mEditText == null) {
                return;
            }
            Object item = parent.getAdapter().getItem(position);
            if (item instanceof String && EmotionUtils.EMOTION_STATIC_MAP.containsKey(item)) {
                // getSelectionStart is -1 when the box has no selection, so the insert then falls
                // back to the start.
                int start = Math.max(mEditText.getSelectionStart(), 0);
                mEditText.getText().insert(start, (String) item);
            } else {
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        };
    }
}
