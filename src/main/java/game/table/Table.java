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

import j3.l_2;

import java.util.ArrayList;
import java.util.List;

import o3.g_2;

public class Table extends m3.e_2 {
    public o3.Image avatarImage;
    public g_2 balanceLabel;
    public Particle winPopup;
    public g_2 primaryMessage;
    public g_2 secondaryMessage;
    public m3.e_2 infoPanel;
    public m3.e_2 messageGroup;
    public List<Card> cards;
    /**
     * startBalance takes a snapshot of balance in clearRound.
     */
    public long startBalance = 1000L;
    public float baseScale;
    public long balance = 1000L;
    public long earnedTotal = 0L;
    public long lastGain = 0L;
    public g_2 ownerLabel;
    public boolean raised = false;
    public String ownerName;
    public p3.e_2 ownerImage;
    public l_2 cardAnchor;
    public int seatIndex = 0;
    public boolean roundEnded = false;
    /**
     * Static and shared by every Table. Any table's clearRound sets it back to 0.
     */
    public static int raiseCount = 0;

    public Table(float x, float y, int align, float scaleVal) {
        initView(x, y, align, scaleVal);
        cards = new ArrayList<>();
        createPanels();
        cardAnchor = new l_2(K(4), M(4) - 40f);
    }

    public void dealCard(final Card card) {
        Sounds.playPlayCard();
        cards.add(card);
        // Set before the shrink to 0.5, so a later reveal restores the card to baseScale.
        card.scale = baseScale;
        m3.b_2 dummy = card;
        Actions.scaleTo(dummy, 0.5f, 0.5f, 0.4f, j3.e_2.a, null);
        Actions.rotateTo(dummy, Helpers.randomInt(0, 360), 0.4f, j3.e_2.a, null);

        float offsetX = Helpers.randomInt(-10, 10);
        float offsetY = Helpers.randomInt(-10, 10);
        l_2 anchor = cardAnchor;
        Actions.moveTo(dummy, anchor.a + offsetX, anchor.b + offsetY, 1, 0.4f, j3.e_2.d, new m3.a_2() {
            @Override
            public boolean a(float delta) {
                // The card changes area only after it arrives at the anchor.
                Deck.moveToDealt(card);
                return true;
            }
        });
    }

    /**
     * Example: 257 becomes 250. With a pending 100 the total is 350, and if balance is 300 this
     * goes all in instead.
     */
    public void settle(long withdrawAmount) {
        // bets are rounded down to a multiple of 10
        withdrawAmount = (withdrawAmount / 10) * 10;

        long pendingGainAmount = pendingGain();
        long newGain = pendingGainAmount + withdrawAmount;

        if (!canAfford(newGain)) {
            allIn();
            return;
        }

        if (withdrawAmount == 0) {
            Sounds.playFollow();
            showMessage("THEO", true);
        }

        // When withdrawAmount is 0 and the total equals balance, both messages run. The later one
        // replaces the first, because showMessage hides the other label.
        if (newGain == balance) {
            Sounds.playBet(0);
            showMessage("TẤT TAY", true);
        }

        if (withdrawAmount > 0 && newGain < balance) {
            Sounds.playBet(0);
            showMessage("TỐ +" + withdrawAmount + "K", true);
        }

        earnedTotal += newGain;
        balance -= newGain;
        balanceLabel.N0(NumberFormatter.abbreviate(balance));
        ChipManager.instance.addChips(K(1), M(1), newGain, earnedTotal);
        lastGain = newGain;
    }

    /**
     * addBalance(-balance) always leaves exactly 0, since the result is never negative.
     */
    public void allIn() {
        Sounds.playBet(0);
        showMessage("TẤT TAY", true);
        long allInAmount = balance;
        addBalance(-allInAmount);
        earnedTotal += allInAmount;
        ChipManager.instance.addChips(K(1), M(1), allInAmount, earnedTotal);
        lastGain = allInAmount;
    }

    public boolean canAfford(long amount) {
        return (balance - amount) >= 0;
    }

    /**
     * Cards are hidden and taken off this table only. They stay in the Deck for reset.
     */
    public void clearRound() {
        startBalance = balance;
        winPopup.playing = false;
        roundEnded = false;
        raised = false;
        raiseCount = 0;
        lastGain = 0L;

        for (Card card : cards) {
            card.t0(false);
        }
        cards.clear();

        m3.e_2 msgGroup = messageGroup;
        // Returns messageGroup to scale 3 and alpha 0, the same start state that showMessage
        // animates from.
        Actions.scaleTo(msgGroup, 3f, 3f, 0.2f, j3.e_2.d, null);
        Actions.colorTo(msgGroup, new u2.b_2(1f, 1f, 1f, 0f), 0.2f, j3.e_2.d, null);
    }

    public final void createLabels() {
        m3.b_2 boxAva = UiFactory.createImageCenteredAuto(GameAssets.getTexture("boxAva"), this);
        avatarImage = UiFactory.createImageAt("ava" + 0,
            boxAva.K(1),
            boxAva.M(1),
            1,
            (int) (boxAva.I() * 0.9f),
            (int) (boxAva.y() * 0.9f),
            this);
        balanceLabel = UiFactory.createTextLabelFont("1k", 8, u2.b_2.x, 1f,
            boxAva.K(16) + 10f, boxAva.M(1), 12, 250f, 60f, this);
        ownerLabel = UiFactory.createTextLabelFont("Bạn", 8, u2.b_2.e, 0.9f,
            boxAva.K(16) + 10f, boxAva.M(1), 10, 250f, 60f, this);
    }

    /**
     * Pays only what is still owed. For example, with pendingAmount 500 and earnedTotal 200 it
     * pays 300.
     */
    public void updateBalance() {
        long pendingGainAmount = pendingGain();
        if (!canAfford(pendingGainAmount)) {
            allIn();
            return;
        }
        Sounds.playFollow();
        showMessage("THEO", true);
        earnedTotal += pendingGainAmount;
        lastGain = pendingGainAmount;
        balance -= pendingGainAmount;
        balanceLabel.N0(NumberFormatter.abbreviate(balance));
        ChipManager.instance.addChips(K(1), M(1), pendingGainAmount, earnedTotal);
    }

    public long pendingGain() {
        return ChipManager.instance.pendingAmount - earnedTotal;
    }

    public final void initView(float x, float y, int align, float scaleVal) {
        q0(100f, 100f);
        m0(x, y, align);
        j0(1);
        o0(0.7f);
        baseScale = scaleVal;
        GameplayScreen.headerLayer.C0(this);
    }

    public boolean isFinished() {
        // True only once something was paid in and nothing is left.
        return ((earnedTotal > 0) && (balance == 0));
    }

    public final void createPanels() {
        infoPanel = new m3.e_2();
        infoPanel.q0(I(), y());
        infoPanel.l0(J(), L());
        GameplayScreen.overlayLayer.C0(infoPanel);

        createLabels();
        messageGroup = new m3.e_2();
        messageGroup.q0(180f, 100f);
        // Starts at scale 3 to match the state that showMessage resets to before each message.
        messageGroup.m0(I() / 2f, -110f, 1);
        messageGroup.j0(1);
        messageGroup.o0(3f);
        messageGroup.s0(m3.i_2.disabled);

        primaryMessage = UiFactory.createTextLabel(
            Fonts.bold, "1 NÚT", 1, u2.b_2.e, 0.8f, 90f, 50f, 1,
            680f, 100f, messageGroup);
        secondaryMessage = UiFactory.createTextLabel(
            Fonts.regular, "1 NÚT", 1, u2.b_2.e, 0.8f, 90f, 50f, 1,
            680f, 100f, messageGroup);

        infoPanel.C0(messageGroup);
        winPopup = new Particle("win2", I() / 2f, y() / 2f, 1f, true, false, infoPanel);
    }

    public void raise() {
        Sounds.playTurnOff();
        showMessage("ÚP", true);
        raised = true;
        raiseCount++;
        for (Card card : cards) {
            card.f0(u2.b_2.g);
        }
    }

    public void refundChips(long refundAmount) {
        showMessage("NHẬN LẠI " + refundAmount + "K", true);
        addBalance(refundAmount);
    }

    public void dealRound(int points, int index) {
        for (Card card : cards) {
            m3.b_2 dummy = card;
            Actions.rotateTo(dummy, 0f, 0.3f, j3.e_2.a, null);
        }
        layoutCards(baseScale * 0.6f);
    }

    public void setPanelVisible(boolean visible) {
        t0(visible);
        infoPanel.t0(visible);
    }

    public void setAvatarLabel(String imageName) {
        Helpers.layoutImage(avatarImage, imageName);
    }

    public void setPlayer(p3.e_2 avatarImg, String ownerName, long balanceAmount, int seatIdx) {
        // Long division truncates, so 1234 becomes 1230 and -15 becomes -10.
        balanceAmount = (balanceAmount / 10) * 10;
        ownerImage = avatarImg;
        this.ownerName = ownerName;
        balance = balanceAmount;
        // Zero delta only refreshes the label. With a negative balance, addBalance returns early
        // and the label keeps its old text.
        addBalance(0L);
        setOwnerName(ownerName);
        avatarImage.E0(avatarImg);
        seatIndex = seatIdx;
    }

    public void setCardFaces(List<String> frontNames) {
        for (int i = 0; i < frontNames.size(); i++) {
            cards.get(i).setFace(frontNames.get(i));
        }
    }

    public void setBalance(long amount) {
        balance = amount;
        balanceLabel.K0(1f);
        Helpers.fitText(balanceLabel, NumberFormatter.abbreviate(balance));
    }

    public void setOwnerName(String nameText) {
        ownerLabel.K0(0.9f);
        Helpers.fitText(ownerLabel, nameText);
    }

    public void showWinPopup() {
        winPopup.playing = true;
    }

    /**
     * Runs once per round. Only clearRound clears roundEnded.
     */
    public void showResult(int points, int resultType) {
        if (roundEnded) return;
        roundEnded = true;
        GameplayScreen.instance.handWidget.t0(false);

        for (Card card : cards) {
            // Set before reveal, so each flip ends at scale 0.5.
            card.scale = 0.5f;
            card.reveal();
            card.p();
        }

        layoutCards(0.3f);

        String resultMessage = "";
        if (resultType == 1) resultMessage = "ẢNH";
        else if (resultType == 2) resultMessage = "LIÊNG";
        else if (resultType == 3) resultMessage = "SÁP";

        // Type 0 shows the points on the primary label. Types 1 to 3 show a name on the secondary
        // label, and any other type shows an empty string there.
        boolean isQuitMessage = resultType == 0;
        showMessage(isQuitMessage ? points + " ĐIỂM" : resultMessage, isQuitMessage);
    }

    public final void showMessage(String text, boolean isPrimary) {
        primaryMessage.t0(false);
        secondaryMessage.t0(false);
        g_2 label = isPrimary ? primaryMessage : secondaryMessage;
        label.t0(true);
        label.N0(text);
        // Every call restarts from scale 3 and alpha 0 and takes 0.4 s to reach full size and
        // alpha. Only one label is ever visible.
        messageGroup.o0(3f);
        messageGroup.e0(1f, 1f, 1f, 0f);
        m3.e_2 msgGroup = messageGroup;
        Actions.scaleTo(msgGroup, 1f, 1f, 0.4f, j3.e_2.d, null);
        Actions.colorTo(msgGroup, new u2.b_2(1f, 1f, 1f, 1f), 0.4f, j3.e_2.d, null);
    }

    public void switchPlayer(p3.e_2 avatarImg, String ownerName, long balanceAmount, boolean force) {
        // Without force, the player swaps at once and keeps the current seatIndex.
        if (!force) {
            setPlayer(avatarImg, ownerName, balanceAmount, seatIndex);
            return;
        }

        float startX = infoPanel.J();
        float startY = infoPanel.L();
        // Seat 0 moves 600 left, seat 1 moves 600 right and seat 2 moves 300 on y. Other seats
        // move nowhere but still swap after 0.6 s.
        float targetX = seatIndex == 0 ? startX - 600f : startX;
        if (seatIndex == 1) targetX = startX + 600f;

        float targetY = startY;
        if (seatIndex == 2) targetY = startY + 300f;

        final p3.e_2 newAvatar = avatarImg;
        final String newOwner = ownerName;
        final long newBalance = balanceAmount;
        final Table table = this;
        final float originX = startX;
        final float originY = startY;

        // slide out, swap the player, then slide back in
        Actions.moveTo(table, targetX, targetY, 12, 0.6f, j3.e_2.d, new m3.a_2() {
            @Override
            public boolean a(float delta) {
                table.setPlayer(newAvatar, newOwner, newBalance, seatIndex);
                Actions.moveTo(table, originX, originY, 12, 0.6f, j3.e_2.d, null);
                return true;
            }
        });
    }

    /**
     * Needs at least as many cards here as on otherTable. Both lines read cardId, which setFace
     * leaves alone, so their order does not matter.
     */
    public void swapCards(Table otherTable) {
        int count = otherTable.cards.size();
        for (int i = 0; i < count; i++) {
            Card otherCard = otherTable.cards.get(i);
            Card myCard = cards.get(i);

            otherCard.setFace(myCard.cardId);
            myCard.setFace(otherCard.cardId);
        }
    }

    public void addBalance(long delta) {
        long newBalance = balance + delta;
        // A change that would go below zero is ignored as a whole, with no partial deduction.
        if (newBalance < 0) return;
        balance = newBalance;
        balanceLabel.K0(1f);
        Helpers.fitText(balanceLabel, NumberFormatter.abbreviate(balance));
    }

    /**
     * Needs at least three cards and places only the first three. For example, a card width of 100
     * at 0.3 gives offsets of ±30 around the anchor.
     */
    public final void layoutCards(float scaleVal) {
        l_2 anchor = cardAnchor;
        float cx = anchor.a;
        float cy = anchor.b;
        float cardWidth = cards.get(0).I();
        float spacing = cardWidth * scaleVal;

        m3.b_2 firstCard = cards.get(0);
        Actions.moveTo(firstCard, cx - spacing, cy, 1, 0.4f, j3.e_2.a, null);
        m3.b_2 secondCard = cards.get(1);
        Actions.moveTo(secondCard, cx, cy, 1, 0.4f, j3.e_2.a, null);
        m3.b_2 thirdCard = cards.get(2);
        Actions.moveTo(thirdCard, cx + spacing, cy, 1, 0.4f, j3.e_2.a, null);
    }
}
