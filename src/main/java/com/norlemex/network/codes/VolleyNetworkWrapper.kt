/*
 * Sends HTTP requests through a shared request queue and reports each outcome to a listener
 * together with requestCode. The header map lives in the companion, so every instance sends the
 * same headers: construction sets Referer, and setAuthorization adds a bearer token that all later
 * requests carry. requestWithBody first checks connectivity, then builds a JsonRequest with a 12.5
 * s timeout and one retry. Both the success and error listeners decode the body with the response
 * charset, turn the status code into a message, and report a body starting with <!DOCTYPE as a
 * generic error.
 */
package com.norlemex.network.codes

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.norlemex.network.NetworkWrapper
import com.norlemex.network.messages.Logger
import com.norlemex.network.messages.Messages
import com.norlemex.network.request.JsonRequest
import com.norlemex.network.request.RequestManager
import com.norlemex.network.request.StatusMessages
import java.nio.charset.Charset

/**
 * requestCode is only echoed back to the callback to tell requests apart; the HTTP verb comes from
 * requestMethod.
 */
class VolleyNetworkWrapper(private val requestCode: Int,callback:NetworkWrapper.ResponseListener) {

    /**
     * Assigned in init and dereferenced with !! when a request is queued.
     */
    private var requestQueue:RequestManager?

    private val TIMEOUT_MS:Int = 12500

    private val TAG = VolleyNetworkWrapper::class.java.name

    private val callback:NetworkWrapper.ResponseListener = callback

    private val serverKey = "YOUR_SERVER_KEY"


    companion object {
        /**
         * Passed directly to every JsonRequest; changes made after a request is built may still
         * affect it.
         */
        private val headers:HashMap<String,String> = hashMapOf()

        /**
         * put overwrites the key, so a new token replaces the previous one for all instances.
         */
        fun setAuthorization(value:String){
            headers.put("Authorization", "bearer $value")
        }
    }


    init{
        // NetworkWrapper.setup.context must already be set before any instance is constructed,
        // since both the queue and the connectivity check use it.
        requestQueue = RequestManager.setup.getInstance(NetworkWrapper.setup.context)
        headers.put("Referer",NetworkWrapper.getLabel())
        Logger.printer.log("Network Wrapper Volley Initialized")
    }

    /**
     * Same as requestWithBody with no body.
     */
    fun request(requestMethod:Int,resourceURL:String){ requestWithBody(requestMethod,resourceURL,null) }

    fun requestWithBody(requestMethod:Int, resourceURL:String, body:Any?){
        // When offline, nothing is queued and onError is called at once with the no-internet
        // message.
        if(isNetworkAvailable()){

            Log.i(TAG,"HTTP METHOD : "+requestMethod)
            Log.i(TAG,"Resource URL : "+resourceURL)

            if(body!==null){
                Log.i(TAG,"Request Object : "+body)
            }


            val jsonObjectRequest = JsonRequest(requestMethod,resourceURL,body,headers,
                    Response.Listener{ response: NetworkResponse? ->
                        if(response!=null){
                            val msg = StatusMessages.setup.getStatusMessage(response.statusCode)
                            Log.i(TAG,"Message : "+msg)
                            // A missing body decodes as an empty string, using the charset named
                            // in the response headers, or UTF-8 when none is named.
                            val jsonString = String(response.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))

                            // A body starting with <!DOCTYPE is reported through onError with an
                            // empty body, even though the request succeeded.
                            if(startsWithDoctype(jsonString))
                                callback.onError("","Something goes wrong", requestCode)
                            else {
                                Log.i(TAG,"Response : "+jsonString)
                                callback.onResponse(jsonString,msg, requestCode)
                            }
                        }else{
                            Log.i(TAG,"Success But Null Response")
                            // A null response is still reported as success, with empty body and
                            // message.
                            callback.onResponse("","", requestCode)
                        }
                    },
                    Response.ErrorListener { error: VolleyError?->
                        val networkResponse = error!!.networkResponse
                        // Volley leaves networkResponse null when no HTTP response arrived, such
                        // as on a timeout or a failed connection.
                        if (networkResponse!=null){
                            val msg = StatusMessages.setup.getStatusMessage(networkResponse.statusCode)
                            Log.e(TAG,"Message : "+msg)

                            val jsonString = String(networkResponse.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(networkResponse.headers, "UTF-8")))

                            Log.e(TAG,"Response : "+jsonString)

                            // The server's own error body is passed through unless it starts with
                            // <!DOCTYPE.
                            if(!startsWithDoctype(jsonString))
                                callback.onError(jsonString,msg, requestCode)
                            else
                                callback.onError("","Something goes wrong", requestCode)

                        }else{
                            Log.i(TAG,"Error But Null Response")
                            callback.onError("","Network Error", requestCode)
                        }
                    })

            // One retry with multiplier 1.0: Volley adds timeout×multiplier on each retry, so the
            // retry waits up to 25000 ms.
            jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(TIMEOUT_MS,1,1.0F))
            requestQueue!!.addToRequestQueue(jsonObjectRequest)

        }else {
            callback.onError("",Messages.getNoInternetMessage(), requestCode)
        }

    }

    // every connection subtype counts as usable except iDEN
    private fun isRetryable(networkType:Int, subType:Int):Boolean{
        when (subType){
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EHRPD ->{ return true }
            TelephonyManager.NETWORK_TYPE_IDEN ->{ return false }
        }
        // Subtypes not listed, such as LTE or the subtype reported for Wi-Fi, also count as
        // usable; the decision rests on subType alone.
        return true
    }

    /**
     * The check is case-sensitive and exact, so a lowercase doctype or leading whitespace is not
     * caught.
     */
    private fun startsWithDoctype(jsonString:String):Boolean=jsonString.startsWith("<!DOCTYPE")

    private fun isNetworkAvailable():Boolean {
        var isAvailable = false
        try {
            // Any exception here, for example from a missing network-state permission, is printed
            // and treated as no network.
            val connectivityManager = NetworkWrapper.setup.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // Only a connected active network is considered, and then only if its subtype passes
            // isRetryable.
            if (networkInfo != null && networkInfo.isConnected) {
                isAvailable = isRetryable(networkInfo.type,networkInfo.subtype)
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }

        return isAvailable
    }
}
