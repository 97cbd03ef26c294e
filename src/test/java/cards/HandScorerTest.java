/*
 * Checks HandScorer on three-card hands, written as rank then suit letter, with 1 for the ace and
 * 13 for the king. Category 3 is a set, 2 a run, 1 all face cards and 0 points. score must rank
 * the categories, runs and sets by their rank, and break ties in points by the highest card, suit
 * before rank.
 */
package cards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HandScorerTest {
    static HandScorer hand(String... cards) {
        HandScorer h = new HandScorer();
        for (String c : cards) h.addCard(c);
        // updateScore must follow the adds; it fills in category, total and score.
        h.updateScore();
        return h;
    }

    @Test
    void namesEachCategory() {
        assertEquals(3, hand("7c", "7d", "7s").category);
        assertEquals(2, hand("4c", "5d", "6h").category);
        // Ace, queen and king count as a run.
        assertEquals(2, hand("1s", "12c", "13d").category);
        assertEquals(1, hand("11c", "11d", "13h").category);
        HandScorer points = hand("7c", "8d", "12h");
        assertEquals(0, points.category);
        // Points are the last digit of the sum: 7 + 8 + the queen gives 5, whether the queen
        // counts as 0 or 10.
        assertEquals(5, points.total);
    }

    @Test
    void ranksCategoriesAndRuns() {
        int[] order = {
                hand("2c", "3d", "9s").score,     // 4 points
                hand("5c", "4d", "10s").score,    // 9 points
                hand("11c", "11d", "13s").score,  // ẢNH
                hand("1c", "2d", "3s").score,     // lowest run
                hand("11s", "12s", "13s").score,  // J-Q-K
                hand("1c", "12d", "13c").score,   // Q-K-A, the highest run
                hand("2c", "2d", "2s").score,
                hand("13c", "13d", "13s").score,
                hand("1c", "1d", "1s").score};    // aces, the highest set
        // Each hand must score strictly above the one before it, so no two neighbours may tie.
        for (int i = 1; i < order.length; i++) assertTrue(order[i - 1] < order[i], "rank " + i);
    }

    @Test
    void tiesGoToTheHighestCardSuitBeforeRank() {
        // Both 6 points; the 2 of hearts outranks the ace of diamonds.
        assertTrue(hand("2h", "5c", "9s").score > hand("1d", "6s", "9c").score);
        // Both 6 points and same suits: the ace is high.
        assertTrue(hand("1h", "6s", "9c").score > hand("13h", "6c", "10s").score);
    }
}
