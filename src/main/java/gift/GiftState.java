package gift;

import java.util.Calendar;

import app.config.DayTracker;
import app.config.GameConfig;
import app.core.SavePrefs;

/**
 * The daily gift's state. The login gift pays one day of GameConfig.dailyLoginBonuses once a
 * calendar day (DayTracker marks the day), walking through the seven days. The hour gift pays
 * giftHourBonus once from each hour of hourGifts on.
 */
public class GiftState {
    /**
     * Days of the current seven claimed so far.
     */
    public static String DAYS_KEY = "dailyGiftDays";
    /**
     * Time the hour gift was last claimed.
     */
    public static String HOUR_KEY = "hourGiftTime";

    public static boolean hasDailyGift() {
        return DayTracker.isDayChanged();
    }

    /**
     * Once a new day's gift waits, a finished week starts again from the first day.
     */
    public static int claimedDays() {
        int days = SavePrefs.getInt(DAYS_KEY, 0);
        return hasDailyGift() ? days % GameConfig.dailyLoginBonuses.length : days;
    }

    /**
     * Returns the day's bonus, or 0 when today's gift was already claimed.
     */
    public static int claimDaily() {
        if (!hasDailyGift()) return 0;
        int day = claimedDays();
        DayTracker.markLoggedIn();
        SavePrefs.setInt(DAYS_KEY, day + 1);
        return GameConfig.dailyLoginBonuses[day];
    }

    /**
     * An hour gift waits when a gift hour has passed since the last claim.
     */
    public static boolean hasHourGift() {
        return SavePrefs.getLong(HOUR_KEY, 0) < giftTime(false);
    }

    /**
     * Returns giftHourBonus, or 0 when no hour gift waits.
     */
    public static int claimHourGift() {
        if (!hasHourGift()) return 0;
        DayTracker.saveTime(HOUR_KEY);
        return GameConfig.giftHourBonus;
    }

    public static String timeLeft() {
        long seconds = (giftTime(true) - DayTracker.now()) / 1000;
        return DayTracker.getTimeString((int) (seconds / 3600), (int) (seconds / 60 % 60), (int) (seconds % 60));
    }

    /**
     * The next gift hour to come, or the last one passed, from yesterday to tomorrow.
     */
    public static long giftTime(boolean next) {
        long now = DayTracker.now(), found = next ? Long.MAX_VALUE : 0;
        for (int day = -1; day <= 1; day++)
            for (int hour : GameConfig.hourGifts) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, day);
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                long t = c.getTimeInMillis();
                if (next ? t > now && t < found : t <= now && t > found) found = t;
            }
        return found;
    }
}
