// Stand-in: engine name for a libGDX scene2d Image seen as an actor.
package widgets;

public interface ImageNode extends scene.Node {
}
