/*
 * Runs one table of a three-card game. It seats the units, takes antes, deals three cards to each
 * seat, moves betting turns between the player at index 0 and the bots, then reveals the hands and
 * pays out the pot. activeUnits and plans are parallel lists indexed by seat, and plans holds each
 * seat's scorer. Each phase starts the next through Timer tasks queued in pendingTasks, in this
 * order: advanceRound, collectAntes, dealCards, startBetting, repeated advanceUnit, showdown,
 * settleRound, resetPlans. setupTable must run before a round, because it fills activeUnits and
 * sizes plans.
 */
package game.battle;

import app.config.GameConfig;
import app.core.Helpers;
import app.core.Particle;
import app.core.Sounds;
import app.core.Tweens;
import app.core.UiFactory;
import profile.Player;
import app.screen.BetScreen;
import app.screen.BettingScreen;
import app.screen.GameplayScreen;
import app.screen.MoneyDialogs;
import app.screen.RateDialog;

import game.ai.BotBrain;
import cards.HandScorer;
import game.table.Card;
import game.table.Deck;
import game.table.PlayRound;
import game.table.Table;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

/**
 * Holds the round state for a single table, and the constructor publishes it through the static
 * instance field.
 */
public class BattleScreen {
    /**
     * Set by the constructor, so the most recently built screen is the one other code reaches.
     */
    public static BattleScreen instance;
    /**
     * Seats playing this round, chosen from roster by setupTable; the same index addresses plans,
     * and index 0 is the player.
     */
    public List<Table> activeUnits;

    /**
     * Set in createUnits from PlayRound.instance and compared with equals to tell whether the
     * player won.
     */
    public static Table playerUnit;
    /**
     * All six seats, built once in createUnits and kept for the life of the screen.
     */
    public List<Table> roster;
    public Deck deck;
    /**
     * Written by findStrongest, so the last winner's seat receives the first card in dealCards and
     * gets the first turn after resetPlans.
     */
    public int leadIndex = 0;
    /**
     * Seat whose turn it is; advanceUnit increments it before reading it.
     */
    public int turnIndex = 0;
    /**
     * Counts advanceUnit calls since resetPlans, skipped seats included; dividing by the unit
     * count gives the betting lap.
     */
    public int stepCount = 0;
    /**
     * Rounds in a row the player has not won; settleRound resets it on a player win, and
     * setupTable and promoteBestPlan also reset it.
     */
    public int failCount = 0;
    public int roundCount = 0;
    public List<HandScorer> plans;
    public Particle newRoundEffect;
    public Label titleLabel;
    /**
     * Seconds between dealt cards; with 4 units, 12 cards go out, the last at 11 * 0.2 = 2.2s, and
     * startBetting runs at 12 * 0.2 + 1 = 3.4s.
     */
    public float dealInterval = 0.2f;
    /**
     * settleRound clears this unless the player won and resetPlans sets it again; the deal task in
     * dealCards stops early while it is false.
     */
    public boolean roundActive = true;
    /**
     * Threshold of player losses before startBetting promotes the best plan; 0 turns promotion
     * off.
     */
    public int maxFails = 6;
    /**
     * Timer tasks of the round chain, kept so cancelPending can stop them.
     */
    public List<Timer.Task> pendingTasks;

    public BattleScreen() {
        instance = this;
        // The list must exist before initUi, because later phases add tasks to it.
        pendingTasks = new ArrayList<>();
        initUi();
    }

    /**
     * This only runs when the player's unit, at index 0, is unfolded, currently strongest, and has
     * betTotal of at least 1,000,000.
     */
    public final void tryUpgradePlan(boolean upgrade) {
        // Leaves the hands unchanged when upgrade is false.
        if (!upgrade) {
            return;
        }        
        if (activeUnits.get(0).folded || !findStrongest().equals(playerUnit)) {
            return;
        }

        if (activeUnits.get(0).betTotal < 1_000_000) {
            return;
        }

        // The player's score, which the check above has just confirmed is the highest among
        // unfolded seats.
        int currentScore = plans.get(0).score;
        int improvedIndex = -1;

        // The target is the first unfolded opponent. Index 0 is never chosen.
        for (int i = 1; i < plans.size(); i++) {
            if (!activeUnits.get(i).folded) {
                improvedIndex = i;
                break;
            }
        }

        if (improvedIndex == -1)
            return;
        // One scorer is reused for every window and is only stored when a window beats the
        // player's score.
        HandScorer newPlan = new HandScorer();

        // Windows start at deck.nextIndex, so only cards not yet drawn are used; with nextIndex 12
        // and 52 cards, j runs from 12 to 49.
        List<Card> cards = deck.cards;
        // This slides a three-card window over the undealt cards. The first window scoring above
        // plan 0 replaces the target's plan and cards. With fewer than 3 left nothing happens.
        for (int j = deck.nextIndex; j < cards.size() - 2; j++) {
            newPlan.cards.clear();
            for (int k = j; k < j + 3; k++) {
                newPlan.addCard(cards.get(k).cardId);
            }
            newPlan.updateScore();
            // The comparison is strict, so a window that only ties the player is not used.
            if (newPlan.score > currentScore) {
                plans.set(improvedIndex, newPlan);
                activeUnits.get(improvedIndex).setCardFaces(newPlan.cards);
                return;
            }
        }
    }

    /**
     * Gives seat 0 the highest scoring hand by swapping cards with that seat, both in plans and on
     * the tables. Ties keep the lower index, and folded seats are not excluded. For scores [5, 9,
     * 7], bestIndex becomes 1. If seat 0 is already best, it swaps with itself and nothing
     * changes.
     */
    public final void promoteBestPlan(boolean enabled) {
        if (!enabled) {
            return;
        }
        // The loss streak restarts whenever a promotion is allowed.
        failCount = 0;

        int bestIndex = 0;
        for (int i = 1; i < plans.size(); i++) {
            if (plans.get(i).score > plans.get(bestIndex).score) {
                bestIndex = i;
            }
        }

        // Swaps only the card lists; the table views are swapped separately on the next line.
        List<String> temp = plans.get(0).cards;
        plans.get(0).cards = plans.get(bestIndex).cards;
        plans.get(bestIndex).cards = temp;

        activeUnits.get(0).swapCards(activeUnits.get(bestIndex));

        // Both scores are recomputed because each plan now holds the other's cards.
        plans.get(0).updateScore();
        plans.get(bestIndex).updateScore();

    }

    public void playerRaise(long amount) {

        // With no seated units there is no player seat to act on.
        if (activeUnits.size() == 0) {
            return;
        }

        activeUnits.get(0).raise(amount);

        // The amount raised by the player's unit is taken off the displayed money. It is read
        // after raise so that lastBet is current.
        MoneyManager.instance.addMoney(-activeUnits.get(0).lastBet, 0.6f);

        // The next turn follows one second later, so the raise can play out on screen.
        pendingTasks.add(Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                advanceUnit();
            }
        }, 1f));
    }

    public final void showBigWinOrRate(long win) {
        // countAndShow reports whether it displayed a dialog; the win popup is shown only when it
        // did not.
        boolean showed = RateDialog.countAndShow();
        if (!showed) {
            // The win is narrowed to int for showWin.
            MoneyManager.instance.showWin((int) win);
        }
    }

    /**
     * Pays the pot to the strongest unfolded seat, refunds any excess bets, updates the player's
     * displayed money when the player wins, then schedules bot replacement and resetPlans.
     */
    public final void settleRound() {
        roundActive = false;
        // findStrongest also sets leadIndex, so the winner leads the next deal.
        Table unit = findStrongest();
        if (unit.equals(playerUnit)) {
            roundActive = true;
            failCount = 0;
        } else {
            failCount++;
        }

        // Starts as the whole pot; each refund below is subtracted before the winner is paid.
        long total = ChipManager.instance.pot;

        unit.showWinPopup();

        ChipManager.instance.collectChips(unit.cardAnchor.x,
                unit.cardAnchor.y);

        // Becomes 0.6 once any refund is made, which pushes the later tasks back.
        float delay = 0;
        // give chips back to others
        for (Table other : activeUnits) {
            // Units that put in more than the winner get the difference back. For example, with
            // elapsed 300, the winner's betTotal 50 and another's 80, 30 is returned and the
            // winner keeps 270.
            final long amount = other.betTotal - unit.betTotal;
            // The winner and anyone who bet no more than the winner get nothing back.
            if (amount > 0) {

                // Each refund animates after 0.4s and credits the other table then; if that table
                // is the player's, the displayed money rises as well.
                pendingTasks.add(Timer.schedule(
                        new Timer.Task() {
                            public void run() {
                                ChipManager.instance.drawChips(
                                        unit.getX(Align.center),
                                        unit.getY(Align.center),
                                        other.cardAnchor.x,
                                        other.cardAnchor.y, amount, ChipManager.flyGroup);
                                other.refundChips(amount);

                                if (other.equals(playerUnit)) {

                                    MoneyManager.instance.addMoney(amount, 0.6f);
                                }
                            }
                        },
                        0.4f));

                // The pot share is reduced at once, so the winner's credit below already excludes
                // refunds that are still waiting to animate.
                total = total - amount;
                delay = 0.6f;
            }
        }

        // if bet win, eat money
        Sounds.playClap(Helpers.randomInt(1, 3));

        // The winner's balance gets the net pot straight away, whoever the winner is.
        unit.addBalance(total);

        // roundActive is true here only when the player won.
        if (roundActive) {

            MoneyManager.instance.addMoney(total, 1.2f);
            long earn = total - playerUnit.startBalance;
            // For example, startBalance 1000 and total 2500 give earn 1500, which is at least
            // 1000, so the big win or rate dialog is tried.
            if (earn >= playerUnit.startBalance) {
                showBigWinOrRate(total);
            }

        }

        // Any bot that cannot cover the current chip value is replaced by a new random player.
        pendingTasks.add(Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // new opponents
                for (int i = 1; i < activeUnits.size(); i++) {
                    if (!activeUnits.get(i).canAfford(ChipManager.instance.currentChipValue())) {
                        BotRoster.instance.seatRandomPlayerAndKeep(activeUnits.get(i), true);
                    }
                }
            }
        }, 0.4f + delay));

        // The round state is cleared after 2s, plus 0.6s if refunds ran.
        pendingTasks.add(Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                resetPlans();
            }
        }, 2f + delay));
    }

    /**
     * Scores the dealt hands, may promote the player's hand, shows each hand's value, then starts
     * the first turn.
     */
    public final void startBetting() {
        // Hides the cards left in the deck once dealing has finished.
        deck.hideUndealt();

        for (int i = 0; i < activeUnits.size(); i++) {
            // Scores are computed here because queueDeal only adds cards.
            plans.get(i).updateScore();
        }
        boolean doSwap = maxFails != 0;
        if (doSwap) {
            // A swap needs failCount to reach maxFails and the player's balance to be under
            // 100000; with maxFails 6, failCount 6 and balance 50000, it happens.
            promoteBestPlan(failCount >= maxFails && activeUnits.get(0).balance < 100_000);
        }

        for (int i = 0; i < activeUnits.size(); i++) {
            // Must follow the promotion so seat 0 shows its final hand.
            activeUnits.get(i).spreadHand(plans.get(i).total, plans.get(i).category);
        }

        pendingTasks.add(Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                advanceUnit();
            }
        }, 1));
    }

    public void showdown() {
        // Runs before results are shown, so any replaced hand is what gets revealed.
        tryUpgradePlan(true);
        Sounds.playPunch();
        for (int i = 0; i < activeUnits.size(); i++) {
            final int total = plans.get(i).total;
            final int category = plans.get(i).category;
            activeUnits.get(i).showResult(total, category);
        }

        // The player can no longer fold once hands are revealed.
        GameplayScreen.instance.foldButton.setVisible(false);

        pendingTasks.add(Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // Paying out waits 1.2s so the revealed results stay visible.
                settleRound();
            }
        }, 1.2f));

    }

    /**
     * Takes the ante from every seat after 0.4s, then deals at 1.4s, after the ante animation.
     */
    public void collectAntes() {
        pendingTasks.add(Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // collect the stake from every unit
                for (Table other : activeUnits) {
                    long amount = ChipManager.instance.currentBet;
                    // Assigns rather than adds, so each seat's betting total restarts at the ante.
                    other.betTotal = amount;
                    other.addBalance(-amount);
                    ChipManager.instance.addChips(other.getX(Align.center),
                            other.getY(Align.center),
                            amount, 0);
                }

                // Taken from the player's displayed money once, matching the ante charged to seat
                // 0.
                MoneyManager.instance.addMoney(
                        -ChipManager.instance.currentBet, 0.6f);
            }
        }, 0.4f));

        pendingTasks.add(Timer.schedule(new Timer.Task() {

            @Override
            public void run() {
                dealCards();
            }
        }, 1.4f));
    }

    public void playerCall() {

        if (activeUnits.size() == 0) {
            return;
        }

        activeUnits.get(0).call();
        // lastBet is read after call, so it holds the amount just called.
        MoneyManager.instance.addMoney(-activeUnits.get(0).lastBet, 0.6f);

        pendingTasks.add(Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                advanceUnit();
            }
        }, 1f));
    }

    /**
     * bestScore starts at 0, so if every unit is folded or every score is 0, index 0 is returned.
     */
    public final Table findStrongest() {
        int bestIndex = 0;
        int bestScore = 0;

        // Folded seats are skipped, and the strict comparison keeps the earlier index on a tie.
        for (int i = 0; i < activeUnits.size(); i++) {
            if (activeUnits.get(i).folded) {
                continue;
            }

            int score = plans.get(i).score;
            if (score > bestScore) {
                bestScore = score;
                bestIndex = i;
            }
        }

        // A side effect that callers rely on: settleRound and dealCards use leadIndex afterwards.
        leadIndex = bestIndex;
        return activeUnits.get(bestIndex);
    }

    public final void initUi() {
        // The round-start effect is created once here; advanceRound rebuilds it from this
        // instance.
        newRoundEffect = new Particle("newround", gameGDX.BaseScreen.WIDTH / 2,
                gameGDX.BaseScreen.HEIGHT / 2 + 140, 2f, false, false, GameplayScreen.overlayLayer);

        // The title starts at x -300, and advanceRound slides it to the centre each round.
        titleLabel = UiFactory.createTextLabelPlain("VÒNG MỚI", Color.WHITE,
                1.6f,
                -300,
                500, Align.center, GameplayScreen.overlayLayer);

        // Seats are built before the deck.
        createUnits();
        initDeck();
    }

    public final void initDeck() {
        deck = new Deck();
        deck.hideUndealt();
    }

    public final void createUnits() {

        roster = new ArrayList<Table>();

        // Roster index 0 is the PlayRound at the bottom. Indexes 1 to 5 are the fixed opponent
        // seats used by setupTable.
        int playerAlign = Align.bottom;
        int seatAlign = Align.center;
        float seatScale = 0.5f;

        roster.add(
                new PlayRound(gameGDX.BaseScreen.WIDTH / 2 - 300,
                        140f, playerAlign, 1f));

        roster.add(
                new Table(gameGDX.BaseScreen.WIDTH * 0.86f,
                        gameGDX.BaseScreen.HEIGHT * 0.44f, seatAlign, seatScale));

        roster.add(
                new Table(gameGDX.BaseScreen.WIDTH * 0.86f,
                        gameGDX.BaseScreen.HEIGHT * 0.8f, seatAlign, seatScale));

        roster.add(
                new Table(gameGDX.BaseScreen.WIDTH / 2,
                        gameGDX.BaseScreen.HEIGHT, Align.top, seatScale));

        roster.add(
                new Table(gameGDX.BaseScreen.WIDTH * 0.14f,
                        gameGDX.BaseScreen.HEIGHT * 0.8f, seatAlign, seatScale));

        roster.add(
                new Table(gameGDX.BaseScreen.WIDTH * 0.14f,
                        gameGDX.BaseScreen.HEIGHT * 0.44f, seatAlign, seatScale));

        // Only seats 1 to 5 get bot players; the third argument differs by seat and is passed as
        // given.
        BotRoster.instance.seatRandomPlayer(roster.get(1), 1);
        BotRoster.instance.seatRandomPlayer(roster.get(2), 1);
        BotRoster.instance.seatRandomPlayer(roster.get(3), 2);

        BotRoster.instance.seatRandomPlayer(roster.get(4), 0);
        BotRoster.instance.seatRandomPlayer(roster.get(5), 0);

        // These lists are later emptied and refilled in place rather than reassigned, so they stay
        // the same objects that were handed to BotBrain.attach.
        activeUnits = new ArrayList<Table>();
        plans = new ArrayList<HandScorer>();
        BotBrain.attach(activeUnits, plans);
        playerUnit = PlayRound.instance;
    }

    public void advanceRound() {
        // With no money left, the round does not start and the next round button is shown again so
        // the player can retry.
        boolean broken = Player.getMoney() <= 0;
        if (broken) {
            MoneyDialogs.checkOutOfMoney();
            GameplayScreen.instance.nextRoundButton.setVisible(true);
            return;
        }
        // The player must be able to cover the bet chosen on the bet screen.
        boolean notEnough = Player.getMoney() < BetScreen.getCurrentBet();
        if (notEnough) {
            MoneyDialogs.checkEnoughMoney(true);
            GameplayScreen.instance.nextRoundButton.setVisible(true);
            return;
        }

        GameplayScreen.instance.animatePot(0, 0);
        // Syncs the player's table balance with the displayed money before the round.
        playerUnit.balance = MoneyManager.instance.money;
        roundCount++;
        platform.PlatformServices.instance.log("round " + roundCount);

        for (int i = 0; i < activeUnits.size(); i++) {
            // Clears the previous round's cards and bets from each seat.
            activeUnits.get(i).clearRound();
        }
        newRoundEffect = new Particle("newround", newRoundEffect, 2f, false, true, GameplayScreen.overlayLayer);
        // Antes follow after 1.4s, once the round-start effect has played.
        pendingTasks.add(Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                collectAntes();
            }
        }, 1.4f));
        titleLabel.setText("VÁN " + roundCount);
        titleLabel.setX(-300);
        titleLabel.setVisible(true);

        // This sound task and the one that hides the title are not added to pendingTasks, so
        // cancelPending does not stop them.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                Sounds.playLaserOn();
            }
        }, 0.4f);

        // Slides the title to the centre over 0.6s, then hides it one second after arriving.
        Tweens.moveTo(titleLabel, gameGDX.BaseScreen.WIDTH / 2,
                gameGDX.BaseScreen.HEIGHT / 2 + 140, Align.center,
                0.6f, Interpolation.linear, new Action() {
                    @Override
                    public boolean act(float accum) {

                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                Sounds.playLaserOff();
                                titleLabel.setVisible(false);
                            }
                        }, 1f);

                        // Returning true ends the action after one run.
                        return true;
                    }
                });
    }

    public void playerFold() {
        if (activeUnits.size() == 0) {
            return;
        }

        activeUnits.get(0).fold();

        // Only when it is the player's turn does the turn chain move on; otherwise the fold is
        // only recorded on the table.
        if (turnIndex == 0) {
            pendingTasks.add(Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    advanceUnit();
                }
            }, 1f));

            // Closes the player's betting controls after a fold on their turn.
            BettingScreen.instance.hide();
        }
    }

    public void resetPlans() {
        // This starts one seat before the leader because advanceUnit increments turnIndex before using
        // it. With leadIndex 0, turnIndex becomes -1 and the first turn goes to seat 0.
        turnIndex = leadIndex - 1;
        stepCount = 0;
        roundActive = true;
        // A fresh scorer for each active seat, so plans and activeUnits stay the same size.
        plans.clear();
        for (Table unit : activeUnits) {
            plans.add(new HandScorer());
        }

        // Chip values follow the bet chosen on the bet screen.
        ChipManager.instance.setChipIndex(BetScreen.betIndex);
        GameplayScreen.instance.showNextRoundPanels();

    }

    public void dealCards() {
        // Must reset before drawing so the three-card windows in tryUpgradePlan see only what is
        // left.
        deck.reset();
        int totalCards = activeUnits.size() * 3; // 3 cards each

        // Cards go round from the leader and wrap; with 3 units and leadIndex 2, the seats are 2,
        // 0, 1, 2, 0, 1 and so on.
        int seat = leadIndex;
        for (int i = 0; i < totalCards; i++) {
            Card card = deck.drawCard();
            queueDeal(card, seat, i * dealInterval);

            // reset loop players
            seat++;
            if (seat >= activeUnits.size()) {
                seat = 0;
            }
        }

        pendingTasks.add(Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                Sounds.playDownCards();

                // The deal sound still plays, but betting does not start once roundActive is
                // false.
                if(!roundActive){
                    return;
                }

                GameplayScreen.instance.showBetPanels();

                startBetting();
            }
        }, totalCards * dealInterval + 1));
    }

    public final void queueDeal(final Card card, final int seat, float delay) {

        pendingTasks.add(Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // The seat index is fixed when the task is queued, and the table and its scorer
                // get the card together when it runs.
                activeUnits.get(seat).dealCard(card);
                plans.get(seat).addCard(card.cardId);
            }
        }, delay));
    }

    public void setupTable(int playerCount) {
        // Pauses the money manager while the table is rebuilt.
        MoneyManager.instance.paused = true;
        failCount = 0;
        roundCount = 0;
        leadIndex = 0;
        turnIndex = 0;
        stepCount = 0;

        // Every roster seat is cleared, including seats that will sit out.
        for (Table unit : roster) {
            unit.clearRound();
        }

        activeUnits.clear();
        activeUnits.add(roster.get(0));
        // Seat 0 shows the name and avatar the player chose in the info popup.
        playerUnit.setAvatarImage(Player.avatar);
        playerUnit.setOwnerName(Player.name);

        // All opponent panels are hidden first, and only the seats chosen below are shown again.
        for (int j = 1; j < roster.size(); j++) {
            roster.get(j).setPanelVisible(false);
        }

        // playerCount sets which seats play, and seat 0 is always the player. Seats are 1 right lower, 2
        // right upper, 3 top centre, 4 left upper and 5 left lower. Any other playerCount leaves the
        // player alone.
        switch (playerCount) {
            case 2:
                activeUnits.add(roster.get(3));
                break;

            case 3:
                activeUnits.add(roster.get(2));
                activeUnits.add(roster.get(4));
                break;

            case 4:
                activeUnits.add(roster.get(2));
                activeUnits.add(roster.get(3));
                activeUnits.add(roster.get(4));
                break;

            case 5:
                activeUnits.add(roster.get(1));
                activeUnits.add(roster.get(2));

                activeUnits.add(roster.get(4));
                activeUnits.add(roster.get(5));
                break;

            case 6:
                activeUnits.add(roster.get(1));
                activeUnits.add(roster.get(2));
                activeUnits.add(roster.get(3));
                activeUnits.add(roster.get(4));
                activeUnits.add(roster.get(5));
                break;

        }

        for (int j = 1; j < activeUnits.size(); j++) {
            // Each chosen seat gets a random bot player before its panel is shown.
            BotRoster.instance.seatRandomPlayerAndKeep(activeUnits.get(j), false);
            activeUnits.get(j).setPanelVisible(true);
        }

        deck.setVisible(false);

        // plans is sized here, so setupTable must run before any dealing or scoring.
        resetPlans();

        long balance = MoneyManager.instance.money;
        // From and to the same balance with zero duration, so the display just shows the current
        // money.
        GameplayScreen.instance.animateBalance(balance, balance, 0f);
    }

    public final void advanceUnit() {
        // Counts every seat, folded ones included, so laps are measured in seats.
        int unitCount = activeUnits.size();

        stepCount++;
        turnIndex++;
        if (turnIndex >= activeUnits.size()) {
            turnIndex = 0;
        }

        // Once at most one unit is left without the folded flag, nobody remains to act against, so
        // the round goes straight to resolution.
        if (Table.foldCount >= activeUnits.size() - 1) {
            showdown();
            return;
        }

        // Caps betting at three laps; with 4 units, stepCount 13 gives 12 / 4 = 3, so the hands
        // are revealed.
        if ((stepCount - 1) / unitCount >= 3) {
            showdown();
            return;
        }

        // Folded and all-in units are skipped by recursing. This relies on an earlier check
        // stopping the chain before it runs out of units.
        if (activeUnits.get(turnIndex).folded) {
            advanceUnit();
            return;
        }

        if (activeUnits.get(turnIndex).isAllIn()) {
            advanceUnit();
            return;
        }

        // A seat that owes nothing after a full lap means every bet is matched, so the round goes
        // to showdown.
        if (activeUnits.get(turnIndex).amountOwed() == 0
                && stepCount > unitCount) {
            showdown();
            return;
        }

        float delay = 1f;

        if (turnIndex == 0) {
            // True from the third lap onward, except on its first step; with 3 units, stepCount 8
            // gives 7 / 3 = 2 and 7 % 3 = 1, so it is true, while stepCount 7 gives 6 % 3 = 0, so
            // it is false.
            boolean raiseClosed = (stepCount - 1) / unitCount >= 2 && (stepCount - 1) % unitCount != 0;
            // The player's turn schedules nothing; playerCall, playerRaise or playerFold restart
            // the chain.
            BettingScreen.instance.showTurn(raiseClosed);
        } else {

            // The bot acts here; the delay only sets when the next seat's turn comes.
            BotBrain.decide(turnIndex, stepCount);
            // The last seat always waits the default one second.
            if (turnIndex != activeUnits.size() - 1) {
                // A seat that owes nothing and has not bet never takes the configured bot delay.
                boolean small = activeUnits.get(turnIndex).amountOwed() == 0 && activeUnits.get(turnIndex).lastBet == 0;
                // The configured delay is used only when randomInt(0, 2) returns 0.
                boolean canCall = Helpers.randomInt(0, 2) == 0 && !small;
                if (canCall) {
                    delay = Helpers.randomFloat(GameConfig.botDelayMin, GameConfig.botDelayMax);
                } else {
                    delay = Helpers.randomFloat(1f, 1.6f);
                }
            }
            pendingTasks.add(Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    advanceUnit();
                }
            }, delay));
        }
    }

    public void cancelPending() {
        // Each call cancels every queued entry that has not run yet and then empties the list.
        for (Timer.Task task : pendingTasks) {
            task.cancel();
        }
        // Emptying the list keeps cancelled tasks from being cancelled again on a later call.
        pendingTasks.clear();
    }
}
