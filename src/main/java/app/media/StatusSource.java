/*
 * Contract for loading the status list for a source id.
 */
package app.media;

import java.util.List;

import app.dao.WhatsAppStatus;
import kotlin.coroutines.Continuation;

public interface StatusSource {
    Object scan(String id,
                Continuation<? super List<WhatsAppStatus>> continuation);
}
