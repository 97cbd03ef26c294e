// Stand-in for the platform services (ads, remote config, analytics, store and rate pages) on the desktop: nothing is rebuilt, calls are answered plainly and logged.
package platform;

import com.badlogic.gdx.Gdx;

public class DesktopPlatform extends PlatformServices {
    @Override
    public int getRemoteInt(String key, int fallback) {
        return fallback;
    }

    @Override
    public String getRemoteString(String key, String fallback) {
        return fallback;
    }

    @Override
    public boolean isVideoReady() {
        return true;
    }

    // There is no video to show, so it counts as watched to the end.
    @Override
    public void showRewardedVideo(VideoCallback callback) {
        log("rewarded video shown");
        callback.onResult(true);
    }

    @Override
    public void logEvent(String event) {
        log("event " + event);
    }

    @Override
    public void openRate() {
        log("open rate page");
    }

    @Override
    public void openStore(String packageId) {
        log("open store page " + packageId);
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public void onNewGame() {
        log("new game");
    }

    @Override
    public void reportMoney(long money) {
        log("money " + money);
    }

    @Override
    public void recordException(Exception e) {
        log("exception " + e);
    }

    @Override
    public void log(String message) {
        Gdx.app.log("platform", message);
    }
}
