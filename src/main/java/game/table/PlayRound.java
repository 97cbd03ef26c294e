package game.table;

import core.Actions;
import app.core.Sounds;
import app.screen.GameplayScreen;

import j3.l_2;

public class PlayRound extends Table {
    public static PlayRound instance;

    public int revealCount;

    public PlayRound(float x, float y, int align, float scaleVal) {
        super(x, y, align, scaleVal);
        revealCount = 0;
        instance = this;
        // Runs after super has built cardAnchor, winPopup, balanceLabel and messageGroup, and
        // replaces their positions from Table.
        initPositions();
    }

    public static int getRevealCount(PlayRound instance) {
        return instance.revealCount;
    }

    /**
     * Returns the count from before the increment.
     */
    public static int incrementRevealCount(PlayRound instance) {
        return instance.revealCount++;
    }

    @Override
    public void dealRound(int points, int index) {
        revealCount = 0;
        final l_2 anchor = cardAnchor;
        float cx = anchor.a;
        float cy = anchor.b;

        float spacing = cards.get(0).I() * 0.8f * baseScale;

        for (final Card card : cards) {
            m3.b_2 targetCard = card;
            Actions.rotateTo(targetCard, 0f, 0.3f, j3.e_2.a, null);
            Actions.scaleTo(targetCard, baseScale, baseScale, 0.4f, j3.e_2.a, null);

            card.m(new p3.c_2() {
                @Override
                public void b(m3.f_2 event, float px, float py, int pointer, m3.b_2 listener) {
                    // Only the first touch pointer counts.
                    if (pointer != 0) return;
                    // reveal() sets revealed before the count goes up, so tapping a card twice
                    // counts it once. The count can reach 3 only once.
                    if (card.revealed) return;

                    Sounds.playPunch();
                    GameplayScreen.instance.handWidget.t0(false);
                    card.reveal();
                    incrementRevealCount(PlayRound.this);

                    // react once all three cards are turned over
                    if (getRevealCount(PlayRound.this) == 3) {
                        // index 0 gets "yeah" for exactly 9 points or "disappoint" for 3 or fewer.
                        // Any other index gets "surprise".
                        if (index > 0) Sounds.playSuprise();
                        if (points == 9 && index == 0) Sounds.playYeah();
                        if (points <= 3 && index == 0) Sounds.playDisappoint();
                    }
                    super.b(event, px, py, pointer, listener);
                }
            });
        }

        m3.b_2 firstCard = cards.get(0);
        Actions.moveTo(firstCard, cx - spacing, cy, 1, 0.4f, j3.e_2.a, null);
        m3.b_2 secondCard = cards.get(1);
        Actions.moveTo(secondCard, cx, cy, 1, 0.4f, j3.e_2.a, null);
        m3.b_2 thirdCard = cards.get(2);
        Actions.moveTo(thirdCard, cx + spacing, cy, 1, 0.4f, j3.e_2.a, null);
    }

    public final void initPositions() {
        winPopup.setPosition(350f, y() / 2f);
        balanceLabel.t0(false);
        // Puts the card anchor 350 to the right of J(), replacing the position set in the Table
        // constructor.
        cardAnchor.b(J() + 350f, M(1));
        messageGroup.m0(350f, y() / 2f, 1);
    }
}
