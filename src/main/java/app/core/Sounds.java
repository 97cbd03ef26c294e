/*
 * Plays the game's sound effects by asset name, honoring a mute flag stored in preferences under
 * the key sound. On WebGL playback goes through H5 with the asset's path, elsewhere through a
 * libGDX Sound. The public play methods check muted first and run playback inside runLogged, so a
 * missing or failing sound is only logged with its name.
 */
package app.core;

import gameGDX.H5;

import com.badlogic.gdx.scenes.scene2d.Actor;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.audio.Sound;

public class Sounds {
    /**
     * Read once when the class loads; true means silent, and toggleSound keeps it and the stored
     * value in step.
     */
    public static boolean muted = SavePrefs.getBoolean("sound", false);

    public static void playSound(String name, float volume) {
        // The H5 call receives no volume.
        if (!Helpers.isWebGL()) GameAssets.getSound(name).play(volume);
        else H5.playSound_H5(GameAssets.getPath(name));
    }

    public static void stopSound(Sound sound) {
        sound.stop();
    }

    public static void playSoundOn(String name, Actor actor, float duration) {
        if (!Helpers.isWebGL()) {
            Sound sound = GameAssets.getSound(name);
            // play starts one instance and loop starts a second, looping one; stop after duration
            // ends every instance of this Sound. On WebGL the H5 call gets no duration.
            sound.play(1f);
            sound.loop();

            Helpers.runAfterAction(actor, duration, () -> stopSound(sound));
        } else H5.playSound_H5(GameAssets.getPath(name));
    }

    public static void toggleSound(Image buttonSound) {
        muted = !muted;
        SavePrefs.setBoolean("sound", muted);
        // Swaps the button to the region for the new state while keeping its center.
        Helpers.layoutImage(buttonSound, soundButtonState());
    }

    public static String soundButtonState() {
        return !muted ? "btActive" : "btUnActive";
    }

    public static void play(String name) {
        playWithVolume(name, 1f);
    }

    public static void playWithVolume(String name, float volume) {
        if (!muted) Helpers.runLogged(() -> playSound(name, volume), name);
    }

    public static void playAt(Actor actor, float duration, String name) {
        if (!muted) Helpers.runLogged(() -> playSoundOn(name, actor, duration), name);
    }

    //Play

    public static void playBet(int bet) {
        play("sfx_Bet" + bet);
    }

    public static void playClap(int number) {
        play("sfx_Clap" + number);
    }

    public static void playClick() {
        play("sfx_Click");
    }

    public static void playCoin() {
        play("sfx_Coin");
    }

    public static void playDailyGift() {
        play("sfx_DailyGift");
    }

    public static void playDisappoint() {
        play("sfx_Dissapoint");
    }

    public static void playDownCards() {
        play("sfx_DownCards");
    }

    public static void playFollow() {
        play("sfx_Follow");
    }

    public static void playLaserOff() {
        play("sfx_LaserOff");
    }

    public static void playLaserOn() {
        play("sfx_LaserOn");
    }

    public static void playOpenGift() {
        play("sfx_OpenGift");
    }

    public static void playPlayCard() {
        play("sfx_PlayCard");
    }

    public static void playPunch() {
        play("sfx_Punch");
    }

    public static void playSpin(Actor actor, float duration) {
        playAt(actor, duration, "sfx_Spin");
    }

    public static void playStart() {
        play("sfx_Start");
    }

    public static void playSurprise() {
        // randomInt includes both ends, so this picks suffix 1 or 2.
        play("sfx_Suprise" + Helpers.randomInt(1, 2));
    }

    public static void playTurnOff() {
        play("sfx_TurnOff");
    }

    public static void playYeah() {
        play("sfx_Yeah" + Helpers.randomInt(1, 2));
    }
}
