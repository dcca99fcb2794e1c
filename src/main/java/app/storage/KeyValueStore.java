/*
 * Declares a long read with a default and a per-key check against ttlMs.
 */
package app.storage;

public interface KeyValueStore {
  long getLong(String key, long defValue);

  boolean hasFreshValue(String key, long ttlMs);
}
