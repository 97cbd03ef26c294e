/*
 * Holds a Context and a TaskCompletionSource for run. A TaskCompletionSource completes only once,
 * so running this task a second time would make setResult or setException throw.
 */
package net.calsato;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs the call on the context and completes the task source with its outcome.
 */
public final class ProviderInstallTask implements Runnable {

	public final Context context;
	public final TaskCompletionSource taskSource;

	public ProviderInstallTask(Context context, TaskCompletionSource taskSource) {
		this.context = context;
		this.taskSource = taskSource;
	}

	@Override
	public final void run() {
		Context context = this.context;
		TaskCompletionSource taskSource = this.taskSource;
		String value = com.google.android.gms.net.a_2.a;

		try {
			com.google.android.gms.net.a_2.e(context);
			// This line is reached only if e returns normally. Any Exception, checked or runtime,
			// goes to setException, while an Error propagates out of run.
			taskSource.setResult(null);
		} catch (Exception e) {
			taskSource.setException(e);
		}
	}
}
