package app.config;

import app.core.UiFactory;

import graphics.Bitmap;
import graphics.GameTexture;

import math.MathHelper;

import m2.Gdx;

import sprites.ImageRegion;

import widgets.ImageView;

public class RemoteImage {

    public GameTexture texture;
    public ImageView view;

    /**
     * The texture is created at the requested size and shown at once. The download runs on a new
     * thread so the constructor does not block.
     */
    public RemoteImage(String link, int width, int height) {
        texture = (GameTexture) UiFactory.createRenderTexture(width, height).getTexture();
        view = new ImageView(new ImageRegion(texture, 0, 0, width, height));
        new Thread(() -> {
            loadImage(link);
        }).start();
    }

    private void applyImage(Bitmap pixmp, int width, int height) {
        GameTexture upload = new GameTexture(pixmp);
        texture.load(upload.getData());
        // Once uploaded, neither the temporary texture nor the page is needed.
        upload.dispose();
        pixmp.dispose();
        // The region is cut to the source image size, so the padding of the power-of-two page is
        // not shown.
        view.getRegion().setRegion(0, 0, width, height);
    }

    /**
     * Any failure, including a null download, leaves the placeholder texture. Exceptions are
     * dropped.
     */
    private void loadImage(String link) {
        try {
            byte[] bytes = HttpDownloader.download(link);
            if (bytes != null) {
                Bitmap pixmp = new Bitmap(bytes, 0, bytes.length);
                // Width and height are kept before the source is disposed, for use in the posted
                // runnable.
                int width = pixmp.getWidth();
                int height = pixmp.getHeight();
                // Copy into a power-of-two sized page before uploading
                int w = MathHelper.nextPowerOfTwo(pixmp.getWidth());
                int h = MathHelper.nextPowerOfTwo(pixmp.getHeight());
                Bitmap page = new Bitmap(w, h, pixmp.getFormat());
                page.drawBitmap(pixmp, 0, 0, 0, 0, pixmp.getWidth(), pixmp.getHeight());
                // The source is no longer needed once copied. The page is handed to the render
                // thread.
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
