// Stand-in: engine name q2.b_2 for libGDX audio.Sound (what the asset manager loads for q2.b_2.class).
package q2;

public interface b_2 extends Sound {
}
