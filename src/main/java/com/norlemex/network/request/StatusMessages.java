/*
 * Maps an HTTP status code to a user-facing message through the shared setup instance.
 */
package com.norlemex.network.request;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatusMessages {
  public static final Setup setup = new Setup((DefaultConstructorMarker) null);

  public static final class Setup {

    /**
     * Only 200, 201, 204, 400, 401, 403, 404 and 500 have their own text; any other code, such as
     * 302 or 502, yields "Error". Example: 401 gives "Invalid Token" and 403 gives "Invalid User",
     * while 500's text spans two lines.
     */
    public final String getStatusMessage(int code) {
      JSONObject response = new JSONObject();

      String statusMessage;
      switch (code) {
        case 200:
          statusMessage = "Fetched Data Successfully";
          break;
        case 201:
          statusMessage = "Record Inserted Successfully";
          break;
        case 204:
          statusMessage = "No Content";
          break;
        case 400:
          statusMessage = "Bad Request";
          break;
        case 401:
          statusMessage = "Invalid Token";
          break;
        case 403:
          statusMessage = "Invalid User";
          break;
        case 404:
          statusMessage = "URL or Resource Not Found";
          break;
        case 500:
          statusMessage = "We are Facing Problems!\nTry Again Later!";
          break;
        default:
          statusMessage = "Error";
          break;
      }

      return statusMessage;
    }

    private Setup() {
    }

    public Setup(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
