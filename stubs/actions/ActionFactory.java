// Stand-in: libGDX scene2d.actions.Actions under a project name (forever, rotateBy are inherited).
package actions;

public class ActionFactory extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
