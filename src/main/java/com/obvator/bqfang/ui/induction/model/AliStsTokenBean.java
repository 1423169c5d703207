/*
 * Holds the server's answer to a request for a temporary storage credential: a message, plus a
 * data object with a status code, a key id, a key secret, a security token and an expiration,
 * filled from the response with no logic of its own.
 */
package com.obvator.bqfang.ui.induction.model;

/** A short-lived storage (OSS) credential for uploading the onboarding files. */
public class AliStsTokenBean {

    /**
     * The server's message text, kept beside data whatever the status.
     */
    private String mes;
    private DataBean data;

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** statusCode is 200 when the credential was issued. */
    public static class DataBean {

        /**
         * An int, so it reads 0 when the answer leaves it out, and a missing code never equals
         * 200.
         */
        private int statusCode;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        /**
         * Kept as the server's text; nothing here parses it or checks it against the clock.
         */
        private String expiration;

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }
    }
}
