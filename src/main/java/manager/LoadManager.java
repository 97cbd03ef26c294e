package manager;

import android.content.Context;

/** One step of the SDK's start-up, run once with the application context. */
public class LoadManager {

    public static final LoadManager INSTANCE = new LoadManager();

    public Context context;

    public static LoadManager getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
        this.context = context;
    }
}
