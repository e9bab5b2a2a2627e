/*
 * A Volley request that delivers the raw NetworkResponse instead of a parsed result.
 * parseNetworkResponse wraps the response together with cache headers derived from it, and
 * deliverResponse passes it to the listener. getHeaders returns the caller's map, and getBody
 * sends the text of body.toString() as UTF-8.
 */
package com.norlemex.network.request

import android.util.Log
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

class JsonRequest(private val type: Int, resourceUrl: String, private val body: Any?,
                  private val headers: HashMap<String, String>,
                  private val responseListener: Response.Listener<NetworkResponse>, errorResponse: Response.ErrorListener) : Request<NetworkResponse>(type, resourceUrl, errorResponse) {

    override fun parseNetworkResponse(networkResponse: NetworkResponse?): Response<NetworkResponse> {
        // Any exception raised while building the cache entry becomes a ParseError, which goes to
        // the error listener.
        try {
            if (networkResponse != null) {
                Log.i("", "Status Code: " + networkResponse.statusCode)
            }
            return Response.success(networkResponse, HttpHeaderParser.parseCacheHeaders(networkResponse))
        } catch (e: Exception) {
            e.printStackTrace()
            return Response.error<NetworkResponse>(ParseError(e))
        }

    }

    /**
     * Volley calls this on the main thread with the response from parseNetworkResponse.
     */
    override fun deliverResponse(response: NetworkResponse) = responseListener.onResponse(response)

    override fun getHeaders(): MutableMap<String, String> {
        // Every method other than GET and DELETE gets a JSON Content-Type. This writes into the
        // caller's headers map.
        if (type != Request.Method.GET && type != Request.Method.DELETE) {
            headers.put("Content-Type", "application/json; charset=UTF-8")
        }
        Log.i("Network Request: ", "Headers: $headers")
        return headers
    }

    override fun getBody(): ByteArray {
        // A null body sends an empty byte array. Otherwise the output of body.toString() is the
        // exact payload; for a JSONObject, that is its JSON text.
        var requestBody = String()
        return try {
            if (body != null) {
                requestBody = body.toString()
            }
            requestBody.toByteArray(Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            requestBody.toByteArray(Charsets.UTF_8)
        }
    }

}
