/*
 * Describes one case entry with a long id and four String fields for its date, name, file and
 * description, each with a plain getter and setter.
 */
package com.qn.millennium.bean;

public class CompanyCaseReturnBean {
    /**
     * A primitive long, so an entry whose id was never set reads 0.
     */
    private long id;
    /**
     * The date is kept as text, so nothing here parses it or sorts by it.
     */
    private String caseDate;
    private String caseName;
    private String caseFile;
    private String caseDescription;

    public long getId() {
        return id;
    }

    public String getCaseDate() {
        return caseDate;
    }

    public String getCaseName() {
        return caseName;
    }

    public String getCaseFile() {
        return caseFile;
    }

    public String getCaseDescription() {
        return caseDescription;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCaseDate(String caseDate) {
        this.caseDate = caseDate;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public void setCaseFile(String caseFile) {
        this.caseFile = caseFile;
    }

    public void setCaseDescription(String caseDescription) {
        this.caseDescription = caseDescription;
    }
}
