package manager;

import android.content.Context;

/** One step of the SDK's start-up, run once with the application context. */
public class StartupManager {

    public static final StartupManager INSTANCE = new StartupManager();

    public Context context;

    public static StartupManager getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        this.context = context;
    }
}
