/*
 * Binds one contact entry of an expandable address list: each row shows the entry's nickname and a
 * head image, and a tap hands the entry to the callback given at construction. The adapter uses
 * this provider for nodes whose type is 265. It calls convert to fill a recycled row and onClick
 * on taps. Both cast the node to ContentInfo, and any exception is printed while the row is left
 * as it was.
 */
package com.qn.millennium.provider;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.qn.millennium.R;
import com.qn.millennium.adapter.AddressBookProvideAdapter;
import com.qn.millennium.bean.ContentInfo;
import com.qn.millennium.config.CommonConfig;
import com.qn.millennium.utils.GlideWithCacheUtils;

public class AddressContentProvider extends BaseNodeProvider {

    /**
     * May be null; onClick then ignores taps.
     */
    private AddressBookProvideAdapter.OnContentClick onContentClick;

    public AddressContentProvider(AddressBookProvideAdapter.OnContentClick onContentClick) {
        this.onContentClick = onContentClick;
    }

    @Override
    public int getItemViewType() {
        // 返回此节点类型
        return 265;
    }

    @Override
    public int getLayoutId() {
        return R.layout.child_view;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        try {
            // 根据自己的 entity 处理其他数据
            ContentInfo entity = (ContentInfo) data;
            holder.setText(R.id.tvMailName,  BasisBaseUtils.showStr(entity.getNickName()));
            ImageView imgMailHead = holder.getView(R.id.imgMailHead);
            // Only CommonConfig.zero and CommonConfig.two load an image, from getTopPic and
            // getTopPics respectively. Any other createType leaves imgMailHead showing whatever a
            // previous binding put there.
            int createType = entity.getCreateType();
            if (createType == CommonConfig.zero) {
                GlideWithCacheUtils.getInstance().loadPersonImageInMain(getContext(), imgMailHead, entity.getTopPic());
            } else if (createType == CommonConfig.two) {
                GlideWithCacheUtils.getInstance().loadTeamImageInMain(getContext(), imgMailHead, entity.getTopPics());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        try {
            ContentInfo mailInfo = (ContentInfo) data;
            //点击内容
            if (onContentClick!=null){
                onContentClick.onContentClick(mailInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
