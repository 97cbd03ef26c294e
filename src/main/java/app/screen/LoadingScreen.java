/*
 * Shows the startup splash: the menu background, a logo 75 above the center, and below it a
 * spinner made of a rotating circle with a still center image placed at the circle's center. The
 * constructor calls show itself.
 */
package app.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import app.config.AssetLoader;
import app.core.UiFactory;

import gameGDX.BaseScreen;

// ================= LOADING =================

public class LoadingScreen extends BaseScreen {

	public LoadingScreen() {
		super(AssetLoader.loadTexture("texture/bgMenu.jpg"));

		Actor logoImg = UiFactory.createImageAuto(AssetLoader.loadTexture("preload/logo.png"),
												  BaseScreen.WIDTH / 2, BaseScreen.HEIGHT / 2 + 75,
												  Align.center, root);

		// Placed 100 from the logo's getY(Align.bottom) reference, so the logo must be created first.
		Actor loading_circle = UiFactory.createImageAuto(
				  AssetLoader.loadTexture("preload/loading_circle.png"),
				  BaseScreen.WIDTH / 2, logoImg.getY(Align.bottom) + 100,
				  Align.top, root);

		loading_circle.setOrigin(Align.center);
		// The origin is centered first so the circle spins in place. rotateBy(-15, 0.05) repeated
		// forever turns it -300 degrees per second.
		loading_circle.addAction(Actions.forever(Actions.rotateBy(-15, 0.05f)));

		UiFactory.createImageAuto(
				  AssetLoader.loadTexture("preload/loading_center.png"),
				  loading_circle.getX(Align.center), loading_circle.getY(Align.center),
				  Align.center, root);

		show();
	}

}
