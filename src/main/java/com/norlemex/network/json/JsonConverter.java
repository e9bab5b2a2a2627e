/*
 * Converts any object to an org.json JSONObject or JSONArray by serialising it with Gson and
 * parsing the resulting text again, reached through the static setup instance.
 */
package com.norlemex.network.json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonConverter {
  public static final Setup setup;

  public static final class Setup {
    /**
     * A null argument fails the parameter check. An object that serialises to an array or a
     * primitive makes the JSONObject parse throw JSONException, which sneakyThrow passes on
     * unchecked; toJsonArray behaves the same way for non-arrays.
     */
    public final JSONObject toJsonObject(Object any) {
      try {
        Intrinsics.checkParameterIsNotNull(any, "any");
        Gson gson = new Gson();
        return new JSONObject(gson.toJson(any));
      } catch (Throwable t) {
        throw sneakyThrow(t);
      }
    }

    public final JSONArray toJsonArray(Object any) {
      try {
        Intrinsics.checkParameterIsNotNull(any, "any");
        Gson gson = new Gson();
        return new JSONArray(gson.toJson(any));
      } catch (Throwable t) {
        throw sneakyThrow(t);
      }
    }

    // rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    private Setup() {
    }

    public Setup(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  static {
    setup = new JsonConverter.Setup((DefaultConstructorMarker) null);
  }
}
