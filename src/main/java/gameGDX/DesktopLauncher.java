package gameGDX;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

import platform.DesktopPlatform;
import platform.DesktopTextInput;
import platform.PlatformServices;

// Starts the game in a 1280x720 window.
public class DesktopLauncher {
    public static void main(String[] args) {
        // Set before any game class loads: some read the platform in their static fields.
        PlatformServices.instance = new DesktopPlatform();
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Card game");
        config.setWindowedMode(1280, 720);
        config.useVsync(true);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new Game(), config) {
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new DesktopTextInput(window);
            }
        };
    }
}
