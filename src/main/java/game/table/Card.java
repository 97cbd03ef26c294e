package game.table;

import core.Actions;
import app.core.GameAssets;

import p3.k_2;

/**
 * cardId is the front texture name that the card was built with. setFace never changes it, so it
 * always names the original face.
 */
public class Card extends o3.d_2 {
    public String cardId;
    public boolean revealed;
    public float scale;
    public p3.e_2 backFace;
    public p3.e_2 frontFace;
    public p3.e_2 currentFace;

    public Card(String frontName, String backName, float x, float y, m3.e_2 parent) {
        revealed = false;
        scale = 1f;
        // Width and height are read from the back texture, not the front one.
        float width = GameAssets.getTexture(backName).c();
        float height = GameAssets.getTexture(backName).b();
        cardId = frontName;
        frontFace = new k_2(GameAssets.getTexture(frontName));
        currentFace = frontFace;
        backFace = new k_2(GameAssets.getTexture(backName));
        E0(backFace);
        q0(width, height);
        m0(x, y, 1);
        j0(1);
        parent.C0(this);
    }

    public void setFace(String frontName) {
        currentFace = new k_2(GameAssets.getTexture(frontName));
    }

    /**
     * The scale field sets the final size. Callers such as showResult and dealCard assign it
     * before the flip.
     */
    public void reveal() {
        revealed = true;
        final Card self = this;
        // flip: squash horizontally, swap to the current face, then restore the scale
        Actions.scaleTo(self, 0f, scale, 0.1f, j3.e_2.a, new m3.a_2() {
            @Override
            public boolean a(float delta) {
                // The face changes while the width is zero, halfway through the flip. It shows
                // currentFace, so a face set by setFace appears here.
                self.E0(Card.getCurrentFace(self));
                Actions.scaleTo(self, scale, scale, 0.1f, j3.e_2.a, null);
                return true;
            }
        });
    }

    public static p3.e_2 getCurrentFace(Card card) {
        return card.currentFace;
    }

    public void reset() {
        // Goes back to the built front face, so a face from setFace or swapCards does not carry
        // into the next round.
        currentFace = frontFace;
        E0(backFace);
        n0(0f);
        scale = 1f;
        o0(1f);
        m0(gameGDX.BaseScreen.WIDTH / 2, gameGDX.BaseScreen.HEIGHT / 2, 1);
        f0(u2.b_2.e);
        revealed = false;
        p();
    }
}
