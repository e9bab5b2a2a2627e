/*
 * Empty interface: implementing it adds no methods, only a type.
 */
package com.norlemex.classroom.listeners;

public interface Marker {
}
