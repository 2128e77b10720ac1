/*
 * Groups helpers that share no state, so each call stands on its own. The file-level Suppress lets
 * runSuspendBlock reach kotlinx.coroutines internals such as makeCompletingOnce,
 * COMPLETING_WAITING_CHILDREN and unboxState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import ads.component.ByteReader
import ads.component.DebugFlags
import ads.component.DefaultOptions
import ads.component.MediaInfo
import ads.component.MediaParser
import ads.component.MediaSource
import ads.component.SampleTable
import app.log.AppLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

object AppUtil {
    fun parseMedia(source: MediaSource, full: Boolean): MediaInfo? {
        val result = MediaParser(2).parse(
            source, if (full) null else DefaultOptions.instance
        )
        // A parse that yields no tracks is treated the same as a failed parse.
        return if (result == null || result.tracks.isEmpty()) null else result
    }

    fun equalsIgnoreCase(s1: CharSequence, s2: CharSequence): Boolean {
        val thisLen = s1.length
        if (s1 === s2) {
            return true
        } else if (thisLen != s2.length) {
            return false
        } else {
            var j: Int
            for (i in 0 until thisLen) {
                // XOR is zero only for identical chars, so only differing chars go through the
                // case check.
                j = s1[i].code xor s2[i].code
                if (j != 0) {
                    j = s1[i].code
                    val j1 = s2[i].code
                    // Wraps around as a char, so anything below 'a' never counts as a letter
                    val diff = (j.or(32) - 97).toChar()
                    // For example, 'Q' (81) and 'q' (113) both give 113 after OR 32, and 113 minus
                    // 97 is 16, which is below 26 and equal, so they match. '@' and '`' differ by
                    // the same bit but wrap to a large char, so they don't. Letters outside ASCII
                    // are never folded.
                    if (diff < '\u001a' && diff == (j1.or(32) - 97).toChar()) {
                        continue
                    } else {
                        return false
                    }
                }
            }

            return true
        }
    }

    fun readSampleTable(dataSource: ByteReader): SampleTable {
        dataSource.skip(1)
        val length: Int = dataSource.readInt()
        // A negative length would put actualSize before the current position.
        require(length >= 0) { "Invalid sample table length: $length" }
        val actualSize = dataSource.position().toLong() + length
        // Every entry takes 18 bytes
        val entryCount = length / 18
        val timestampsUnscaled = ArrayList<Long>()
        val offsets = ArrayList<Long>()
        for (i in 0 until entryCount) {
            val timestamp = dataSource.readLong()
            // A timestamp of -1 ends the table early; the unread entry bytes are skipped after the
            // loop.
            if (timestamp == -1L) {
                break
            }
            timestampsUnscaled.add(timestamp)
            offsets.add(dataSource.readLong())
            dataSource.skip(2)
        }
        // For example, length 40 gives 2 entries (36 bytes), and the last 4 bytes are skipped
        // here. If the first timestamp is -1, 32 bytes remain after the 8 already read, so the
        // reader always ends at actualSize.
        dataSource.skip((actualSize - dataSource.position()).toInt())
        return SampleTable(timestampsUnscaled.toLongArray(), offsets.toLongArray())
    }


    fun logIfDebug(message: String) {
        // value() must return a Boolean; any other type makes the cast throw.
        if (DebugFlags.instance.value() as Boolean) {
            AppLog.debug(message)
        }
    }


    /**
     * Maps 0 to 4 onto 1 to 5; any other value, negatives included, gives 1.
     */
    fun valueForIndex(value: Int): Int {
        return when (value) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 1
        }
    }

    // Runs the block in this coroutine at once; returns its result or COROUTINE_SUSPENDED when it has to wait
    fun <T, R> ScopeCoroutine<T>.runSuspendBlock(receiver: R, block: suspend R.() -> T): Any? {
        val result: Any? = try {
            @Suppress("UNCHECKED_CAST")
            (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
        } catch (e: Throwable) {
            // A thrown exception becomes a CompletedExceptionally, so it goes through the same
            // completion path as a normal result.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = makeCompletingOnce(result)
        // The block has finished but child jobs are still running; completion happens later, so
        // the caller sees a suspension.
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        // A failed completion is rethrown to the caller rather than returned as a value.
        if (state is CompletedExceptionally) throw state.cause
        return state.unboxState()
    }
}
