/*
 * Shows a blank white placeholder of the requested size at once, then swaps in an image downloaded
 * on a background thread. The download and decode run off the render thread, and the texture
 * update is posted back to it. The drawable keeps the same Texture object throughout, so anything
 * already holding view sees the new image.
 */
package app.config;

import app.core.UiFactory;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.math.MathUtils;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class RemoteImage {

    public Texture texture;
    public TextureRegionDrawable view;

    public RemoteImage(String link, int width, int height) {
        texture = UiFactory.createWhiteRegion(width, height).getTexture();
        view = new TextureRegionDrawable(new TextureRegion(texture, 0, 0, width, height));
        new Thread(() -> {
            loadImage(link);
        }).start();
    }

    private void applyImage(Pixmap pixmp, int width, int height) {
        Texture upload = new Texture(pixmp);
        texture.load(upload.getTextureData());
        // Once uploaded, neither the temporary texture nor the page is needed.
        upload.dispose();
        pixmp.dispose();
        // The region covers only the image's own size, which hides the power-of-two padding: a
        // 300x200 image sits in a 512x256 page and shows as 0,0,300,200.
        view.getRegion().setRegion(0, 0, width, height);
    }

    private void loadImage(String link) {
        try {
            byte[] bytes = HttpDownloader.download(link);
            // A null download, or any exception while decoding, leaves the white placeholder in
            // place.
            if (bytes != null) {
                Pixmap pixmp = new Pixmap(bytes, 0, bytes.length);
                int width = pixmp.getWidth();
                int height = pixmp.getHeight();
                // Copy into a power-of-two sized page before uploading
                int w = MathUtils.nextPowerOfTwo(pixmp.getWidth());
                int h = MathUtils.nextPowerOfTwo(pixmp.getHeight());
                Pixmap page = new Pixmap(w, h, pixmp.getFormat());
                page.drawPixmap(pixmp, 0, 0, 0, 0, pixmp.getWidth(), pixmp.getHeight());
                pixmp.dispose();

                // The texture is updated on the render thread
                Gdx.app.postRunnable(() -> {
                    applyImage(page, width, height);
                });
            }
        } catch (Exception e) {

        }
    }
}
