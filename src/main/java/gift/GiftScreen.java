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

import o3.Image;
import o3.Label;

/**
 * The daily gift popup: the seven login days (today's box pays once a day) and the hour gift with
 * the time left to the next one.
 */
public class GiftScreen extends TitledPopup {
    public DayBox[] boxes = new DayBox[GameConfig.dailyLoginBonuses.length];
    public DayBox hourBox;
    public Label hourLabel;

    public GiftScreen() {
        super("QUÀ TẶNG");
        int days = GiftState.claimedDays();
        float width = frame.I() * 0.85f / boxes.length;
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = new DayBox(i, GameConfig.dailyLoginBonuses[i],
                    frame.K(1) + width * (i - (boxes.length - 1) / 2f), frame.M(1) + 90, width, root);
            boxes[i].icDone.t0(i < days);
            ClickHelper.onClick(boxes[i], this::claimDaily);
        }

        // The hour gift shows the shop's gift icon (day 7).
        hourBox = new DayBox(6, GameConfig.giftHourBonus, frame.K(1), frame.M(1) - 100, width * 1.3f, root);
        ClickHelper.onClick(hourBox, this::claimHour);
        hourLabel = UiFactory.createTextLabel(Fonts.regular, " ", 1, u2.b_2.e, 0.9f, frame.K(1),
                hourBox.M(4) - 5, 2, frame.I() * 0.8f, 50, root);
        hourLabel.k(new m3.a_2() {
            @Override
            public boolean a(float delta) {
                hourLabel.N0(GiftState.hasPendingGift() ? "QUÀ THEO GIỜ: NHẬN NGAY"
                        : "QUÀ THEO GIỜ SAU " + GiftState.timeLeft());
                return false;
            }
        });
    }

    public static void open() {
        new GiftScreen();
    }

    private void claimDaily() {
        int day = GiftState.claimedDays();
        int amount = GiftState.claimDaily();
        if (amount > 0) {
            boxes[day].icDone.t0(true);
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
        MainMenuScreen.setGiftVisible(GiftState.hasDailyGift() || GiftState.hasPendingGift());
    }

    /**
     * A day's box in the style of ShopScreen.DailyGiftBox: box, day icon, amount and a hidden
     * claimed mark, scaled down to the given width.
     */
    public static class DayBox extends m3.e_2 {
        public Image icDone;

        public DayBox(int id, int amount, float x, float y, float width, m3.Group p) {
            Image box = UiFactory.createImageSimple("boxGiftDay", 0, 0, 12, this);
            q0(box.I(), box.y());
            UiFactory.createImageSimple("iconDaily_" + (id + 1), box.K(1), box.M(1) + 20, 1, this);
            ShopScreen.DailyGiftBox.addRewardButton(Fonts.regular, 0.65f, NumberFormatter.formatCompact(amount),
                    "boxDay_Daily", u2.b_2.x, box.K(1), box.M(4) + 25, 4, 0, 0, this);
            icDone = UiFactory.createImageSimple("iconDoneDaily", box.K(1), box.M(1) - 7, 1, this);
            icDone.t0(false);
            p.C0(this);
            j0(1);
            o0(Math.min(1f, width / I()));
            m0(x, y, 1);
        }
    }
}
