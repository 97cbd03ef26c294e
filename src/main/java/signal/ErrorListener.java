package signal;

/** Gets the error of a failed query. */
public interface ErrorListener {
    void onError(String error);
}
