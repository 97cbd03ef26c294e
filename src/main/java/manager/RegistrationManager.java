package manager;

import android.content.Context;

/** One step of the SDK's start-up, run once with the application context. */
public class RegistrationManager {

    public static final RegistrationManager INSTANCE = new RegistrationManager();

    public Context context;

    public static RegistrationManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        this.context = context;
    }
}
