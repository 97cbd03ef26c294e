/*
 * Builds the main menu scene. A header holds the settings button, money box, avatar and name; the
 * start and more-games buttons sit at the right; a footer row holds shop, lucky spin, gift, rate
 * and guide buttons; a leaderboard popup and an animated character complete it. Each button is
 * wired through ClickHelper to a static method that opens another screen or calls a platform
 * service. Most positions are derived from actors placed earlier, so the order of construction
 * matters. The constructor stores itself in the static instance so code elsewhere can toggle the
 * lucky-spin and gift badges through the static setters.
 */
package app.menu;

import anim.AnimatedActor;

import app.config.DayTracker;
import app.config.NumberFormatter;

import app.core.ClickHelper;
import app.core.Fonts;
import app.core.Helpers;
import app.core.Particle;
import app.core.Sounds;
import app.core.UiFactory;

import app.screen.BetScreen;

import effect.Badge;

import gameGDX.BaseScreen;

import gift.GiftScreen;
import gift.GiftState;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import platform.PlatformServices;

import profile.Player;

public class MainMenuScreen extends BaseScreen {
    /**
     * Set by every constructor call, so it points at the most recently built menu. The static
     * badge setters read it and do nothing while it is null.
     */
    public static MainMenuScreen instance;
    public Label moneyLabel;
    public Image avatarButton;
    public Label nameLabel;
    public CircleButton luckySpinButton;
    public CircleButton giftButton;

    public MainMenuScreen() {
        super("bgMenu");
        instance = this;
        Sounds.playStart();

        // The start button anchors the layout: its right edge sits at the screen's right edge, and
        // the more-games button and the character's x are derived from it. A pulse interval of 0
        // schedules its star effect with no delay.
        Actor ivGame = createButton("btStart", WIDTH, HEIGHT / 2 + 85, Align.right, 0, MainMenuScreen::openStart);

        Actor ivMoreGame = createButton("btMoreGame", ivGame.getX(Align.left) - 30, ivGame.getY(Align.bottom), Align.topLeft, 1, MainMenuScreen::openMoreGame);
        // The badge under the more-games button appears only off iOS, and only when the remote int
        // isShowAdfly is 1, which is also the default passed for it.
        if (!Helpers.isIOS()) {
            if (PlatformServices.instance.getRemoteInt("isShowAdfly", 1) == 1)
                Badge.show(ivMoreGame.getX(Align.center), ivMoreGame.getY(Align.bottom), Align.top, root, 1.3f);
        }


        // The header is 127 tall and spans the full width at the top. The settings button is
        // centered 15 above the header's middle, and the money box is centered on the settings
        // button.
        Actor header = UiFactory.createImageAt("headerMenu", WIDTH / 2, HEIGHT, Align.top, WIDTH, 127, root);
        Actor ivSetting = createPlainButton("btSetting", WIDTH - 30, header.getY(Align.center) + 15, Align.right, MainMenuScreen::openSetting);

        Actor boxMoney = UiFactory.createImageSimple("boxMoneyMenu", WIDTH / 2, ivSetting.getY(Align.center), Align.center, root);
        // moneyLabel displays the formatted money amount.
        moneyLabel = UiFactory.createTextLabel(Fonts.main, NumberFormatter.formatNumber(Player.getMoney()), Align.center, Color.WHITE, 0.85f, (boxMoney.getX(Align.right) - 10), (boxMoney.getY(Align.center) + 3), Align.right, boxMoney.getWidth() - 70, boxMoney.getHeight(), root);

        // The avatar is centered in a 100x100 box and made 20 smaller in each dimension, which
        // leaves a 10 inset on every side.
        Actor boxAva = UiFactory.createImageAt("boxAva", header.getX(Align.left) + 10, header.getY(Align.top), Align.topLeft, 100, 100, root);
        avatarButton = UiFactory.createImageAt(Player.avatar, boxAva.getX(Align.center), boxAva.getY(Align.center), Align.center, (int) boxAva.getWidth() - 20, (int) boxAva.getHeight() - 20, root);
        ClickHelper.onClick(avatarButton, MainMenuScreen::openAvatar);
        // nameLabel displays the user name.
        nameLabel = UiFactory.createTextLabelAligned(Player.name, Align.left, Color.WHITE, 1, avatarButton.getX(Align.right) + 10, avatarButton.getY(Align.center), Align.left, 240, 80, root);

        Actor footer = UiFactory.createImageSimple("footerMenu", 0, 0, Align.bottomLeft, root);
        // After the footer is scaled horizontally to 85%, it is put back at the origin. The shop
        // icon and the other footer buttons are placed relative to it.
        Helpers.scaleX(footer, 0.85f);
        footer.setPosition(0, 0);

        Actor iconShop = createPlainButton("btShop", 0, footer.getY(Align.bottom), Align.bottomLeft, MainMenuScreen::openShop);

        // Footer buttons chain left to right: each x is the previous button's right edge plus a
        // gap, 20 after the shop and 40 after that. Every footer button is vertically centered on
        // the shop icon.
        luckySpinButton = new CircleButton("btLuckySpin", 0.4f, iconShop.getX(Align.right) + 20, iconShop.getY(Align.center), Align.left, 5,-5, root, MainMenuScreen::openLuckySpin);

        giftButton = new CircleButton("btGift", 0.4f, luckySpinButton.getButton().getX(Align.right) + 40, iconShop.getY(Align.center), Align.left, 5,-5, root, MainMenuScreen::openGift);

        // These calls must come after both CircleButtons exist. instance is already set at this
        // point, and the setters dereference the button fields, so calling them earlier would
        // throw. The lucky-spin badge shows while saved spins remain; the gift badge shows on a
        // new day or when an hourly gift is available.
        setLuckySpinBadgeVisible(LuckyWheelScreen.loadSpinsLeft() > 0);
        setGiftBadgeVisible(DayTracker.isDayChanged() || GiftState.hasHourGift());


        Actor btRate = createPlainButton("btRate", giftButton.getButton().getX(Align.right) + 40, iconShop.getY(Align.center), Align.left, MainMenuScreen::rateGame);
        Actor btGuide = createPlainButton("btGuide", btRate.getX(Align.right) + 40, iconShop.getY(Align.center), Align.left, MainMenuScreen::openGuide);

        new LeaderboardPopup(-50, HEIGHT / 2 - 5, root);

        // For example, with ivGame.getX(Align.left) = 600 this gives (600 - 204) / 2 + 204 + 130 = 532.
        float gameCenterX = (ivGame.getX(Align.left) - 204f) / 2 + 204f + 130;

        if (Helpers.isFourThirds()) {
            gameCenterX -= 40f;
        }

        // The character stands 30 below the footer's top edge. setZIndex(1) makes it second in
        // root's draw order, so actors added later draw over it. On 4:3 screens it moves 40 left
        // and is scaled by 1.25.
        AnimatedActor actor = new AnimatedActor("Character_casio", gameCenterX, footer.getY(Align.top) - 30, true, root);
        actor.setZIndex(1);

        if (Helpers.isFourThirds()) {
            actor.setScale(1.25f);
        }
    }

    private static void openMoreGame() {
        MoreGameScreen.openScreen();
    }

    private static void openSetting() {
        SettingsScreen.open();
    }

    private static void openAvatar() {
        InfoScreen.open();
    }

    private static void openShop() {
        ShopScreen.open();
    }

    private static void openLuckySpin() {
        LuckyWheelScreen.open();
    }

    private static void openGift() {
        GiftScreen.open();
    }

    private static void rateGame() {
        PlatformServices.instance.openRate();
    }

    private static void openGuide() {
        GuideDialog.open();
    }

    /**
     * Called from other code to refresh a badge; they are no-ops while no menu has been built.
     */
    public static void setGiftBadgeVisible(boolean visible) {
        if (instance != null) instance.giftButton.setBadgeVisible(visible);
    }

    public static void setLuckySpinBadgeVisible(boolean visible) {
        if (instance != null) instance.luckySpinButton.setBadgeVisible(visible);
    }

    public static void launch() {
        new MainMenuScreen();
    }

    private void spawnStarEffect(Actor button) {
        new Particle("eff_star", button.getX(Align.center), button.getY(Align.center), 1f, false, true, root);
    }

    private static void openStart() {
        BetScreen.open();
    }

    /**
     * A negative pulseInterval skips the star effect; createPlainButton passes -1 for exactly
     * that.
     */
    public final Image createButton(String imageName, float x, float y, int align, float pulseInterval, Runnable action) {
        Image button = UiFactory.createImageSimple(imageName, x, y, align, root);
        ClickHelper.onClick(button, action);
        if (pulseInterval >= 0) startPulse(button, pulseInterval);
        return button;
    }

    public final Image createPlainButton(String imageName, float x, float y, int align, Runnable action) {
        return createButton(imageName, x, y, align, -1, action);
    }

    /**
     * This runs only once: after interval seconds it spawns one star particle at the button's
     * center, and then the action ends.
     */
    public final void startPulse(Actor button, float interval) {
        button.addAction(Actions.delay(interval, Actions.run(() -> spawnStarEffect(button))));
    }

    /**
     * Pairs an image button with a small circle badge image at its top-left corner; the badge
     * starts hidden.
     */
    public class CircleButton {
        public Image button;
        public Image circle;

        public CircleButton(String buttonImage, float scale, float x, float y, int align, float paddingX, float paddingY, Group parent, Runnable onClickAction) {
            this.button = UiFactory.createImageSimple(buttonImage, x, y, align, parent);
            ClickHelper.onClick(button, onClickAction::run);

            // The badge is centered on the button's top-left corner, shifted by the padding (5
            // right and 5 down in both uses), and scaled to 40%.
            this.circle = UiFactory.createImageSimple("circle", button.getX(Align.left) + paddingX, button.getY(Align.top) + paddingY, Align.center, parent);
            Helpers.scaleUniform(circle, scale);

            setCircleVisible(false);
        }

        public Image getButton() {
            return button;
        }

        public void setBadgeVisible(boolean visible) {
            setCircleVisible(visible);
        }

        public final void setCircleVisible(boolean visible) {
            circle.setVisible(visible);
        }
    }
}
