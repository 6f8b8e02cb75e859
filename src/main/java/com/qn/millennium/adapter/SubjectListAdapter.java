/*
 * Fills a BaseAdapter list of file paths, one row per path showing an icon and a name. getView
 * reuses a row and its holder through the view tag. It cuts a display name out of the path and
 * picks the icon by the lower-cased extension. Image files load from the server by prefixing the
 * path with Api.URL_BASE; other known types, and unknown ones, get a fixed drawable. The list is
 * raw, and every element must be a String.
 */
package com.qn.millennium.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qn.millennium.R;
import com.qn.millennium.config.Api;

import java.util.List;

public class SubjectListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Raw list; getView casts each element to String.
     */
    private List aData;

    /**
     * Extensions are compared with the lower-cased text after the last dot; these three select the
     * video icon.
     */
    private String mp4 = "mp4";
    private String avi = "avi";
    private String wmv = "wmv";

    private String jpg = "jpg";
    private String gif = "gif";
    private String png = "png";
    private String jpeg = "jpeg";
    private String bmp = "bmp";
    private String pic = "pic";
    private String txt = "txt";
    private String pdf = "pdf";

    private String doc = "doc";
    private String docx = "docx";
    private String xls = "xls";
    private String xlsx = "xlsx";
    private String ppt = "ppt";
    private String pptx = "pptx";

    public SubjectListAdapter(List mList, Context context) {
        this.aData = mList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (aData == null) {
            return 0;
        }
        return aData.size();
    }

    @Override
    public Object getItem(int position) {
        return aData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // On first use a row is inflated and its holder is stored in the row's tag; recycled rows
        // read the holder back, so the views are not looked up again.
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.subject_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String city_name = (String) aData.get(position);

        // Display name starts 20 characters after the last "demand" in the path
        String fileName = city_name.substring(city_name.lastIndexOf("demand") + 20);
        // For "a/b.JPG" the text after the last dot is "JPG", which is lowered to "jpg". A path
        // without a dot gives lastIndexOf -1, so the whole lower-cased path is compared.
        String fileType = city_name.substring(city_name.lastIndexOf(".") + 1, city_name.length()).toLowerCase();

        if (fileType.equals(mp4) || fileType.equals(avi) || fileType.equals(wmv)) {
            // Video files show a fixed icon, not content taken from the file.
            Glide.with(mContext).load(R.mipmap.video_freq).dontAnimate().into(holder.imgMaterial);
        } else if (fileType.equals(jpg) || fileType.equals(gif) || fileType.equals(png) ||
                fileType.equals(jpeg) || fileType.equals(bmp) || fileType.equals(pic)) {
            String fileUrl2 = Api.URL_BASE + city_name;
            String fileUrl = Api.URL_BASE + city_name;
            // topic_man is used both as the placeholder and as the error image, so the row shows
            // it while the image loads and if loading fails; dontAnimate skips the transition.
            Glide.with(mContext).load(fileUrl).load(fileUrl2).placeholder(R.mipmap.topic_man).error(R.mipmap.topic_man).dontAnimate().into(holder.imgMaterial);
        } else if (fileType.equals(txt)) {
            Glide.with(mContext).load(R.mipmap.txt).dontAnimate().into(holder.imgMaterial);
        } else if (fileType.equals(pdf)) {
            Glide.with(mContext).load(R.mipmap.pdf).dontAnimate().into(holder.imgMaterial);
        } else if (fileType.equals(doc) || fileType.equals(docx)) {
            Glide.with(mContext).load(R.mipmap.word).dontAnimate().into(holder.imgMaterial);
        } else if (fileType.equals(xls) || fileType.equals(xlsx)) {
            Glide.with(mContext).load(R.mipmap.xlsx).dontAnimate().into(holder.imgMaterial);
        } else if (fileType.equals(ppt) || fileType.equals(pptx)) {
            Glide.with(mContext).load(R.mipmap.ppt).dontAnimate().into(holder.imgMaterial);
        } else {
            // Any other extension, including an empty one after a trailing dot, gets the generic
            // icon.
            Glide.with(mContext).load(R.mipmap.pwother).dontAnimate().into(holder.imgMaterial);
        }

        // 文件名称
        holder.tvMaterialName.setText(fileName);
        // The returned row is either the reused one or the newly inflated one.
        return view;
    }

    /**
     * Static holder kept in each row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.imgMaterial)
        ImageView imgMaterial;
        @BindView(R.id.tvMaterialName)
        TextView tvMaterialName;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
