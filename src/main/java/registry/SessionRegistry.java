package registry;

import java.util.ArrayList;
import java.util.List;

import sessions.Session;

/** The open sessions; there is none until one is set as the instance. */
public class SessionRegistry {

  public static SessionRegistry instance;

  public final List<Session> sessions = new ArrayList<>();

  public static SessionRegistry getInstance() {
    return instance;
  }

  public Iterable<Session> getSessions() {
    return sessions;
  }
}
