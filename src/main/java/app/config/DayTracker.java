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
     * A missing key reads as -1 and counts as due. Otherwise the bonus is due once the rounded day
     * count is at least 1.
     */
    public static boolean needsDailyBonus(String key) {
        return SavePrefs.getLong(key, -1) == -1 || getDaysSinceSaved(key) > 0;
    }

    public static int getDaysSinceSaved(String key) {
        try {
            // Elapsed milliseconds are divided by 86,400,000 and rounded, so 12 hours already
            // counts as one day (0.5 rounds to 1). Any exception also reports one day.
            return Math.round((float) (now() - SavePrefs.getLong(key, 0)) / (24 * 60 * 60 * 1000));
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
     * Day of month, zero-based month and year are added together. The result is only compared for
     * inequality in isDayChanged.
     */
    public static int todayStamp() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + Calendar.getInstance().get(Calendar.MONTH) + Calendar.getInstance().get(Calendar.YEAR);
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
