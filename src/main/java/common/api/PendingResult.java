package common.api;

import com.google.android.gms.common.api.Status;

/**
 * Declares only the status callback type and holds no result of its own.
 */
public abstract class PendingResult<R extends Result> {

	/**
	 * Callback that receives a {@link Status}.
	 */
	public interface StatusCallback {
		/**
		 * Called with the reported {@link Status}.
		 *
		 * @param status the reported status
		 */
		void onStatus(Status status);
	}
}
