/*
 * Checks that SdkInitializer.initialize hands the given context to StartupManager, ContextValues
 * and RegistrationManager. A second call changes nothing, and a null context is refused with a
 * NullPointerException and a fixed message.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;

import manager.RegistrationManager;
import manager.StartupManager;

import org.junit.Test;

import support.ContextValues;

public class SdkInitializerTest {

    @Test
    public void initializesOnceWithTheApplicationContext() {
        // A ContextWrapper around null works here because the asserts only compare identity.
        Context context = new ContextWrapper(null);
        SdkInitializer sdk = new SdkInitializer();
        sdk.initialize(context);
        assertSame(context, StartupManager.getInstance().context);
        assertSame(context, ContextValues.context);
        assertSame(context, RegistrationManager.getInstance().context);
        // Clearing the field makes any write by the second initialize visible; it stays null, so
        // the second call has no effect.
        StartupManager.getInstance().context = null;
        sdk.initialize(new ContextWrapper(null));
        assertNull(StartupManager.getInstance().context);
    }

    @Test
    public void nullContextIsRefused() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> new SdkInitializer().initialize(null));
        assertEquals("Application Context cannot be null", e.getMessage());
    }
}
