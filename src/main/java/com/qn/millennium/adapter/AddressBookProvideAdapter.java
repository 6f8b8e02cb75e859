/*
 * Drives the address book's single-column node list with two providers: AddressTitleProvider, and
 * AddressContentProvider, which receives the OnContentClick passed in. getItemType gives each node
 * a view type based on its class, and BaseNodeAdapter uses that type to choose the provider for
 * the position.
 */
package com.qn.millennium.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.qn.millennium.bean.ContentInfo;
import com.qn.millennium.bean.TitleInfo;
import com.qn.millennium.provider.AddressContentProvider;
import com.qn.millennium.provider.AddressTitleProvider;

import java.util.List;

/**
 * 通讯录里面的单列的多provide的adapter
 * description: 该Adapter继承BaseNodeAdapter, 内部持有AddressTitleProvider和AddressContentProvider
 */
public class AddressBookProvideAdapter extends BaseNodeAdapter {
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    public AddressBookProvideAdapter(OnContentClick click) {
        addNodeProvider(new AddressTitleProvider());
        addNodeProvider(new AddressContentProvider(click));
    }
    // 多类别的时候要写这个
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // TitleInfo nodes get 264 and ContentInfo nodes get 265. Any other node class falls
        // through to -1.
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof TitleInfo) {
            return 264;
        } else if (baseNode instanceof ContentInfo) {
            return 265;
        }
        return -1;
    }

    /**
     * Passed through the constructor to AddressContentProvider with the tapped ContentInfo as its
     * argument.
     */
    public interface OnContentClick {
        void onContentClick(ContentInfo contentInfo);
    }
}
