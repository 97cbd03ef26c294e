// Stand-in: engine name for libGDX scene2d Actor (see m3.Actor).
package m3;

public interface b_2 extends Actor {
}
