/*
 * Variant of Table for the player's own seat, where the hand is turned over card by card. The
 * constructor lets Table build its view, then initPositions moves the card anchor, win popup and
 * messages to x 350 and hides the balance. spreadHand fans the first three cards out and gives
 * each card a listener that reveals it; when three reveals have been counted it plays a sound
 * chosen from the hand's points and category. The static instance refers to the PlayRound built
 * last.
 */
package game.table;

import core.Actions;
import app.core.Sounds;
import app.screen.GameplayScreen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class PlayRound extends Table {
    public static PlayRound instance;

    public int revealCount;

    public PlayRound(float x, float y, int align, float scaleVal) {
        super(x, y, align, scaleVal);
        revealCount = 0;
        instance = this;
        initPositions();
    }

    public static int getRevealCount(PlayRound instance) {
        return instance.revealCount;
    }

    public static int incrementRevealCount(PlayRound instance) {
        // Returns the count as it was before the increase.
        return instance.revealCount++;
    }

    @Override
    public void spreadHand(int points, int category) {
        revealCount = 0;
        float cx = cardAnchor.x;
        float cy = cardAnchor.y;

        // Gap between card centres: width 100 with baseScale 1 gives 80, so the cards sit at cx -
        // 80, cx and cx + 80.
        float spacing = cards.get(0).getWidth() * 0.8f * baseScale;

        for (final Card card : cards) {
            Actions.rotateTo(card, 0f, 0.3f, Interpolation.linear, null);
            Actions.scaleTo(card, baseScale, baseScale, 0.4f, Interpolation.linear, null);

            // A new listener is added on every call; Card.reset clears them before the next round.
            card.addListener(new ClickListener() {
                @Override
                public void exit(InputEvent event, float px, float py, int pointer, Actor toActor) {
                    // The reveal fires when the first pointer leaves the card; events from any
                    // other pointer are ignored.
                    if (pointer != 0) return;
                    // Skipping cards already revealed keeps each card from being counted twice.
                    if (card.revealed) return;

                    Sounds.playPunch();
                    GameplayScreen.instance.handWidget.setVisible(false);
                    card.reveal();
                    incrementRevealCount(PlayRound.this);

                    // react once all three cards are turned over
                    if (getRevealCount(PlayRound.this) == 3) {
                        // category 0 gets "yeah" for exactly 9 points or "disappoint" for 3 or fewer.
                        // Any other category gets "surprise".
                        if (category > 0) Sounds.playSurprise();
                        if (points == 9 && category == 0) Sounds.playYeah();
                        // Category 0 with 4 to 8 points plays no sound.
                        if (points <= 3 && category == 0) Sounds.playDisappoint();
                    }
                    super.exit(event, px, py, pointer, toActor);
                }
            });
        }

        Actions.moveTo(cards.get(0), cx - spacing, cy, Align.center, 0.4f, Interpolation.linear, null);
        Actions.moveTo(cards.get(1), cx, cy, Align.center, 0.4f, Interpolation.linear, null);
        Actions.moveTo(cards.get(2), cx + spacing, cy, Align.center, 0.4f, Interpolation.linear, null);
    }

    public final void initPositions() {
        winPopup.setPosition(350f, getHeight() / 2f);
        balanceLabel.setVisible(false);
        // Puts the card anchor 350 to the right of getX(), replacing the position set in the Table
        // constructor.
        cardAnchor.set(getX() + 350f, getY(Align.center));
        messageGroup.setPosition(350f, getHeight() / 2f, Align.center);
    }
}
