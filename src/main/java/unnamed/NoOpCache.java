package unnamed;

/**
 * A no-op implementation of {@link Cache}, with disabled caching.
 */
public class NoOpCache implements Cache {

    @Override
    public CacheEntry get(String identifier) {
        return null;
    }

    @Override
    public void put(String identifier, CacheEntry value) {
        // No-op
    }


    @Override
    public void release() {
        // No-op
    }
}
