package assets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import app.core.GameAssets;
import testsupport.Headless;

class AssetCatalogTest {

    @BeforeAll
    static void boot() {
        // Loads the whole catalog through GameAssets.loadAll and update.
        Headless.start();
    }

    @Test
    void assetsLoadByTheKeysTheCodeUses() {
        // a card face is a region of atlas "cards", a button a texture of its own
        assertEquals(100, GameAssets.getTexture("12h").getRegionWidth());
        assertEquals(140, GameAssets.getTexture("back_3").getRegionHeight());
        assertEquals(300, GameAssets.getTexture("btStart").getRegionWidth());
        assertNotNull(GameAssets.getSound("sfx_Click"));
        assertNotNull(GameAssets.getFont("regular").getData().getGlyph('ệ'));
        ParticleEffect effect = GameAssets.getParticleEffect("victory");
        assertTrue(effect.getEmitters().first().getSprites().size > 0);
        assertEquals(4, GameAssets.getAtlas("Character_casio").findRegions("Character_casio").size);
    }
}
