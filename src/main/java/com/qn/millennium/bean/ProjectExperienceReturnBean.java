/*
 * Holds one project-experience entry: a long id, start and end dates, the project's name and
 * description, and a personal responsibility. All values pass straight through the setters and
 * getters.
 */
package com.qn.millennium.bean;

public class ProjectExperienceReturnBean {
    private long id;
    /**
     * The dates are kept as Strings, so no format, parsing or start-before-end rule is applied.
     * Whatever text is set is returned.
     */
    private String projectStartDate;
    private String projectEndDate;
    private String projectName;
    private String projectDescription;
    /**
     * Free text with no length limit or trimming; null is stored as given.
     */
    private String personalResponsibility;

    public long getId() {
        return id;
    }

    public String getProjectStartDate() {
        return projectStartDate;
    }

    public String getProjectEndDate() {
        return projectEndDate;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public String getPersonalResponsibility() {
        return personalResponsibility;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProjectStartDate(String projectStartDate) {
        this.projectStartDate = projectStartDate;
    }

    public void setProjectEndDate(String projectEndDate) {
        this.projectEndDate = projectEndDate;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public void setPersonalResponsibility(String personalResponsibility) {
        this.personalResponsibility = personalResponsibility;
    }
}
