/*
 * A named, typed option for a resource load. It has an optional default value and an updater that
 * writes the option and its value into a cache digest. Identity rests only on the key string,
 * which is also encoded lazily into the bytes handed to the updater.
 */
package app.options;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T>
{

/**
 * Shared updater that writes nothing, so options made by withKey or withDefault leave the digest
 * unchanged.
 */
private static final Updater<Object> NO_OP_UPDATER = new Updater<Object>()
{
  @Override
  public void update(byte[] keyBytes, Object value, MessageDigest messageDigest)
  {
  }
};
private final T defaultValue;
private final String key;
private final Updater<T> updater;
/**
 * Filled on first use. Concurrent first calls may each encode the key, but each encoding yields
 * the same bytes.
 */
private volatile byte[] keyBytes;

private Option(String key, T defaultValue, Updater<T> updater)
{
  // The key must be non-empty and the updater non-null, otherwise construction fails.
  this.key = Preconditions.checkNotEmpty(key);
  this.defaultValue = defaultValue;
  this.updater = Preconditions.checkNotNull(updater);
}


public static <T> Option<T> of(String key, T defaultValue, Updater<T> updater)
{
  return new Option<>(key, defaultValue, updater);
}

private static <T> Updater<T> getNoOpUpdater()
{
  // This unchecked cast holds because the no-op updater never reads the value.
  return (Updater<T>) NO_OP_UPDATER;
}

private byte[] getKeyBytes()
{
  if (keyBytes == null)
  {
    keyBytes = key.getBytes(Key.CHARSET);
  }
  return keyBytes;
}

public static <T> Option<T> withKey(String key)
{
  return new Option<>(key, null, Option.<T>getNoOpUpdater());
}

public static <T> Option<T> withDefault(String key, T defaultValue)
{
  return new Option<>(key, defaultValue, Option.<T>getNoOpUpdater());
}

public T getDefaultValue()
{
  return defaultValue;
}

@Override
public boolean equals(Object o)
{
  if (o instanceof Option)
  {
    Option<?> other = (Option<?>) o;
    // Only the key is compared, so two options with the same key but different defaults or
    // updaters count as equal. They would share one entry in Options.
    return key.equals(other.key);
  }
  return false;
}

public void updateDigest(T value, MessageDigest messageDigest)
{
  // Hands the updater the cached UTF-8 bytes of the key along with the caller's value.
  updater.update(getKeyBytes(), value, messageDigest);
}

@Override
public int hashCode()
{
  return key.hashCode();
}

@Override
public String toString()
{
  return "Option{" +
         "key='" + key + '\'' +
         '}';
}

public interface Updater<T>
{
  void update(byte[] keyBytes, T value, MessageDigest messageDigest);
}
}
