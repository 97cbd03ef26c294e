// Stand-in for Google Play services' Task (the served play-services-tasks needs play-services-basement, whose Scope and Status the project can't use): the outcome a TaskCompletionSource sets.
package com.google.android.gms.tasks;

public class Task<T> {

	boolean complete;
	T result;
	Exception exception;

	public boolean isComplete() {
		return complete;
	}

	public boolean isSuccessful() {
		return complete && exception == null;
	}

	public T getResult() {
		return result;
	}

	public Exception getException() {
		return exception;
	}
}
