package manager;

import android.content.Context;

/** One step of the SDK's start-up, run once with the application context. */
public class SetupManager {

    public static final SetupManager INSTANCE = new SetupManager();

    public Context context;

    public static SetupManager getInstance() {
        return INSTANCE;
    }

    public void setup(Context context) {
        this.context = context;
    }
}
