/*
 * Base screen for one library entry's detail page. initValues hides the add-file view, makes the
 * back view call onBackPressed, reads the saved token and parses the entry from the Intent's
 * "LibraryReturnBean" JSON extra, keeping its library number. Subclasses pass a bean to
 * initLibraryCommomdata to fill the title, author, date, category, four counters and a round
 * avatar, and to initArtDescri for the description text. Request 157 is built from the token and
 * library number, so it only has meaningful arguments after initValues has run.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qn.millennium.R;
import com.qn.millennium.base.BaseActivity;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.service.MyService;
import com.qn.millennium.utils.CommonUtils;
import com.qn.millennium.utils.MessageUtils;
import com.qn.millennium.utils.TimeUtils;

import retrofit2.Call;

public abstract class BaseLibraryActivity extends BaseActivity {
    @BindView(R.id.tvArticleName)
    TextView tvArticleName;
    @BindView(R.id.item_library_new_header)
    ImageView itemLibraryNewHeader;
    @BindView(R.id.tvFeedName)
    TextView tvFeedName;
    @BindView(R.id.tvPublishTime)
    TextView tvPublishTime;
    @BindView(R.id.tvClassfiy)
    TextView tvClassfiy;
    @BindView(R.id.tvPreview)
    TextView tvPreview;
    @BindView(R.id.tvDownLibra)
    TextView tvDownLibra;
    @BindView(R.id.tvCollectionNormal)
    TextView tvCollectionNormal;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.rlback)
    View rlback;
    @BindView(R.id.rlAddFile)
    View rlAddFile;

    public String token;
    public long libraryNum;

    public LibraryReturnBean libraryReturnBean;
    @Override
    protected void initValues() {
        // Any failure here, such as absent extras, bad JSON or a null library, is printed and
        // swallowed, leaving token, libraryReturnBean and libraryNum as far as they got before the
        // failure.
        try {

            rlAddFile.setVisibility(View.GONE);
            rlback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            tvTitle.setText("详情");
            token = preferencesUtils.getStringValue(Api.TOKEN);
            String libraryReturnBeanStr = getIntent().getExtras().getString("LibraryReturnBean");
            libraryReturnBean = JSON.parseObject(libraryReturnBeanStr , LibraryReturnBean.class);
            // This number is the key later sent with request 157.
            libraryNum = libraryReturnBean.getLibrary().getLibraryNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initLibraryCommomdata(LibraryReturnBean libraryReturnBean) {
        String format = MessageUtils.formatToStr(libraryReturnBean.getLibrary().getFormat());
        // The format is appended in parentheses only when non-empty: title "Report" with format
        // "pdf" gives "Report(pdf)", while an empty format gives just "Report".
        tvArticleName.setText(MessageUtils.formatToStr(libraryReturnBean.getLibrary().getTitle()) + (MessageUtils.isEmpty(format) ? "" : "(" + format + ")"));
        // Produces the same text as the article name, with the condition written inverted.
        tvTitle.setText(MessageUtils.formatToStr(libraryReturnBean.getLibrary().getTitle()) + (!MessageUtils.isEmpty(format) ? "(" + format + ")" : ""));
        tvFeedName.setText(MessageUtils.formatToStr(libraryReturnBean.getNickName()));
        tvPublishTime.setText(TimeUtils.getDateString(MessageUtils.formatToStr(libraryReturnBean.getLibrary().getPublishTime())));
        tvClassfiy.setText(MessageUtils.formatToStr(libraryReturnBean.getLibrary().getClassify()));

        tvPreview.setText(MessageUtils.formatToStr(Integer.valueOf(libraryReturnBean.getLibrary().getBrowseNum())));
        tvDownLibra.setText(MessageUtils.formatToStr(Integer.valueOf(libraryReturnBean.getLibrary().getDownloadNum())));
        tvCollectionNormal.setText(MessageUtils.formatToStr(Integer.valueOf(libraryReturnBean.getLibrary().getCollectionNum())));
        tvLike.setText(MessageUtils.formatToStr(Integer.valueOf(libraryReturnBean.getLibrary().getPraiseNum())));
        // The avatar URL is the image path appended to Api.URL_BASE; the default head image shows
        // while loading and on failure, and the loaded bitmap is cropped to a circle.
        Glide.with(this)
                .load(Api.URL_BASE + libraryReturnBean.getImgPath())
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(itemLibraryNewHeader);
        itemLibraryNewHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bean passed to this method, not the field, and passes the same full URL
                // to CommonUtils.viewPic.
                CommonUtils.viewPic(mActivity, Api.URL_BASE + libraryReturnBean.getImgPath());
            }
        });
    }


    /**
     * Shows the content by default, then overwrites it with the brief whenever the library format
     * is non-empty, so entries with a format show their brief and others their content.
     */
    public void initArtDescri(TextView artDescri, LibraryReturnBean artBean) {
        String format = MessageUtils.formatToStr(artBean.getLibrary().getFormat());
        artDescri.setText(MessageUtils.formatToStr(artBean.getContent()));
        if (!MessageUtils.isEmpty(format)) {
            artDescri.setText(MessageUtils.formatToStr(artBean.getLibrary().getBrief()));
        }
    }

    @Override
    public Call<Object> getApiServiceMethod(MyService service, int requestId) {
        // Only request 157 is handled here; if building the call throws, the error is printed and
        // the id falls through to the parent's handling.
        if (requestId == 157) {
            try {
                return service.myLibraryInfo(token, libraryNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getApiServiceMethod(service, requestId);
    }
}
