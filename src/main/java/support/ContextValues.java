package support;

import android.content.Context;

/** Keeps the application context for the SDK. */
public final class ContextValues {

    public static Context context;

    public static void init(Context context) {
        ContextValues.context = context;
    }
}
