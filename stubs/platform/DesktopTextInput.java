// Stand-in for the platform's text-input dialog on the desktop (the LWJGL3 backend leaves getTextInput empty): asks with a Swing dialog.
package platform;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

import javax.swing.JOptionPane;

public class DesktopTextInput extends DefaultLwjgl3Input {
    public DesktopTextInput(Lwjgl3Window window) {
        super(window);
    }

    // Asks off the render thread and hands the answer back on it.
    @Override
    public void getTextInput(TextInputListener listener, String title, String text, String hint, OnscreenKeyboardType type) {
        Application app = Gdx.app;
        new Thread(() -> {
            Object answer = JOptionPane.showInputDialog(null, hint, title, JOptionPane.PLAIN_MESSAGE, null, null, text);
            app.postRunnable(() -> {
                if (answer == null) listener.canceled();
                else listener.input(answer.toString());
            });
        }).start();
    }
}
