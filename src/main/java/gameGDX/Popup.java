package gameGDX;

/**
 * A modal layer: it shows itself over everything when built, dims and blocks what is behind it,
 * and close() takes it away.
 */
public class Popup extends BaseScreen {
    public void close() {
        hide();
    }
}
