/*
 * An image that shuttles without end between its starting point and a point 100 to its left,
 * taking 0.4 s each way. moveTo runs one trip out and back whose final step calls moveTo again
 * through moveCard, so the loop never stops.
 */
package game.table;

import core.Actions;
import app.core.Helpers;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class FlyingCard extends Image {
    public FlyingCard(String textureName, float x, float y, Group parent) {
        Helpers.layoutImageSized(this, textureName, x, y, parent);
        moveTo(x - 100f, y);
    }

    public static void moveCard(FlyingCard card, float x, float y) {
        card.moveTo(x, y);
    }

    // moves to the target, back to the start, and repeats
    public final void moveTo(final float x, final float y) {
        // The start is read on each call; since every trip ends back at the start, each loop uses
        // the same two points.
        final float startX = getX(Align.center);
        final float startY = getY(Align.center);
        final FlyingCard self = this;
        Actions.moveTo(self, x, y, Align.center, 0.4f, Interpolation.smoother, new Action() {
            @Override
            public boolean act(float delta) {
                Actions.moveTo(self, startX, startY, Align.center, 0.4f, Interpolation.smoother, new Action() {
                    @Override
                    public boolean act(float delta2) {
                        moveCard(self, x, y);
                        return true;
                    }
                });
                return true;
            }
        });
    }
}
