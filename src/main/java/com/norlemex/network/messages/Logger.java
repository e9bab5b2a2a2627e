/*
 * Writes debug messages to the Android log under the one fixed tag through the shared printer.
 */
package com.norlemex.network.messages;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Logger {
  private static String tag;
  public static final Printer printer;

  public static final String getTag() {
    return tag;
  }

  public static final class Printer {
    /**
     * A null message fails the parameter check before the try, so that error reaches the caller;
     * an exception from Log.d itself is only printed.
     */
    public final void log(String strMsg) {
      Intrinsics.checkParameterIsNotNull(strMsg, "strMsg");

      try {
        Log.d(Logger.getTag(), strMsg);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }

    private Printer() {
    }

    public Printer(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  static {
    tag = "NetworkCallWrapper:Log";
    printer = new Printer((DefaultConstructorMarker) null);
    tag = "NetworkCallWrapper:Log";
  }
}
