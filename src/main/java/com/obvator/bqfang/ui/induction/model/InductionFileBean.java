package com.obvator.bqfang.ui.induction.model;

/**
 * A picked or uploaded onboarding file: its kind (学历证书, 证件照, 身份证正面 ...) and its path or address.
 */
public class InductionFileBean {

    private String fileType;
    private String filePath;

    public InductionFileBean(String fileType, String filePath) {
        this.fileType = fileType;
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
