// Stand-in: engine name v2.ParticleEffectPool for libGDX g2d.ParticleEffectPool (own pool: libGDX's PooledEffect cannot be built outside it); e = obtain, b = free.
package v2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.Pool;

public class ParticleEffectPool extends Pool<ParticleEffectPool.PooledEffect> {
    private final ParticleEffect effect;

    public ParticleEffectPool(ParticleEffect effect, int initialCapacity, int max) {
        super(initialCapacity, max);
        this.effect = effect;
    }

    protected PooledEffect newObject() { return new PooledEffect(effect); }

    /** As libGDX's pool: a freed effect is reset, scaling included, before it is obtained again. */
    protected void reset(PooledEffect pooled) { pooled.reset(); }

    public PooledEffect e() { return obtain(); }

    public void b(PooledEffect pooled) { free(pooled); }

    /** T = scaleEffect, V = setPosition, W = start, X = update, j = isComplete, R = reset, h = draw. */
    public static class PooledEffect extends ParticleEffect {
        PooledEffect(ParticleEffect effect) { super(effect); }

        public void T(float scale) { scaleEffect(scale); }

        public void V(float x, float y) { setPosition(x, y); }

        public void W() { start(); }

        public void X(float delta) { update(delta); }

        public boolean j() { return isComplete(); }

        public void R() { reset(); }

        public void h(Batch batch) { draw(batch); }
    }
}
