/*
 * Checks that AtomicLazy does not keep a thrown exception: the first read fails, and the second
 * reruns the initializer and gets "ready".
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AtomicLazyTest {
    @Test(timeout = 10000)
    fun aFailedInitializerRunsAgainOnTheNextRead() {
        var calls = 0
        val lazy: Lazy<String> = AtomicLazy { if (++calls == 1) error("not ready") else "ready" }
        assertThrows(IllegalStateException::class.java) { lazy.value }
        assertEquals("ready", lazy.value)
    }
}
