package app.config;

import logging.AppLog;

import stdlib.Lazy;

public  final class ClientHolder {

    public static final ClientHolder instance = null;

    /**
     * Holds the HTTP client as a Lazy that is built by ClientFactory.INSTANCE.
     */
    public static final Lazy client = AppLog.lazy(ClientFactory.INSTANCE);



}
