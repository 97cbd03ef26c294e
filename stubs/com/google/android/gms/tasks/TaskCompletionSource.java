// Stand-in for Google Play services' TaskCompletionSource (the served play-services-tasks needs play-services-basement, whose Scope and Status the project can't use): completes its task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {

	public final Task<T> task = new Task<>();

	public Task<T> getTask() {
		return task;
	}

	public void setResult(T result) {
		complete();
		task.result = result;
	}

	public void setException(Exception exception) {
		complete();
		task.exception = exception;
	}

	private void complete() {
		if (task.complete) throw new IllegalStateException("Task is already complete");
		task.complete = true;
	}
}
