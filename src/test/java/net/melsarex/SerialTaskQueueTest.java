/*
 * Tests that SerialTaskQueue runs tasks one at a time in the order they were added, and that its
 * event tasks publish only to the target sessions. Conditional tasks publish an update only when
 * the state has changed. Tasks run on queue.executor, and runAll keeps idling the Robolectric main
 * looper until queue.current is null or five seconds pass. log is a synchronized list because
 * background tasks add to it. tearDown shuts down the executor and clears SessionRegistry.instance
 * so sessions do not carry over between tests.
 */
package net.melsarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registry.SessionRegistry;
import sessions.Publisher;
import sessions.Session;

@RunWith(RobolectricTestRunner.class)
public class SerialTaskQueueTest {

  final SerialTaskQueue queue = new SerialTaskQueue();
  final List<String> log = Collections.synchronizedList(new ArrayList<>());

  @After
  public void tearDown() {
    queue.executor.shutdown();
    SessionRegistry.instance = null;
  }

  void runAll() throws InterruptedException {
    for (long end = System.currentTimeMillis() + 5000; queue.current != null && System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
    // Fails if the five seconds ran out while a task was still current.
    assertEquals(null, queue.current);
  }

  class Step extends BaseTask {
    final String name;

    Step(String name) {
      this.name = name;
    }

    @Override
    public String doInBackground(Object... params) {
      log.add(name + " start");
      try {
        // The 20 ms pause gives a second task time to log its start between this task's start and
        // end if two ever ran at once.
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
      log.add(name + " end");
      return name;
    }
  }

  @Test
  public void queuedTasksRunOneAtATimeInOrder() throws InterruptedException {
    queue.enqueue(new Step("a"));
    queue.enqueue(new Step("b"));
    queue.enqueue(new Step("c"));
    // The first task becomes current at once, and the other two wait.
    assertEquals(2, queue.waiting.size());
    runAll();
    assertEquals(List.of("a start", "a end", "b start", "b end", "c start", "c end"), log);
  }

  Session session(String id) {
    return new Session() {
      public String getId() {
        return id;
      }

      public Publisher getPublisher() {
        return new Publisher() {
          public void sendUpdate(String message, long delay) {
            log.add(id + " update " + message + " " + delay);
          }

          public void sendEvent(String message, long delay) {
            log.add(id + " event " + message + " " + delay);
          }
        };
      }
    };
  }

  @Test
  public void updatesGoOnlyWhenTheStateChangedAndOnlyToTargets() throws Exception {
    SessionRegistry.instance = new SessionRegistry();
    SessionRegistry.instance.sessions.add(session("table"));
    SessionRegistry.instance.sessions.add(session("lobby"));
    HashSet<String> targets = new HashSet<>(List.of("table"));
    JSONObject[] state = new JSONObject[1];
    BaseTask.StateProvider store = new BaseTask.StateProvider() {
      public JSONObject getState() {
        return state[0];
      }

      public void setState(JSONObject s) {
        state[0] = s;
      }
    };
    queue.enqueue(new ConditionalEventTask(store, targets, new JSONObject("{\"pot\":300,\"seats\":[1,2]}"), 10));
    // Same pot and seats, but in a different key order and with 300.0 for 300; this counts as the
    // same state, so no second update is sent.
    queue.enqueue(new ConditionalEventTask(store, targets, new JSONObject("{\"seats\":[1,2],\"pot\":300.0}"), 10));
    queue.enqueue(new ExternalEventTask(store, targets, new JSONObject("{\"fold\":2}"), 0));
    queue.enqueue(new ConditionalEventTask(store, targets, new JSONObject("{\"pot\":450,\"seats\":[1,2]}"), 10));
    runAll();
    // lobby is not in targets, so nothing is sent to it; the event goes out as an event with its
    // own delay of 0.
    assertEquals(List.of("table update {\"pot\":300,\"seats\":[1,2]} 10", "table event {\"fold\":2} 0",
        "table update {\"pot\":450,\"seats\":[1,2]} 10"), log);
    assertTrue(json.JsonUtils.isSameJson(state[0], new JSONObject("{\"seats\":[1,2],\"pot\":450}")));
  }
}
