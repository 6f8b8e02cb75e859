/*
 * Bundles a Library and its LibraryCollectionBean with extra display and report text and an image
 * list, on top of CommonMultiBean. Values are stored as references without copying or checking,
 * and toString prints only part of the object, nesting Library's own toString.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;

public class LibraryReturnBean extends CommonMultiBean {

    private Library library;
    private LibraryCollectionBean libraryCollection;
    /**
     * This nickName is separate from the one in Library; setting one leaves the other unchanged.
     */
    private String nickName;
    private String reasonInfo;
    private String reportReason;
    private String imgPath;
    private String perPic;
    private String fileName;
    private String content;
    /**
     * imgList is null until set and is typed as ArrayList rather than List, so setImgList rejects
     * other List implementations at compile time.
     */
    private ArrayList<String> imgList;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImgList.
     */
    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public Library getLibrary() {
        return library;
    }

    public void setLibrary(Library library) {
        this.library = library;
    }

    public LibraryCollectionBean getLibraryCollection() {
        return libraryCollection;
    }

    public void setLibraryCollection(LibraryCollectionBean libraryCollection) {
        this.libraryCollection = libraryCollection;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getReasonInfo() {
        return reasonInfo;
    }

    public void setReasonInfo(String reasonInfo) {
        this.reasonInfo = reasonInfo;
    }

    public String getReportReason() {
        return reportReason;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getPerPic() {
        return perPic;
    }

    public void setPerPic(String perPic) {
        this.perPic = perPic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Leaves out libraryCollection, reasonInfo, reportReason and fileName; a null library prints
     * as library=null, and otherwise Library.toString is nested in.
     */
    @Override
    public String toString() {
        return "LibraryReturnBean{" +
                "library=" + library +
                ", nickName='" + nickName + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", perPic='" + perPic + '\'' +
                ", content='" + content + '\'' +
                ", imgList=" + imgList +
                '}';
    }
}
