/*
 * Serializable record of one status, stored as a table row by StatusDao_Impl. Its identity for
 * equals and hashCode rests on uri and video only. getEffectivePath prefers the saved copy over
 * the source uri when a saved copy exists.
 */
package app.dao;

import hashing.HashUtil;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class WhatsAppStatus implements Serializable {
    public long createTime;
    /**
     * Neither constructor sets hidden or pinned, and StatusDao_Impl does not bind them, so both
     * start false on every instance.
     */
    public boolean hidden;
    public int id;
    public boolean pinned;
    public boolean saved;
    public String savedPath;
    public String type;
    public String uri;
    public boolean video;

    public WhatsAppStatus(int id, String uri, String savedPath, boolean video, String type, long createTime, boolean saved) {
        // A null uri, savedPath or type throws NullPointerException from Intrinsics; empty strings
        // are accepted.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(savedPath, "savedPath");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.uri = uri;
        this.savedPath = savedPath;
        this.video = video;
        this.type = type;
        this.createTime = createTime;
        this.saved = saved;
    }

    public final String getEffectivePath() {
        // An empty savedPath means there is no saved copy: savedPath "" returns uri, while any
        // non-empty savedPath is returned as is.
        return savedPath.length() == 0 ? this.uri : savedPath;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public WhatsAppStatus(int id, String uri, String savedPath, boolean video, String type, long createTime, boolean saved, int mask) {
        // For example, mask 36 (4 + 32) swaps in an empty savedPath and the current time and keeps
        // the other arguments; bit 2, for uri, has no default, so uri is always passed through.
        this((mask & 1) != 0 ? 0 : id, uri, (mask & 4) != 0 ? "" : savedPath, (mask & 8) != 0 ? false : video, (mask & 16) != 0 ? "" : type, (mask & 32) != 0 ? System.currentTimeMillis() : createTime, (mask & 64) != 0 ? false : saved);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        WhatsAppStatus whatsAppStatus = (WhatsAppStatus) obj;
        // id, savedPath, type, createTime and saved are ignored, so two rows with different ids
        // but the same uri and video compare equal.
        return Intrinsics.areEqual(this.uri, whatsAppStatus.uri) && whatsAppStatus.video == this.video;
    }

    @Override
    public int hashCode() {
        // Hashes only what equals compares, so equal statuses hash alike.
        return HashUtil.combineHash(this.uri, 0, 31) + (this.video ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WhatsAppStatus(id=" + this.id + ", uri=" + this.uri + ", savedPath=" + this.savedPath + ", video=" + this.video + ", type=" + this.type + ", createTime=" + this.createTime + ", saved=" + this.saved + ')';
    }
}
