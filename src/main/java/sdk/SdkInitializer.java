/*
 * Runs the SDK's one-time startup sequence from an application Context. initialize throws a
 * NullPointerException for a null context, then returns early once the initialized flag is set.
 * Otherwise it sets the flag and runs the startup, setup, context store, settings, values, load
 * and registration steps in that order, each with the same context.
 */
package sdk;

import android.content.Context;

import manager.LoadManager;
import manager.RegistrationManager;
import manager.SetupManager;
import manager.StartupManager;

import util.Preconditions;
import support.ContextSettings;
import support.ContextStore;
import support.ContextValues;

public class SdkInitializer {

    public boolean initialized;

    /**
     * Returns version.
     */
    public String getVersion() {
        return "1.4.9-Unity3d";
    }

    public boolean isInitialized() {
        return initialized;
    }

    public final void checkContext(Context context) {
        Preconditions.checkNotNullWithMessage(context, "Application Context cannot be null");
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Initialize the SDK. Only the first call runs the setup steps.
     */
    public void initialize(Context applicationContext) {
        // The null check runs before the flag test, so a null context throws even after a
        // successful initialization.
        checkContext(applicationContext);
        if (isInitialized()) {
            return;
        }
        // The flag is set before any step runs, so a repeated call made during or after the
        // sequence skips it.
        setInitialized(true);

        StartupManager.getInstance().start(applicationContext);
        SetupManager.getInstance().setup(applicationContext);

        ContextStore.init(applicationContext);
        ContextSettings.init(applicationContext);
        ContextValues.init(applicationContext);

        LoadManager.getInstance().load(applicationContext);
        RegistrationManager.getInstance().register(applicationContext);
    }
}
