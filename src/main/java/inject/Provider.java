package inject;

/** Hands out a value. */
public interface Provider<T> {
	T get();
}
