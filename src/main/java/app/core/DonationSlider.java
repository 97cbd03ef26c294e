/*
 * A horizontal slider that maps the knob's x position to an amount from zero to maxAmount, in
 * steps of 10. Touches and drags are clamped to the track and passed to updateAmount, which moves
 * the knob, recomputes the amount, rewrites the label and fires onChange. Until setMaxAmount is
 * called, maxAmount is zero and every position yields zero.
 */
package app.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class DonationSlider extends Group {
    public Image knob;
    public long amount;
    public Label label;
    public float sliderWidth;
    public Runnable onChange;
    public long maxAmount;
    public DonationSlider(float x, float y, Runnable onChange, Group parent){
        this.onChange = onChange;
        Actor sliderBackground = UiFactory.createImageSimple( "slider_bg",-26,10,Align.bottomLeft,this);
        // The usable track is the background width less 40, truncated to a whole number; it is
        // both the upper clamp for touches and the divisor in updateAmount.
        sliderWidth = (int) sliderBackground.getWidth() - 40;
        // The group is shifted right by 26 to cancel the background's -26 offset, so the track
        // starts at the given x.
        setPosition(x + 26,  y);
        knob = UiFactory.createImageSimple("knock",0,20,Align.left,this);
        setSize(sliderBackground.getWidth(), knob.getHeight());

        // Listener on the slider moves the knob to the touched position
        addListener(new ClickListener()  {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return true;
                x = x < 0 ? 0 : x;
                x = x > getSliderWidth(DonationSlider.this) ? getSliderWidth(DonationSlider.this) : x;
                updateAmount(x);
                return true;
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (pointer != 0) return;
                float clamped = x < 0 ? 0 : x;
                clamped = clamped > getSliderWidth(DonationSlider.this) ? getSliderWidth(DonationSlider.this) : clamped;
                updateAmount(clamped);
                super.touchDragged(event, x, y, pointer);
            }

        });

        label = UiFactory.createTextLabelAligned("100$",Align.center, Color.WHITE, 0.6f, sliderWidth/2,70,Align.center,  1000,100, this );

        parent.addActor(this);
    }

    public static float getSliderWidth(DonationSlider slider) {
        return slider.sliderWidth;
    }

    public void setMaxAmount(long maxAmount) {
        this.maxAmount = maxAmount;
        // Places the knob 10 units into the track and refreshes amount and label for the new
        // range.
        updateAmount(10f);
    }

    public void updateAmount(float x) {

        knob.setX(x,Align.center);
        // Example: with sliderWidth 200 and maxAmount 1000, x = 57 gives 285, then 280 after
        // rounding.
        this.amount = (long)(x / sliderWidth  * maxAmount);
        // Round down to a multiple of 10
        this.amount = (this.amount/10) * 10;
        label.setText("Tố thêm "+ amount+"k");
        // Runs on every update, including the one from setMaxAmount, so onChange must not be null.
        onChange.run();
    }
}
