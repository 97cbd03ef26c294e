package callbacks;

/** Gets the query generated for an ad unit. */
public interface ResultCallback {
    void onResult(String adUnitId, String query);
}
