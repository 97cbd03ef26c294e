package app.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ClickHelper {
    /**
     * A tap plays the click sound, then runs the action.
     */
    public static void onClick(Actor actor, Runnable action) {
        actor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Sounds.playClick();
                Helpers.runSafely(action);
            }
        });
    }

    /**
     * A tap on the field asks for a text (hint shown, the label's text to start from). The answer
     * goes into the label, then onDone runs; cancelling runs onCancel.
     */
    public static void onTextInput(Actor field, Label label, Runnable onDone, Runnable onCancel, String hint) {
        onClick(field, () -> Gdx.input.getTextInput(new Input.TextInputListener() {
            @Override
            public void input(String text) {
                label.setText(text);
                Helpers.runSafely(onDone);
            }

            @Override
            public void canceled() {
                Helpers.runSafely(onCancel);
            }
        }, hint, label.getText().toString(), hint));
    }
}
