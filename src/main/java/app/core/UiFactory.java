/*
 * Builds scene2d groups, labels, images, buttons, edit fields, scroll panes and tables, each
 * placed by an alignment point and optionally added to a parent. The builders place actors through
 * Helpers.applyLayoutWith, so a 0 by 0 size keeps the actor's own size and the parent is attached
 * last. Image builders resolve named regions through GameAssets and fall back to the image's own
 * size where a dimension is 0; text builders use Fonts.defaultFont unless a font is passed and
 * shrink text to the requested box. Buttons are groups whose background image and label are
 * children laid out relative to the group.
 */
package app.core;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

public class UiFactory {
    public static Group createButton(String text, Color color, float textScale, String imageTexture, float x, float y, int align, int width, int height, Group parent) {
        // Uses text alignment Align.center, no text offset and -10 padding on both axes, so the label area is
        // 10 smaller than the background each way.
        return createLabelButton(text, Align.center, color, textScale, 0f, 0f, imageTexture, x, y, align, width, height, -10, -10, parent);
    }

    public static Group createButtonSimple(String text, Color color, float textScale, String imageTexture, float x, float y, int align, Group parent) {
        // Sizes the button to the named region, so the background is drawn at its native size.
        return createButton(text, color, textScale, imageTexture, x, y, align, Helpers.getRegionWidth(imageTexture), Helpers.getRegionHeight(imageTexture), parent);
    }

    public static Group createEditFieldSimple(String content, float x, float y, int align, Group parent) {
        // Width and height of 0 select the tfbg region background instead of a white rectangle.
        return createEditField(content, x, y, align, 0, 0, parent);
    }

    public static Group createEditField(String content, float x, float y, int align, int width, int height, Group parent) {
        Group field = createGroup(x, y, align, width, height, parent);
        // A positive width builds a white rectangle filling the group from its bottom-left corner;
        // otherwise the tfbg region is centered on the group's origin at its own size.
        Image background = width > 0 ? createImageFromRegion(createWhiteRegion(width, height), 0, 0, Align.bottomLeft, width, height, field)
                :
                createImageSimple("tfbg", 0, 0, Align.center, field);

        // The btEdit image's right edge meets the background's right edge, vertically centered on
        // it.
        Image clear = createImageSimple("btEdit", background.getX(Align.right), background.getY(Align.center), Align.right, field);
        // The text is centered on the background and sized to it, so createTextLabel wraps and
        // shrinks it to that box.
        Label text = createTextOn(content, Color.WHITE, 1f, background, background.getWidth(), background.getHeight(), field);

        return field;
    }

    /**
     * Each call builds a separate width x height RGBA8888 texture filled using Color.WHITE.
     */
    public static TextureRegion createWhiteRegion(int width, int height) {
        // The pixmap is released once the texture has been built from it; nothing here disposes
        // the texture held by the returned region.
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fillRectangle(0, 0, width, height);
        Texture texture = new Texture(pixmap);
        pixmap.dispose();
        return new TextureRegion(texture);
    }

    public static Label createTextOn(String text, Color color, float size, Actor target, float width, float height, Group parent) {
        // Centers the label on target's center; target is only read, not changed or reparented.
        return createTextLabel(Fonts.defaultFont, text, Align.center, color, size, target.getX(Align.center), target.getY(Align.center), Align.center, width, height, parent);
    }

    public static Label createTextLabelAligned(String text, int textAlign, Color color, float size, float x, float y, int align, float width, float height, Group group) {
        return createTextLabel(Fonts.defaultFont, text, textAlign, color, size, x, y, align, width, height, group);
    }

    public static Label createTextLabelDefault(String text, Color color, float size, float x, float y, int align, float width, float height, Group group) {
        return createTextLabel(Fonts.defaultFont, text, Align.center, color, size, x, y, align, width, height, group);
    }

    public static Label createTextLabelSimple(BitmapFont font, String text, Color color, float size, float x, float y, int align, Group group) {
        return createTextLabel(font, text, Align.center, color, size, x, y, align, 0f, 0f, group);
    }

    public static Label createTextLabelPlain(String text, Color color, float textScale, float x, float y, int align, Group parent) {
        return createTextLabelSimple(Fonts.defaultFont, text, color, textScale, x, y, align, parent);
    }

    public static Label createTextLabel(BitmapFont font, String text, int textAlign, Color color, float size, float x, float y, int align, float width, float height, Group parent) {
        Label label = new Label(text, new Label.LabelStyle(font, color));
        // The requested size multiplies the font's own scale, so a font with scaleX 0.5 and size 2
        // gives a label scale of 1.
        label.setFontScale(font.getData().scaleX * size);
        // A width or height of 0 is replaced by the label's own getWidth() or getHeight(), as read after setFontScale has
        // been applied.
        Helpers.applyLayoutWith(label, x, y, align, width == 0 ? label.getWidth() : width, height == 0 ? label.getHeight() : height, parent);
        label.setAlignment(textAlign);
        // Touch is disabled so a label laid over a button does not take hits meant for the button.
        label.setTouchable(Touchable.disabled);
        // Text is wrapped and shrunk only when an explicit size was asked for; with 0 by 0 the
        // label keeps its natural size.
        if (width != 0 || height != 0) Helpers.fitTextWrapped(label, text, true);
        return label;
    }

    public static Group createGroup(float x, float y, int align, float width, float height, Group parent) {
        Group group = new Group();
        Helpers.applyLayoutWith(group, x, y, align, width, height, parent);
        return group;
    }

    public static Image createWhiteImage(float x, float y, int align, int width, int height, Group parent) {
        Image image = new Image(createWhiteRegion(width, height));
        // Passing 0 by 0 keeps the size Image takes from its region, which is the width by height
        // just built.
        Helpers.applyLayoutWith(image, x, y, align, 0f, 0f, parent);
        return image;
    }

    public static Image createTintedImage(Color color, float x, float y, int align, int width, int height, Group parent) {
        Image image = createWhiteImage(x, y, align, width, height, parent);
        // The white texture tinted by the actor color draws as a solid rectangle in that color.
        image.setColor(color);
        return image;
    }

    public static Image createImageByName(String textureName) {
        // Centered on (0, 0) at the region's size and not added to any group.
        return createImageAt(textureName, 0f, 0f, Align.center, Helpers.getRegionWidth(textureName), Helpers.getRegionHeight(textureName), null);
    }

    public static Image createImageAt(String textureName, float x, float y, int align, int width, int height, Group parent) {
        return createImageFromRegion(GameAssets.getTexture(textureName), x, y, align, width, height, parent);
    }

    public static Image createImageSimple(String textureName, float x, float y, int align, Group parent) {
        return createImageAt(textureName, x, y, align, Helpers.getRegionWidth(textureName), Helpers.getRegionHeight(textureName), parent);
    }

    public static Image createImageFor(String textureName, Group parent) {
        return createImageAt(textureName, 0f, 0f, Align.center, Helpers.getRegionWidth(textureName), Helpers.getRegionHeight(textureName), parent);
    }

    public static Image createImageFromDrawable(Drawable drawable, float x, float y, int align, int width, int height, Group parent) {
        Image image = new Image(drawable);
        // Same per-axis fallback as createImageFromRegion, using the size Image takes from the
        // drawable.
        Helpers.applyLayoutWith(image, x, y, align, width == 0 ? image.getWidth() : width, height == 0 ? image.getHeight() : height, parent);
        return image;
    }

    public static Image createImageFromRegion(TextureRegion region, float x, float y, int align, int width, int height, Group parent) {
        Image image = new Image(region);
        // A 0 width or height falls back to the image's own getWidth() or getHeight(), one axis at a time.
        Helpers.applyLayoutWith(image, x, y, align, width == 0 ? image.getWidth() : width, height == 0 ? image.getHeight() : height, parent);
        return image;
    }

    public static Image createImageAuto(TextureRegion region, float x, float y, int align, Group parent) {
        return createImageFromRegion(region, x, y, align, Helpers.getRegionWidthOf(region), Helpers.getRegionHeightOf(region), parent);
    }

    public static Image createImageCentered(TextureRegion region, int width, int height, Group parent) {
        // Places the image at half of the parent's getWidth() and getHeight(). For example, 400 and 300 give
        // (200, 150) with Align.center.
        return createImageFromRegion(region, parent.getWidth() / 2f, parent.getHeight() / 2f, Align.center, width, height, parent);
    }

    public static Image createImageCenteredAuto(TextureRegion region, Group parent) {
        return createImageCentered(region, Helpers.getRegionWidthOf(region), Helpers.getRegionHeightOf(region), parent);
    }


    public static Group createTitledButton(String text, String path, float x, float y, int align, float scaleX, float scaleY, Group parent, Runnable click) {
        Group button = new Group();
        // The group is sized to the region scaled per axis: a 200 by 80 region with scales 1.5 and
        // 1 gives 300 by 80.
        Helpers.applyLayoutWith(button, x, y, align, Helpers.getRegionWidth(path) * scaleX, Helpers.getRegionHeight(path) * scaleY, parent);
        // The background is added at Align.bottomLeft and takes the group's size truncated to int.
        Image background = createImageAt(path, 0f, 0f, Align.bottomLeft, (int) button.getWidth(), (int) button.getHeight(), button);
        // The label area is 90% by 75% of the background and sits 5 above the background's getY(Align.center).
        Label title = createTextLabelDefault(text, Color.WHITE, 1.35f, background.getX(Align.center), background.getY(Align.center) + 5f, Align.center, background.getWidth() * 0.9f, background.getHeight() * 0.75f, button);
        // The click handler sits on the whole group, so clicks on the background reach it and the
        // label takes no touches.
        ClickHelper.onClick(button, click);
        return button;
    }

    public static Group createLabelButton(
            String text, int textAlign, Color color, float textScale, float textOffsetX, float textOffsetY,
            String path, float x, float y, int align, int width, int height, int normalPadX, int normalPadY,
            Group parent) {

        // With width and height of 0 the group gets no size, yet the background built at 0 by 0
        // falls back to its region's size, centered on the group's origin.
        Group button = createGroup(x, y, align, width, height, parent);
        Image background = createImageAt(path, button.getWidth() / 2f, button.getHeight() / 2f, Align.center, width, height, button);
        // The label box is the background plus the padding, so the -10 from createButton leaves
        // 190 by 70 inside a 200 by 80 background; the offsets move the label's center off the
        // background's center.
        Label label = createTextLabel(Fonts.defaultFont, text, textAlign, color, textScale, background.getX(Align.center) + textOffsetX, background.getY(Align.center) + textOffsetY, Align.center, background.getWidth() + normalPadX, background.getHeight() + normalPadY, button);

        // createTextLabel has already wrapped the text to the box; fitText then turns wrapping off
        // and scales the single line to the box width, so the final label is one line. For
        // example, a preferred width of 380 in a box of 190 halves the font scale.
        Helpers.fitText(label, text);

        return button;
    }

    public static ScrollPane createScrollPane(Actor actor, float x, float y, int align, float width, float height, Group parent) {
        ScrollPane scrollPane = new ScrollPane(actor);
        // A 0 by 0 size leaves the scroll pane at its default size.
        Helpers.applyLayoutWith(scrollPane, x, y, align, width, height, parent);
        return scrollPane;
    }

    public static Table createTableSimple(float x, float y, int align, Group parent) {
        return createTable(x, y, align, 0f, 0f, parent);
    }

    public static Table createTable(float x, float y, int align, float width, float height, Group parent) {
        return createTableWithBackground(null, x, y, align, width, height, parent);
    }

    public static Table createTableWithBackground(String background, float x, float y, int align, float width, float height, Group parent) {
        // The background image is added to parent before the table, at the same position and
        // alignment, so it precedes the table in child order.
        if (background != null) createImageSimple(background, x, y, align, parent);
        Table table = new Table();
        // The background keeps its region's size while the table takes width by height, so the two
        // share only the anchor point given by x, y and align.
        Helpers.applyLayoutWith(table, x, y, align, width, height, parent);
        return table;
    }
}
