/*
 * Carries a boolean flag, one TaskTeamBean and a list of TaskTeamBean values through plain
 * accessors with no logic.
 */
package com.qn.millennium.bean.task;

import java.util.List;

public class DetailsReturnBean {
    private boolean isCreate;
    private TaskTeamBean create;
    private List<TaskTeamBean> team;

    public boolean isCreate() {
        return isCreate;
    }

    /**
     * This overloads the TaskTeamBean setter below: a boolean argument sets the flag, not the
     * create object. setIsCreate writes the same flag.
     */
    public void setCreate(boolean create) {
        isCreate = create;
    }

    public TaskTeamBean getCreate() {
        return create;
    }

    public void setCreate(TaskTeamBean create) {
        this.create = create;
    }

    public List<TaskTeamBean> getTeam() {
        return team;
    }

    public void setTeam(List<TaskTeamBean> team) {
        this.team = team;
    }

    public void setIsCreate(boolean isCreate) {
        this.isCreate = isCreate;
    }
}
