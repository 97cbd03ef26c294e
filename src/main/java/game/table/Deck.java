/*
 * Builds 52 cards once and reuses them every round: a shuffled list read in order by drawCard,
 * with nextIndex marking the next card to hand out. Cards wait in deckArea until moveToDealt moves
 * them into dealtArea, and reset rewinds the index, swaps in the chosen back and reshuffles.
 * dealtArea and deckArea are static, so moveToDealt acts on whichever Deck was built last.
 */
package game.table;

import app.menu.SettingsScreen;
import app.screen.GameplayScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Deck extends Group {
    public static Group dealtArea;
    public static Group deckArea;

    public List<Card> cards;
    public int nextIndex;
    public float cardX;
    public float cardY;
    public Map<String, Card> cardsById;

    public Deck() {
        nextIndex = 0;
        cardX = gameGDX.BaseScreen.WIDTH / 2;
        cardY = gameGDX.BaseScreen.HEIGHT / 2;
        GameplayScreen.headerLayer.addActor(this);

        dealtArea = new Group();
        deckArea = new Group();
        // dealtArea is added first, so dealt cards are drawn beneath the undealt pile.
        addActor(dealtArea);
        addActor(deckArea);

        cards = new ArrayList<>();
        cardsById = new HashMap<>();

        String cardId = "";
        // Ranks 1 to 13 with four suit letters give 52 ids such as "1c" or "13s", and each id is
        // also the front texture name passed to Card.
        for (int rank = 1; rank <= 13; rank++) {
            for (int suitIndex = 0; suitIndex < 4; suitIndex++) {
                if (suitIndex == 0) cardId = rank + "c";
                if (suitIndex == 1) cardId = rank + "d";
                if (suitIndex == 2) cardId = rank + "h";
                if (suitIndex == 3) cardId = rank + "s";

                Card card = new Card(cardId, "back_" + 0, cardX, cardY, this);
                cards.add(card);
                cardsById.put(cardId, card);
            }
        }
        // Besides reordering the list, the shuffle moves every card from this group into deckArea.
        shuffle();
    }

    public static void moveToDealt(Actor card) {
        deckArea.removeActor(card);
        dealtArea.addActor(card);
    }

    public void hideUndealt() {
        for (int i = nextIndex; i < cards.size(); i++) {
            cards.get(i).setVisible(false);
        }
    }

    public Card drawCard() {
        // Precondition: nextIndex is below 52; a 53rd draw without reset throws
        // IndexOutOfBoundsException.
        Card card = cards.get(nextIndex);
        nextIndex++;
        return card;
    }

    public void reset() {
        setVisible(true);
        nextIndex = 0;
        for (Card card : cards) {
            // The back chosen in Settings, read each round so that a new choice shows at once.
            card.backFace = new TextureRegionDrawable(app.core.GameAssets.getTexture("back_" + SettingsScreen.selectedBack));
            // The new back is assigned before card.reset, which shows backFace, so the card turns
            // face down with the new back.
            card.reset();
            card.setVisible(true);
        }
        shuffle();
    }

    public final void shuffle() {
        Collections.shuffle(cards);
        deckArea.clearChildren();
        for (Card card : cards) {
            // Inserting each card at index 0 reverses the order, so cards.get(0), the next card
            // drawn, ends up as the last child and is drawn on top of the pile.
            deckArea.addActorAt(0, card);
        }
    }
}
