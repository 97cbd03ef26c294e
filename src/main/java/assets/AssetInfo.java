package assets;

/**
 * One asset: its key, its type, its file path (null for a region of an atlas) and the base name
 * of the atlas that holds it (null for a file of its own).
 */
public class AssetInfo {

    public enum AssetType {
        Atlas, Texture, Font, ParticleAtlas, ParticleNoAtlas, Music, Spine, Sound
    }

    public String key;
    public AssetType type;
    public String path;
    public String atlas;

    public AssetInfo(String key, AssetType type, String path, String atlas) {
        this.key = key;
        this.type = type;
        this.path = path;
        this.atlas = atlas;
    }
}
