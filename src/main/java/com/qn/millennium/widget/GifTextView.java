/*
 * A text view whose setSpanText scans the text for bracketed tokens and looks each one up in
 * EmotionUtils' static map. Tokens that are found are covered with image spans sized to the text;
 * unknown tokens stay as text.
 */
package com.qn.millennium.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.qn.millennium.utils.EmotionUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view of a chat message: emotion tokens such as "[眨眼]" are shown as their images.
 */
public class GifTextView extends AppCompatTextView {

    /**
     * Matches a pair of square brackets with no bracket inside: in "[[a]]" only "[a]" matches.
     */
    private static final Pattern EMOTION = Pattern.compile("\\[[^\\[\\]]+\\]");

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanText(Handler handler, String text, boolean isGif) {
        if (text == null) {
            setText("");
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = EMOTION.matcher(text);
        // Images are 1.3 times the text size: 40 px text gives 52 px squares.
        int size = (int) (getTextSize() * 1.3f);
        while (matcher.find()) {
            Integer resId = EmotionUtils.EMOTION_STATIC_MAP.get(matcher.group());
            if (resId == null) {
                continue;
            }
            Drawable drawable = getResources().getDrawable(resId, null);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            // The span covers the whole token, so brackets and name are drawn as the image. The
            // characters stay in the text, where copying and length still see them.
            builder.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }
}
