package dji.v5.ux.core.communication;

import java.util.concurrent.ConcurrentHashMap;

/**
 * FlatStore is a central repository for storing model values in a flat key-value structure.
 * It uses a ConcurrentHashMap to store the values, allowing for thread-safe access.
 * This class is implemented as a singleton to ensure only one instance is created.
 */
public class FlatStore {

  // Define the initial capacity
  private static final int INITIAL_CAPACITY = 100;

  /**
   * ConcurrentHashMap rejects null keys and values, so setModelValue throws NullPointerException
   * if either is null.
   */
  private final ConcurrentHashMap<String, ModelValue> store;

  private FlatStore() {
    store = new ConcurrentHashMap<>(INITIAL_CAPACITY);
  }

  /**
   * Provides the single instance of FlatStore.
   *
   * @return The singleton instance of FlatStore.
   */
  public static FlatStore getInstance() {
    return FlatStore.SingletonHolder.instance;
  }

  public void setModelValue(ModelValue value, String keyPath) {
    store.put(keyPath, value);
  }

  public ModelValue getModelValue(String keyPath) {
    // Returns null when nothing was stored under keyPath.
    return store.get(keyPath);
  }

  /**
   * Loaded on the first getInstance call, so the store is created lazily and only once.
   */
  private static class SingletonHolder {
    private static FlatStore instance = new FlatStore();
  }
}
