// Stand-in for Tencent COS's service settings (com.tencent.cos.xml; not served).
package com.tencent.cos.xml;

import com.tencent.qcloud.core.task.RetryStrategy;

public class CosXmlServiceConfig {
    /**
     * Settings are only held here; of the shown code, only uploadMaxThreadCount is read elsewhere,
     * where it sizes the upload thread pool, unlike the COS SDK, which applies the timeouts and
     * retry strategy to its HTTP requests.
     */
    public final String region;
    public final String host;
    public final int connectionTimeout;
    public final int socketTimeout;
    public final int uploadMaxThreadCount;
    public final int downloadMaxThreadCount;
    public final RetryStrategy retryStrategy;

    private CosXmlServiceConfig(Builder b) {
        region = b.region;
        host = b.host;
        connectionTimeout = b.connectionTimeout;
        socketTimeout = b.socketTimeout;
        uploadMaxThreadCount = b.uploadMaxThreadCount;
        downloadMaxThreadCount = b.downloadMaxThreadCount;
        retryStrategy = b.retryStrategy;
    }

    public static class Builder {
        private String region;
        private String host;
        private int connectionTimeout = 15000;
        private int socketTimeout = 30000;
        private int uploadMaxThreadCount = 4;
        private int downloadMaxThreadCount = 4;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setConnectionTimeout(int millis) {
            this.connectionTimeout = millis;
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            this.socketTimeout = millis;
            return this;
        }

        public Builder setUploadMaxThreadCount(int count) {
            this.uploadMaxThreadCount = count;
            return this;
        }

        public Builder setDownloadMaxThreadCount(int count) {
            this.downloadMaxThreadCount = count;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
