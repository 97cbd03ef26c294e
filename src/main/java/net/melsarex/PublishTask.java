package net.melsarex;

import java.util.HashSet;

import org.json.JSONObject;

/** A task that publishes a payload to the sessions whose ids are targeted. */
public abstract class PublishTask extends BaseTask {

  public final BaseTask.StateProvider callback;
  public final HashSet<String> targetIds;
  public final JSONObject payload;
  public final long delay;

  public PublishTask(BaseTask.StateProvider callback, HashSet<String> targetIds, JSONObject payload, long delay) {
    this.callback = callback;
    this.targetIds = targetIds;
    this.payload = payload;
    this.delay = delay;
  }
}
