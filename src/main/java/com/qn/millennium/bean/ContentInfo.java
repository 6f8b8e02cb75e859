/*
 * Carries one entry's identity and display fields and serves as a node in a BaseNode tree.
 * getChildNode always returns null, so this node never has children and acts as a leaf. The class
 * implements Serializable, so any field added must also be serializable; the current String,
 * String[], long and int fields all are.
 */
package com.qn.millennium.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

/**
 * An address book entry: a friend, an enterprise or a team (createType 2).
 */
public class ContentInfo extends BaseNode implements Serializable {

    private long id;
    private String account;
    private String nickName;
    private String topPic;
    /**
     * topPics holds several picture strings next to the single topPic. The two are stored
     * independently, and neither is derived from the other.
     */
    private String[] topPics;
    private String owner;
    /**
     * A plain int with no check here, so any value can be set.
     */
    private int createType;
    /**
     * friendId is a long and reads 0 when never set.
     */
    private long friendId;
    private int friendType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTopPic() {
        return topPic;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }

    public String[] getTopPics() {
        return topPics;
    }

    public void setTopPics(String[] topPics) {
        this.topPics = topPics;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getCreateType() {
        return createType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public long getFriendId() {
        return friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }


    /**
     * Returns null rather than an empty list, which makes every ContentInfo a leaf; code that
     * walks the tree must handle the null.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
