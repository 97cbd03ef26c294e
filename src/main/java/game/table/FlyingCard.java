package game.table;

import core.Actions;
import app.core.Helpers;

public class FlyingCard extends o3.Image {
    public FlyingCard(String textureName, float x, float y, m3.e_2 parent) {
        Helpers.layoutImageSized(this, textureName, x, y, parent);
        // Starts the endless swing between the laid-out position and 100 units to the left of x.
        moveTo(x - 100f, y);
    }

    public static void moveCard(FlyingCard card, float x, float y) {
        card.moveTo(x, y);
    }

    // moves to the target, back to the start, and repeats
    public final void moveTo(final float x, final float y) {
        final float startX = K(1);
        final float startY = M(1);
        final FlyingCard dummy = this;
        Actions.moveTo(dummy, x, y, 1, 0.4f, j3.e_2.d, new m3.a_2() {
            @Override
            public boolean a(float delta) {
                Actions.moveTo(dummy, startX, startY, 1, 0.4f, j3.e_2.d, new m3.a_2() {
                    @Override
                    public boolean a(float delta2) {
                        moveCard(dummy, x, y);
                        return true;
                    }
                });
                return true;
            }
        });
    }
}
