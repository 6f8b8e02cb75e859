/*
 * Wraps three statistics sections, a score ranking, task counts and a completion ranking, each as
 * its own bean with a plain getter and setter.
 */
package com.qn.millennium.bean;

public class StatisticsReturnBean {

    /**
     * scoreRank : {"omId":36,"createdTime":1582597453000,"createdBy":"","updBy":"","updTime":1582612439000,"isDelete":0,"lastmin":"getLastmin","recently":"getRecently","spare":"getSpare","createdPerson":"createdPerson","createByName":"getCreateByName","RN":"RN","phone":"getPhone","salesScore":20,"designerScore":20,"serviceScore":20}
     * countTaskMap : {"pendingNums":"pendingTask count","completedNums":"completedTask count"}
     * completionRank : {"omId":36,"completionRateScore":"completionRateScore","pageNums":"getPageNums","unit":"getUnit","tableName":"getTableName","type":"getType","nowDate":"getNowDate","lastDate":"getLastDate"}
     */

    private ScoreRankBean scoreRank;
    /**
     * Each section is null until it is set, and a reply missing one key leaves only that field
     * null, so check each section before reading its scores or counts.
     */
    private CountTaskMapBean countTaskMap;
    private CompletionRankBean completionRank;

    public ScoreRankBean getScoreRank() {
        return scoreRank;
    }

    public void setScoreRank(ScoreRankBean scoreRank) {
        this.scoreRank = scoreRank;
    }

    public CountTaskMapBean getCountTaskMap() {
        return countTaskMap;
    }

    public void setCountTaskMap(CountTaskMapBean countTaskMap) {
        this.countTaskMap = countTaskMap;
    }

    public CompletionRankBean getCompletionRank() {
        return completionRank;
    }

    public void setCompletionRank(CompletionRankBean completionRank) {
        this.completionRank = completionRank;
    }

}
