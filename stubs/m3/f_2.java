// Stand-in: engine name for libGDX scene2d InputEvent; holds the real event, which the code only passes on.
package m3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public final class f_2 {
    public final InputEvent event;

    public f_2(InputEvent event) { this.event = event; }
}
