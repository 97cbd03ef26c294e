package sessions;

/** Sends a session's messages after the given delay. */
public interface Publisher {
  void sendUpdate(String message, long delay);

  void sendEvent(String message, long delay);
}
