/*
 * Tracks the pot and current bet of a hand and animates chips. addChips turns an amount into chip
 * images through splitIntoChips, flies them to a point above screen centre and raises the pot.
 * collectChips sends every stacked chip to one point. setChipIndex selects a denomination and
 * clears the pot, the bet and both chip groups.
 */
package game.battle;

import app.screen.GameplayScreen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import app.core.Helpers;
import app.core.Sounds;
import app.core.Tweens;
import app.core.UiFactory;

public class ChipManager {

  public static ChipManager instance;

  /**
   * Six denominations in ascending order. splitIntoChips starts at index 5, so the array must keep
   * six entries.
   */
  public int currentValues[] = {10, 20, 50, 100, 200, 500};
  public int currentChip = 0;
  public long currentBet;
  public long pot;

  /**
   * Chips resting in the pot live in stackGroup on the header layer. collectChips moves them into
   * flyGroup on the overlay layer to animate them.
   */
  public static Group stackGroup;
  public static Group flyGroup;

  public ChipManager() {
    ChipManager.instance = this;

    stackGroup = new Group();
    flyGroup = new Group();

    GameplayScreen.headerLayer.addActor(stackGroup);
    GameplayScreen.overlayLayer.addActor(flyGroup);
  }

  public void addChips(float chipX, float chipY, long amount, long betTotal) {
    // Keeps the largest betTotal seen since the last setChipIndex reset.
    currentBet = Math.max(currentBet, betTotal);

    drawChips(
            chipX, chipY,
            gameGDX.BaseScreen.WIDTH / 2,
            gameGDX.BaseScreen.HEIGHT / 2 + 40,
            amount, stackGroup);

    // animate the shown total up by the added amount
    GameplayScreen.instance.animatePot(
            pot,
            pot + amount);

    // The pot is updated after animatePot so that the animation receives the old total as its
    // start.
    pot += amount;
  }

  public final void spawnChip(float x, float y, float dx, float dy, int value, float delay, Group group) {
    Actor chip = UiFactory.createImageSimple(value + "k", x, y, Align.center, group);
    chip.setOrigin(Align.center);

    float angle = Helpers.randomInt(0, 360);
    Tweens.rotateTo(chip, angle, .5f, Interpolation.linear, null);
    Tweens.scaleTo(chip, .5f, .5f, .5f, Interpolation.linear, null);
    Tweens.moveTo(chip,
        dx + Helpers.randomInt(-30, 30),
        dy + Helpers.randomInt(-30, 30), Align.center, .6f,
        Interpolation.pow2Out, null);
  }

  public int currentChipValue() {
    return currentValues[currentChip];
  }

  // Splits an amount into chip counts per denomination, at most ten of each.
  public final int[] splitIntoChips(long value) {
    int[] counts = new int[currentValues.length];
    long count;
    // Works greedily from 500 down: 1370 gives two 500s, one each of 200, 100, 50 and 20, and no
    // 10. The remainder uses the full quotient, so chips beyond ten are neither drawn nor carried
    // to smaller denominations: 6000 yields ten 500 chips.
    for (int i = 5; i >= 0; i--) {
      count = value / currentValues[i];
      if (count > 10) count = 10;
      counts[i] = (int) count;
      value = value % currentValues[i];
    }
    return counts;
  }

  public void drawChips(float x, float y, float endX, float endY, long value, Group group) {
    int[] counts = splitIntoChips(value);
    int chips = 0;
    for (int i = counts.length-1; i >= 0; i--)
    for (int j = 0; j < counts[i]; j++) {
        spawnChip(x, y, endX, endY, currentValues[i], 0, group);
        chips++;
    }

    // One chip plays bet sound 1 and several play sound 2. Amounts under 10 spawn no chips and
    // play nothing.
    if (chips == 1)
      Sounds.playBet(1);
    if (chips > 1)
      Sounds.playBet(2);
  }

  public void collectChips(final float x, final float y) {
    for (com.badlogic.gdx.scenes.scene2d.Actor actor : stackGroup.getChildren()) flyGroup.addActor(actor);
    stackGroup.clearChildren();
    for (com.badlogic.gdx.scenes.scene2d.Actor chip : flyGroup.getChildren()) {
      float delay = Helpers.randomFloat(.2f, 1f);
      Tweens.moveTo(chip,
          x + Helpers.randomInt(-10, 10), y + Helpers.randomInt(-10, 10),
          Align.center, delay, Interpolation.linear, null);
      Tweens.rotateTo(chip, Helpers.randomInt(0, 360), delay, Interpolation.linear, null);
    }
  }

  public void setChipIndex(int chipIndex) {
    currentChip = chipIndex;
    currentBet = currentValues[currentChip];
    pot = 0;
    stackGroup.clearChildren();
    flyGroup.clearChildren();
  }
}
