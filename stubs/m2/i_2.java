// Stand-in: engine name m2.i_2 for com.badlogic.gdx.Gdx; a = Gdx.app.
package m2;

public class i_2 {
    public static final Gdx.App a = Gdx.app;
}
