package hud;

import app.config.NumberFormatter;
import app.core.Helpers;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A label showing a money value between a prefix and a suffix, fitted at the given scale. animate
 * counts from one value to another with an action on parent.
 */
public class MoneyCounter {
    public Label label;
    public String prefix, suffix;
    public float scale;
    public Group parent;
    private Action counting;

    public MoneyCounter(Label label, String prefix, String suffix, float scale, Group parent) {
        this.label = label;
        this.prefix = prefix;
        this.suffix = suffix;
        this.scale = scale;
        this.parent = parent;
    }

    public void setValue(long value) {
        parent.removeAction(counting);
        show(value);
    }

    public void animate(long from, long to, float duration) {
        parent.removeAction(counting);
        counting = new TemporalAction(duration) {
            @Override
            protected void update(float percent) {
                show(from + (long) ((to - from) * percent));
            }
        };
        parent.addAction(counting);
    }

    private void show(long value) {
        label.setFontScale(scale);
        Helpers.fitText(label, prefix + NumberFormatter.formatNumber(value) + suffix);
    }
}
