package app.core;

import m3.f_2;

import o3.g_2;

public class DonationSlider extends m3.e_2 {
    public o3.d_2 knob;
    public long amount;
    public g_2 label;
    public float sliderWidth;
    public Runnable onChange;
    public long maxAmount;
    public DonationSlider(float x, float y, Runnable onChange, m3.e_2 parent){
        this.onChange = onChange;
        m3.b_2 sliderBackground = UiFactory.createImageSimple( "slider_bg",-26,10,12,this);
        // The usable width is the background width minus 40, truncated. For example, 300.6 becomes
        // 260.
        sliderWidth = (int) sliderBackground.I() - 40;
        l0(x + 26,  y);
        knob = UiFactory.createImageSimple("knock",0,20,8,this);
        q0(sliderBackground.I(), knob.y());

        // Listener on the slider moves the knob to the touched position
        m(new p3.c_2()  {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                // Only the first pointer moves the knob. Other touches are still consumed.
                if (pointer != 0) return true;
                x = x < 0 ? 0 : x;
                x = x > getSliderWidth(DonationSlider.this) ? getSliderWidth(DonationSlider.this) : x;
                updateAmount(x);
                return true;
            }
            @Override
            public void j(f_2 event, float x, float y, int pointer) {
                if (pointer != 0) return;
                float clamped = x < 0 ? 0 : x;
                clamped = clamped > getSliderWidth(DonationSlider.this) ? getSliderWidth(DonationSlider.this) : clamped;
                updateAmount(clamped);
                super.j(event, x, y, pointer);
            }

        });

        label = UiFactory.createTextLabelFont("100$",1, u2.b_2.e, 0.6f, sliderWidth/2,70,1,  1000,100, this );

        parent.C0(this);
    }

    public static float getSliderWidth(DonationSlider slider) {
        return slider.sliderWidth;
    }

    public void setMaxAmount(long maxAmount) {
        this.maxAmount = maxAmount;
        // This recomputes the amount at x = 10 and therefore fires onChange.
        updateAmount(10f);
    }

    public void updateAmount(float x) {

        knob.w0(x,1);
        // The amount is proportional to x. For example, x 130 of a 260 width with maxAmount 1000
        // gives 500.
        this.amount = (long)(x / sliderWidth  * maxAmount);
        // Round down to a multiple of 10
        this.amount = (this.amount/10) * 10;
        label.N0("Tố thêm "+ amount+"k");
        // This runs on every update, including from setMaxAmount, so onChange must not be null.
        onChange.run();
    }
}
