/*
 * Applies several transformations in sequence, feeding each result into the next one. It recycles
 * the intermediate resources along the way. Its cache key, equality and hash all come from the
 * ordered list of transformations.
 */
package app.options;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

public class MultiTransformation<T> implements Transformation<T>
{

private final Collection<? extends Transformation<T>>

transformations;

@SafeVarargs
public MultiTransformation(Transformation<T>... transformations)
{
  // A chain needs at least one step; calling with no arguments fails immediately.
  if (transformations.length == 0)
  {
    throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
  }

  this.transformations = Arrays.asList(transformations);
}

@Override
public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight)
{
  Resource<T> previous = resource;
  // Example with steps A then B: A turns the input into r1, and B turns r1 into r2. r1 is then
  // recycled because it is neither the input nor r2, while the input itself is never recycled
  // here.
  for (Transformation<T> transformation : transformations)
  {
    Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
    if (previous != null && !previous.equals(resource) && !previous.equals(transformed))
    {
      previous.recycle();
    }
    previous = transformed;
  }
  return previous;
}

@Override
public void updateDiskCacheKey(MessageDigest messageDigest)
{
  // Each step writes to the digest in list order, so reordering the steps changes the disk cache
  // key.
  for (Transformation<T> transformation : transformations)
  {
    transformation.updateDiskCacheKey(messageDigest);
  }
}

@Override
public boolean equals(Object o)
{
  if (o instanceof MultiTransformation)
  {
    MultiTransformation<?> other = (MultiTransformation<?>) o;
    // Equality compares the lists element by element, so the same steps in a different order are
    // not equal.
    return transformations.equals(other.transformations);
  }
  return false;
}

@Override
public int hashCode()
{
  return transformations.hashCode();
}
}
