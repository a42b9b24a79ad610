/*
 * Mutable set of option values keyed by Option, which also serves as a cache Key. Values are read
 * back with their defaults as a fallback, and each option can write its value into a cache digest.
 * Equality and hash come from the map's contents.
 */
package app.options;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key
{

/**
 * The map type caches its hash code between changes.
 */
private final androidx.collection.ArrayMap<Option<?>,
  Object> values = new CachedHashCodeArrayMap<>();

private static <T> void updateOption(Option<T> option, Object value, MessageDigest messageDigest)
{
  option.updateDigest((T) value, messageDigest);
}

@SuppressWarnings("unchecked")
public <T> T get(Option<T> option)
{
  // Uses containsKey rather than a null check, so an option explicitly set to null returns null
  // instead of its default.
  return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
}

public void putAll(Options other)
{
  // Entries from other replace existing entries that have an equal option key.
  values.putAll(other.values);
}

public Options remove(Option<?> option)
{
  values.remove(option);
  return this;
}

public <T> Options set(Option<T> option, T value)
{
  values.put(option, value);
  return this;
}

@Override
public void updateDiskCacheKey(MessageDigest messageDigest)
{
  // Walks the entries in the map's index order and lets each option write its own key and value.
  for (int i = 0; i < values.size(); i++)
  {
    Option<?> key = values.keyAt(i);
    Object value = values.valueAt(i);
    updateOption(key, value, messageDigest);
  }
}

@Override
public boolean equals(Object o)
{
  if (o instanceof Options)
  {
    Options other = (Options) o;
    return values.equals(other.values);
  }
  return false;
}

@Override
public int hashCode()
{
  return values.hashCode();
}

@Override
public String toString()
{
  return "Options{" +
         "values=" + values +
         '}';
}
}
