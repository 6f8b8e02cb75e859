/*
 * An edit text that reacts to a typed "@" by asking its listener to open a member chooser;
 * handleResult then inserts the chosen name. Each inserted mention is remembered as account to
 * name, in insertion order. getUploadId later keeps only the accounts whose name still appears in
 * the text, and getPersonMap/setPersonMap save and restore the map as JSON.
 */
package com.qn.millennium.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat input with @ mentions. Typing "@" asks the screen to choose a member (OnJumpListener);
 * handleResult puts "@name " in the text and remembers whose account it is. getUploadId lists the
 * accounts whose mention is still in the text; the map is saved with the draft (getPersonMap/setPersonMap).
 */
public class AtEdittext extends AppCompatEditText {

    public interface OnJumpListener {
        void goToChooseContact(int sta);
    }

    /** account -> "@name" */
    private LinkedHashMap<String, String> personMap = new LinkedHashMap<>();
    private OnJumpListener onJumpListener;
    /**
     * Set when the "@" was typed, so handleResult knows an "@" just before the cursor belongs to
     * this mention.
     */
    private boolean typedAt;

    public AtEdittext(Context context) {
        this(context, null);
    }

    public AtEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a single inserted character counts. Pasted text containing "@", or a
                // mention inserted by handleResult, does not open the chooser again. start is the
                // index of the "@".
                if (count == 1 && s.charAt(start) == '@' && onJumpListener != null) {
                    typedAt = true;
                    onJumpListener.goToChooseContact(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnJumpListener(OnJumpListener onJumpListener) {
        this.onJumpListener = onJumpListener;
    }

    /** Inserts the mention at the cursor; an "@" just typed to call the chooser is replaced. */
    public void handleResult(String account, String atName) {
        Editable text = getText();
        if (text == null) return;
        // No selection (-1) means inserting at the end.
        int cursor = getSelectionStart() < 0 ? text.length() : getSelectionStart();
        int start = cursor;
        // With text "Hi @" and the cursor after it, start moves back one, so the "@" is replaced
        // by the mention.
        if (typedAt && cursor > 0 && text.charAt(cursor - 1) == '@') {
            start = cursor - 1;
        }
        typedAt = false;
        String mention = atName + " ";
        text.replace(start, cursor, mention);
        // The cursor goes after the trailing space, so typing continues past the mention.
        setSelection(start + mention.length());
        // Mentioning the same account again overwrites its name but keeps its original position in
        // the order.
        personMap.put(account, atName);
    }

    /** Fills the list with the accounts still mentioned in the text. */
    @SuppressWarnings("unchecked")
    public void getUploadId(List list) {
        list.clear();
        String text = getText() == null ? "" : getText().toString();
        for (Map.Entry<String, String> e : personMap.entrySet()) {
            // A plain substring test: a deleted mention drops out, but a name that also appears in
            // other text still counts.
            if (text.contains(e.getValue())) {
                list.add(e.getKey());
            }
        }
    }

    public String getPersonMap() {
        return JSON.toJSONString(personMap);
    }

    public void setPersonMap(String json) {
        // Replaces the map rather than merging into it, so a null or empty string clears it.
        personMap = new LinkedHashMap<>();
        if (json != null && json.length() > 0) {
            personMap.putAll(JSON.parseObject(json, new TypeReference<LinkedHashMap<String, String>>() {
            }));
        }
    }
}
