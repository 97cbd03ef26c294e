package cards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HandScorer {

	// Category: 3 = Set, 2 = Sequence, 1 = All High, 0 = All Low
	public int category = 0;
	public int total = 0;
	public int score = 0;
	public List <String> cards;

	public HandScorer() {
		cards = new ArrayList <String>();
	}

	public void addCard(String cardName) {
		cards.add(cardName);
	}

	public final boolean allHigh(int[] rankings) {
		if (rankings[0] > 10 && rankings[1] > 10 && rankings[2] > 10)
			return true;
		else
			return false;
	}

	public final boolean isRun(int[] rankings) {
		// Ace, queen, king also counts as a run
		if (rankings[0] == 1 && rankings[1] == 12 && rankings[2] == 13)
			return true;
		if (rankings[0] + 1 == rankings[1] && rankings[1] + 1 == rankings[2])
			return true;
		return false;
	}

	public final boolean allEqual(int[] rankings) {
		if (rankings[0] == rankings[1] && rankings[0] == rankings[2])
			return true;
		else
			return false;
	}

	public final int highCardScore() {
		int high = 0;
		for (String card :cards) {
			int cardValue = cardValue(card);
			if (cardValue == 1)
				cardValue = 14; // Aces high
			cardValue += (suitBonus(card.charAt(card.length() - 1)));
			if (cardValue > high)
				high = cardValue;
		}
		return high;
	}

	// Score is the category score plus the value of the highest card with its suit bonus
	public void updateScore() {
		// The high card adds at most 56, less than the 100 gap between category scores, so it only
		// breaks ties.
		score = categoryScore() + highCardScore();
	}

	// Returns the score of the hand's category:
	// set, sequence, all high cards, or the point total otherwise
	public final int categoryScore() {
		// Convert each string to a value
		int[] rankings = new int[cards.size()];
		for (int i = 0; i < rankings.length; i++) {
			rankings[i] = cardValue(cards.get(i));
		}
		// Sort them
		Arrays.sort(rankings);
		// Check for each score...
		if (allEqual(rankings)) {
			// ...a set
			category = 3;
			if (rankings[0] == 1) // ...of aces
				return 140000 * 3;
			return 10000 * rankings[0] * 3;
		}
		else if (isRun(rankings)) {
			// ...a sequence
			category = 2;
			if (rankings[0] == 1 && rankings[1] == 12) // ...AQK
				return 39000;
			return 1000 * rankings[0] + 1000 * rankings[1] + 1000 * rankings[2];
		}
		else if (allHigh(rankings)) {
			// ...all high cards
			category = 1;
			// Aces are 1 here, so only J, Q and K count as high.
			return 2000;
		}
		else {
			// ..it's just a garbage hand
			category = 0;
			total = 0;
			for (int i = 0; i < rankings.length; i++)
				total += capValue(rankings[i]);
			total %= 10;
			// Ranks are capped at 10, summed, and the last digit kept: 7, 8, 12 gives 25, which
			// scores 500. The maximum of 900 stays below 2000.
			return total * 100;
		}
	}

	/**
	 * Parses the rank from a card string whose last character is the suit, e.g. "7c" gives '7' -
	 * 48 = 7. Three-character cards add 10 to the second digit, e.g. "12h" gives 2 + 10 = 12. An
	 * ace is 1.
	 */
	public final int cardValue(String card) {
		int value = 0;
		if (card.length() < 3) {
			// Single-character rank
			value = card.charAt(0);
		}
		else {
			// Two-character rank, ten and up
			value = (card.charAt(1) + 10);
		}
		value -= 48; // offset ascii 0 to zero
		return value;
	}

	public final int capValue(int x) {
		return (x < 10 ? x : 10);
	}

	/**
	 * Steps of 14 are at least the top rank, so suit outranks rank in highCardScore: 2h = 2 + 42 =
	 * 44 beats an ace of diamonds = 14 + 28 = 42.
	 */
	public final int suitBonus(char suit) {
		switch (suit) {
		case 'c':
			return 14;
		case 'd':
			return 28;
		case 'h':
			return 42;
		default:
			return 0;
		}
	}

}
