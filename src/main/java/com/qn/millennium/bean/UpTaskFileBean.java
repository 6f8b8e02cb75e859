/*
 * Holds an upload reply: an int code, a message, and a list of FileListDTO entries, each naming
 * one stored file by id, name, path and size; no field is checked or derived.
 */
package com.qn.millennium.bean;

import java.util.List;

public class UpTaskFileBean {
    private int code;
    private String message;
    private List<FileListDTO> data;

    public List<FileListDTO> getData() {
        return data;
    }

    public void setData(List<FileListDTO> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) { this.code = code; }
    public void setMessage(String message) { this.message = message; }

    /** One stored upload, sent back as is in addTaskNew's fileList. */
    public static class FileListDTO {
        /**
         * Boxed Long, so a missing id reads null rather than 0; unboxing it into a long without a
         * check would throw NullPointerException.
         */
        private Long id;
        private String fileName;
        private String filePath;
        /**
         * Size is kept as text, exactly as received.
         */
        private String fileSize;

        public Long getId() { return id; }
        public void setId(Long id) { this.id = id; }
        public String getFileName() { return fileName; }
        public void setFileName(String fileName) { this.fileName = fileName; }
        public String getFilePath() { return filePath; }
        public void setFilePath(String filePath) { this.filePath = filePath; }
        public String getFileSize() { return fileSize; }
        public void setFileSize(String fileSize) { this.fileSize = fileSize; }
    }
}
