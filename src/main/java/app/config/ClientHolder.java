/*
 * Holds the shared OkHttp client lazily; ClientFactory builds it on first access.
 */
package app.config;

import kotlin.Lazy;
import kotlin.LazyKt;

public  final class ClientHolder {

    public static final ClientHolder instance = null;

    public static final Lazy client = LazyKt.lazy(ClientFactory.INSTANCE);



}
