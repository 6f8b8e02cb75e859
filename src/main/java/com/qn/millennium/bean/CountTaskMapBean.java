/*
 * Task statistics: integer counts for complete, overtime complete and uncomplete, active, failed,
 * done, suspended, undefined, done draw, done stage and total, each but the overtime-free total
 * paired with a percentage string, plus a token. The percentages are stored strings, not computed
 * from the counts, so a count and its percentage can disagree. Every field has a plain getter and
 * setter.
 */
package com.qn.millennium.bean;

public class CountTaskMapBean{

    private int countComplete;
    /**
     * Percentage fields are strings, so their format, such as whether they include a percent sign
     * or decimals, is whatever the setter was given.
     */
    private String undefinedPerc;
    /**
     * The overtime counts are separate from countComplete, and nothing here adds them together or
     * checks that they fit inside it.
     */
    private int countOvertimeComplete;
    private int active;
    private int countOvertimeUnComplete;
    private int failed;
    private String overtimeUnCompletePerc;
    private int done;
    private String failedPerc;
    private int suspended;
    private int undefined;
    private String completePerc;
    private String overtimeCompletePerc;
    /**
     * countTotal is stored, not summed: setting active to 3 and done to 2 leaves countTotal at 0
     * until it is set directly. If countTotal is 8 and done is 2, a matching donePerc would read
     * 25%, but this class never checks that.
     */
    private int countTotal;
    private String suspendedPerc;
    private String donePerc;
    private String activePerc;
    /**
     * token is a string stored alongside the statistics and is unrelated to any count.
     */
    private String token;
    /**
     * doneDraw and doneStage follow the same pattern as the other categories, each with its own
     * percentage string.
     */
    private int doneDraw;
    private String doneDrawPerc;
    private int doneStage;
    private String doneStagePerc;

    public int getCountComplete() {
        return countComplete;
    }

    public void setCountComplete(int countComplete) {
        this.countComplete = countComplete;
    }

    public String getUndefinedPerc() {
        return undefinedPerc;
    }

    public void setUndefinedPerc(String undefinedPerc) {
        this.undefinedPerc = undefinedPerc;
    }

    public int getCountOvertimeComplete() {
        return countOvertimeComplete;
    }

    public void setCountOvertimeComplete(int countOvertimeComplete) {
        this.countOvertimeComplete = countOvertimeComplete;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getCountOvertimeUnComplete() {
        return countOvertimeUnComplete;
    }

    public void setCountOvertimeUnComplete(int countOvertimeUnComplete) {
        this.countOvertimeUnComplete = countOvertimeUnComplete;
    }

    public int getFailed() {
        return failed;
    }

    public void setFailed(int failed) {
        this.failed = failed;
    }

    public String getOvertimeUnCompletePerc() {
        return overtimeUnCompletePerc;
    }

    public void setOvertimeUnCompletePerc(String overtimeUnCompletePerc) {
        this.overtimeUnCompletePerc = overtimeUnCompletePerc;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public String getFailedPerc() {
        return failedPerc;
    }

    public void setFailedPerc(String failedPerc) {
        this.failedPerc = failedPerc;
    }

    public int getSuspended() {
        return suspended;
    }

    public void setSuspended(int suspended) {
        this.suspended = suspended;
    }

    public int getUndefined() {
        return undefined;
    }

    public void setUndefined(int undefined) {
        this.undefined = undefined;
    }

    public String getCompletePerc() {
        return completePerc;
    }

    public void setCompletePerc(String completePerc) {
        this.completePerc = completePerc;
    }

    public String getOvertimeCompletePerc() {
        return overtimeCompletePerc;
    }

    public void setOvertimeCompletePerc(String overtimeCompletePerc) {
        this.overtimeCompletePerc = overtimeCompletePerc;
    }

    /**
     * Returns the stored total as set, not the sum of the category counts.
     */
    public int getCountTotal() {
        return countTotal;
    }

    public void setCountTotal(int countTotal) {
        this.countTotal = countTotal;
    }

    public String getSuspendedPerc() {
        return suspendedPerc;
    }

    public void setSuspendedPerc(String suspendedPerc) {
        this.suspendedPerc = suspendedPerc;
    }

    public String getDonePerc() {
        return donePerc;
    }

    public void setDonePerc(String donePerc) {
        this.donePerc = donePerc;
    }

    public String getActivePerc() {
        return activePerc;
    }

    public void setActivePerc(String activePerc) {
        this.activePerc = activePerc;
    }

    /**
     * Returns the token exactly as it was set, or null if it never was.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getDoneDraw() {
        return doneDraw;
    }

    public void setDoneDraw(int doneDraw) {
        this.doneDraw = doneDraw;
    }

    public String getDoneDrawPerc() {
        return doneDrawPerc;
    }

    public void setDoneDrawPerc(String doneDrawPerc) {
        this.doneDrawPerc = doneDrawPerc;
    }

    public int getDoneStage() {
        return doneStage;
    }

    public void setDoneStage(int doneStage) {
        this.doneStage = doneStage;
    }

    public String getDoneStagePerc() {
        return doneStagePerc;
    }

    public void setDoneStagePerc(String doneStagePerc) {
        this.doneStagePerc = doneStagePerc;
    }
}
