/*
 * Keeps a global map from asset keys to their descriptions and drives one shared AssetManager that
 * loads them asynchronously. loadAll queues every catalog entry through enqueue, which picks a
 * loader per category and then records the entry. update must then be polled each frame; once the
 * manager finishes, the onLoaded callback runs once and is cleared. The getters translate a key to
 * its path and fetch the loaded object, so they work only for keys that are registered and loaded
 * by then.
 */
package app.core;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import gameGDX.H5;

import java.util.HashMap;

import assets.AssetCatalog;
import assets.AssetInfo;
import assets.AssetInfo.AssetType;

import app.config.AssetLoader;

public class GameAssets {
    public static AssetManager manager = new AssetManager();
    public static HashMap<String, AssetInfo> registry = new HashMap<>();
    public static Runnable onLoaded;

    public static void register(AssetInfo info) {
        // The first registration of a key wins; a later entry with the same key is logged with
        // both types and paths and otherwise ignored.
        if (!GameAssets.registry.containsKey(info.key)){
            GameAssets.registry.put(info.key, info);
        }
        else{
            Helpers.logConsole("THE SAME *** ||" + info.type + " --- " + GameAssets.registry.get(info.key).type + "|| " + info.path + " -*- " + GameAssets.registry.get(info.key).path + " || " + info.key);
        }


    }

    public static String getPath(String key){
        // An unregistered key makes registry.get return null, so this throws a
        // NullPointerException.
        return registry.get(key).path;
    }

    public static BitmapFont getFont(String key){
        return manager.get(getPath(key), BitmapFont.class);
    }

    public static ParticleEffect getParticleEffect(String key) {
        // Returns a fresh copy, so each caller gets its own effect state instead of sharing the
        // loaded one.
        return new ParticleEffect(manager.get(getPath(key), ParticleEffect.class));
    }

    public static TextureRegion getTexture(String key) {
        try {
            AssetInfo info = registry.get(key);
            if(info.atlas != null) {
                // An atlas-backed texture is looked up as the region named by the key, inside the
                // atlas file built from the atlas name.
                return new TextureRegion(manager.get("atlas/"+info.atlas+".atlas", TextureAtlas.class).findRegion(key));
            } else {
                Texture texture = manager.get(info.path, Texture.class);
                Helpers.setLinearFilter(texture);
                return new TextureRegion(texture);
            }
        } catch (Exception e) {
            Helpers.logConsole("Texture null: " + key);
            return UiFactory.createWhiteRegion(50, 50);
        }
    }


    public static Sound getSound(String key){
        return manager.get(getPath(key), Sound.class);
    }


    public static TextureAtlas getAtlas(String key){
        return manager.get(getPath(key), TextureAtlas.class);
    }

    public static void enqueueAll() {
        AssetCatalog catalog = new AssetCatalog();
        for (AssetType type : AssetType.values()) {
            Array<AssetInfo> list = catalog.byType.get(type);
            if (list == null) continue;
            for (AssetInfo info : list) {
                enqueue(info.type ,info);
            }
        }
    }

    public static void loadAll(Runnable onLoaded) {
        AssetLoader.loadAssets(true, GameAssets.manager);
        enqueueAll();
        // The callback is set after queuing; update does nothing until it is set.
        GameAssets.onLoaded = onLoaded;
    }


    public static void enqueue(AssetType category, AssetInfo info) {
        switch (category) {
            case Atlas:
                manager.load(info.path, TextureAtlas.class); // .atlas
                break;
            case Texture:
                // Entries without a path are not queued, but they are still registered below.
                if(info.path != null) {
                    manager.load(info.path, Texture.class);
                }
                break;
            case Font:
                BitmapFontLoader.BitmapFontParameter fontParams = new BitmapFontLoader.BitmapFontParameter();
                // Linear filtering in both directions keeps scaled text smooth.
                fontParams.minFilter = Texture.TextureFilter.Linear;
                fontParams.magFilter = Texture.TextureFilter.Linear;
                manager.load(info.path, BitmapFont.class, fontParams);
                break;
            case ParticleAtlas:
                ParticleEffectLoader.ParticleEffectParameter particleParams = new ParticleEffectLoader.ParticleEffectParameter();
                // Effects in this category take their images from one shared particle atlas.
                particleParams.atlasFile = "particle/atlas/particle.atlas";
                manager.load(info.path, ParticleEffect.class, particleParams);
                break;
            case ParticleNoAtlas:
                manager.load(info.path, ParticleEffect.class);
                break;

            case Music:
                // On WebGL, sounds and music are handed to H5 instead of the AssetManager, so on
                // that platform they are not held by the manager.
                if(Helpers.isWebGL())
                    H5.loadSound_H5(info.path);
                else{
                    manager.load(info.path,Music.class);
                }
                break;
            case Spine:
                manager.load(info.path, TextureAtlas.class);
                break;
            case Sound:
                if(Helpers.isWebGL())
                    H5.loadSound_H5(info.path);
                else{
                    manager.load(info.path,Sound.class);
                }
                break;
        }
	    GameAssets.register(info);
    }
    
    public static void update() {
        // manager.update loads a step and returns true once everything queued is done; clearing
        // onLoaded afterwards makes the callback fire only once per loadAll.
        if (onLoaded != null && manager.update()) {
            onLoaded.run();
            onLoaded = null;
        }
    }

}
