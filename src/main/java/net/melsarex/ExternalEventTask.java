/*
 * Sends a JSON payload as an event to the sessions listed in targetIds every time, without
 * comparing it to the callback's state or changing that state.
 */
package net.melsarex;

import java.util.HashSet;

import org.json.JSONObject;

import registry.SessionRegistry;
import sessions.Session;

public class ExternalEventTask extends PublishTask {

  public ExternalEventTask(BaseTask.StateProvider callback, HashSet<String> targetIds, JSONObject payload, long delay) {
    super(callback, targetIds, payload, delay);
  }

  @Override
  public void onPostExecute(String message) {
    dispatchResult(message);
    super.onPostExecute(message);
  }

  @Override
  public String doInBackground(Object... params) {
    return payload.toString();
  }

  public final void dispatchResult(String message) {
    SessionRegistry workers = SessionRegistry.getInstance();
    if (workers == null) return;
    for (Session worker : workers.getSessions()) {
      if (targetIds.contains(worker.getId())) {
        // sendEvent is used here where ConditionalEventTask uses sendUpdate. The delay is passed
        // through unchanged.
        worker.getPublisher().sendEvent(message, delay);
      }
    }
  }
}
