package dispatch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Unconfined
import kotlinx.coroutines.hexAddress
import kotlinx.coroutines.internal.DispatchedContinuation

/**
 * Base class of the dispatchers: a [ContinuationInterceptor] that wraps continuations
 * so that their work is handed to [dispatch].
 */
public abstract class CoroutineDispatcher :
	AbstractCoroutineContextElement(ContinuationInterceptor.Key), ContinuationInterceptor {
	/**
	 * Runs [block] for the given [context]; each implementation decides where.
	 */
	public abstract fun dispatch(context: CoroutineContext, block: Runnable): Unit

	/**
	 * Every continuation is wrapped, so each resumption goes through dispatch.
	 */
	final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
		DispatchedContinuation(this, continuation)

	final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
		/*
		 * Only continuations created by interceptContinuation of this class come back here,
		 * so the unconditional cast holds.
		 */
		(continuation as DispatchedContinuation<*>).release()
	}

	@Suppress("UNCHECKED_CAST")
	override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
		var element: CoroutineContext.Element? = null
		if (key is AbstractCoroutineContextKey<*, *>) {
			val ownKey = this.key
			// The key matches this element's key directly or through its topmost base key.
			if (ownKey === key || key.topmostKey === ownKey) {
				// The result is kept only when it is a non-null Element, and otherwise get returns
				// null.
				val cast = key.tryCast(this)
				if (cast is CoroutineContext.Element) {
					element = cast
				}
			}
		} else if (ContinuationInterceptor.Key === key) {
			element = this
		}
		return element as E?
	}

	/**
	 * This mirrors get: a key that this element answers to yields the empty context, and any other
	 * key leaves this element unchanged.
	 */
	override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
		if (key is AbstractCoroutineContextKey<*, *>) {
			val ownKey = this.key
			if (!(ownKey === key || key.topmostKey === ownKey)) {
				return this
			}
			// A matching key that does not accept this element leaves it in place.
			if (key.tryCast(this) == null) {
				return this
			}
		} else if (ContinuationInterceptor.Key !== key) {
			return this
		}
		return EmptyCoroutineContext
	}

	override fun toString(): String =
		javaClass.simpleName + "@" + hexAddress

	/**
	 * Returns `true` if the coroutine has to be run through [dispatch];
	 * this holds for every dispatcher except [Unconfined].
	 */
	@Suppress("unused", "UNUSED_PARAMETER")
	public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is Unconfined

	/**
	 * The key is built on ContinuationInterceptor.Key, with a lambda that returns the element only
	 * when it is a CoroutineDispatcher and null otherwise.
	 */
	public companion object Key :
		AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
			ContinuationInterceptor.Key,
			{ (it as? CoroutineDispatcher) ?: null })
}
