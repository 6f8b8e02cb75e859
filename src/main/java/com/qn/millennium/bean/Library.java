/*
 * Describes one library item: classify, title, brief, format, sizes, cover, cost, publisher data,
 * usage counters, int state codes, content and autidReason, plus extra state kept in public
 * fields. The private data goes through accessors, while mediaList, isChoose, isEdit, isCollection
 * and type are read and written directly. toString covers only part of the object.
 */
package com.qn.millennium.bean;

import com.qn.millennium.activity.info.album.entity.Media;

import java.util.ArrayList;
import java.util.List;

public class Library {
    /**
     * libraryNum is a long, matching LibraryCollectionBean.libraryNum, so the two compare without
     * narrowing.
     */
    private long libraryNum;
    private String classify;
    private String title;
    private String brief;
    private String format;
    /**
     * sizes is kept as text, so any unit or formatting comes from the source and no arithmetic is
     * done on it.
     */
    private String sizes;
    private String cover;
    /**
     * cost is a double, and binary floating point cannot hold most decimal fractions exactly, so
     * 0.1 plus 0.2 prints as 0.30000000000000004.
     */
    private double cost;
    private String publishTime;
    private String publisherType;
    private long publisherId;
    private int browseNum;
    private int praiseNum;
    private int collectionNum;
    private int downloadNum;
    /**
     * articleState, articleType and talentState are raw int codes with no validation; an unset
     * object reads 0 for each.
     */
    private int articleState;
    private int articleType;
    private int talentState;
    private String nickName;
    private String content;
    /**
     * autidReason has no entry in toString, so it never shows in output built from that method.
     */
    private String autidReason;
    /**
     * mediaList starts as an empty ArrayList, so reading it needs no null check unless a caller
     * assigns null to this public field.
     */
    public List<Media> mediaList = new ArrayList<>();
    /**
     * These public flags start false and are not part of toString, so two objects that differ only
     * here print the same.
     */
    public boolean isChoose = false;
    public boolean isEdit = false;
    public boolean isCollection = false;
    /**
     * type is a public int with no accessor, and it defaults to 0.
     */
    public int type;


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getLibraryNum() {
        return libraryNum;
    }

    public void setLibraryNum(long libraryNum) {
        this.libraryNum = libraryNum;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPublisherType() {
        return publisherType;
    }

    public void setPublisherType(String publisherType) {
        this.publisherType = publisherType;
    }

    public long getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(long publisherId) {
        this.publisherId = publisherId;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public int getArticleState() {
        return articleState;
    }

    public void setArticleState(int articleState) {
        this.articleState = articleState;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getTalentState() {
        return talentState;
    }

    public void setTalentState(int talentState) {
        this.talentState = talentState;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAutidReason() {
        return autidReason;
    }

    public void setAutidReason(String autidReason) {
        this.autidReason = autidReason;
    }

    /**
     * Prints the private data fields except nickName and autidReason; mediaList and the public
     * flags are left out too, and null strings print as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "Library{" +
                "libraryNum=" + libraryNum +
                ", classify='" + classify + '\'' +
                ", title='" + title + '\'' +
                ", brief='" + brief + '\'' +
                ", format='" + format + '\'' +
                ", sizes='" + sizes + '\'' +
                ", cover='" + cover + '\'' +
                ", cost=" + cost +
                ", publishTime='" + publishTime + '\'' +
                ", publisherType='" + publisherType + '\'' +
                ", publisherId=" + publisherId +
                ", browseNum=" + browseNum +
                ", praiseNum=" + praiseNum +
                ", collectionNum=" + collectionNum +
                ", downloadNum=" + downloadNum +
                ", articleState=" + articleState +
                ", articleType=" + articleType +
                ", talentState=" + talentState +
                ", content='" + content + '\'' +
                '}';
    }
}
