/*
 * Builds the gift popup from GiftState: seven day boxes whose claimed marks follow claimedDays,
 * and below them an hour box with a label refreshed every frame. Tapping any day box claims
 * today's gift. GiftState returns 0 when nothing waits, and only a paid claim plays the sound,
 * shows the reward effect and updates the menu badge.
 */
package gift;

import app.config.GameConfig;
import app.config.NumberFormatter;
import app.core.ClickHelper;
import app.core.Fonts;
import app.core.Sounds;
import app.core.UiFactory;
import app.menu.MainMenuScreen;
import app.menu.ShopScreen;
import app.screen.EffectUtil;

import db.TitledPopup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * The daily gift popup: the seven login days (today's box pays once a day) and the hour gift with
 * the time left to the next one.
 */
public class GiftScreen extends TitledPopup {
    /**
     * Sized from the bonus table, so adding a day to dailyLoginBonuses adds a box, and its icon
     * "iconDaily_" + (i + 1) must then exist.
     */
    public DayBox[] boxes = new DayBox[GameConfig.dailyLoginBonuses.length];
    public DayBox hourBox;
    public Label hourLabel;

    public GiftScreen() {
        super("QUÀ TẶNG");
        int days = GiftState.claimedDays();
        // The boxes share 85% of the frame width; with 7 bonuses, each slot is frame width × 0.85
        // / 7.
        float width = frame.getWidth() * 0.85f / boxes.length;
        for (int i = 0; i < boxes.length; i++) {
            // The boxes are spread around the frame's centre: for seven boxes, i - 3 runs from -3
            // to 3, so box 3 sits exactly in the centre.
            boxes[i] = new DayBox(i, GameConfig.dailyLoginBonuses[i],
                    frame.getX(Align.center) + width * (i - (boxes.length - 1) / 2f), frame.getY(Align.center) + 90, width, root);
            boxes[i].icDone.setVisible(i < days);
            // Every box is wired to the same claim, whichever day it shows; claimDaily works out
            // the day itself.
            ClickHelper.onClick(boxes[i], this::claimDaily);
        }

        // The hour gift shows the shop's gift icon (day 7).
        hourBox = new DayBox(6, GameConfig.giftHourBonus, frame.getX(Align.center), frame.getY(Align.center) - 100, width * 1.3f, root);
        ClickHelper.onClick(hourBox, this::claimHour);
        hourLabel = UiFactory.createTextLabel(Fonts.regular, " ", Align.center, Color.WHITE, 0.9f, frame.getX(Align.center),
                hourBox.getY(Align.bottom) - 5, Align.top, frame.getWidth() * 0.8f, 50, root);
        // act returns false, so the action never finishes and rewrites the text every frame for as
        // long as the label is on the stage.
        hourLabel.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                hourLabel.setText(GiftState.hasHourGift() ? "QUÀ THEO GIỜ: NHẬN NGAY"
                        : "QUÀ THEO GIỜ SAU " + GiftState.timeLeft());
                return false;
            }
        });
    }

    public static void open() {
        new GiftScreen();
    }

    private void claimDaily() {
        // The day is read before claiming, because claimDaily advances the saved count. When a
        // gift waits, claimedDays has already wrapped a finished week to 0, so day stays inside
        // boxes.
        int day = GiftState.claimedDays();
        int amount = GiftState.claimDaily();
        if (amount > 0) {
            // Only the box of the day just claimed is marked; the other marks keep what the
            // constructor set.
            boxes[day].icDone.setVisible(true);
            pay(amount);
        }
    }

    private void claimHour() {
        int amount = GiftState.claimHourGift();
        if (amount > 0) pay(amount);
    }

    private void pay(int amount) {
        Sounds.playDailyGift();
        EffectUtil.MoneyEffectLayer.showReward(amount, true);
        // The badge stays on while either gift still waits. For example, after the hour gift is
        // claimed, an unclaimed day's gift keeps it visible.
        MainMenuScreen.setGiftBadgeVisible(GiftState.hasDailyGift() || GiftState.hasHourGift());
    }

    /**
     * A day's box in the style of ShopScreen.DailyGiftBox: box, day icon, amount and a hidden
     * claimed mark, scaled down to the given width.
     */
    public static class DayBox extends Group {
        public Image icDone;

        /**
         * id picks the icon "iconDaily_" + (id + 1), and the group takes the size of the box
         * image. It is then scaled to fit width but never enlarged: a box 150 wide given a width
         * of 100 gets a scale of 0.667.
         */
        public DayBox(int id, int amount, float x, float y, float width, Group p) {
            Image box = UiFactory.createImageSimple("boxGiftDay", 0, 0, Align.bottomLeft, this);
            setSize(box.getWidth(), box.getHeight());
            UiFactory.createImageSimple("iconDaily_" + (id + 1), box.getX(Align.center), box.getY(Align.center) + 20, Align.center, this);
            ShopScreen.DailyGiftBox.addRewardButton(Fonts.regular, 0.65f, NumberFormatter.formatCompact(amount),
                    "boxDay_Daily", Color.YELLOW, box.getX(Align.center), box.getY(Align.bottom) + 25, Align.bottom, 0, 0, this);
            icDone = UiFactory.createImageSimple("iconDoneDaily", box.getX(Align.center), box.getY(Align.center) - 7, Align.center, this);
            icDone.setVisible(false);
            p.addActor(this);
            // The origin is set to the centre before scaling, so the shrink keeps the box centred
            // on (x, y).
            setOrigin(Align.center);
            setScale(Math.min(1f, width / getWidth()));
            setPosition(x, y, Align.center);
        }
    }
}
