package unnamed;

/**
 * Told once a request's response has been applied to the local cache.
 */
public interface UpdateCacheCallback {
    void onCacheUpdated(BaseResponse response);
}
