// Stand-in: engine name q2.a_2 for libGDX audio.Music (a class literal only; the asset manager loads it as Music).
package q2;

public interface a_2 extends com.badlogic.gdx.audio.Music {
}
