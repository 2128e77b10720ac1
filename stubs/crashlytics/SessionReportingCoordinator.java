/*
 * Stand-in for Firebase Crashlytics's internal session reporting coordinator, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package crashlytics;

import reports.ReportPersistence;

public final class SessionReportingCoordinator {
    public final ReportPersistence reportPersistence;

    public SessionReportingCoordinator(ReportPersistence reportPersistence) {
        this.reportPersistence = reportPersistence;
    }
}
