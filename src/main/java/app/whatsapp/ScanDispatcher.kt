package app.whatsapp

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that status folders are scanned on.
 */
val ScanDispatcher: CoroutineDispatcher = Dispatchers.IO
