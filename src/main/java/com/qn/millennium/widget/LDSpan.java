/*
 * Renders a person's name as one image and inserts it into text as a drawable span. The
 * constructor picks the image once. A name matching the emotion pattern becomes the mapped emotion
 * picture, scaled to about 1.2 times the text view's text size. Any other name is drawn as blue2
 * text at that size. getDrawable wraps the stored bitmap whenever the span needs it, and the
 * person is kept so callers can read back whom the image stands for.
 */
package com.qn.millennium.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.RefactorPerson;
import com.qn.millennium.utils.EmotionUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.Utils;

public class LDSpan extends DynamicDrawableSpan {
    private Context context;

    /**
     * Set only in the constructor; null when the emotion lookup finds no resource or rendering
     * throws.
     */
    private Bitmap bitmap;

    private RefactorPerson refactorPerson;

    public LDSpan(Context context, TextView tv, RefactorPerson refactorPerson) {
        this.context = context;
        this.refactorPerson = refactorPerson;
        // The image is built once here from the name, so a later setRefactorPerson call changes
        // the stored person but not the picture.
        bitmap = getEmotionOrNameBitmap(tv, refactorPerson.getName());
    }

    @Override
    public Drawable getDrawable() {
        BitmapDrawable drawable = null;
        try {
                // A new drawable is made on each call, all wrapping the same bitmap.
                drawable = new BitmapDrawable(context.getResources(), bitmap);
                // The span takes its width and height from these bounds, so the image is laid out
                // at its pixel size.
                drawable.setBounds(0, 0, bitmap.getWidth(),
                        bitmap.getHeight());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return drawable;

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public RefactorPerson getRefactorPerson() {
        return refactorPerson;
    }

    public void setRefactorPerson(RefactorPerson refactorPerson) {
        this.refactorPerson = refactorPerson;
    }

    /**
     * 根据字符串获得相应的表情图片或名称图片
     *
     * @param tv
     * @param text
     * @return
     */
    private Bitmap getEmotionOrNameBitmap(TextView tv, String text) {
        Bitmap tmpBitmap = null;
        try {
            // A name that matches the emotion pattern but has no entry in the static map still
            // takes this branch and yields null.
            if (MessageUtils.matchEmotion(text)) {
                tmpBitmap = getEmotionNameBitmap(tv, text);
            } else {
                tmpBitmap = Utils.drawTextToBitmap(text, tv.getTextSize(), context.getResources().getColor(R.color.blue2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmpBitmap;
    }

    /**
     * 获取名称图片
     *
     * @param textSize
     * @param text
     * @return
     */
    private Bitmap getNameBitmap(float textSize, String text) {

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(context.getResources().getColor(R.color.blue2));
        mPaint.setTextSize(textSize);

        Rect bounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), bounds);

        int width = (int) mPaint.measureText(text);

        Logger.e(" bitmap "+width+" "+bounds);
        Bitmap bitmap = Bitmap.createBitmap(width, bounds.height(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, bounds.left,bounds.height() - bounds.bottom, mPaint);

        return bitmap;
    }



    /**
     * 获取表情名称的图片
     *
     * @param tv
     * @param text
     * @return
     */
    private Bitmap getEmotionNameBitmap(TextView tv, String text) {
        Bitmap bitmap = null;
        // 获取资源ID
        Integer imgRes = EmotionUtils.EMOTION_STATIC_MAP.get(text);
        if (imgRes != null) {
            // The cast binds before the multiply, so a text size of 40.5 becomes 40, then 40 * 12
            // / 10 = 48 pixels square.
            int size = (int) tv.getTextSize() * 12 / 10;

            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), imgRes);

            bitmap = Bitmap.createScaledBitmap(bm, size, size, true);
        }
        return bitmap;
    }
}
