/*
 * A betting panel for the player's turn, with a call button (theoButton), a raise button and a
 * slider that picks the raise amount. The constructor places it relative to
 * GameplayScreen.instance.foldButton and parks the root below the screen. showTurn fills the call
 * label and the slider maximum from BattleScreen.playerUnit and MoneyManager, then slides the
 * panel up. Each button passes its choice to BattleScreen.instance and then calls hide, which
 * slides the panel back down.
 */
package app.screen;

import app.core.ClickHelper;
import app.core.DonationSlider;
import app.core.Fonts;
import app.core.Particle;
import app.core.Tweens;
import app.core.UiFactory;

import colors.Palette;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import game.battle.BattleScreen;
import game.battle.MoneyManager;

import gameGDX.BaseScreen;

public class BettingScreen extends BaseScreen {

	/**
	 * Static handle assigned in the constructor, so it points at the most recently constructed
	 * panel.
	 */
	public static BettingScreen instance;

	public DonationSlider raiseSlider;
	public Label callAmountLabel;
	public Label raiseMoneyLabel;
	public Group panel;

	public Group theoButton;

	public Group raiseButton;

	public BettingScreen() {
		instance = this;
		background.setVisible(false);

		root.setTouchable(Touchable.childrenOnly);
		{
			panel = new Group();
			root.addActor(panel);

			// Positioned from GameplayScreen.instance.foldButton, so the gameplay screen must be
			// built first.
			theoButton = UiFactory.createButtonSimple("Theo",
					  Palette.LABEL, 1,
					  "btn_blue",
					  GameplayScreen.instance.foldButton.getX(Align.right) + 30,
					  GameplayScreen.instance.foldButton.getY(Align.center),
					  Align.left,
					  root);
			// Moves the button's child at index 1 to y 20, so createButtonSimple must give the
			// group at least two children.
			theoButton.getChildren().get(1).setY(20);
			ClickHelper.onClick(theoButton, this::onTheoPressed);

			callAmountLabel = UiFactory.createTextLabelSimple(Fonts.main, "10000k",
					  Palette.AMOUNT, 0.8f,
					  theoButton.getWidth() / 2f, 20,
					  Align.bottom, theoButton);
			new Particle("btEffect2", theoButton.getWidth() / 2,
					  theoButton.getHeight() / 2 + 5,
					  1, true, true, theoButton);

			raiseButton = UiFactory.createButtonSimple("Tố",
					  Palette.LABEL, 1,
					  "btn_green",
					  BaseScreen.WIDTH - theoButton.getX(Align.center), theoButton.getY(Align.center),
					  Align.center,
					  root);
			raiseButton.getChildren().get(1).setY(20);
			ClickHelper.onClick(raiseButton, this::onRaisePressed);

			raiseMoneyLabel = UiFactory.createTextLabelSimple(Fonts.main, "10000k",
					  Palette.AMOUNT, 0.8f,
					  raiseButton.getWidth() / 2f, 20,
					  Align.bottom, raiseButton);
			new Particle("btEffect2", raiseButton.getWidth() / 2,
					  raiseButton.getHeight() / 2 + 5,
					  1, true, true, raiseButton);

			// The slider sits 30 to the right of the raise button's right edge and calls
			// onRaiseAmountChanged when its amount changes.
			raiseSlider = new DonationSlider(raiseButton.getX(Align.right) + 30, 30, this::onRaiseAmountChanged, root);

			root.setOrigin(Align.bottom);
			// Starts off-screen at y -1500. showTurn slides it to 0, and hide slides it back.
			root.setY(-1500);
		}

	}

	private void onTheoPressed() {
		// The call is sent to the battle first, and the panel hides whatever playerCall does.
		BattleScreen.instance.playerCall();
		hide();
	}

	private void onRaisePressed() {

		BattleScreen.instance.playerRaise(raiseSlider.amount);
		hide();
	}

	private void onRaiseAmountChanged() {

		long value = raiseSlider.amount;
		// Integer division rounds the amount down to a multiple of 10 before what the player owes
		// is added. For example, amount 1237 with 500 owed gives 1230 + 500 = 1730, shown as
		// "1730k".
		value = (value / 10) * 10;

		long newRequire = value + BattleScreen.playerUnit.amountOwed();

		String txt = newRequire + "k";
		// Once the total reaches or passes the player's money, the label shows the all-in text
		// instead of a number.
		if (newRequire >= MoneyManager.instance.money) {
			txt = "tất tay";
		}

		raiseMoneyLabel.setText(txt);
	}

	@Override
	public void hide() {
		super.hide();

		// Returns the root to y -1500 in 0.4 s, faster than the 0.6 s slide-in in showTurn.
		Tweens.moveTo(root, BaseScreen.WIDTH / 2, -1500, Align.bottom, 0.4f, Interpolation.smoother, null);
	}

	public void showTurn(boolean raiseClosed) {
		super.show();
		// The raise button is hidden when raiseClosed is true.
		raiseButton.setVisible(!raiseClosed);

		long value = BattleScreen.playerUnit.amountOwed();
		String txt = value + "k";

		if (value >= MoneyManager.instance.money) {
			txt = "tất tay";
		}

		callAmountLabel.setText(txt);

		// The raise range is the money left after paying the call, clamped at 0. For example,
		// money 800 with 1000 owed gives -200, so the slider maximum is 0.
		long val = MoneyManager.instance.money - value;
		if (val < 0) val = 0;
		raiseSlider.setMaxAmount(val);

		{
			setVisible(true);

			float moveY = 0;
			Tweens.moveTo(root, BaseScreen.WIDTH / 2, moveY, Align.bottom, 0.6f, Interpolation.smoother, null);
		}
	}

}
