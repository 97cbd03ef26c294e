// Stand-in: screens.BaseScreen is the engine's asset manager under another name: libGDX assets.AssetManager.
package screens;

import com.badlogic.gdx.assets.AssetManager;

public class BaseScreen extends AssetManager {
}
