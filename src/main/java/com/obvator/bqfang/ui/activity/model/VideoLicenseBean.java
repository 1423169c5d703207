package com.obvator.bqfang.ui.activity.model;

/**
 * The video player licence: its address and key. The stand-in server refuses this call, so data
 * stays null there.
 */
public class VideoLicenseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String licenseUrl;
        private String licenseKey;

        public String getLicenseUrl() {
            return licenseUrl;
        }

        public void setLicenseUrl(String licenseUrl) {
            this.licenseUrl = licenseUrl;
        }

        public String getLicenseKey() {
            return licenseKey;
        }

        public void setLicenseKey(String licenseKey) {
            this.licenseKey = licenseKey;
        }
    }
}
