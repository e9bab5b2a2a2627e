/*
 * Copies a collection's elements into an object array, trusting the iterator rather than the
 * reported size, so a collection that changes while being copied still gives exactly the elements
 * it yielded. The one-argument form returns one shared empty array when there is nothing to copy.
 * The two-argument form fills the caller's array when it is large enough, or else allocates one
 * with the same runtime element type.
 */
@file:JvmName("a_2")

package b.c.b

/**
 * Every empty result returns this one instance, so callers must not expect a fresh array.
 */
private val a = arrayOfNulls<Any>(0)

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val iter = collection.iterator()
    if (!iter.hasNext()) return a
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            // the collection yielded more than its size reported: grow by about half
            val newSize = (i * 3 + 1).ushr(1)
            // Growth example: i=10 gives (31)>>>1=15; if i*3+1 overflows, newSize is not above i,
            // so the size is capped at Int.MAX_VALUE-2, and a full array already at that cap
            // throws.
            result = result.copyOf(if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
        } else if (!iter.hasNext()) {
            // The iterator ended before size elements, so the array is trimmed to the i elements
            // actually read.
            return result.copyOf(i)
        }
    }
}

fun a(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null target array is rejected before the collection is touched.
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            // A null in the first slot marks that no elements were copied.
            array[0] = null
        }
        return array
    }
    val iter = collection.iterator()
    if (!iter.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    // Reflection keeps the caller's array component type when a larger array is needed.
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            val newSize = (i * 3 + 1).ushr(1)
            result = result.copyOf(if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
        } else if (!iter.hasNext()) {
            // When the caller's array was filled, a null right after the last element marks the
            // end instead of trimming.
            if (result === array) {
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}
