/*
 * Holds a team-list reply: a message, a result code and three lists, one each for task, base and
 * meeting teams.
 */
package com.qn.millennium.bean;

import java.util.ArrayList;

//gson解析团队列表项
public class TeamBean {

    /**
     * msg :
     * result : 1
     * taskTeams : [{"createBy":"1","createTime":1544782506000,"schedulingGroupName":"t"},{"createBy":"1","createTime":1545028567000,"schedulingGroupName":"tt"},{"createBy":"1","createTime":0,"schedulingGroupName":"task"}]
     * baseTeams : [{"createBy":"1","createTime":1544776649000,"schedulingGroupName":"c"},{"createBy":"1","createTime":1544782521000,"schedulingGroupName":"t"},{"createBy":"1","createTime":1544782536000,"schedulingGroupName":"t"},{"createBy":"1","createTime":1544782506000,"schedulingGroupName":"t"},{"createBy":"1","createTime":1.5876948E12,"schedulingGroupName":"task"},{"createBy":"task","createTime":0,"schedulingGroupName":"task"}]
     * meetingTeams : []
     */

    private String msg;
    /**
     * The sample value is 1; as an int, a missing key reads 0.
     */
    private int result;
    /**
     * Declared as ArrayList rather than List, so the setters accept only an ArrayList. Each list
     * is null until set, and the sample's meetingTeams is an empty array.
     */
    private ArrayList<TaskTeamsBean> taskTeams;
    /**
     * Typed as the base class, while taskTeams uses the TaskTeamsBean subclass; TaskTeamsBean adds
     * no members, so both lists hold the same kind of data.
     */
    private ArrayList<BaseTeamsBean> baseTeams;
    private ArrayList<MeetingTeamsBean> meetingTeams;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Returns the live list, so callers that add or remove rows change this bean.
     */
    public ArrayList<TaskTeamsBean> getTaskTeams() {
        return taskTeams;
    }

    public void setTaskTeams(ArrayList<TaskTeamsBean> taskTeams) {
        this.taskTeams = taskTeams;
    }

    public ArrayList<BaseTeamsBean> getBaseTeams() {
        return baseTeams;
    }

    public void setBaseTeams(ArrayList<BaseTeamsBean> baseTeams) {
        this.baseTeams = baseTeams;
    }

    public ArrayList<MeetingTeamsBean> getMeetingTeams() {
        return meetingTeams;
    }

    public void setMeetingTeams(ArrayList<MeetingTeamsBean> meetingTeams) {
        this.meetingTeams = meetingTeams;
    }

}
