// Stand-in: engine name for libGDX scene2d Group (see scene.NodeGroup).
package scene;

public class SceneGroup extends NodeGroup {
}
