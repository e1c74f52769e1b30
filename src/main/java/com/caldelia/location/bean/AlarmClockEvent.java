/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.caldelia.location.bean;

public class AlarmClockEvent {
}
