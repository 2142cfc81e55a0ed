// Stand-in for AndroidX LiveData: a class holding a value.
package androidx.lifecycle

/**
 * No observers here, unlike AndroidX.
 */
open class LiveData<T> { var value: T? = null }

class MutableLiveData<T> : LiveData<T>()
