package effect;

import app.core.UiFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.utils.Align;

/**
 * The promo badge: a small pulsing gift placed beside a button. Callers decide whether to show it
 * (remote value "isShowAdfly"). It lets taps through to the button below.
 */
public class Badge {
    public static Image show(float x, float y, int align, Group parent, float scale) {
        Image badge = UiFactory.createImageAt("boxGift", x, y, align, 64, 64, parent);
        badge.setOrigin(Align.center);
        badge.setScale(scale);
        badge.setTouchable(Touchable.disabled);
        badge.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale * 1.15f, scale * 1.15f, 0.5f, Interpolation.smoother),
                Actions.scaleTo(scale, scale, 0.5f, Interpolation.smoother))));
        return badge;
    }
}
