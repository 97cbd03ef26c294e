/*
 * Keeps BaseTask objects in a deque and starts the next one only when the running task reports
 * completion through onTaskFinished.
 */
package net.melsarex;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs queued tasks one at a time on a single worker thread.
public class SerialTaskQueue implements BaseTask.Listener {

  public final ThreadPoolExecutor executor;
  public final ArrayDeque<BaseTask> waiting = new ArrayDeque<>();
  public BaseTask current = null;

  public SerialTaskQueue() {
    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    // One thread and an unbounded queue, so tasks never run in parallel.
    executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, queue);
  }

  @Override
  public void onTaskFinished(final BaseTask task) {
    current = null;
    startNext();
  }

  public final void startNext() {
    current = waiting.poll();
    if (current != null) {
      current.start(executor);
    }
  }

  public void enqueue(BaseTask task) {
    task.setListener(this);
    waiting.add(task);
    // Starts the task immediately only when the queue is idle. Otherwise the task waits its turn
    // in order.
    if (current == null) startNext();
  }
}
