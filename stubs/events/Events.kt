/*
 * Stand-in for an outside library's event listener type that BillingCallback implements (no
 * registry serves it under these names). Nothing in the app sends such events.
 */
package events

class Event

object Events {
    interface Listener {
        fun onEvent(event: Event)
    }
}
