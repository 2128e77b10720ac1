/*
 * Stand-in for Google's data transport library's internal log upload response value, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package cctlog;

public final class LogResponseValue extends LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponseValue(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
