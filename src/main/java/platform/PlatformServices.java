package platform;

/**
 * What the game asks of the platform it runs on: remote config, rewarded videos, analytics, the
 * store and rate pages, the online state and crash reports. An abstract class rather than an
 * interface, because instance must be settable: the launcher sets it before any game class that
 * reads it at class load.
 */
public abstract class PlatformServices {
    public static PlatformServices instance;

    // Answers whether a rewarded video was watched to the end.
    public interface VideoCallback {
        void onResult(boolean watched);
    }

    public abstract int getRemoteInt(String key, int fallback);

    public abstract String getRemoteString(String key, String fallback);

    public abstract boolean isVideoReady();

    public abstract void showRewardedVideo(VideoCallback callback);

    public abstract void logEvent(String event);

    public abstract void openRate();

    public abstract void openStore(String packageId);

    public abstract boolean isOnline();

    public abstract void onNewGame();

    public abstract void reportMoney(long money);

    public abstract void recordException(Exception e);

    public abstract void log(String message);
}
