package billing

/**
 * The last billing status code that BillingCallback's event handling reads.
 */
object BillingStatus {
    var code: Int = 0
}
