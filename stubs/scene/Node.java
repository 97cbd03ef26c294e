// Stand-in: engine name for a libGDX scene2d Actor (top actor interface; every actor alias implements it).
package scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public interface Node {
    float getX(int alignment);
    float getY(int alignment);
    float getX();
    float getY();
    float getWidth();
    float getHeight();
    void setVisible(boolean visible);
    void setY(float y);
    void setOrigin(int alignment);
    void addAction(Action action);
    void clearActions();
    void clearListeners();
    void setTouchable(Touchable touchable);
}
