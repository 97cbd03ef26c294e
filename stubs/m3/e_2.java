// Stand-in: engine name for libGDX scene2d Group (see m3.Group).
package m3;

public class e_2 extends Group {
}
