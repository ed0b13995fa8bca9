/*
 * Base class for progress callbacks that add transferred bytes to a running count and report a
 * rounded-up percentage of a total. Reports are throttled to at most one per 200ms, except at
 * completion. setTotal must be called before addProgress, which ignores calls while the total is
 * below 1. end calls onEnd and then reset, which clears every counter.
 */
package limit;

public abstract class ProgressCallback {

	/** the notifyFrequency */
	private static final long notifyFrequency = 200;

	/** the LastTime */
	public long lastNotifyTime = -1;

	/** the percent */
	public volatile int percent = -1;

	/** the completed */
	public long completed = 0;

	/** the total */
	public long total = 0;

	public long startTime = -1;
	public volatile int status = -1;
	public long offset = 0;
	public long elapsed = 0;

	public abstract void onStart();

	public abstract void onEnd();

	public abstract void onProgress(int percent, long completed, long total);

	public abstract void onText(String speed);

	public final void setTotal(long total){
		this.total = total;
	}

	public final void reset(){
		lastNotifyTime = -1;
		percent = -1;
		completed = 0;
		total = 0;
		startTime = -1;
		status = -1;
		offset = 0;
		elapsed = 0;
	}
	
    public final void end(){
        onEnd();
		reset();

	}

  
    public final void addProgress(long len){
		if (total < 1 || len < 1) {
			return;
		}

		completed += len;
		if (completed > total) {
			 // If more bytes arrive than expected, the total grows to 1 MiB past the completed
			 // count, so the percentage stays below 100.
			 total = completed + 1024 * 1024;
		}
		
		// Example: 300 of 1000 gives 30, and ceil makes any nonzero progress at least 1.
		int i = (int) Math.ceil(1.0f * completed / total * 100);
		// An unchanged percentage is skipped unless this is the final chunk.
		if (i == percent && completed != total) {
			return;
		}
		percent = i;
		long time = System.currentTimeMillis();
		// The initial lastNotifyTime of -1 lets the first change through without waiting.
		if (completed != total && lastNotifyTime >= 0 && time - lastNotifyTime <= notifyFrequency) {
			return;
		}
		lastNotifyTime = time;
		
		production.DebugLog.print(patient.StringCodec.decode("", "") + percent + patient.StringCodec.decode("", "")
				+ completed + patient.StringCodec.decode("", "") + total + patient.StringCodec.decode("", ""));
		onProgress(percent, completed, total);
	}

}
