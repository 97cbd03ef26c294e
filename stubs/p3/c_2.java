// Stand-in: engine name for libGDX scene2d ClickListener; i = touchDown, j = touchDragged, b = exit.
package p3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import m3.b_2;
import m3.f_2;

public class c_2 extends ClickListener {
    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        return super.touchDown(event.event, x, y, pointer, button);
    }

    public void j(f_2 event, float x, float y, int pointer) {
        super.touchDragged(event.event, x, y, pointer);
    }

    public void b(f_2 event, float x, float y, int pointer, b_2 toActor) {
        super.exit(event.event, x, y, pointer, (Actor) toActor);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return i(new f_2(event), x, y, pointer, button);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        j(new f_2(event), x, y, pointer);
    }

    @Override
    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
        b(new f_2(event), x, y, pointer, toActor instanceof b_2 ? (b_2) toActor : null);
    }
}
