/*
 * A playing-card image that starts face down and flips to a chosen front. The back texture sets
 * the card's size, currentFace holds the front a flip will show, and the scale field is the scale
 * a flip grows back to, so callers set scale before calling reveal. reset puts the card back face
 * down at screen centre so it can be used again next round.
 */
package game.table;

import core.Actions;
import app.core.GameAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class Card extends Image {
    public String cardId;
    public boolean revealed;
    public float scale;
    public Drawable backFace;
    public Drawable frontFace;
    public Drawable currentFace;

    public Card(String frontName, String backName, float x, float y, Group parent) {
        revealed = false;
        scale = 1f;
        // The card's size comes from the back texture, not from the front.
        float width = GameAssets.getTexture(backName).getRegionWidth();
        float height = GameAssets.getTexture(backName).getRegionHeight();
        cardId = frontName;
        frontFace = new TextureRegionDrawable(GameAssets.getTexture(frontName));
        currentFace = frontFace;
        backFace = new TextureRegionDrawable(GameAssets.getTexture(backName));
        setDrawable(backFace);
        setSize(width, height);
        setPosition(x, y, Align.center);
        // A centred origin makes the flip squash toward the middle of the card rather than toward
        // its left edge.
        setOrigin(Align.center);
        parent.addActor(this);
    }

    public void setFace(String frontName) {
        currentFace = new TextureRegionDrawable(GameAssets.getTexture(frontName));
    }

    public void reveal() {
        revealed = true;
        final Card self = this;
        // flip: squash horizontally, swap to the current face, then restore the scale
        Actions.scaleTo(self, 0f, scale, 0.1f, Interpolation.linear, new Action() {
            @Override
            public boolean act(float delta) {
                // Reads currentFace rather than frontFace, so a face chosen through setFace after
                // construction is the one that shows.
                self.setDrawable(Card.getCurrentFace(self));
                // Grows back to the stored scale field, not to 1, so a card laid out smaller keeps
                // that size after the flip.
                Actions.scaleTo(self, scale, scale, 0.1f, Interpolation.linear, null);
                return true;
            }
        });
    }

    public static Drawable getCurrentFace(Card card) {
        return card.currentFace;
    }

    public void reset() {
        // Drops any face set by setFace, so the next reveal shows this card's own front again.
        currentFace = frontFace;
        setDrawable(backFace);
        setRotation(0f);
        scale = 1f;
        setScale(1f);
        setPosition(gameGDX.BaseScreen.WIDTH / 2, gameGDX.BaseScreen.HEIGHT / 2, Align.center);
        setColor(Color.WHITE);
        revealed = false;
        // Removes the reveal listeners added for the last hand, so they do not pile up on the
        // reused card.
        clearListeners();
    }
}
