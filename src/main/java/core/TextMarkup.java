package core;

/**
 * Font colour markup for labels whose font has markup on: normal text stays as it is, highlighted
 * text is yellow.
 */
public class TextMarkup {
    public static String normal(String text) {
        return text;
    }

    public static String highlight(String text) {
        return "[YELLOW]" + text + "[]";
    }
}
