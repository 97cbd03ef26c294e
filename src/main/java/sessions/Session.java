package sessions;

/** A session that messages are published to. */
public interface Session {
  String getId();

  Publisher getPublisher();
}
