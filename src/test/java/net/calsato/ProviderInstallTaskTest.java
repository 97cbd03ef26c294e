/*
 * Runs ProviderInstallTask twice on the Robolectric application context. The first time, no
 * com.google.android.gms package is installed, and the task fails its completion source with
 * NameNotFoundException. After that package is added to the shadow package manager, the second run
 * succeeds.
 */
package net.calsato;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderInstallTaskTest {

	final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void failsWithoutTheProviderAndSucceedsWithIt() {
		TaskCompletionSource<Void> missing = new TaskCompletionSource<>();
		// run is called directly on this thread, and the task is already complete when the asserts
		// check it.
		new ProviderInstallTask(context, missing).run();
		assertFalse(missing.getTask().isSuccessful());
		assertTrue(missing.getTask().getException() instanceof PackageManager.NameNotFoundException);

		shadowOf(context.getPackageManager()).addPackage("com.google.android.gms");
		TaskCompletionSource<Void> installed = new TaskCompletionSource<>();
		new ProviderInstallTask(context, installed).run();
		assertTrue(installed.getTask().isSuccessful());
	}
}
