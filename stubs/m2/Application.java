// Stand-in: engine name m2.Application for com.badlogic.gdx.Application (its ApplicationType only).
package m2;

public interface Application extends com.badlogic.gdx.Application {
}
