package com.qn.millennium.bean;

public class CompanyCaseReturnBean {
    private long id;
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

}
