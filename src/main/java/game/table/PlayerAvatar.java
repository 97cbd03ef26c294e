package game.table;

import app.core.Helpers;
import app.core.UiFactory;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/**
 * Avatar frame with a name image held at a fixed point inside it. The label scale is kept so that
 * a rename can apply it again.
 */
public class PlayerAvatar extends Group {
    public Vector2 position;
    public Image frame;
    public Image nameLabel;
    public float scale;

    public PlayerAvatar(String name, float x, float y, int align, Group parent, float scaleVal) {
        parent.addActor(this);

        frame = UiFactory.createImageFor("boxAva", this);
        Helpers.scaleUniform(frame, scaleVal);
        Helpers.applyLayoutWith(this, x, y, align, frame.getWidth(), frame.getHeight(), parent);
        frame.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        position = new Vector2(frame.getX(Align.center), frame.getY(Align.center));
        nameLabel = UiFactory.createImageSimple(name, position.x, position.y, Align.center, this);
        nameLabel.setSize(frame.getWidth(), frame.getHeight());
        nameLabel.setPosition(position.x, position.y, Align.center);

        // Stored so that setAvatarName applies the same 0.8 scale after it lays out a new name.
        scale = 0.8f;
        Helpers.scaleUniform(nameLabel, scale);
    }

    public void setAvatarName(String name) {
        // Runs the same size, scale and position steps as the constructor, so a renamed label
        // matches the first one.
        Helpers.layoutImage(nameLabel, name);
        nameLabel.setSize(frame.getWidth(), frame.getHeight());
        Helpers.scaleUniform(nameLabel, scale);
        nameLabel.setPosition(position.x, position.y, Align.center);
    }
}
