package app.config;

import app.callback.Function0;

import http.HttpClient;

import httpinternal.Util;

import java.util.concurrent.TimeUnit;

import runtime.Lambda;

/**
 * Builds the HTTP client, which retries failed connections and uses 20-second timeouts.
 */
public final class ClientFactory extends Lambda implements Function0 {
    public static final ClientFactory INSTANCE = new ClientFactory();

    @Override
    public Object invoke() {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.retryOnConnectionFailure = true;
        // Connect, read and write each time out after 20 seconds.
        builder.connectTimeout = Util.checkDuration("timeout", 20, TimeUnit.SECONDS);
        builder.readTimeout = Util.checkDuration("timeout", 20, TimeUnit.SECONDS);
        builder.writeTimeout = Util.checkDuration("timeout", 20, TimeUnit.SECONDS);
        return new HttpClient(builder);
    }

    public ClientFactory() {
        // The 0 matches invoke's parameter count. PermissionResultHandler passes 1 for its
        // one-argument invoke.
        super(0);
    }

}
