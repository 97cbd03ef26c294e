/*
 * Builds a shop popup with a single gift box that pays out after a rewarded video. A tap on the
 * box goes to watchAd, which requests the video when one is ready and otherwise shows a toast. The
 * video's result reaches onAdFinished, which adds the money on success or shows a failure toast.
 * DailyGiftBox only draws the box and its labels, and the popup wires up its click.
 */
package app.menu;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import app.core.ClickHelper;
import app.core.Fonts;
import common.Toast;
import app.core.UiFactory;

import db.TitledPopup;

import app.config.GameConfig;
import app.config.NumberFormatter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import platform.PlatformServices;

import game.battle.MoneyManager;

/**
 * Shop popup with one gift box. Watching a video pays GameConfig.shopBonus.
 */
public class ShopScreen extends TitledPopup {

    public ShopScreen() {
        super("Shop");
        Actor txt1 = UiFactory.createTextLabelDefault("Xem video để nhận quà ngay",
                Color.WHITE, 1.3f, gameGDX.Popup.WIDTH / 2, gameGDX.Popup.HEIGHT / 2 +
                        140,
                Align.center, frame.getWidth() * 0.9f, 100, root);
        // Id 6 selects the iconDaily_7 image, because the box adds one to the id.
        DailyGiftBox box = new DailyGiftBox(6, txt1.getX(Align.center),
                gameGDX.Popup.HEIGHT / 2 -
                        40,
                root);
        box.setScale(1.7f);
        ClickHelper.onClick(box, () -> watchAd(box));
    }

    public static void open() {
        new ShopScreen();
    }

    private void onAdFinished(DailyGiftBox box, boolean isDone) {
        // isDone comes from the rewarded-video callback. Only true pays out, so a video that is
        // not completed gives a toast instead.
        if (isDone) {
            MoneyManager.instance.addMoney(GameConfig.shopBonus, 0.8f);
        } else
            Toast.show(box, "Xem video không thành công",
                    Color.WHITE, 1.5f, 0, 0, Align.center, root);
    }

    private void watchAd(DailyGiftBox box) {
        // Readiness is checked before requesting the video, so the no-video case gets its own
        // message.
        if (PlatformServices.instance.isVideoReady())
            PlatformServices.instance.showRewardedVideo(b -> onAdFinished(box, b));
        else
            Toast.show(box, "Không có video", Color.WHITE, 1.5f, 0, 0,
                    Align.center,
                    root);
    }

    public static class DailyGiftBox extends Group {

        public Image icDone;

        /**
         * Builds its children relative to the box image at the group's origin, then attaches
         * itself to p and centers itself at x, y.
         */
        public DailyGiftBox(int id, float x, float y, Group p) {
            Actor box = UiFactory.createImageFor("boxGiftDay", this);
            UiFactory.createImageSimple("iconDaily_" + (id + 1), box.getX(Align.center),
                    box.getY(Align.center) + 20, Align.center,
                    this);
            // The amount sits 25 above the box's bottom and is drawn in compact number form. The
            // XEM NGAY button is centered 5 above the bottom.
            addRewardButton(Fonts.regular, 0.65f,
                    NumberFormatter.formatCompact(GameConfig.shopBonus), "boxDay_Daily", Color.YELLOW,
                    box.getX(Align.center), box.getY(Align.bottom) + 25,
                    Align.bottom, 0, 0, this);
            addRewardButton(Fonts.regular, 0.8f, "XEM NGAY", "boxMoney_Daily",
                    Color.WHITE,
                    box.getX(Align.center), box.getY(Align.bottom) + 5,
                    Align.center, 0, 0, this);

            // The done mark starts hidden, and nothing in this class shows it.
            icDone = UiFactory.createImageSimple("iconDoneDaily", box.getX(Align.center),
                    box.getY(Align.center) - 7, Align.center,
                    this);
            icDone.setVisible(false);

            // Children are made opaque before the box is added to its parent and positioned.
            setContentAlpha(1);
            p.addActor(this);
            setPosition(x, y, Align.center);
        }

        /**
         * Places an image, then a text label centered on it at the given offsets. The label is 85
         * percent of the image's width, so the text stays inside its edges.
         */
        public static void addRewardButton(BitmapFont font, float fontScale,
                                           String text, String imageName, Color color,
                                           float x, float y, int align, float textOffsetX,
                                           float textOffsetY, Group g) {
            Actor icon = UiFactory.createImageSimple(imageName, x, y, align, g);
            UiFactory.createTextLabel(font, text, Align.center, color, fontScale,
                    icon.getX(Align.center) + textOffsetX,
                    icon.getY(Align.center) + textOffsetY, Align.center, icon.getWidth() * 0.85f, icon.getHeight(), g);
        }

        /**
         * Changes only the alpha of the direct children. The group's own color is left alone.
         */
        public void setContentAlpha(float alpha) {
            for (Actor a : getChildren())
                a.getColor().a = alpha;
            // Only an alpha of exactly 1 applies Touchable.enabled. Other alphas leave that setting as it
            // was.
            if (alpha == 1)
                setTouchable(Touchable.enabled);
        }
    }
}
