/*
 * Models a paged cloud file answer as data, then records, then one RecordsDTO per file. Callers
 * reach the files through getData().getRecords(), and either level is null when it was never set.
 */
package com.qn.millennium.bean;

import java.util.List;

public class GetCloudFileListBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public static class RecordsDTO extends CommonMultiBean {
            private String fileName;
            /**
             * Size is text, not a number, so sorting or summing sizes needs parsing first, and the
             * class does no unit conversion.
             */
            private String fileSize;
            private String filePath;
            /**
             * The id is a String here, unlike the int ids of the authority tree, so it is compared
             * with equals.
             */
            private String id;

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
