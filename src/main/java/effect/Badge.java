package effect;

import app.core.UiFactory;

import m3.Group;
import m3.Touchable;

import o3.Image;

/**
 * The promo badge: a small pulsing gift placed beside a button. Callers decide whether to show it
 * (remote value "isShowAdfly"). It lets taps through to the button below.
 */
public class Badge {
    public static Image show(float x, float y, int align, Group parent, float scale) {
        Image badge = UiFactory.createImageAt("boxGift", x, y, align, 64, 64, parent);
        badge.j0(1);
        badge.o0(scale);
        badge.s0(Touchable.disabled);
        badge.k(n3.a_2.i(n3.a_2.v(n3.a_2.u(scale * 1.15f, scale * 1.15f, 0.5f, j3.e_2.d),
                n3.a_2.u(scale, scale, 0.5f, j3.e_2.d))));
        return badge;
    }
}
