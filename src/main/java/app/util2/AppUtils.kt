package app.util2

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Build
import android.os.Trace
import android.text.TextUtils
import android.util.Pair
import com.google.android.gms.measurement.internal.b_2
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.HashSet
import java.util.NoSuchElementException
import kotlin.math.min

fun <T> Iterable<T>.firstOrDefault(default: T): T {
    val it = iterator()
    return if (it.hasNext())
        it.next() as T
    else
        default
}

fun <T> Iterable<T>.last(): T {
    when (this) {
        is List -> {
            if (this.isEmpty())
                throw NoSuchElementException()
            // An empty List throws here. For other iterables, iterator().next() throws
            // NoSuchElementException when there is nothing to read.
            return this[lastIndex]
        }
        else -> {
            val iterator = iterator()
            var last = iterator.next()
            while (iterator.hasNext())
                last = iterator.next()
            return last
        }
    }
}

/**
 * Starts [block] in a new coroutine of this scope and returns that coroutine.
 * [start] is 1 to dispatch it right away, 2 to leave it lazy, 3 to start it atomically
 * and 4 to run it undispatched in the current thread.
 */
fun dc.a0_2.async(
    context: ob.f_2 = ob.h_2.r,
    start: Int = 1,
    block: vb.p_2<in dc.a0_2, in ob.d_2<in mb.j_2>, out Any?>
): dc.x0_2 {
    var newContext = this.e().plus(context)
    val defaultDispatcher: dc.y_2 = dc.h0_2.a
    // Fall back to the default dispatcher when the context has no interceptor
    if (newContext !== defaultDispatcher && newContext.get(ob.e_2.a_2.r) == null) {
        newContext = newContext.plus(defaultDispatcher)
    }
    // Only lazy start (2) builds a dc.e1_2 that takes the block, because the block is not started
    // here.
    val coroutine: dc.a_2 = if (start == 2)
        dc.e1_2(newContext, block) else dc.k1_2(newContext, true)
    when (start) {
        1 -> e.l_2.o(block, coroutine, coroutine, null, 4)
        2 -> Unit

        3 -> e.f_2.h(e.f_2.d(block, coroutine, coroutine)).f(mb.j_2.a)
        4 -> {
            val result = try {
                val scopeContext = coroutine.s
                val oldValue = fc.p_2.c(scopeContext, null)
                try {
                    block.h(coroutine, coroutine)
                } finally {
                    // The value saved by fc.p_2.c is restored in finally, so it comes back even
                    // when the block throws.
                    fc.p_2.a(scopeContext, oldValue)
                }
            } catch (error: Throwable) {
                z.a_2.c(error)
            }
            // When the block suspends, the coroutine is returned still running. Otherwise it is
            // completed now with the block's result, or with the value built from the caught
            // throwable.
            if (result === pb.a_2.COROUTINE_SUSPENDED) {
                return coroutine
            }
            coroutine.f(result)
        }
        else -> throw mb.d_2()
    }
    return coroutine
}

fun <T> withCoroutineContext(
        context: ob.f_2,
        contBlock: vb.p_2<in dc.a0_2, in ob.d_2<in T>, out Any?>,
        continuation: ob.d_2<in T>
): Any? {
    val oldContext = continuation.context
    val newContext = oldContext.plus(context)
    val job: dc.x0_2? = newContext.get(dc.x0_2.b_2.r)
    if (job != null && !job.a()) {
        throw job.W()
    }
    val result: Any?
    if (newContext === oldContext) {
        // fast path #1 -- nothing to change
        val coroutine = fc.n_2(newContext, continuation)
        result = e.m_2.b(coroutine, coroutine, contBlock)
    } else {
        val interceptorKey = ob.e_2.a_2.r
        if (newContext.get(interceptorKey) == oldContext.get(interceptorKey)) {
            // fast path #2 -- only other context elements changed, but interceptor is the same
            val coroutine = dc.p1_2(newContext, continuation)
            val oldJob = fc.p_2.c(newContext, null)
            try {
                result = e.m_2.b(coroutine, coroutine, contBlock)
            } finally {
                fc.p_2.a(newContext, oldJob)
            }
        } else {
            // slow path -- use new dispatcher
            val coroutine = dc.f0_2(newContext, continuation)
            e.l_2.o(contBlock, coroutine, coroutine, null, 4)
            result = coroutine.R()
        }
    }
    return result
}

/**
 * Creates [table] with [verifySQL] if it doesn't exist yet, then checks that it has all of the
 * columns listed in [requiredColumns].
 *
 * @param monitor             The monitor into which to report errors and warnings.
 * @param db                  The database.
 * @param table               The table name.
 * @param verifySQL           The SQL that creates the table if it doesn't exist
 * @param requiredColumns     The names of the columns that should be present in the table (comma separated)
 * @param securityMetadataSql Pairs of an optional column name and the SQL that adds that column
 */
fun verifyTableColumns(monitor: b_2?, db: SQLiteDatabase, table: String, verifySQL: String,
                       requiredColumns: String, securityMetadataSql: Array<String?>?) {
    if (monitor == null) {
        throw IllegalArgumentException("Monitor must not be null")
    }
    var tableExists = false
    // A failed lookup is reported and the table is treated as absent, so verifySQL still runs.
    try {
        val cursor = db.query("SQLITE_MASTER", arrayOf("name"), "name=?", arrayOf(table), null, null, null)
        try {
            tableExists = cursor.moveToFirst()
        } finally {
            cursor.close()
        }
    } catch (e: SQLiteException) {
        monitor.i.e("Error querying for table", table, e)
    }

    if (!tableExists) {
        db.execSQL(verifySQL)
    }

    try {
        val results: MutableSet<String> = HashSet()
        // LIMIT 0 yields the column names without reading any rows.
        val cursor = db.rawQuery(String.format("SELECT * FROM %s LIMIT 0", table), null)
        try {
            Collections.addAll(results, *cursor.columnNames)
        } finally {
            cursor.close()
        }

        // Example: "a,b," splits to ["a","b",""] and the trailing empty entry is dropped. An empty
        // string asks for no columns at all.
        val requiredColumnArray = requiredColumns.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (requiredColumn in requiredColumnArray) {
            // Each match is removed from the set, so what remains afterwards are columns named
            // nowhere. A name listed twice fails on its second occurrence.
            if (!results.remove(requiredColumn)) {
                throw SQLiteException(String.format("Table %s is missing required column: %s", table, requiredColumn))
            }
        }

        // Read as pairs: the even index holds a column name and the next index the SQL run when
        // that column is absent.
        if (securityMetadataSql != null) {
            var i = 0
            while (i < securityMetadataSql.size) {
                if (!results.remove(securityMetadataSql[i])) {
                    // The column is missing, so add it
                    db.execSQL(securityMetadataSql[i + 1])
                }
                i += 2
            }
        }
        // Extra columns are only reported, never treated as an error.
        if (!results.isEmpty()) {
            monitor.i.e("Table has extra columns. table, columns", table, TextUtils.join(", ", results))
        }
    } catch (e: SQLiteException) {
        // Every SQLiteException here, including a missing required column, is reported and then
        // rethrown.
        monitor.f.d("Failed to verify columns on table that was just created", table)
        throw e
    }
}

/**
 * Ensure the database file is accessible only to the application.
 *
 * @param monitor The monitor into which to report errors and warnings.
 * @param output  The database to lock down.
 */
fun restrictDatabaseFile(monitor: b_2?, output: SQLiteDatabase) {
    if (monitor == null) {
        throw IllegalArgumentException("Monitor must not be null")
    }
    val dbFile = File(output.path)
    // Access for everyone is cleared before owner access is granted back, leaving read and write
    // to the owner only. Each failure is only reported, and the remaining steps still run.
    if (!dbFile.setReadable(false, false)) {
        monitor.i.c("Failed to turn off database read permission")
    }
    if (!dbFile.setWritable(false, false)) {
        monitor.i.c("Failed to turn off database write permission")
    }
    if (!dbFile.setReadable(true, true)) {
        monitor.i.c("Failed to turn on database read permission for owner")
    }
    if (!dbFile.setWritable(true, true)) {
        monitor.i.c("Failed to turn on database write permission for owner")
    }
}


/**
 * Chains the entries of [splitBundles] named in [splitNames] onto [conditionBundle].
 *
 * @return [conditionBundle] after chaining; when it is null, the single named entry, a new
 * instance holding all named entries, or null if there are no names.
 */
fun mergeTargets(conditionBundle: l5.f_2?, splitNames: Array<String?>?,
                 splitBundles: Map<String?, l5.f_2?>): l5.f_2? {
    // With no conditionBundle, a single name returns the map entry as is, which is null when the
    // name is not a key. With several names, each looked-up entry, null or not, is passed to a()
    // on a new l5.f_2.
    return if (conditionBundle == null) {
        if (splitNames == null || splitNames.isEmpty()) {
            null
        } else {
            if (splitNames.size == 1)
                splitBundles[splitNames[0]]
            else {
                if (splitNames.size > 1) {
                    val targets = l5.f_2()
                    for (splitName in splitNames) {
                        targets.a(splitBundles[splitName])
                    }
                    targets
                } else {
                    null
                }
            }
        }
    } else {
        // Entries are passed to conditionBundle in array order, and it is returned even when
        // splitNames is null or empty.
        if (splitNames != null && splitNames.size == 1) {
            conditionBundle.a(splitBundles[splitNames[0]])
        } else if (splitNames != null && splitNames.size > 1) {
            for (splitName in splitNames) {
                conditionBundle.a(splitBundles[splitName])
            }
        }
        conditionBundle
    }
}

fun beginTrace(sectionName: String) {
    // android.os.Trace exists from API 18 (JELLY_BEAN_MR2). endTrace uses the same check so begin
    // and end calls stay paired.
    if (w6.le.a >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        Trace.beginSection(sectionName)
    }
}

fun endTrace() {
    if (w6.le.a >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        Trace.endSection()
    }
}

/**
 * A helper utility for calling a JavaScript function in a web view.
 */
fun callJavascriptFunction(
        wv: w6.ew, jsFunction: String, jsonParam: String?) {
    // The script is built by plain concatenation, so jsFunction "fn" with a null jsonParam yields
    // "fn(null);".
    wv.g("$jsFunction($jsonParam);")
}

/**
 * Dispatches an AFMA event to a single WebView. For a message with key k and JSON object obj,
 * this will look like: (window.AFMA_ReceiveMessage || function() {})('k',{obj});
 */
fun dispatchAfmaEvent(
        wv: w6.ew,
        msgKey: String,
        obj: JSONObject) {
    val message = obj.toString()
    val stringBuilder = StringBuilder()
    // msgKey goes between single quotes as given, and obj as its JSON text. For example, key "k"
    // with {"a":1} ends in ('k',{"a":1});
    stringBuilder.append("(window.AFMA_ReceiveMessage || function() {})('")
            .append(msgKey)
            .append("',")
            .append(message)
            .append(");")
    val dispatch = stringBuilder.toString()
    val str: String
    val dispatch1 = dispatch
    if (dispatch1.isNotEmpty()) {
        str = "Dispatching AFMA event: ".plus(dispatch1)
    } else {
        str = "Dispatching AFMA event: "
    }
    ads.component.AdLog.x(str)
    wv.g(stringBuilder.toString())
}



/**
 * Searches for the End of Central Directory record within a zip archive held in a
 * [RandomAccessFile].
 *
 * @param raf a [RandomAccessFile] for an archive.
 * @param maxCommentSize the largest archive comment, in bytes, to look past.
 * @return a little endian buffer starting at the End of Central Directory together with its
 * byte offset within the file, or null if none was found.
 * @throws IOException if the file cannot be read.
 */
@Throws(IOException::class)
fun findEndOfCentralDirectory(raf: RandomAccessFile, maxCommentSize: Int): Pair<ByteBuffer, Long>? {
    val fileSize = raf.length()
    // 22 bytes is the size of an End of Central Directory record with an empty comment, so a
    // shorter file cannot hold one.
    if (fileSize < 22) {
        return null
    }

    // The maximum EoCD size is 22 bytes plus the size of comment.
    val allocationSize = min(maxCommentSize.toLong(), fileSize - 22).toInt()
    val sizeWithEocd = allocationSize.plus(22)
    val buffer = ByteBuffer.allocate(sizeWithEocd)

    buffer.order(ByteOrder.LITTLE_ENDIAN)

    val fileStartOffset = fileSize - buffer.capacity()
    raf.seek(fileStartOffset)
    raf.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())
    checkLittleEndian(buffer)

    // Look backwards for the EoCD signature whose comment length reaches exactly to the end
    var eocdStart = -1
    var capacity = buffer.capacity()
    if (capacity >= 22) {
        capacity -= 22
        val maxCommentLength = min(capacity, 65535)
        // Scans backwards from the latest possible record start. With commentLength 0 the record
        // would begin at capacity, the last 22 bytes. A hit also needs the unsigned comment length
        // at offset 20 to equal the bytes that follow the record, so a stray signature inside
        // comment data is not taken.
        for (commentLength in 0..maxCommentLength) {
            val offset = capacity - commentLength
            if (buffer.getInt(offset) == 0x06054b50
                && (buffer.getShort(offset + 20).toInt() and 0xFFFF) == commentLength) {
                eocdStart = offset
                break
            }
        }
    }
    if (eocdStart == -1) {
        return null
    }
    buffer.position(eocdStart)
    val result = buffer.slice()
    // slice() returns a big-endian buffer whatever the source order was, so the order is set
    // again. The offset adds fileStartOffset because eocdStart counts from the start of the
    // buffer.
    result.order(ByteOrder.LITTLE_ENDIAN)
    return Pair.create(result, fileStartOffset + eocdStart)
}

fun checkLittleEndian(buffer: ByteBuffer) {
    require(buffer.order() == ByteOrder.LITTLE_ENDIAN) {
        "ByteBuffer byte order must be little endian"
    }
}
