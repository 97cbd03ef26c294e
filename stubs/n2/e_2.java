// Stand-in: engine name n2.e_2 for libGDX assets.AssetManager (s = get, Y/Z = load, g0 = update), with loaders for u2.m_2 and q2.b_2 and q2.a_2 loaded as Music.
package n2;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SoundLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.utils.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class e_2 extends screens.BaseScreen {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public e_2() {
        setLoader(u2.m_2.class, new TextureAliasLoader(getFileHandleResolver()));
        setLoader((Class) q2.b_2.class, new SoundLoader(getFileHandleResolver()) {
            public Sound loadSync(AssetManager manager, String fileName, FileHandle file, SoundParameter parameter) {
                Sound sound = super.loadSync(manager, fileName, file, parameter);
                return (q2.b_2) Proxy.newProxyInstance(q2.b_2.class.getClassLoader(), new Class<?>[] {q2.b_2.class},
                        (proxy, method, args) -> method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : method.invoke(sound, args));
            }
        });
    }

    public <T> T s(String fileName, Class<T> type) { return get(fileName, type); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void Y(String fileName, Class type) { load(fileName, type == q2.a_2.class ? Music.class : type); }

    public <T> void Z(String fileName, Class<T> type, AssetLoaderParameters<T> parameter) { load(fileName, type, parameter); }

    public boolean g0() { return update(); }

    /** As libGDX's TextureLoader (no parameters), ending in a u2.m_2. */
    static class TextureAliasLoader extends AsynchronousAssetLoader<u2.m_2, AssetLoaderParameters<u2.m_2>> {
        private TextureData data;

        TextureAliasLoader(FileHandleResolver resolver) { super(resolver); }

        public void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<u2.m_2> parameter) {
            data = TextureData.Factory.loadFromFile(file, null, false);
            if (!data.isPrepared()) data.prepare();
        }

        public u2.m_2 loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<u2.m_2> parameter) {
            return new u2.m_2(data);
        }

        public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<u2.m_2> parameter) { return null; }
    }
}
