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
                1, frame.getWidth() * 0.9f, 100, root);
        // The box adds 1 to the id, so 6 shows the image iconDaily_7.
        DailyGiftBox box = new DailyGiftBox(6, txt1.getX(1),
                gameGDX.Popup.HEIGHT / 2 -
                        40,
                root);
        box.setScale(1.7f);
        ShopScreen ss = this;
        ClickHelper.onClick(box, () -> ss.watchAd(box));
    }

    public static void open() {
        new ShopScreen();
    }

    /**
     * The reward is paid only when the video reports it finished. Any other outcome shows a
     * failure toast.
     */
    private void onAdFinished(DailyGiftBox box, boolean isDone) {
        if (isDone) {
            MoneyManager.instance.addMoney(GameConfig.shopBonus, 0.8f);
        } else
            Toast.show(box, "Xem video không thành công",
                    Color.WHITE, 1.5f, 0, 0, 1, root);
    }

    private void watchAd(DailyGiftBox box) {
        // The availability check comes first, so showVideo is never called without a video.
        if (PlatformServices.instance.isVideoReady())
            PlatformServices.instance.showRewardedVideo(b -> onAdFinished(box, b));
        else
            Toast.show(box, "Không có video", Color.WHITE, 1.5f, 0, 0,
                    1,
                    root);
    }

    /**
     * Gift box group: box image, icon, a reward-amount button, a "XEM NGAY" button and a hidden
     * done mark.
     */
    public static class DailyGiftBox extends Group {

        public Image icDone;

        public DailyGiftBox(int id, float x, float y, Group p) {
            Actor box = UiFactory.createImageFor("boxGiftDay", this);
            UiFactory.createImageSimple("iconDaily_" + (id + 1), box.getX(1),
                    box.getY(1) + 20, 1,
                    this);
            addRewardButton(Fonts.regular, 0.65f,
                    NumberFormatter.formatCompact(GameConfig.shopBonus), "boxDay_Daily", Color.YELLOW,
                    box.getX(1), box.getY(4) + 25,
                    4, 0, 0, this);
            addRewardButton(Fonts.regular, 0.8f, "XEM NGAY", "boxMoney_Daily",
                    Color.WHITE,
                    box.getX(1), box.getY(4) + 5,
                    1, 0, 0, this);

            icDone = UiFactory.createImageSimple("iconDoneDaily", box.getX(1),
                    box.getY(1) - 7, 1,
                    this);
            icDone.setVisible(false);

            // Children are scaled before the box is added to its parent and positioned.
            setContentScale(1);
            p.addActor(this);
            setPosition(x, y, 1);
        }

        /**
         * The label is centered on its image with 85% of the image's width. The offsets move only
         * the text.
         */
        public static void addRewardButton(BitmapFont font, float fontScale,
                                           String text, String imageName, Color color,
                                           float x, float y, int align, float iconOffsetX,
                                           float iconOffsetY, Group g) {
            Actor icon = UiFactory.createImageSimple(imageName, x, y, align, g);
            UiFactory.createTextLabel(font, text, 1, color, fontScale,
                    icon.getX(1) + iconOffsetX,
                    icon.getY(1) + iconOffsetY, 1, icon.getWidth() * 0.85f, icon.getHeight(), g);
        }

        public void setContentScale(float scale) {
            for (Actor a : getChildren())
                a.getColor().a = scale;
            // Only a scale of exactly 1 applies Touchable.enabled. Other scales leave that setting as it
            // was.
            if (scale == 1)
                setTouchable(Touchable.enabled);
        }
    }
}
