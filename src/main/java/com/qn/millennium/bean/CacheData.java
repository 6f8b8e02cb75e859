/*
 * Flat public-field record of strings for a cached entry: its type and id, a friend's type, id and
 * account, a nickname, a picture, an account and five generic data slots. toString is the one
 * method.
 */
package com.qn.millennium.bean;

public class CacheData {
    public String type;
    public String id;
    public String friendType;
    public String friendId;
    public String nickName;
    public String topPic;
    public String friendAccount;
    public String account;
    public String firstData;

    public String secondData;

    public String thirdData;

    public String fourthData;

    public String fifthData;


    /**
     * Lists every field in declaration order in the form name='value'. A field that was never set
     * prints as 'null', because string concatenation renders a null reference that way, for
     * example nickName='null'.
     */
    @Override
    public String toString() {
        return "CacheData{" +
                "type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", friendType='" + friendType + '\'' +
                ", friendId='" + friendId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", topPic='" + topPic + '\'' +
                ", friendAccount='" + friendAccount + '\'' +
                ", account='" + account + '\'' +
                ", firstData='" + firstData + '\'' +
                ", secondData='" + secondData + '\'' +
                ", thirdData='" + thirdData + '\'' +
                ", fourthData='" + fourthData + '\'' +
                ", fifthData='" + fifthData + '\'' +
                '}';
    }
}
