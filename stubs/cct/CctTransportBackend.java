/*
 * Stand-in for Google's data transport library's internal log upload backend, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package cct;

import java.net.URL;

public final class CctTransportBackend {
    public final int readTimeout;
    public final Object dataEncoder;

    public CctTransportBackend(int readTimeout, Object dataEncoder) {
        this.readTimeout = readTimeout;
        this.dataEncoder = dataEncoder;
    }

    public static final class UploadRequest {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public UploadRequest(URL url, Object requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class UploadResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public UploadResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
