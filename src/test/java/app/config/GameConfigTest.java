/*
 * Checks, after a headless start, the values GameConfig reads from the config file it ships with,
 * and that an int list written with a space is rejected.
 */
package app.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import testsupport.Headless;

class GameConfigTest {

    @BeforeAll
    static void boot() {
        Headless.start();
    }

    @Test
    void loadConfigReadsTheShippedFile() {
        // Not the desktop, so the internal file is read as it ships.
        GameConfig.loadConfig();
        assertEquals("100,1000,200,2000,600,5000,400,3000,800,4000", GameConfig.json.getString("BONUS_LUCKYSPIN"));
        // The raw string and the parsed luckySpinBonuses must hold the same ten values in the same
        // order.
        assertArrayEquals(new int[]{100, 1000, 200, 2000, 600, 5000, 400, 3000, 800, 4000}, GameConfig.luckySpinBonuses);
        assertArrayEquals(new int[]{11, 19}, GameConfig.hourGifts);
        assertEquals(100, GameConfig.moneyDefault);
        assertEquals(1, GameConfig.spinCount);
    }

    @Test
    void aListWithASpaceIsRejected() {
        GameConfig.ConfigEntry entry = new GameConfig.ConfigEntry("HOUR_GIFT", "11, 19");
        // The shipped values parse to {11, 19}, but "11, 19" written with a space must throw
        // NumberFormatException rather than be trimmed.
        assertThrows(NumberFormatException.class, () -> GameConfig.ConfigEntry.readIntArray(entry));
    }
}
