package com.norlemex.network.json;

import app.collections.b_2;
import app.collections.d;

import com.google.a.e;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonConverter {
  public static final Setup setup;

  public static final class Setup {
    public final JSONObject toJsonObject(Object any) {
      try {
        d.b(any, "any");
        e gson = new e();
        // The serialised text must be a JSON object. A list or a primitive makes the JSONObject
        // constructor throw, and that exception reaches the caller unchanged.
        return new JSONObject(gson.a(any));
      } catch (Throwable t) {
        throw sneakyThrow(t);
      }
    }

    public final JSONArray toJsonArray(Object any) {
      try {
        d.b(any, "any");
        e gson = new e();
        // The serialised text must be a JSON array, such as one from a list.
        return new JSONArray(gson.a(any));
      } catch (Throwable t) {
        throw sneakyThrow(t);
      }
    }

    // rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked, so the original exception is thrown as is. The return type lets
      // callers write "throw".
      throw (T) thrown;
    }

    private Setup() {
    }

    public Setup(b_2 constructorMarker) {
      this();
    }
  }

  static {
    setup = new JsonConverter.Setup((b_2) null);
  }
}
