/*
 * Shared binding for library rows. Subclasses load and size their pictures in convert, call
 * setCommomData to fill the title, category, description, author, time and count fields from a
 * LibraryReturnBean, and attach getClickListener so taps on a picture report the row as an adapter
 * item click.
 */
package com.qn.millennium.provider;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qn.millennium.R;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.TimeUtils;

/**
 * 文库首页基类
 */
public abstract class LibraryBaseProvider extends BaseItemProvider<LibraryReturnBean> {
    /**
     * Sets defaults first and then overrides them for rows with a format or a nonzero cost, so the
     * call order matters. Defaults such as the empty center label and the grey category color are
     * reset on every bind because holders are recycled. Any exception is printed and leaves the
     * later views unset.
     */
    public void setCommomData(BaseViewHolder helper, LibraryReturnBean data) {
        getAdapter().getItemPosition(data);
        try {
            String title = MessageUtils.formatToStr(data.getLibrary().getTitle());
            String format = MessageUtils.formatToStr(data.getLibrary().getFormat());
            int titleLengeth = MessageUtils.isEmpty(title) ? 0 : title.length();
            String formatText = TextUtils.isEmpty(format) ? "" : "(" + format + ")";
            // For example, title "Report" with format "pdf" gives "Report(pdf)", a title length of
            // 6 and a total length of 11. The span then covers indices 6 to 11 at 10 dp; with no
            // format both lengths match and no span is set.
            String titleFormat = title + formatText;
            int formatLengeth = MessageUtils.isEmpty(titleFormat) ? 0 : titleFormat.length();
            SpannableString tStr = new SpannableString(titleFormat);
            if (formatLengeth > titleLengeth) {//定义format部分文字的字体大小
                tStr.setSpan(new AbsoluteSizeSpan(10, true), titleLengeth,
                        formatLengeth,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            String createTime = MessageUtils.formatToStr(data.getLibrary().getPublishTime());
            // Hyphenated values go to getDateStringNormal; all others, null included, go to
            // getDateString.
            if (createTime != null && createTime.contains("-")) {
                createTime = TimeUtils.getDateStringNormal(createTime);
            } else {
                createTime = TimeUtils.getDateString(createTime);
            }
            helper.setText(R.id.tvArticleName, tStr)
                    .setText(R.id.tvFormat, formatText)
                    .setText(R.id.tvClassfiy, MessageUtils.formatToStr(data.getLibrary().getClassify()))//下方左标题
                    .setTextColorRes(R.id.tvClassfiy, R.color.text_grey)
                    .setText(R.id.tv_livbrary_name_center, "")//默认不显示
                    .setText(R.id.tvArtDescri, MessageUtils.formatToStr(data.getContent()))//显示描述
                    .setText(R.id.tvFeedName, MessageUtils.formatToStr(data.getNickName()))
                    .setText(R.id.tvPublishTime, createTime)
                    .setText(R.id.tvPreview, MessageUtils.formatToStr(data.getLibrary().getBrowseNum()))
                    .setText(R.id.tvDownLibra, MessageUtils.formatToStr(data.getLibrary().getDownloadNum()))
                    .setText(R.id.tvCollectionNormal, MessageUtils.formatToStr(data.getLibrary().getCollectionNum()))
                    .setText(R.id.tvLike, MessageUtils.formatToStr(data.getLibrary().getPraiseNum()));
            // A present format replaces the content description set above with the library brief.
            if (!MessageUtils.isEmpty(format)) {
                helper.setText(R.id.tvArtDescri, MessageUtils.formatToStr(data.getLibrary().getBrief()));
            }
            // Priced rows show the cost in the category slot in a different color, move the
            // publish time to the center label and put the category where the time was.
            if (data.getLibrary().getCost() != 0) {
                helper.setText(R.id.tvClassfiy, "¥" + MessageUtils.formatToNormalStr(data.getLibrary().getCost()))
                        .setTextColorRes(R.id.tvClassfiy, R.color.light_gre)
                        .setText(R.id.tv_livbrary_name_center, createTime)
                        .setText(R.id.tvPublishTime, MessageUtils.formatToStr(data.getLibrary().getClassify()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call returns a new listener that reports the tap through the adapter's item click
     * listener, with a null view and the index found at tap time. Any exception is printed and the
     * tap is ignored.
     */
    public View.OnClickListener getClickListener(final LibraryReturnBean data) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getAdapter().getOnItemClickListener().onItemClick(getAdapter(), null, getAdapter().getItemPosition(data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
