package reactive

import io.reactivex.Single

/**
 * A one-shot server call: what the Retrofit services return and what the data services pass on.
 */
typealias ApiCall<T> = Single<T>
