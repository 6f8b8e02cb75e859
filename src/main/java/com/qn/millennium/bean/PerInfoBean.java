/*
 * Maps a user profile response: the nickname, account, picture and sex at the top level, an int
 * result code and praise rate, and a nested PerInfoReturnBean under data whose fields match the
 * inner object of the sample.
 */
package com.qn.millennium.bean;

public class PerInfoBean {
    /**
     * nickName : 5123
     * account : user_account
     * identificationtusStatus : 1
     * topPic : http://image.baidu.com/
     * result : 1
     * praiseRate : 0
     * data : {"personalUserId":8,"id":1,"professionalQualifications":"的撒旦撒","consultationFees":0,"workTime":"2018-03-03","talentType":1,"consultationCount":0,"speciality":"撒旦撒大声地"}
     * sex : 男
     */

    private String nickName;
    private String account;
    /**
     * Kept as a String, so a status of 1 must be compared as the text "1", not as a number.
     */
    private String identificationtusStatus;
    private String topPic;
    private int result;
    private int praiseRate;
    /**
     * data is null until set, so check getData() for null before reaching its fields.
     */
    private PerInfoReturnBean data;
    /**
     * Unlike the other string fields here, sex starts as the empty string, so it is null only if
     * set to null.
     */
    private String sex = "";

    public String getIdentificationtusStatus() {
        return identificationtusStatus;
    }

    public void setIdentificationtusStatus(String identificationtusStatus) {
        this.identificationtusStatus = identificationtusStatus;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(int praiseRate) {
        this.praiseRate = praiseRate;
    }

    public PerInfoReturnBean getData() {
        return data;
    }

    public void setData(PerInfoReturnBean data) {
        this.data = data;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTopPic() {
        return topPic;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
