/*
 * Exposes two fixed codes through the shared instance, first = 1 and second = 2; the static block
 * assigns the same values both before and after creating the instance.
 */
package com.norlemex.network.codes;

public final class Codes {
  private static final int LIMIT = 7;
  private static int first;
  private static int second;
  private static final int COUNT = 3;
  public static final Codes instance;

  private Codes() {
  }

  public final int getFirst() {
    return first;
  }

  public final int getSecond() {
    return second;
  }

  static {
    first = 1;
    second = 2;
    instance = new Codes();
    first = 1;
    second = 2;
  }
}
