/*
 * Stand-in for Firebase Crashlytics's internal crash report with its session id, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package crashlytics;

public final class ReportWithSessionId {
    private final String sessionId;

    public ReportWithSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
