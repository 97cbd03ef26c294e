package gameGDX;

import app.core.GameAssets;
import app.core.Helpers;
import app.core.UiFactory;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

/**
 * A full-screen layer of the design size on Game.stage: a background (a picture, or a dim layer
 * when none is given) and above it the group root that the screens fill. It is put on the stage
 * when built; show() puts it back on top, hide() takes it off.
 */
public class BaseScreen extends Group {
    public static final int WIDTH = 1280, HEIGHT = 720;
    // One small white region, tinted for dim layers and panels.
    private static TextureRegion blank;

    public Image background;
    public Group root = new Group();

    public BaseScreen() {
        this((TextureRegion) null);
    }

    public BaseScreen(String textureKey) {
        this(GameAssets.getTexture(textureKey));
    }

    public BaseScreen(TextureRegion region) {
        setSize(WIDTH, HEIGHT);
        setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.childrenOnly);
        background = UiFactory.createImageFromRegion(region != null ? region : blank(), 0, 0, Align.bottomLeft, WIDTH, HEIGHT, this);
        if (region == null) background.setColor(0, 0, 0, 0.6f);
        Helpers.applyLayoutWith(root, 0, 0, Align.bottomLeft, WIDTH, HEIGHT, this);
        Game.stage.addActor(this);
    }

    public static TextureRegion blank() {
        if (blank == null) blank = UiFactory.createWhiteRegion(4, 4);
        return blank;
    }

    public void show() {
        Game.stage.addActor(this);
    }

    public void hide() {
        remove();
    }

    public void cleanup() {
        clearActions();
        clearListeners();
        remove();
    }
}
