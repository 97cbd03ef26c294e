// Stand-in: engine name for libGDX scene2d Group, with clean-named add methods.
package scene;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class NodeGroup extends m3.e_2 {
    public void addNode(Node node) { addActor((Actor) node); }

    public void addChild(Actor actor) { addActor(actor); }
}
