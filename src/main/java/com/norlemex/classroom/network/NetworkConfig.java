/*
 * Declares an empty public class with no fields or methods.
 */
package com.norlemex.classroom.network;

public class NetworkConfig {

}
