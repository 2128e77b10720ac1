/*
 * Builds an OkHttp client with connection retry and 20-second connect, read and write timeouts. It
 * is a zero-argument Kotlin lambda, and ClientHolder hands its INSTANCE to a lazy, so invoke runs
 * when the client is first needed.
 */
package app.config;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

public final class ClientFactory extends Lambda implements Function0 {
    public static final ClientFactory INSTANCE = new ClientFactory();

    @Override
    public Object invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        return builder.build();
    }

    public ClientFactory() {
        // super(0) records an arity of zero, matching Function0.
        super(0);
    }

}
