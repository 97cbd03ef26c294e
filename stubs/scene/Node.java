// Stand-in: engine name for a libGDX scene2d Actor (top actor interface; every actor alias implements it).
package scene;

import com.badlogic.gdx.scenes.scene2d.Action;

public interface Node {
    float getX(int alignment);
    float getY(int alignment);
    float getWidth();
    float getHeight();
    void setY(float y);
    void setOrigin(int alignment);
    void addAction(Action action);
}
