/*
 * Builds the main table view: layered groups, the corner menu and guide buttons, the pot box, the
 * money bar, the fold and new-round buttons, and a hand indicator. BattleScreen.instance drives it
 * through showBetPanels, showNextRoundPanels, animateBalance and animatePot, and the fold and
 * new-round buttons call back into BattleScreen. The static instance is set at the start of
 * construction because BettingScreen reads foldButton from it, which is why createScreens builds
 * this screen first. cleanup also cleans the betting panel, then strips actions and listeners from
 * the children of the menu and table layers.
 */
package app.screen;

import effect.Badge;

import app.core.ClickHelper;
import app.core.Helpers;
import app.core.Particle;
import app.core.UiFactory;
import app.menu.GuideDialog;

import colors.Palette;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import game.battle.BattleScreen;
import game.battle.MoneyManager;
import game.table.FlyingCard;

import gameGDX.BaseScreen;

import hud.MoneyCounter;

import platform.PlatformServices;

public class GameplayScreen extends BaseScreen {

	public static GameplayScreen instance;

	/**
	 * These layers are static and shared by all instances. scene2d's Group.addActor removes an
	 * actor from its old parent, so adding them to a new root detaches them from the previous one.
	 */
	public static Group tableLayer = new Group();
	public static Group headerLayer = new Group();
	public static Group overlayLayer = new Group();
	public Group menuLayer = new Group();

	public Actor panelBox;
	public Label potLabel;

	public MoneyCounter potDisplay;
	public MoneyCounter balanceDisplay;

	public Actor headerImage;
	public Actor moneyBar;
	public Label moneyValue;

	public Group nextRoundButton;
	public Group foldButton;

	public Image menuButton;
	public Image guideButton;

	public FlyingCard handWidget;

	// ================= INIT =================

	public GameplayScreen() {
		super("bgGame");
		// Set before anything else is built, because BettingScreen's constructor reads this
		// instance's foldButton.
		instance = this;

		UiFactory.createImageSimple("table_play", BaseScreen.WIDTH / 2, BaseScreen.HEIGHT / 2, Align.center, root);
		{
			// Children draw in the order they are added, so menuLayer is on top, then tableLayer,
			// overlayLayer and headerLayer, with the table image added earlier beneath them all.
			root.addActor(headerLayer);
			root.addActor(overlayLayer);
			root.addActor(tableLayer);
			root.addActor(menuLayer);
		}

		Image menuImg = UiFactory.createImageSimple("btMenu",
												  20f,
												  BaseScreen.HEIGHT - 10,
												  Align.topLeft,
												  menuLayer);
		menuButton = menuImg;
		ClickHelper.onClick(menuImg, () -> {
			openMenu();
		});

		Image guideImg = UiFactory.createImageSimple("btGuide_Game",
												  BaseScreen.WIDTH - 20,
												  BaseScreen.HEIGHT - 10,
												  Align.topRight,
												  menuLayer);
		guideButton = guideImg;
		ClickHelper.onClick(guideImg, () -> {
			openGuide();
		});

		buildTable();

		// The badge appears right-aligned against the guide button's left edge, only when
		// getRemoteInt returns 1 for this key.
		if (PlatformServices.instance.getRemoteInt("isShowAdfly", 1) == 1) {
			Badge.show(guideImg.getX(Align.left),
					  guideImg.getY(Align.center),
					  Align.right,
					  root,
					  0.45f);
		}

	}

	public static void createScreens() {
		// Order matters: BettingScreen's constructor reads GameplayScreen.instance.foldButton, so
		// the gameplay screen must exist first.
		new GameplayScreen();
		new BettingScreen();
	}

	private void onFoldPressed() {
		// The turn is finished before the fold button is hidden.
		BattleScreen.instance.playerFold();
		foldButton.setVisible(false);
	}

	private void onNewRoundPressed() {
		// The platform's new-game hook runs and the button hides before BattleScreen advances the
		// round.
		PlatformServices.instance.onNewGame();
		nextRoundButton.setVisible(false);

		BattleScreen.instance.advanceRound();
	}

	public static void openMenu() {
		ExitDialog.open();
	}

	public static void openGuide() {
		GuideDialog.open();
	}

	@Override
	public void cleanup() {
		// The betting panel is cleaned before this screen's own base cleanup. The null check
		// covers the case where BettingScreen was never built.
		BaseScreen bettingScreen = BettingScreen.instance;
		if (bettingScreen != null) bettingScreen.cleanup();

		super.cleanup();

		// Only the direct children of menuLayer and tableLayer are visited here.
		for (com.badlogic.gdx.scenes.scene2d.Actor btn : menuLayer.getChildren()) {

			btn.clearActions();
			btn.clearListeners();
		}

		for (com.badlogic.gdx.scenes.scene2d.Actor btn : tableLayer.getChildren()) {

			btn.clearActions();
			btn.clearListeners();
		}
	}

	/**
	 * Shows the hand indicator and fold button for the bet phase. It does not hide
	 * nextRoundButton; onNewRoundPressed does that.
	 */
	public void showBetPanels() {
		handWidget.setVisible(true);
		foldButton.setVisible(true);

	}

	public void showNextRoundPanels() {
		nextRoundButton.setVisible(true);

		handWidget.setVisible(false);
		foldButton.setVisible(false);

	}

	/**
	 * Builds the widgets in dependency order: headerImage sizes frameLayer, frameLayer's height
	 * places foldButton, and panelBox's center places potLabel and nextRoundButton.
	 */
	public final void buildTable() {

		float centerX = BaseScreen.WIDTH / 2;
		{
			headerImage = UiFactory.createImageAt("header",
					  centerX, 0, Align.bottom,
					  BaseScreen.WIDTH, 0, menuLayer);

			// frame holding the header, the money bar and the fold button
			Group frameLayer = new Group();
			{
				// The frame takes the header image's size, and the fold button's y below relies on
				// that height.
				Helpers.applyLayoutWith(frameLayer,
						  BaseScreen.WIDTH / 2, 0, Align.bottom,
						  headerImage.getWidth(), headerImage.getHeight(), menuLayer);
				{
					// Adding headerImage here moves it out of menuLayer, where createImageAt first
					// put it, into frameLayer.
					frameLayer.addActor(headerImage);

				}

			}

			//bar tiền
			panelBox = UiFactory.createImageSimple("box", BaseScreen.WIDTH / 2, BaseScreen.HEIGHT / 2 + 50, Align.center, menuLayer);
			{
				potLabel = UiFactory.createTextLabelDefault("0",
						  Palette.LABEL, 0.8f,
						  BaseScreen.WIDTH / 2,
						  panelBox.getY(Align.center),
						  Align.center,
						  panelBox.getWidth() - 30,
						  panelBox.getHeight(), menuLayer);
				potDisplay = new MoneyCounter(potLabel, "Tổng: ", "$", 0.8f, menuLayer);

			}

			moneyBar = UiFactory.createImageSimple("bar_money", BaseScreen.WIDTH / 2 - 20, 50, Align.center, frameLayer);
			{
				moneyValue = UiFactory.createTextLabelDefault("Tiền: ",
						  Palette.LABEL, 1.2f,
						  BaseScreen.WIDTH / 2 - 20,
						  50,
						  Align.center,
						  moneyBar.getWidth() - 20,
						  moneyBar.getHeight(),
						  frameLayer);

				balanceDisplay = new MoneyCounter(moneyValue, "", "$", 1.2f, menuLayer);

				MoneyManager mmr = MoneyManager.instance;
				// Passing the same old and new value with duration 0 takes the setValue branch of
				// animateBalance, so the bar shows the current balance at once with no tween.
				animateBalance(mmr.money, mmr.money, 0f);
			}

			foldButton = UiFactory.createButtonSimple("Úp Bài",
					  Palette.LABEL, 1f,
					  "btn_red",
					  headerImage.getX(Align.left) + 20,
					  frameLayer.getHeight() / 2 - 10,
					  Align.left,
					  frameLayer);
			ClickHelper.onClick(foldButton, this::onFoldPressed);

		}

		nextRoundButton = UiFactory.createButtonSimple("Ván Mới",
				  Palette.LABEL, 1f,
				  "btn_red",
				  BaseScreen.WIDTH / 2, panelBox.getY(Align.center),
				  Align.center,
				  menuLayer);
		ClickHelper.onClick(nextRoundButton, this::onNewRoundPressed);
		new Particle("btEffect2", nextRoundButton.getWidth() / 2,
				  nextRoundButton.getHeight() / 2 + 5,
				  1, false, true, nextRoundButton);

		// The hand indicator sits 250 right of center at y 200 in menuLayer, and
		// showNextRoundPanels hides it.
		handWidget = new FlyingCard("hand", BaseScreen.WIDTH / 2 + 250, 200, menuLayer);

	}

	//=================== MONEY ANIM ===================

	public void animateBalance(long oldVal, long newVal, float duration) {
		// A zero or negative duration shows oldVal, not newVal. For example, animateBalance(500,
		// 800, 0) displays 500, so a caller wanting an instant jump must pass the target as
		// oldVal.
		if (duration <= 0f) {
			balanceDisplay.setValue(oldVal);
		} else {
			balanceDisplay.animate(oldVal, newVal, duration);
		}
	}

	public void animatePot(long oldVal, long newVal) {
		// An old value of zero shows newVal directly instead of animating toward it. Otherwise it
		// animates with duration 1.
		if (oldVal == 0) {
			potDisplay.setValue(newVal);
		} else {
			potDisplay.animate(oldVal, newVal, 1);
		}

	}

}
