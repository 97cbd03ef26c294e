/*
 * One seat at the table: avatar, balance, name and the cards dealt to it, with betting state held
 * in balance, betTotal and lastBet. The seat group sits in headerLayer, while infoPanel, which
 * holds the message labels and the win particle, sits at the same spot in overlayLayer. Bets are
 * measured against ChipManager.instance.currentBet, and each bet passes its chips to
 * ChipManager.addChips. foldCount is static and shared by every seat.
 */
package game.table;

import game.battle.ChipManager;
import app.config.NumberFormatter;
import core.Actions;
import app.core.Fonts;
import app.core.GameAssets;
import app.core.Helpers;
import app.core.Particle;
import app.core.Sounds;
import app.core.UiFactory;
import app.screen.GameplayScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

public class Table extends Group {
    public Image avatarImage;
    public Label balanceLabel;
    public Particle winPopup;
    public Label primaryMessage;
    public Label secondaryMessage;
    public Group infoPanel;
    public Group messageGroup;
    public List<Card> cards;
    /**
     * Holds the balance as it stood when clearRound last ran.
     */
    public long startBalance = 1000L;
    public float baseScale;
    public long balance = 1000L;
    /**
     * What this seat has put in during the round; amountOwed compares it with the table-wide
     * current bet.
     */
    public long betTotal = 0L;
    public long lastBet = 0L;
    public Label ownerLabel;
    public boolean folded = false;
    public String ownerName;
    public Drawable ownerImage;
    public Vector2 cardAnchor;
    /**
     * Chooses the slide direction used by switchPlayer; setPlayer stores it.
     */
    public int slideSide = 0;
    public boolean roundEnded = false;
    /**
     * Shared by all seats: each fold adds one, and clearRound on any seat sets it back to 0.
     */
    public static int foldCount = 0;

    public Table(float x, float y, int align, float scaleVal) {
        // initView must run first, because createPanels sizes and places infoPanel from this
        // group's size and position.
        initView(x, y, align, scaleVal);
        cards = new ArrayList<>();
        createPanels();
        // The anchor sits 40 below the bottom centre: a seat centred at (200, 300) has its 100 by
        // 100 box bottom at y 250, so the anchor is (200, 210).
        cardAnchor = new Vector2(getX(Align.bottom), getY(Align.bottom) - 40f);
    }

    public void dealCard(final Card card) {
        Sounds.playPlayCard();
        cards.add(card);
        // Stores the scale that a later reveal grows back to.
        card.scale = baseScale;
        Actions.scaleTo(card, 0.5f, 0.5f, 0.4f, Interpolation.linear, null);
        Actions.rotateTo(card, Helpers.randomInt(0, 360), 0.4f, Interpolation.linear, null);

        // Small random offsets and a random rotation make the dealt pile look uneven.
        float offsetX = Helpers.randomInt(-10, 10);
        float offsetY = Helpers.randomInt(-10, 10);
        Actions.moveTo(card, cardAnchor.x + offsetX, cardAnchor.y + offsetY, Align.center, 0.4f, Interpolation.smoother, new Action() {
            @Override
            public boolean act(float delta) {
                // The card moves into dealtArea only after it has landed.
                Deck.moveToDealt(card);
                return true;
            }
        });
    }

    public void raise(long raiseAmount) {
        // bets are rounded down to a multiple of 10
        raiseAmount = (raiseAmount / 10) * 10;

        // Example: with currentBet 500, betTotal 200 and raiseAmount 257, the raise becomes 250,
        // owed is 300 and newBet is 550.
        long owedAmount = amountOwed();
        long newBet = owedAmount + raiseAmount;

        // If the total cannot be covered, the whole balance goes in instead and none of the
        // messages below run.
        if (!canAfford(newBet)) {
            allIn();
            return;
        }

        if (raiseAmount == 0) {
            Sounds.playFollow();
            showMessage("THEO", true);
        }

        // When raiseAmount is 0 and the total equals balance, both messages run. The later one
        // replaces the first, because showMessage hides the other label.
        if (newBet == balance) {
            Sounds.playBet(0);
            showMessage("TẤT TAY", true);
        }

        // With a positive raise, newBet is here either equal to or below balance, so only one of
        // these two messages shows.
        if (raiseAmount > 0 && newBet < balance) {
            Sounds.playBet(0);
            showMessage("TỐ +" + raiseAmount + "K", true);
        }

        // Continuing the example, a balance of 1000 drops to 450 and betTotal rises to 750.
        betTotal += newBet;
        balance -= newBet;
        // The label is set directly here, without the font reset and fit that addBalance applies.
        balanceLabel.setText(NumberFormatter.abbreviate(balance));
        ChipManager.instance.addChips(getX(Align.center), getY(Align.center), newBet, betTotal);
        lastBet = newBet;
    }

    public void allIn() {
        Sounds.playBet(0);
        showMessage("TẤT TAY", true);
        // Read before addBalance sets the balance to 0.
        long allInAmount = balance;
        addBalance(-allInAmount);
        betTotal += allInAmount;
        ChipManager.instance.addChips(getX(Align.center), getY(Align.center), allInAmount, betTotal);
        lastBet = allInAmount;
    }

    public boolean canAfford(long amount) {
        // Any amount up to the balance passes, so an exact match counts as affordable and leads to
        // the all-in message in raise.
        return (balance - amount) >= 0;
    }

    public void clearRound() {
        startBalance = balance;
        winPopup.playing = false;
        roundEnded = false;
        folded = false;
        // Resets the fold counter shared by all seats.
        foldCount = 0;
        lastBet = 0L;

        // Cards are hidden and dropped from this seat but stay in the Deck, whose reset makes them
        // visible again.
        for (Card card : cards) {
            card.setVisible(false);
        }
        cards.clear();

        // Zooms the message out and fades it to transparent, the same state showMessage starts
        // from.
        Actions.scaleTo(messageGroup, 3f, 3f, 0.2f, Interpolation.smoother, null);
        Actions.colorTo(messageGroup, new Color(1f, 1f, 1f, 0f), 0.2f, Interpolation.smoother, null);
    }

    public final void createLabels() {
        Actor boxAva = UiFactory.createImageCenteredAuto(GameAssets.getTexture("boxAva"), this);
        // The avatar is 90% of the frame's size and centred on it.
        avatarImage = UiFactory.createImageAt("ava" + 0,
            boxAva.getX(Align.center),
            boxAva.getY(Align.center),
            Align.center,
            (int) (boxAva.getWidth() * 0.9f),
            (int) (boxAva.getHeight() * 0.9f),
            this);
        // Both labels start 10 to the right of the frame at its vertical centre; the balance is
        // anchored bottom-left so it sits above that line, the name top-left so it sits below.
        balanceLabel = UiFactory.createTextLabelAligned("1k", Align.left, Color.YELLOW, 1f,
            boxAva.getX(Align.right) + 10f, boxAva.getY(Align.center), Align.bottomLeft, 250f, 60f, this);
        ownerLabel = UiFactory.createTextLabelAligned("Bạn", Align.left, Color.WHITE, 0.9f,
            boxAva.getX(Align.right) + 10f, boxAva.getY(Align.center), Align.topLeft, 250f, 60f, this);
    }

    /**
     * Pays only what is still owed. For example, with currentBet 500 and betTotal 200 it
     * pays 300.
     */
    public void call() {
        long owedAmount = amountOwed();
        // If the balance cannot cover what is owed, the seat goes all in instead.
        if (!canAfford(owedAmount)) {
            allIn();
            return;
        }
        Sounds.playFollow();
        showMessage("THEO", true);
        betTotal += owedAmount;
        lastBet = owedAmount;
        balance -= owedAmount;
        balanceLabel.setText(NumberFormatter.abbreviate(balance));
        ChipManager.instance.addChips(getX(Align.center), getY(Align.center), owedAmount, betTotal);
    }

    public long amountOwed() {
        // Zero once this seat has matched the current bet.
        return ChipManager.instance.currentBet - betTotal;
    }

    public final void initView(float x, float y, int align, float scaleVal) {
        // A fixed 100 by 100 box; cardAnchor, messageGroup and infoPanel are all placed from it.
        setSize(100f, 100f);
        setPosition(x, y, align);
        setOrigin(Align.center);
        setScale(0.7f);
        // The card scale later used by dealCard and spreadHand.
        baseScale = scaleVal;
        GameplayScreen.headerLayer.addActor(this);
    }

    public boolean isAllIn() {
        // betTotal must be positive, so a seat with an empty balance that has not bet this round
        // is not counted as all in.
        return ((betTotal > 0) && (balance == 0));
    }

    public final void createPanels() {
        infoPanel = new Group();
        infoPanel.setSize(getWidth(), getHeight());
        // infoPanel takes this group's bottom-left corner but is not its child, so sliding the
        // seat in switchPlayer leaves the messages in place.
        infoPanel.setPosition(getX(), getY());
        GameplayScreen.overlayLayer.addActor(infoPanel);

        createLabels();
        messageGroup = new Group();
        messageGroup.setSize(180f, 100f);
        messageGroup.setPosition(getWidth() / 2f, -110f, Align.center);
        messageGroup.setOrigin(Align.center);
        messageGroup.setScale(3f);
        // With touch disabled, the message cannot catch input aimed at whatever lies beneath it.
        messageGroup.setTouchable(Touchable.disabled);

        primaryMessage = UiFactory.createTextLabel(
            Fonts.bold, "1 NÚT", Align.center, Color.WHITE, 0.8f, 90f, 50f, Align.center,
            680f, 100f, messageGroup);
        // Two labels in the same spot with different fonts; showMessage shows only one at a time.
        secondaryMessage = UiFactory.createTextLabel(
            Fonts.regular, "1 NÚT", Align.center, Color.WHITE, 0.8f, 90f, 50f, Align.center,
            680f, 100f, messageGroup);

        infoPanel.addActor(messageGroup);
        winPopup = new Particle("win2", getWidth() / 2f, getHeight() / 2f, 1f, true, false, infoPanel);
    }

    public void fold() {
        Sounds.playTurnOff();
        showMessage("ÚP", true);
        folded = true;
        foldCount++;
        for (Card card : cards) {
            card.setColor(Color.GRAY);
        }
    }

    public void refundChips(long refundAmount) {
        showMessage("NHẬN LẠI " + refundAmount + "K", true);
        // A negative refund that would take the balance below 0 is ignored by addBalance.
        addBalance(refundAmount);
    }

    public void spreadHand(int points, int category) {
        for (Card card : cards) {
            Actions.rotateTo(card, 0f, 0.3f, Interpolation.linear, null);
        }
        // Example: card width 100 and baseScale 1 give a gap of 60 between card centres.
        layoutCards(baseScale * 0.6f);
    }

    public void setPanelVisible(boolean visible) {
        setVisible(visible);
        infoPanel.setVisible(visible);
    }

    public void setAvatarImage(String imageName) {
        Helpers.layoutImage(avatarImage, imageName);
    }

    public void setPlayer(Drawable avatarImg, String ownerName, long balanceAmount, int side) {
        // Rounded down to a multiple of 10; for example, 1234 becomes 1230.
        balanceAmount = (balanceAmount / 10) * 10;
        ownerImage = avatarImg;
        this.ownerName = ownerName;
        balance = balanceAmount;
        // Adding 0 only refreshes and fits the balance label; a negative balance skips that
        // refresh.
        addBalance(0L);
        setOwnerName(ownerName);
        avatarImage.setDrawable(avatarImg);
        slideSide = side;
    }

    public void setCardFaces(List<String> frontNames) {
        for (int i = 0; i < frontNames.size(); i++) {
            // Needs at least as many cards as names; only currentFace changes, so each new face
            // shows at the card's next reveal.
            cards.get(i).setFace(frontNames.get(i));
        }
    }

    public void setBalance(long amount) {
        // Unlike addBalance, takes any amount, negative included, with no rounding.
        balance = amount;
        balanceLabel.setFontScale(1f);
        Helpers.fitText(balanceLabel, NumberFormatter.abbreviate(balance));
    }

    public void setOwnerName(String nameText) {
        // The font scale is reset before fitting, so each name starts from the same size.
        ownerLabel.setFontScale(0.9f);
        Helpers.fitText(ownerLabel, nameText);
    }

    public void showWinPopup() {
        // clearRound sets this back to false.
        winPopup.playing = true;
    }

    public void showResult(int points, int resultType) {
        // Runs once per round; clearRound clears the flag.
        if (roundEnded) return;
        roundEnded = true;
        GameplayScreen.instance.handWidget.setVisible(false);

        for (Card card : cards) {
            // Cards flip back to scale 0.5 and lose their click listeners, so the reveal handlers
            // from spreadHand stop firing.
            card.scale = 0.5f;
            card.reveal();
            card.clearListeners();
        }

        // The gap is 0.3 of a card width, for example 30 for a width of 100.
        layoutCards(0.3f);

        String resultMessage = "";
        if (resultType == 1) resultMessage = "ẢNH";
        else if (resultType == 2) resultMessage = "LIÊNG";
        else if (resultType == 3) resultMessage = "SÁP";

        // Type 0 shows the points in the primary label, so 7 gives "7 ĐIỂM"; types 1 to 3 show a
        // name in the secondary label, and any other type shows an empty one.
        boolean isPointsMessage = resultType == 0;
        showMessage(isPointsMessage ? points + " ĐIỂM" : resultMessage, isPointsMessage);
    }

    public final void showMessage(String text, boolean isPrimary) {
        // Both labels are hidden first, so only the chosen one shows.
        primaryMessage.setVisible(false);
        secondaryMessage.setVisible(false);
        Label label = isPrimary ? primaryMessage : secondaryMessage;
        label.setVisible(true);
        label.setText(text);
        messageGroup.setScale(3f);
        // Starts at scale 3 and transparent, then over 0.4 s zooms to 1 and fades in.
        messageGroup.setColor(1f, 1f, 1f, 0f);
        Actions.scaleTo(messageGroup, 1f, 1f, 0.4f, Interpolation.smoother, null);
        Actions.colorTo(messageGroup, new Color(1f, 1f, 1f, 1f), 0.4f, Interpolation.smoother, null);
    }

    public void switchPlayer(Drawable avatarImg, String ownerName, long balanceAmount, boolean slide) {
        // Without slide, the player swaps at once and keeps the current slideSide.
        if (!slide) {
            setPlayer(avatarImg, ownerName, balanceAmount, slideSide);
            return;
        }

        // infoPanel never moves and sits at this group's original bottom-left, so it marks the
        // point the slide returns to.
        float startX = infoPanel.getX();
        float startY = infoPanel.getY();
        // Side 0 moves 600 left, side 1 moves 600 right and side 2 moves 300 on y. Other sides
        // move nowhere but still swap after 0.6 s.
        float targetX = slideSide == 0 ? startX - 600f : startX;
        if (slideSide == 1) targetX = startX + 600f;

        float targetY = startY;
        if (slideSide == 2) targetY = startY + 300f;

        final Table table = this;

        // slide out, swap the player, then slide back in
        Actions.moveTo(table, targetX, targetY, Align.bottomLeft, 0.6f, Interpolation.smoother, new Action() {
            @Override
            public boolean act(float delta) {
                // The new player is set while the seat is away, 0.6 s in, and the seat slides back
                // over another 0.6 s; slideSide is read at this moment and passed on unchanged.
                table.setPlayer(avatarImg, ownerName, balanceAmount, slideSide);
                Actions.moveTo(table, startX, startY, Align.bottomLeft, 0.6f, Interpolation.smoother, null);
                return true;
            }
        });
    }

    public void swapCards(Table otherTable) {
        int count = otherTable.cards.size();
        for (int i = 0; i < count; i++) {
            Card otherCard = otherTable.cards.get(i);
            // Needs this seat to hold at least as many cards as the other seat.
            Card myCard = cards.get(i);

            // setFace leaves cardId untouched, so both lines read the original ids and the two
            // faces trade places; neither card moves.
            otherCard.setFace(myCard.cardId);
            myCard.setFace(otherCard.cardId);
        }
    }

    public void addBalance(long delta) {
        long newBalance = balance + delta;
        // A change that would drop below 0 is discarded and the label is left as it was; for
        // example, a balance of 100 with a delta of -150.
        if (newBalance < 0) return;
        balance = newBalance;
        balanceLabel.setFontScale(1f);
        Helpers.fitText(balanceLabel, NumberFormatter.abbreviate(balance));
    }

    public final void layoutCards(float scaleVal) {
        float cx = cardAnchor.x;
        float cy = cardAnchor.y;
        // Needs at least three cards, and only the first three are placed: at cx minus the gap, at
        // cx, and at cx plus the gap.
        float cardWidth = cards.get(0).getWidth();
        float spacing = cardWidth * scaleVal;

        Actions.moveTo(cards.get(0), cx - spacing, cy, Align.center, 0.4f, Interpolation.linear, null);
        Actions.moveTo(cards.get(1), cx, cy, Align.center, 0.4f, Interpolation.linear, null);
        Actions.moveTo(cards.get(2), cx + spacing, cy, Align.center, 0.4f, Interpolation.linear, null);
    }
}
