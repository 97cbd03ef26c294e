// Stand-in: engine name o2.i_2 for libGDX ParticleEffectLoader; a_2 = its ParticleEffectParameter.
package o2;

import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;

public class i_2 {
    public static class a_2 extends ParticleEffectLoader.ParticleEffectParameter {
    }
}
