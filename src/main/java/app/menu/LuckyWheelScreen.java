/*
 * Runs a prize wheel with a daily allowance of spins, held in the static spinsLeft and saved to
 * SavePrefs. The spin button calls spin, which either offers an ad for more spins or rotates the
 * wheel by a random amount. When the rotation action ends, onSpinStopped maps the final angle to a
 * slot. onSpinResult then spends the spin, saves the slot, refreshes the label and pays the slot's
 * value from GameConfig.luckySpinBonuses, offering a doubled payout when a video is ready. The
 * spinning flag blocks another spin, and blocks closing, until the result is handled.
 */
package app.menu;

import app.core.ClickHelper;
import app.core.Particle;
import app.core.SavePrefs;
import app.core.Sounds;
import app.core.UiFactory;
import app.core.Helpers;

import app.config.GameConfig;
import app.config.DayTracker;
import app.config.NumberFormatter;

import gameGDX.Popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import platform.PlatformServices;

import app.screen.TwoButtonDialog;
import game.battle.MoneyManager;

public class LuckyWheelScreen extends Popup {

    public static LuckyWheelScreen instance;
    public static String KET_QUA_QUAY_KEY = "KET_QUA_QUAY";
    public static String SPINS_LEFT_KEY = "SO_LUOT_DUOC_QUAY";
    public static String LAST_LOGIN_SPIN_KEY = "LAST_LOGIN_REWARD_SPIN";

    public int slotCount = GameConfig.luckySpinBonuses.length;
    public int angleOffset = 36;
    public int fullAngle = 360;
    public boolean spinning = false;
    public Image wheel, arrow, spinShadow, spinBtn, exitBtn;
    public Label text;
    public Particle spinStar;

    /**
     * Read once when the class loads. loadSpinsLeft refills it to GameConfig.spinCount when
     * DayTracker reports that a new daily bonus is due.
     */
    public static int spinsLeft = SavePrefs.getInt(SPINS_LEFT_KEY,
            GameConfig.spinCount);

    public static int loadSpinsLeft() {
        if (DayTracker.needsDailyBonus(LAST_LOGIN_SPIN_KEY)) {
            spinsLeft = GameConfig.spinCount;
            SavePrefs.setInt(SPINS_LEFT_KEY, spinsLeft);
        }
        return spinsLeft;
    }

    public static boolean hasSpins() {
        return spinsLeft > 0;
    }

    private void closeScreen() {
        close();
    }

    private void onSpinPressed() {
        spin();
    }

    private void onAdSpinReward() {
        setSpinsLeft(spinsLeft + GameConfig.spinCount);
        refreshLabel();
        spin();
    }

    private void onSpinStopped() {
        int slot = angleToSlot(wheel.getRotation());
        onSpinResult(slot);
    }

    public static long floor(double value) {
        return (long) Math.floor(value);
    }

    // floored modulo, the result has the sign of the divisor
    public static float modulo(float value, float divisor) {
        // Example: modulo(-10, 45) = -10 - floor(-0.22) * 45 = -10 + 45 = 35.
        return value - floor(value / divisor) * divisor;
    }

    public LuckyWheelScreen() {
        instance = this;

        buildUi();

        // buildUi has already shown the last prize when no spins remain. This replaces it with the
        // out-of-spins message.
        if (spinsLeft == 0)
            text.setText("Bạn đã hết lượt quay");
    }

    public final void buildUi() {
        exitBtn = UiFactory.createImageSimple("btX", Popup.WIDTH - 130,
                Popup.HEIGHT - 80, Align.topRight, root);
        ClickHelper.onClick(exitBtn, () -> closeScreen());

        text = UiFactory.createTextLabelDefault(" ", Color.WHITE, 1.3f, Popup.WIDTH / 2, Popup.HEIGHT,
                Align.top, Popup.WIDTH, 100, root);
        Actor base = UiFactory.createImageSimple("spin1", Popup.WIDTH / 2, text.getY(Align.bottom), Align.top, root);
        spinStar = new Particle("victory", base, 2.3f,
                true, false, root);
        spinStar.startParticle();
        wheel = UiFactory.createImageSimple("spin2", base.getX(Align.center), base.getY(Align.center), Align.center, root);
        // The starting angle is random, so the slot under the arrow before the first spin is
        // random too.
        Helpers.setRotationCentered(wheel, (float) (Math.random() * 360) + angleOffset);
        spinShadow = UiFactory.createImageSimple("spinOverlay", base.getX(Align.center), wheel.getY(Align.top), Align.top, root);
        spinShadow.setVisible(false);
        arrow = UiFactory.createImageSimple("spinArrow", base.getX(Align.center), wheel.getY(Align.top) + 10, Align.center, root);
        arrow.setOrigin(Align.top);

        spinBtn = UiFactory.createImageSimple("btSpin", wheel.getX(Align.center), wheel.getY(Align.center), Align.center, root);
        ClickHelper.onClick(spinBtn, () -> onSpinPressed());

        loadSpinsLeft();
        refreshLabel();
    }

    public final void animateArrow() {
        arrow.clearActions();
        arrow.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                // Gives the wheel's position within a 45-degree cycle, centered so the result runs
                // from -22.5 to 22.5.
                float rotated = modulo((wheel.getRotation()), 45) - 22.5f;
                if (Math.abs(rotated) <= 10) {
                    // Within 10 degrees of that center the arrow tilts: 0 gives -30, 5 gives -15
                    // and 10 gives 0. Farther away it rests at 0.
                    rotated = (-1 + Math.abs(rotated) / 10f) * 30f;
                    arrow.setRotation(rotated);
                } else
                    arrow.setRotation(0);
                return false;
            }
        });
    }

    public static void open() {
        new LuckyWheelScreen();
    }

    public void spin() {
        // With no spins left, the only way to spin is by watching an ad. If no video is ready, the
        // press does nothing.
        if (hasSpins() == false) {
            if (PlatformServices.instance.isVideoReady() == false)
                return;
            TwoButtonDialog.open("VÒNG QUAY",
                    "BẠN CÓ MUỐN XEM QUẢNG CÁO ĐỂ NHẬN THÊM LƯỢT QUAY?", null,
                    () -> onAdSpinReward());
            return;
        }
        if (spinning)
            return;
        spinning = true;

        // The wheel turns 10000 to 30000 degrees over 4 to 6 seconds with pow2Out easing, so it
        // starts fast and slows to a stop. The end callback then reads the final rotation.
        float degrees = Helpers.randomFloat(10000, 30000);
        float duration = MathUtils.random(4f, 6f);

        wheel.addAction(Actions.sequence(Actions.rotateBy(degrees, duration, Interpolation.pow2Out),
                Actions.run(() -> {
                    onSpinStopped();
                })));
        Sounds.playSpin(wheel, duration);

        animateArrow();
    }

    public final void setSpinsLeft(int spinsLeft) {
        this.spinsLeft = spinsLeft;
        SavePrefs.setInt(SPINS_LEFT_KEY, spinsLeft);
    }

    // index of the slot under the arrow for the given wheel angle
    public int angleToSlot(float angle) {
        // The angle, minus angleOffset and plus one slot width, is wrapped to 0 to 360 and divided
        // by the slot width. With 8 slots (45 degrees each), a rotation of 400 gives 364 + 45 =
        // 409, then 49, then slot 1. The slot width is computed with integer division.
        angle -= angleOffset;
        return (int) ((angle + fullAngle / slotCount) % 360) / (360 / slotCount);
    }

    public final int slotValue(int slot) {
        return GameConfig.luckySpinBonuses[slot];
    }

    public void onSpinResult(int slot) {
        arrow.clearActions();
        arrow.setRotation(0);

        setSpinsLeft(spinsLeft - GameConfig.spinCount);
        // Saves the slot so that refreshLabel can show the last prize once no spins remain.
        SavePrefs.setInt(KET_QUA_QUAY_KEY, slot);

        onResultShown(slot);

        refreshLabel();

        // Records the spin time for DayTracker's next daily check.
        DayTracker.saveTime(LAST_LOGIN_SPIN_KEY);

        spinBtn.setVisible(true);
        spinning = false;

        int value = slotValue(slot);
        // Without a ready video the prize is paid directly. Otherwise the dialog's first action
        // pays it once and its second pays double.
        if (PlatformServices.instance.isVideoReady() == false)
            addReward(value);
        else {
            TwoButtonDialog.open(
                    "TIỀN THƯỞNG", "BẠN CÓ MUỐN XEM QUẢNG CÁO ĐỂ NHẬN X2 TIỀN THƯỞNG?",
                    () -> addReward(value), () -> addDoubleReward(value));
        }

    }

    public static void addReward(int moneyReward) {
        MoneyManager.instance.addMoney(moneyReward, 0.8f);
    }

    public static void addDoubleReward(int moneyReward) {
        MoneyManager.instance.addMoney(2 * moneyReward, 0.8f);
    }

    public void refreshLabel() {
        if (spinsLeft > 0)
            text.setText("Số lượt được quay: " + spinsLeft);
        else {
            int result = SavePrefs.getInt(KET_QUA_QUAY_KEY, 0);
            String value = "$" + NumberFormatter.formatNumber(slotValue(result));
            value = "Bạn đã quay được ô [YELLOW]" + value + "[]";
            text.setText(value);
        }

        // The star effect plays only while spins remain.
        if (spinStar != null)
            spinStar.playing = spinsLeft > 0;
    }

    @Override
    public void close() {
        // The badge is updated even when closing is refused during a spin.
        if (MainMenuScreen.instance != null)
            MainMenuScreen.setLuckySpinBadgeVisible(spinsLeft > 0);
        if (spinning)
            return;
        super.close();
    }

    public void onResultShown(int slot) {

    }
}
