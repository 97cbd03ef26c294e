package common.api;

/** The result of an API call, as a PendingResult holds it. */
public interface Result {
}
