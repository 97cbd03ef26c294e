package game.ai;

import cards.HandScorer;

import game.battle.ChipManager;
import game.table.Table;

import java.util.List;

/**
 * The bots' turns. Each bot acts through its own seat: fold() folds, call() calls and
 * raise(x) raises by x (going all in when the balance is short). The player's money is never
 * touched here.
 */
public class BotBrain {
    // The round's seats and their hands, index for index. BattleScreen refills both lists in place.
    public static List<Table> units;
    public static List<HandScorer> plans;

    public static void attach(List<Table> activeUnits, List<HandScorer> handPlans) {
        units = activeUnits;
        plans = handPlans;
    }

    /**
     * Strength runs 0 to 9 for a hand of points, then 10 for ẢNH, 11 for LIÊNG and 12 for SÁP. A
     * weak hand folds when something is owed, more readily the more it costs; a strong one raises
     * in the first two passes, as the player may; otherwise the bot calls what it owes.
     */
    public static void decide(int turnIndex, int stepCount) {
        Table bot = units.get(turnIndex);
        HandScorer plan = plans.get(turnIndex);
        int strength = plan.category > 0 ? 9 + plan.category : plan.total;
        int pass = (stepCount - 1) / units.size();
        long owed = bot.amountOwed();
        long chip = ChipManager.instance.currentChipValue();

        if (owed > 0 && (strength < 4 || (strength < 7 && owed > 2 * chip) || (strength < 10 && owed * 2 > bot.balance))) {
            bot.fold();
        } else if (strength >= 7 && pass < 2) {
            bot.raise(chip * (strength - 5));
        } else {
            bot.call();
        }
    }
}
