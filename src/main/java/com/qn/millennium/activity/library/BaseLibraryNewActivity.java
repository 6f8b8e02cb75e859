/*
 * Base screen for a library entry's detail page. initValues hides the add-file view, makes the
 * back view call onBackPressed, reads the saved token and parses the entry from the Intent's
 * "LibraryReturnBean" JSON extra, keeping its library number. Subclasses hand a bean to
 * initLibraryCommomdata to fill the title, author, date, category, four counters and a round
 * avatar, and to initArtDescri for the description. Request 157 is built from the token and
 * library number, so its arguments are only set once initValues has run.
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

public abstract class BaseLibraryNewActivity extends BaseActivity {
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
        // A missing extra, bad JSON or null library throws here; it is printed and swallowed,
        // leaving token, libraryReturnBean and libraryNum only partly set.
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
            // Kept as the key that request 157 sends.
            libraryNum = libraryReturnBean.getLibrary().getLibraryNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initLibraryCommomdata(LibraryReturnBean libraryReturnBean) {
        String format = MessageUtils.formatToStr(libraryReturnBean.getLibrary().getFormat());
        // The format is added in parentheses only if non-empty: title "Notes" with format "doc"
        // gives "Notes(doc)", while an empty format leaves "Notes".
        tvArticleName.setText(MessageUtils.formatToStr(libraryReturnBean.getLibrary().getTitle()) + (MessageUtils.isEmpty(format) ? "" : "(" + format + ")"));
        // Same text as the article name, with the condition inverted.
        tvTitle.setText(MessageUtils.formatToStr(libraryReturnBean.getLibrary().getTitle()) + (!MessageUtils.isEmpty(format) ? "(" + format + ")" : ""));
        tvFeedName.setText(MessageUtils.formatToStr(libraryReturnBean.getNickName()));
        tvPublishTime.setText(TimeUtils.getDateString(MessageUtils.formatToStr(libraryReturnBean.getLibrary().getPublishTime())));
        tvClassfiy.setText(MessageUtils.formatToStr(libraryReturnBean.getLibrary().getClassify()));

        tvPreview.setText(MessageUtils.formatToStr(Integer.valueOf(libraryReturnBean.getLibrary().getBrowseNum())));
        tvDownLibra.setText(MessageUtils.formatToStr(Integer.valueOf(libraryReturnBean.getLibrary().getDownloadNum())));
        tvCollectionNormal.setText(MessageUtils.formatToStr(Integer.valueOf(libraryReturnBean.getLibrary().getCollectionNum())));
        tvLike.setText(MessageUtils.formatToStr(Integer.valueOf(libraryReturnBean.getLibrary().getPraiseNum())));
        // The avatar loads from Api.URL_BASE plus the image path, shows the default head image
        // while loading or on error, and is cropped to a circle.
        Glide.with(this)
                .load(Api.URL_BASE + libraryReturnBean.getImgPath())
                .placeholder(R.mipmap.topic_man)
                .error(R.mipmap.topic_man)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(itemLibraryNewHeader);
        itemLibraryNewHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean passed to this method rather than the field, and hands the same
                // full URL to CommonUtils.viewPic.
                CommonUtils.viewPic(mActivity, Api.URL_BASE + libraryReturnBean.getImgPath());
            }
        });
    }


    /**
     * Content is set first and then replaced by the brief when the format is non-empty, so an
     * entry with a format shows its brief and one without shows its content.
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
        // Only id 157 is built here; if building it throws, the error is printed and the request
        // falls through to the parent.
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
