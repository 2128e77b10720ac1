/*
 * Mutable record of a load's count, start and end times, and configuration.
 */
package ads.component;

public final class LoadState
{
	public int count;
	public long startTime, endTime;
	public LoadConfig config;
}
