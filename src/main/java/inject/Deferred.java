package inject;

/** A value that may arrive later: each handler is called once, with its provider, as soon as it is available. */
public interface Deferred<T> {

	interface DeferredHandler<T> {
		void handle(Provider<T> provider);
	}

	void whenAvailable(DeferredHandler<T> handler);
}
