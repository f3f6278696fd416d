package events

/** A listener registered in a listener list; the caller implements it. */
interface EventListener
