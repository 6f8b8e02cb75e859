/*
 * Maps one meeting detail response: the MeetingBean, the creator's name and picture, four
 * participant lists grouped by reply state with a separate count for each, and a list of files.
 * Counts and lists are set independently, so nothing ties a count to the size of its list. In the
 * sample, countJoinNum is 1 while joinList is empty, so read each count from its own field rather
 * than from a list size.
 */
package com.qn.millennium.bean;

import java.util.List;

public class MyMeetBean {
    /**
     * meeting : {"mermberId":10331,"meetingDateMonth":201708,"meetingStatus":0,"meetingDateDay":201708047,"meetingTime":"18:55","userId":31,"meetingName":"测试","mermberType":1,"id":16}
     * createName : 测试用户
     * createPic : http://image.baidu.com/
     * countJoinNum : 1
     * unanswerList : [{"nickName":"测试用户","meetingRelationId":889,"topPic":"http://image.baidu.com/","id":35,"answerStatus":0,"account":"user_account"}]
     * joinList : []
     * countAcceptNum : 0
     * refuseList : []
     * countRefuseNum : 0
     * countUnanswerNum : 1
     * acceptList : []
     */

    private MeetingBean meeting;
    private String createName;
    private String createPic;
    /**
     * Each count is an int that is set on its own rather than derived from the lists below, and
     * reads 0 until set.
     */
    private int countJoinNum;
    private int countAcceptNum;
    private int countRefuseNum;
    private int countUnanswerNum;
    /**
     * All four reply lists share the JoinBean element type. Each stays null, not empty, until set,
     * so check for null before iterating.
     */
    private List<JoinBean> unanswerList;
    private List<JoinBean> joinList;
    private List<JoinBean> refuseList;
    private List<JoinBean> acceptList;
    /**
     * fileList does not appear in the sample JSON above and, like the other lists, is null until
     * set.
     */
    private List<FileListBean> fileList;

    public int getCountJoinNum() {
        return countJoinNum;
    }

    public void setCountJoinNum(int countJoinNum) {
        this.countJoinNum = countJoinNum;
    }

    public int getCountUnanswerNum() {
        return countUnanswerNum;
    }

    public void setCountUnanswerNum(int countUnanswerNum) {
        this.countUnanswerNum = countUnanswerNum;
    }

    public String getCreatePic() {
        return createPic;
    }

    public void setCreatePic(String createPic) {
        this.createPic = createPic;
    }

    public List<JoinBean> getUnanswerList() {
        return unanswerList;
    }

    public void setUnanswerList(List<JoinBean> unanswerList) {
        this.unanswerList = unanswerList;
    }

    public List<JoinBean> getJoinList() {
        return joinList;
    }

    public void setJoinList(List<JoinBean> joinList) {
        this.joinList = joinList;
    }

    public int getCountAcceptNum() {
        return countAcceptNum;
    }

    public void setCountAcceptNum(int countAcceptNum) {
        this.countAcceptNum = countAcceptNum;
    }

    public List<JoinBean> getRefuseList() {
        return refuseList;
    }

    public void setRefuseList(List<JoinBean> refuseList) {
        this.refuseList = refuseList;
    }

    public int getCountRefuseNum() {
        return countRefuseNum;
    }

    public void setCountRefuseNum(int countRefuseNum) {
        this.countRefuseNum = countRefuseNum;
    }

    public List<JoinBean> getAcceptList() {
        return acceptList;
    }

    public void setAcceptList(List<JoinBean> acceptList) {
        this.acceptList = acceptList;
    }

    public MeetingBean getMeeting() {
        return meeting;
    }

    public void setMeeting(MeetingBean meeting) {
        this.meeting = meeting;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }
}
