/*
 * Event with no fields, so only its type carries meaning to receivers.
 */
package com.belrebex.screlf.event;

public class ScreenListEvent {
}
