package app.config;

import java.util.Calendar;

import app.core.SavePrefs;

public class DayTracker {

    public static String lastLoginKey = "DayMonthYear_LastLogin";

    /**
     * Pads to two digits, so 7 becomes "07" and 12 stays "12".
     */
    public static String numberToString(int num) {
        String result = "" + num;
        if (num < 10) {
            result = "0" + result;
        }
        return result;
    }

    public static String getTimeString(int hour, int minute, int second) {
        String text = numberToString(hour) + ":" + numberToString(minute) + ":" + numberToString(second);
        if (hour < 0) {
            text = "00:00:00";
        }
        return text;
    }

    public static void markLoggedIn() {
        saveTodayStamp();
    }

    /**
     * A missing key reads as -1 and counts as due. Otherwise the bonus is due once a whole day has
     * passed since the saved time.
     */
    public static boolean needsDailyBonus(String key) {
        return SavePrefs.getLong(key, -1) == -1 || getDaysSinceSaved(key) > 0;
    }

    public static int getDaysSinceSaved(String key) {
        try {
            // Whole days of 86,400,000 elapsed milliseconds. Any exception reports one day.
            return (int) ((now() - SavePrefs.getLong(key, 0)) / (24 * 60 * 60 * 1000));
        } catch (Exception e) {
            return 1;
        }
    }

    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static long now() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static int getSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    /**
     * Year, zero-based month and day of month as one number, e.g. 20261115 for 15 December 2026.
     * The result is only compared for inequality in isDayChanged.
     */
    public static int todayStamp() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + Calendar.getInstance().get(Calendar.MONTH) * 100 + Calendar.getInstance().get(Calendar.YEAR) * 10000;
    }

    public static int getLastLoginStamp() {
        return SavePrefs.getInt(lastLoginKey, 0);
    }

    /**
     * With nothing saved the stored stamp reads as 0, which counts as changed.
     */
    public static boolean isDayChanged() {
        return getLastLoginStamp() != todayStamp();
    }

    public static void saveTime(String key) {
        SavePrefs.setLong(key, now());
    }

    public static void saveTodayStamp() {
        SavePrefs.setInt(lastLoginKey, todayStamp());
    }
}
