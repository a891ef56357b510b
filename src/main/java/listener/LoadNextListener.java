package listener;

/**
 * A paged list reached its load-more row: the owner fetches the page with this index.
 */
public interface LoadNextListener {
    void onLoadNext(int pageIndex);
}
