// Stand-in: engine name for a libGDX scene2d Label seen as an actor.
package widgets;

public interface TextLabel extends scene.Node {
    void setText(CharSequence text);
}
