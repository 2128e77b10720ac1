/*
 * An immutable coroutine context kept as a left-leaning chain. Each node holds one element plus
 * everything to its left, and the end of the chain is a single element. get, equals and size walk
 * that chain in a loop, while fold recurses so elements come out leftmost first. minusKey rebuilds
 * only the nodes it has to.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal sizes, plus every element of this being found in other, mean both hold the same
        // elements whatever their order.
        if (other !is CombinedContext || other.size() != size()) return false
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            // Reaching a non-CombinedContext left means the chain ended in a single Element, which
            // is checked last.
            if (cur.left !is CombinedContext) return (cur.left as CoroutineContext.Element).let { other[it.key] == it }
            cur = cur.left
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            val result = cur.element[key]
            if (result != null) return result
            if (cur.left !is CombinedContext) return cur.left[key]
            cur = cur.left
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node's element has the key, dropping the node leaves just left.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning the same instance when nothing was removed lets callers detect "no change"
            // by identity.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    fun size(): Int {
        var cur = this;
        // Starts at 2 because the outer node's element and the chain's final element both count.
        // For example, node(node(A, B), C) yields 3.
        var size = 2;
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return if (context === EmptyCoroutineContext) this else super.plus(context)
    }

    /**
     * Because fold visits the leftmost element first, two elements A then B print as "[A, B]".
     */
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
