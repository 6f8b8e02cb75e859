/*
 * Shows library entries in a RecyclerView, where each row is one libray_item layout holding three
 * alternative sections: picture, video/PDF and document. onBindViewHolder reads the entry's
 * articleType and, for type 2, its lowercased format to decide which section is visible. It loads
 * the cover with Glide from Api.URL_BASE plus a relative path, then hands off to imgFormat,
 * videoPdfFormat or docuFormat to fill the author, category, date and format texts. Row taps go to
 * the listener set through setOnItemClickListener, together with the row position.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qn.millennium.R;
import com.qn.millennium.bean.LibraryReturnBean;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.FileUtil;
import com.qn.millennium.utils.StringUtils;
import com.qn.millennium.utils.TimeUtils;

import java.util.List;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.ViewHolder> {
    /**
     * Backing list, used as given; the row count and positions come straight from it.
     */
    private List<LibraryReturnBean> mList;
    private Context mContext;

    /**
     * Lowercase extensions, compared against the lowercased format in onBindViewHolder.
     */
    private String mp4 = "mp4";
    private String avi = "avi";
    private String wmv = "wmv";
    private String jpg = "jpg";
    private String jpeg = "jpeg";
    private String tiff = "tiff";
    private String png = "png";
    private String pdf = "pdf";

    //根据articleType展现数据，1是图片，2再按格式分为视频/PDF、图片和其他文档格式
    private int judge1 = 1;
    private int judge2 = 2;

    public LibraryAdapter(List<LibraryReturnBean> mList, Context context) {
        this.mList = mList;
        this.mContext = context;
    }

    @Override
    public LibraryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.libray_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An articleType other than judge1 or judge2 matches neither branch below, so a reused
        // holder keeps the sections and texts of the row it showed before.
        LibraryReturnBean libraryReturnBean = mList.get(position);
        //图片路径
        String imgPath = libraryReturnBean.getImgPath();
        //知识类型，1图片格式，2按格式区分视频/PDF、图片、文档
        int artType = libraryReturnBean.getLibrary().getArticleType();
        String title = libraryReturnBean.getLibrary().getTitle();

        // This branch shows the picture section and hides the video/PDF and document sections.
        if (artType == judge1) {
            // Each branch sets all three section visibilities because holders are reused. Leaving
            // one out would show a section left over from an earlier row.
            holder.rlPictureFormat.setVisibility(View.VISIBLE);
            holder.llVideoPdf.setVisibility(View.GONE);
            holder.llDocumentFormat.setVisibility(View.GONE);
            // For type 1 the description comes from the outer bean's content, while the type-2
            // branches read the brief from getLibrary().
            String brief = libraryReturnBean.getContent();
            String url1 = Api.URL_BASE + imgPath;
            String url2 = Api.URL_BASE + imgPath;

            Glide.with(mContext).load(url1).load(url2).placeholder(R.mipmap.backdrop).error(R.mipmap.backdrop).dontAnimate().into(holder.imgArticle);

            holder.tvArticleName.setText(title);
            holder.tvArtDescri.setText(brief);
            imgFormat(holder, libraryReturnBean);

        } else if (artType == judge2) {
            String brief = libraryReturnBean.getLibrary().getBrief();
            // 格式,分别是 mp4,avi,wmv,jpg,jpeg,tiff,png,pdf
            String format = libraryReturnBean.getLibrary().getFormat().toLowerCase();
            if (format.equals(mp4) || format.equals(avi) || format.equals(wmv) || format.equals(pdf)) {
                holder.llVideoPdf.setVisibility(View.VISIBLE);
                holder.rlPictureFormat.setVisibility(View.GONE);
                holder.llDocumentFormat.setVisibility(View.GONE);

                String addreList = libraryReturnBean.getLibrary().getContent();
                // Only the text before the first "|||" is used as the cover path, e.g. "a|||b"
                // gives "a". If the content has no "|||", indexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException.
                String str = addreList.substring(0, addreList.indexOf("|||"));
                Logger.i("TGAGG", "str-->" + str);
                String url1 = Api.URL_BASE + str;
                String url2 = Api.URL_BASE + str;
                // placeholder shows the backdrop while the image loads, error shows it if the load
                // fails, and dontAnimate drops Glide's transition.
                Glide.with(mContext).load(url1).load(url2).placeholder(R.mipmap.backdrop).error(R.mipmap.backdrop).dontAnimate().into(holder.imgArticle2);
                holder.tvArticleName2.setText(title);
                holder.tvArtDescri2.setText(brief);
                videoPdfFormat(holder, libraryReturnBean);
                if (format.equals(pdf)) {//如果是PDF格式，隐藏切换图片的图标
                    holder.imgVideoSwitch.setVisibility(View.GONE);
                } else {
                    // Set back to visible here because a reused holder may have hidden it for a
                    // PDF row.
                    holder.imgVideoSwitch.setVisibility(View.VISIBLE);
                }

            } else if (format.equals(jpg) || format.equals(jpeg) || format.equals(tiff) || format.equals(png)) {
                holder.rlPictureFormat.setVisibility(View.VISIBLE);
                holder.llVideoPdf.setVisibility(View.GONE);
                holder.llDocumentFormat.setVisibility(View.GONE);
                // For picture formats the library content itself is the relative image path; it is
                // not split as in the video/PDF case.
                String brief1 = libraryReturnBean.getLibrary().getContent();
                String url1 = Api.URL_BASE + brief1;
                String url2 = Api.URL_BASE + brief1;

                Glide.with(mContext).load(url1).load(url2)
                        .placeholder(R.mipmap.backdrop)
                        .error(R.mipmap.backdrop)
                        .dontAnimate().into(holder.imgArticle);
                holder.tvArticleName.setText(title);
                holder.tvArtDescri.setText(brief);
                imgFormat(holder, libraryReturnBean);
            } else {
                //doc,docx,ppt,pptx,xls,xlsx等其他格式
                holder.llVideoPdf.setVisibility(View.GONE);
                holder.rlPictureFormat.setVisibility(View.GONE);
                holder.llDocumentFormat.setVisibility(View.VISIBLE);
                // Any format not matched above, e.g. "docx", gets a type icon resource id from
                // FileUtil, which Glide loads as a resource.
                int fileTypeImageId = FileUtil.getFileTypeImageId2(mContext, format);
                Glide.with(mContext).load(fileTypeImageId).fitCenter().into(holder.imgArticle3);
                docuFormat(holder, libraryReturnBean);
                holder.tvArticleName3.setText(title);
                holder.tvArtDescri3.setText(brief);
            }
        }


        // A new listener is attached on every bind, and it reports the position captured when this
        // row was bound.
        holder.llLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * 图片格式
     */
    private void imgFormat(ViewHolder holder, LibraryReturnBean libraryReturnBean) {
        // Fills the picture section's footer; TimeUtils turns the publish time into display text.
        String nickName = libraryReturnBean.getNickName();
        holder.tvFeedName.setText(nickName);

        String classfiy = libraryReturnBean.getLibrary().getClassify();
        holder.tvClassfiy.setText(classfiy);

        String publishTime = TimeUtils.getDateString(libraryReturnBean.getLibrary().getPublishTime());
        holder.tvPublishTime.setText(publishTime);
        String format = libraryReturnBean.getLibrary().getFormat();
        // A non-empty format is shown in parentheses, e.g. "png" becomes "(png)". Otherwise the
        // label is cleared, so a reused row shows no old format.
        if (!StringUtils.isEmpty(format)) {
            holder.tvFormat.setText("(" + format + ")");
        } else {
            holder.tvFormat.setText("");
        }
    }

    /**
     * pdf,mp4,avi,wmv格式
     */
    private void videoPdfFormat(ViewHolder holder, LibraryReturnBean libraryReturnBean) {
        // Same steps as imgFormat, applied to the video/PDF section's views ending in 2.
        String nickName = libraryReturnBean.getNickName();
        holder.tvFeedName2.setText(nickName);
        String classfiy = libraryReturnBean.getLibrary().getClassify();
        holder.tvClassfiy2.setText(classfiy);
        String publishTime = TimeUtils.getDateString(libraryReturnBean.getLibrary().getPublishTime());
        holder.tvPublishTime2.setText(publishTime);
        String format = libraryReturnBean.getLibrary().getFormat();
        if (!StringUtils.isEmpty(format)) {
            holder.tvFormat2.setText("(" + format + ")");
        } else {
            holder.tvFormat2.setText("");
        }
    }

    /**
     * doc,docx,ppt,pptx,xls,xlsx等格式
     */
    private void docuFormat(ViewHolder holder, LibraryReturnBean libraryReturnBean) {
        // Same steps again, for the document section's views ending in 3.
        String nickName = libraryReturnBean.getNickName();
        holder.tvFeedName3.setText(nickName);
        String classfiy = libraryReturnBean.getLibrary().getClassify();
        holder.tvClassfiy3.setText(classfiy);
        String publishTime = TimeUtils.getDateString(libraryReturnBean.getLibrary().getPublishTime());
        holder.tvPublishTime3.setText(publishTime);
        String format = libraryReturnBean.getLibrary().getFormat();
        if (!StringUtils.isEmpty(format)) {
            holder.tvFormat3.setText("(" + format + ")");
        } else {
            holder.tvFormat3.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id belongs to a slot in the list, not to an entry.
        return position;
    }


    /**
     * Holds the views of all three sections. ButterKnife fills them in the constructor through the
     * generated binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgArticle)
        ImageView imgArticle;
        @BindView(R.id.tvArticleName)
        TextView tvArticleName;
        @BindView(R.id.tvFeedName)
        TextView tvFeedName;
        @BindView(R.id.tvArtDescri)
        TextView tvArtDescri;
        @BindView(R.id.tvClassfiy)
        TextView tvClassfiy;
        @BindView(R.id.tvFormat)
        TextView tvFormat;
        @BindView(R.id.tvPublishTime)
        TextView tvPublishTime;
        @BindView(R.id.llLibrary)
        LinearLayout llLibrary;
        @BindView(R.id.rlPictureFormat)
        RelativeLayout rlPictureFormat;
        @BindView(R.id.llVideoPdf)
        LinearLayout llVideoPdf;
        @BindView(R.id.llDocumentFormat)
        LinearLayout llDocumentFormat;
        @BindView(R.id.imgArticle2)
        ImageView imgArticle2;
        @BindView(R.id.tvArticleName2)
        TextView tvArticleName2;
        @BindView(R.id.tvFeedName2)
        TextView tvFeedName2;
        @BindView(R.id.tvArtDescri2)
        TextView tvArtDescri2;
        @BindView(R.id.tvClassfiy2)
        TextView tvClassfiy2;
        @BindView(R.id.tvFormat2)
        TextView tvFormat2;
        @BindView(R.id.tvPublishTime2)
        TextView tvPublishTime2;
        @BindView(R.id.imgVideoSwitch)
        ImageView imgVideoSwitch;
        @BindView(R.id.imgArticle3)
        ImageView imgArticle3;
        @BindView(R.id.tvArticleName3)
        TextView tvArticleName3;
        @BindView(R.id.tvFeedName3)
        TextView tvFeedName3;
        @BindView(R.id.tvArtDescri3)
        TextView tvArtDescri3;
        @BindView(R.id.tvClassfiy3)
        TextView tvClassfiy3;
        @BindView(R.id.tvFormat3)
        TextView tvFormat3;
        @BindView(R.id.tvPublishTime3)
        TextView tvPublishTime3;


        public ViewHolder(View view) {
            super(view);
            //绑定Kinfe
            ButterKnife.bind(this, view);
        }

    }

    //    1、定义一个接口
    public interface OnItemClickListener {
        /**
         * position is the adapter position captured when the row was bound.
         */
        void onItemClick(View v, int position);
    }

    //    2、定义一个变量
    private OnItemClickListener onItemClickListener = null;

    //    3、定义一个方法，参数为定义了接口类型的变量
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // The field is read at click time, so a new listener, or null to stop, also applies to
        // rows already bound.
        this.onItemClickListener = onItemClickListener;
    }

}
