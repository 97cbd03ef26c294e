/*
 * Publishes a JSON payload as an update to chosen sessions, but only when it differs from the
 * state held by the callback, and then records it as the new state.
 */
package net.melsarex;

import android.text.TextUtils;

import java.util.HashSet;

import json.JsonUtils;

import org.json.JSONObject;

import registry.SessionRegistry;
import sessions.Session;

public class ConditionalEventTask extends PublishTask {

  public ConditionalEventTask(BaseTask.StateProvider callback, HashSet<String> targetIds, JSONObject payload, long delay) {
    super(callback, targetIds, payload, delay);
  }

  @Override
  public void onPostExecute(String message) {
    // A null result from doInBackground means nothing changed, so no session is contacted.
    if (!TextUtils.isEmpty(message)) dispatchResult(message);
    super.onPostExecute(message);
  }

  @Override
  public String doInBackground(Object... params) {
    // nothing to publish when the state has not changed
    if (JsonUtils.isSameJson(payload, callback.getState())) return null;
    callback.setState(payload);
    return payload.toString();
  }

  public final void dispatchResult(String message) {
    SessionRegistry workers = SessionRegistry.getInstance();
    if (workers == null) return;
    for (Session worker : workers.getSessions()) {
      // Only sessions whose id is in targetIds receive the message. A missing registry sends
      // nothing.
      if (targetIds.contains(worker.getId())) {
        worker.getPublisher().sendUpdate(message, delay);
      }
    }
  }
}
