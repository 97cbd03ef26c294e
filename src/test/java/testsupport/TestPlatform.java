/*
 * Answers platform calls the same way on every run. Remote values fall back to the caller's
 * default, and the video outcome follows the two public flags. Rate, store, new-game, event and
 * exception calls each append a string to logged, while money reports and log messages are
 * dropped.
 */
package testsupport;

import java.util.ArrayList;
import java.util.List;

import platform.PlatformServices;

// The tests' platform: fallbacks for remote config, a video whose outcome a test sets, and a record of what was logged.
public class TestPlatform extends PlatformServices {
    public boolean videoReady = true;
    public boolean videoWatched = true;
    public final List<String> logged = new ArrayList<>();

    public int getRemoteInt(String key, int fallback) { return fallback; }
    public String getRemoteString(String key, String fallback) { return fallback; }
    public boolean isVideoReady() { return videoReady; }
    /**
     * Calls back on the caller's thread before returning, so a test sees the outcome right after
     * the call.
     */
    public void showRewardedVideo(VideoCallback callback) { callback.onResult(videoWatched); }
    public void logEvent(String event) { logged.add("event " + event); }
    public void openRate() { logged.add("rate"); }
    public void openStore(String packageId) { logged.add("store " + packageId); }
    public boolean isOnline() { return true; }
    public void onNewGame() { logged.add("new game"); }
    public void reportMoney(long money) { }
    public void recordException(Exception e) { logged.add("exception " + e); }
    public void log(String message) { }
}
