// Stand-in: engine name q2.Sound for libGDX audio.Sound; l = play(volume), M = loop.
package q2;

public interface Sound extends com.badlogic.gdx.audio.Sound {
    default long l(float volume) { return play(volume); }

    default long M() { return loop(); }
}
