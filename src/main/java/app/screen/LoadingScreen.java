package app.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.config.AssetLoader;
import app.core.UiFactory;

import gameGDX.BaseScreen;

// ================= LOADING =================

public class LoadingScreen extends BaseScreen {

	public LoadingScreen() {
		super(AssetLoader.loadTexture("texture/bgMenu.jpg"));

		Actor loadingImg = UiFactory.createImageAuto(AssetLoader.loadTexture("preload/logo.png"),
												  BaseScreen.WIDTH / 2, BaseScreen.HEIGHT / 2 + 75,
												  1, root);

		// Placed 100 from the logo's getY(4) reference, so the logo must be created first.
		Actor loading_circle = UiFactory.createImageAuto(
				  AssetLoader.loadTexture("preload/loading_circle.png"),
				  BaseScreen.WIDTH / 2, loadingImg.getY(4) + 100,
				  2, root);

		loading_circle.setOrigin(1);
		// Turns -15 every 0.05 time units, which is 300 per unit, repeating without end.
		loading_circle.addAction(Actions.forever(Actions.rotateBy(-15, 0.05f)));

		UiFactory.createImageAuto(
				  AssetLoader.loadTexture("preload/loading_center.png"),
				  loading_circle.getX(1), loading_circle.getY(1),
				  1, root);

		// Shows the screen as soon as construction finishes.
		show();
	}

}
