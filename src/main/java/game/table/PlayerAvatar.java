package game.table;

import app.core.Helpers;
import app.core.UiFactory;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/**
 * Avatar frame with an avatar image held at a fixed point inside it. The image scale is kept so that
 * a new avatar can apply it again.
 */
public class PlayerAvatar extends Group {
    public Vector2 position;
    public Image frame;
    public Image avatarImage;
    public float scale;

    public PlayerAvatar(String name, float x, float y, int align, Group parent, float scaleVal) {
        parent.addActor(this);

        frame = UiFactory.createImageFor("boxAva", this);
        Helpers.scaleUniform(frame, scaleVal);
        Helpers.applyLayoutWith(this, x, y, align, frame.getWidth(), frame.getHeight(), parent);
        frame.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        position = new Vector2(frame.getX(Align.center), frame.getY(Align.center));
        avatarImage = UiFactory.createImageSimple(name, position.x, position.y, Align.center, this);
        avatarImage.setSize(frame.getWidth(), frame.getHeight());
        avatarImage.setPosition(position.x, position.y, Align.center);

        // Stored so that setAvatarImage applies the same 0.8 scale after it lays out a new image.
        scale = 0.8f;
        Helpers.scaleUniform(avatarImage, scale);
    }

    public void setAvatarImage(String name) {
        // Runs the same size, scale and position steps as the constructor, so a new image
        // matches the first one.
        Helpers.layoutImage(avatarImage, name);
        avatarImage.setSize(frame.getWidth(), frame.getHeight());
        Helpers.scaleUniform(avatarImage, scale);
        avatarImage.setPosition(position.x, position.y, Align.center);
    }
}
