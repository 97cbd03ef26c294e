package anim;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import app.core.GameAssets;

/**
 * An animated character: plays the frames of the atlas registered under the given key (an
 * AssetType.Spine entry), regions named like the key and indexed 0..n, standing with its bottom
 * centre at (x, y).
 */
public class AnimatedActor extends Actor {
    public Animation<TextureRegion> animation;
    public float time;

    public AnimatedActor(String name, float x, float y, boolean loop, Group parent) {
        animation = new Animation<>(0.1f, GameAssets.getAtlas(name).findRegions(name),
                loop ? Animation.PlayMode.LOOP : Animation.PlayMode.NORMAL);
        TextureRegion first = animation.getKeyFrame(0);
        setSize(first.getRegionWidth(), first.getRegionHeight());
        setOrigin(Align.bottom);
        setPosition(x, y, Align.bottom);
        parent.addActor(this);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        time += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        batch.draw(animation.getKeyFrame(time), getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
