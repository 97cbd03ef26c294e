/*
 * A scene2d actor that plays a pooled ParticleEffect at its center point. Construction fetches a
 * shared pool per asset name from AnimationCache, takes an effect from it, scales and positions
 * it, optionally starts it and attaches the actor to a parent. Each act keeps the effect's
 * position in step with the actor and, when the effect finishes, either restarts it or returns it
 * to the pool and removes the actor.
 */
package app.core;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import gameGDX.Game;

import java.util.HashMap;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.utils.Align;

public class Particle extends Actor {

    public ParticleEffectPool effectPool;
    public ParticleEffectPool.PooledEffect effect;
    public boolean looping = false;
    public boolean playing = false;

    /**
     * Starts at target's center as read at construction; later movement of target is not followed.
     */
    public Particle(String asset, Actor target, float effectScale, boolean loop, boolean playOnStart, Group parent) {
        this(asset, target.getX(Align.center), target.getY(Align.center), effectScale, loop, playOnStart, parent);
    }

    public Particle(String asset, float x, float y, float effectScale, boolean loop, boolean playOnStart, Group parent) {
        // Setup runs inside runLogged, so a failure is only logged. Every field after the failing
        // step stays null, and later calls that use effectPool or effect would then throw.
        Helpers.runLogged(() -> {
            looping = loop;
            playing = playOnStart;
            effectPool = AnimationCache.getPool(asset, 2, 5);
            effect = effectPool.obtain();
            scaleEffect(effectScale);
            setPosition(x, y);
            if (playOnStart) startParticle();
            if (parent != null) parent.addActor(this);

            Game.trackActor(this);
        }, "Particle: " + asset);
    }

    public static class AnimationCache {
        public static HashMap<String, ParticleEffectPool> animations = new HashMap<>();

        /**
         * The pool is built once per asset name, so initialCapacity and max only matter on the
         * first request for that name.
         */
        public static ParticleEffectPool getPool(String asset, int initialCapacity, int max) {
            if (!animations.containsKey(asset)) {
                ParticleEffect effect = GameAssets.getParticleEffect(asset);
                animations.put(asset, new ParticleEffectPool(effect, initialCapacity, max));
            }
            return animations.get(asset);
        }
    }

    //Public
    public void stopParticle() {
        // After free the effect belongs to the pool again; clearing playing first makes act and
        // draw leave it alone.
        playing = false;
        effectPool.free(effect);
        remove();
    }

    public void scaleEffect(float scale) {
        effect.scaleEffect(scale);
    }

    public void setPosition(float x, float y) {
        effect.setPosition(x, y);
        setPosition(x, y, Align.center);
    }

    public void startParticle() {
        playing = true;
        effect.start();
    }

    @Override
    public void act(float delta) {
        // While not playing, super.act is skipped as well, not just the effect update.
        if (!playing) return;

        super.act(delta);
        effect.update(delta);
        // Reapplies the actor's position, which actions run by super.act may have changed, so the
        // effect follows the actor.
        setPosition(getX(), getY());
        if (effect.isComplete()) {
            if (looping) effect.reset();
            else stopParticle();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (playing) effect.draw(batch);
    }
}
