/*
 * Shows a short-lived label at a chosen alignment point of an anchor actor, then removes it.
 */
package common;

import app.core.Fonts;
import app.core.UiFactory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A short message at an actor (align and offsets) that fades away by itself.
 */
public class Toast {
    public static void show(Actor anchor, String text, Color color, float scale, int offsetX, int offsetY, int align, Group parent) {
        Label label = UiFactory.createTextLabelSimple(Fonts.defaultFont, text, color, scale, anchor.getX(align) + offsetX, anchor.getY(align) + offsetY, align, parent);
        // The label stays fully visible for 1.5 s and fades over 0.5 s, then removeActor detaches
        // it from its parent, so repeated toasts do not stay behind.
        label.addAction(Actions.sequence(Actions.delay(1.5f), Actions.fadeOut(0.5f), Actions.removeActor()));
    }
}
