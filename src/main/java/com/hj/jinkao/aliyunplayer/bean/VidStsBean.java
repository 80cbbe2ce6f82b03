/*
 * Parses the STS answer into stateCode, message and a nested Result with the access key id, key
 * secret, security token and region the VOD player needs. Only result and the fields inside it
 * have setters, so credentials can be replaced or stamped after parsing, while stateCode and
 * message stay as parsed.
 */
package com.hj.jinkao.aliyunplayer.bean;

/**
 * The STS credentials for playing Aliyun VOD videos (getStsVideoAuth.htm): {"result":{...}}. "time"
 * is stamped by the app when the credentials arrive.
 */
public class VidStsBean {
    private String stateCode;
    private String message;
    private Result result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the answer carries no result object, so callers check it before reading any
     * credential.
     */
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Holds 0 until setTime is called.
         */
        private long time;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String region;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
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

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }
}
