/*
 * Holds five String fields with getter and setter pairs; no value is checked or converted.
 */
package com.qn.millennium.bean;

/**
 * One row of an ISO archive list: number, content, data and page counts, note.
 */
public class ISOInfoItemBean {

    /**
     * The id is text, so ordering by it is lexical: "10" sorts before "9".
     */
    private String id;
    private String content;
    /**
     * Both counts are Strings, so a caller doing arithmetic must parse them and handle null or
     * non-numeric text itself.
     */
    private String dataCount;
    private String pageCount;
    private String explain;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDataCount() {
        return dataCount;
    }

    public void setDataCount(String dataCount) {
        this.dataCount = dataCount;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

}
