/*
 * Room data-access contract for WhatsAppStatus rows, covering paged reads, lookup by uri, inserts
 * and deletes; StatusDao_Impl implements it.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import java.util.List;

public interface StatusDao {
    List<WhatsAppStatus> getPage(int page, int size);

    LiveData<List<WhatsAppStatus>> observePage(int page, int size);

    void deleteAll(List<WhatsAppStatus> list);

    void insertAll(WhatsAppStatus status);

    WhatsAppStatus findByUri(String uri);

    void deleteById(int id);
}
