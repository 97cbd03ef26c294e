package game.table;

import app.core.Helpers;
import app.core.UiFactory;

import j3.l_2;

/**
 * Avatar frame with a name image held at a fixed point inside it. The label scale is kept so that
 * a rename can apply it again.
 */
public class PlayerAvatar extends m3.e_2 {
    public l_2 position;
    public o3.d_2 frame;
    public o3.Image nameLabel;
    public float scale;

    public PlayerAvatar(String name, float x, float y, int align, m3.e_2 parent, float scaleVal) {
        parent.C0(this);

        frame = UiFactory.createImageFor("boxAva", this);
        Helpers.scaleUniform(frame, scaleVal);
        Helpers.applyLayoutWith(this, x, y, align, frame.I(), frame.y(), parent);
        frame.m0(I() / 2, y() / 2, 1);

        position = new l_2(frame.K(1), frame.M(1));
        nameLabel = UiFactory.createImageSimple(name, position.a, position.b, 1, this);
        nameLabel.q0(frame.I(), frame.y());
        nameLabel.m0(position.a, position.b, 1);

        // Stored so that setAvatarName applies the same 0.8 scale after it lays out a new name.
        scale = 0.8f;
        Helpers.scaleUniform(nameLabel, scale);
    }

    public void setAvatarName(String name) {
        // Runs the same size, scale and position steps as the constructor, so a renamed label
        // matches the first one.
        Helpers.layoutImage(nameLabel, name);
        nameLabel.q0(frame.I(), frame.y());
        Helpers.scaleUniform(nameLabel, scale);
        nameLabel.m0(position.a, position.b, 1);
    }
}
