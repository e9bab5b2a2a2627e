/*
 * Holds the fixed no-internet message text, read through setup.getNoInternetMessage, which
 * forwards to the static getter.
 */
package com.norlemex.network.messages;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Messages {
  public static final Setup setup;
  private static final String DATA_KEY = "data";
  private static final String TYPE_KEY = "type";
  private static final String MESSAGE_KEY = "message";
  private static String noInternetMessage;

  public static final String getNoInternetMessage() {
    return noInternetMessage;
  }

  public static final class Setup {
    public final String getNoInternetMessage() {
      return Messages.getNoInternetMessage();
    }

    private Setup() {
    }

    public Setup(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  static {
    // Assigned the same text both before and after setup is built, so the value is in place
    // whichever runs first.
    noInternetMessage = "No Internet Connection";
    setup = new Setup((DefaultConstructorMarker) null);
    noInternetMessage = "No Internet Connection";
  }
}
