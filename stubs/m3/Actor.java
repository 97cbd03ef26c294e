// Stand-in: engine name for libGDX scene2d Actor; obfuscated members hand on to the real Actor (only real Actors implement it).
package m3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public interface Actor extends scene.SceneNode {
    default com.badlogic.gdx.scenes.scene2d.Actor self() { return (com.badlogic.gdx.scenes.scene2d.Actor) this; }

    default float K(int alignment) { return self().getX(alignment); }
    default float M(int alignment) { return self().getY(alignment); }
    default float I() { return self().getWidth(); }
    default float y() { return self().getHeight(); }
    default float J() { return self().getX(); }
    default float L() { return self().getY(); }
    default float D() { return self().getRotation(); }
    default boolean Q() { return self().isVisible(); }
    default void V(float x, float y) { self().moveBy(x, y); }
    default boolean Z() { return self().remove(); }
    default void e0(float r, float g, float b, float a) { self().setColor(r, g, b, a); }
    default void f0(Color color) { self().setColor(color); }
    default void i0(String name) { self().setName(name); }
    default String z() { return self().getName(); }
    default void j0(int alignment) { self().setOrigin(alignment); }
    default void k(Action action) { self().addAction(action); }
    default void l0(float x, float y) { self().setPosition(x, y); }
    default boolean m(EventListener listener) { return self().addListener(listener); }
    default void m0(float x, float y, int alignment) { self().setPosition(x, y, alignment); }
    default void n0(float degrees) { self().setRotation(degrees); }
    default void o() { self().clearActions(); }
    default void o0(float scale) { self().setScale(scale); }
    default void p() { self().clearListeners(); }
    default void p0(float scaleX, float scaleY) { self().setScale(scaleX, scaleY); }
    default void q0(float width, float height) { self().setSize(width, height); }
    default void s0(Touchable touchable) { self().setTouchable(touchable); }
    default void t0(boolean visible) { self().setVisible(visible); }
    default void v0(float x) { self().setX(x); }
    default Color w() { return self().getColor(); }
    default void w0(float x, int alignment) { self().setX(x, alignment); }
}
