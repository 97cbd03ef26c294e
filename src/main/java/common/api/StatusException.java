package common.api;

import com.google.android.gms.common.api.Status;

/**
 * Exception that carries a {@link Status}.
 */
public class StatusException extends Exception {

	@Deprecated
	public final Status status;

	/**
	 *
	 * Create an exception with the {@link Status}.
	 */
	public StatusException(Status status) {
		// The message reads "<code>: <message>", and a null status message leaves "<code>: ". A
		// null status throws here.
		super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
		this.status = status;
	}

	/**
	 * Retrieves the status code.
	 */
	public int getStatusCode() {
		return status.getStatusCode();
	}

	/**
	 * Retrieves the status.
	 */
	public Status getStatus() {
		return status;
	}
}
