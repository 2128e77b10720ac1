package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import symbols.WeakIdentityKey

val noThreadElements = WeakIdentityKey("NO_THREAD_ELEMENTS", 1)

// Counts the thread context elements of the context; a single element is returned as itself.
fun CoroutineContext.countThreadElements(): Any = fold<Any>(0) { count, element ->
    if (element is ThreadContextElement<*>) {
        // A non-Int count means one element was already seen, so this one makes two.
        val inCount = count as? Int ?: 1
        // The first element replaces 0 with itself, so the result is 0, that element, or an Int of
        // two or more.
        if (inCount == 0) element else inCount + 1
    } else count
}

// Applies every thread context element and returns the state needed to restore it.
fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A non-null oldState is a count from countThreadElements, reused so the context is not folded
    // again.
    val count = oldState ?: countThreadElements()

    return when (count) {
        0 -> noThreadElements
        is Int -> fold(ThreadState(this, count)) { st, e ->
            if (e is ThreadContextElement<*>) {
                st.values[st.index] = (e as ThreadContextElement<Any?>).updateThreadContext(st.context)
                st.elements[st.index] = e
                st.index++
            }
            st
        }
        else -> (count as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

// Restores the state returned by updateThreadContext, last element first.
fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    // Identity check against the marker returned when the context held no thread context elements.
    if (oldState === noThreadElements) return
    when (oldState) {
        is ThreadState -> oldState.apply {
            for (i in elements.indices.reversed()) {
                elements[i].restoreThreadContext(this@restoreThreadContext, values[i])
            }
        }
        else -> (fold(null) { count: ThreadContextElement<*>?, element -> count ?: element as? ThreadContextElement<*> }
                as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
    }
}
