package net.melsarex;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

import org.json.JSONObject;

/** A background task that tells its listener when it has finished, cancelled or failed alike. */
public abstract class BaseTask extends AsyncTask<Object, Void, String> {

  public interface Listener {
    void onTaskFinished(BaseTask task);
  }

  /** Holds the last published state. */
  public interface StateProvider {
    JSONObject getState();

    void setState(JSONObject state);
  }

  public Listener listener;

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void start(Executor executor) {
    executeOnExecutor(executor);
  }

  @Override
  public void onPostExecute(String result) {
    if (listener != null) listener.onTaskFinished(this);
  }

  // A task that threw or was cancelled ends here instead of onPostExecute.
  @Override
  public void onCancelled(String result) {
    if (listener != null) listener.onTaskFinished(this);
  }
}
