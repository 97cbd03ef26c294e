/*
 * Checks, in a headless run, that fitTextWrapped with wrapping off scales a label's over-long text
 * until its preferred width matches the label's own width.
 */
package app.core;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import testsupport.Headless;
import com.badlogic.gdx.graphics.Color;

// Text fitted to its label, from the scale the label was made with.
class HelpersTest {
    @BeforeAll
    static void start() {
        Headless.start();
    }

    @Test
    void unwrappedTextWiderThanItsLabelIsScaledToItsWidth() {
        Label label = UiFactory.createTextLabel(Fonts.regular, "", 1, Color.WHITE, 0.5f, 0, 0, 1, 100, 40, new Group());
        Helpers.fitTextWrapped(label, "a line far wider than the label", false);
        // The one-unit tolerance also fails text that was shrunk well below the width, so the text
        // must fill the label, not just fit.
        assertEquals(label.getWidth(), label.getPrefWidth(), 1f);
    }
}
