/*
 * Offers to multiply a large win by watching a rewarded video. Declining only plays the reward
 * effect, while watching also credits the extra share. The multiplier comes from remote config,
 * with a default of 2.
 */
package app.screen;

import platform.PlatformServices;

public class BigWinDialog extends TwoButtonDialog {
   public static int winMultiplier = PlatformServices.instance.getRemoteInt("percent_moneyWin", 2);

   public BigWinDialog(long winningAmount) {
      super("THẮNG LỚN", "XEM QUẢNG CÁO ĐỂ NHẬN x" + winMultiplier + " TIỀN THẮNG?", () -> giveReward(winningAmount), () -> giveVideoReward(winningAmount));
   }

   public static void tryShow(long winningAmount) {
      // Without a ready video, nothing is shown or logged.
      if (PlatformServices.instance.isVideoReady()) {
         new BigWinDialog(winningAmount);
         PlatformServices.instance.logEvent("BigWinScreen");
      }

   }

   public static void giveReward(long amount) {
      // Effect only; nothing is credited here.
      EffectUtil.MoneyEffectLayer.showReward(amount, false);
   }

   public static void giveVideoReward(long amount) {
      // The round already paid the win once. For example, 500 with winMultiplier 2 shows 1000 and
      // credits the other 500.
      EffectUtil.MoneyEffectLayer.showReward(amount * winMultiplier, false);
      game.battle.MoneyManager.instance.addMoney(amount * (winMultiplier - 1), 0.8F);
   }
}
