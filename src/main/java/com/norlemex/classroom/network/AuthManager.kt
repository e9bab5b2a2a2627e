/*
 * Manages an API auth token through two shared companion fields, token and expiration, which are
 * mirrored in AppPreferences under AUTH_TOKEN and TOKEN_DATE_TIME. isTokenValid reloads both
 * values from preferences and compares the expiry with the current time. requestToken and
 * refreshToken post the login JSON through WebServiceCaller; on success they save the new values,
 * pass the token to VolleyNetworkWrapper, and report the outcome in a broadcast with a boolean
 * "result" extra. Callers learn the outcome only from that broadcast, so a receiver for the action
 * has to be registered before the call.
 */
package com.norlemex.classroom.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.norlemex.classroom.ClassRoomAppController
import com.norlemex.classroom.database.AppPreferences
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.network.NetworkWrapper
import com.norlemex.network.codes.VolleyNetworkWrapper
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.json.JSONObject
import java.text.SimpleDateFormat

class AuthManager {
    companion object {
        /**
         * Both fields start empty and hold whatever was last loaded from preferences or received
         * from the server; nothing here clears them.
         */
        var token = ""
        var expiration = ""

        /**
         * Returns true when no token or expiry is stored, when parsing fails, or when the current
         * time has reached the stored expiry, and false only while the expiry is still ahead. For
         * example, with an expiry of 10:00 on the same day, a current time of 10:30 gives 0 days,
         * 0 hours and 30 minutes, so true; 09:45 gives -15 minutes, so false; one day later gives
         * 1 day, so true.
         */
        fun isTokenValid(): Boolean {
            try {
                token = AppPreferences.getString("AUTH_TOKEN")
                expiration = AppPreferences.getString("TOKEN_DATE_TIME")
                if (token.isNotEmpty() && expiration.isNotEmpty()) {
                    // The stored expiry is first put through TimeStamps.formatInUtc into the same
                    // pattern used for the current time, so both strings parse with one
                    // SimpleDateFormat. Text that cannot be parsed throws and ends up in the
                    // catch.
                    val previousDateTime =
                        DateTime(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(TimeStamps.formatInUtc(expiration, "yyyy-MM-dd'T'HH:mm:ss")))
                    val curDateTime =
                        DateTime(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(TimeStamps.isoNow()))

                    // Joda counts only whole periods, so any gap under 24 hours gives 0 days and
                    // moves on to the hour check, and any gap under 60 minutes moves on to the
                    // minute check. The sign of each count shows which side of the expiry the
                    // current time lies on.
                    val days = Days.daysBetween(previousDateTime, curDateTime)
                    if (days.days == 0) {
                        val hours = Hours.hoursBetween(previousDateTime, curDateTime)
                        if (hours.hours == 0) {
                            val minutes = Minutes.minutesBetween(previousDateTime, curDateTime)
                            // Within the same hour, a time before the expiry gives a negative
                            // count. Exactly at the expiry the count is 0, which falls to the true
                            // branch.
                            if (minutes.minutes < 0) {
                                return false

                            } else {
                                return true
                            }
                        } else {
                            // expired only when the expiry hour is behind the current time
                            return hours.hours > 0

                        }


                    } else {
                        // One whole day or more past the expiry returns true; one day or more
                        // before it returns false.
                        return days.days > 0

                    }


                } else {
                   // If either value is missing, the result is the same as for an expired token.
                   return true


                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.logError(ex.message, ex)
            }
           // Reached only after an exception, which gives the same result as an expired token.
           return true
        }

        //获取token
        fun requestToken(tag: String) {
            try {
                if (isNetworkAvailable()) {
                    val jsonObject = JSONObject()
                    jsonObject.put("Email", "admin@example.example")
                    jsonObject.put("Password", "PASSWORD_PLACEHOLDER")
                    WebServiceCaller(-1, { isError: Boolean, msg: Any?, flag ->
                        if (!isError) {
                            val serverResponseObject = msg as JSONObject
                            try {
                                // getString throws when a key is missing. If only expiration is
                                // absent, token already holds the new value, but the preferences
                                // keep the old pair and the broadcast reports false.
                                token = serverResponseObject.getString("token")
                                expiration = serverResponseObject.getString("expiration")
                                AppPreferences.putString("AUTH_TOKEN", token)
                                AppPreferences.putString("TOKEN_DATE_TIME", expiration)
                                // Later Volley requests carry this token.
                                VolleyNetworkWrapper.setAuthorization(token)
                                AppLogger.logInfo("Token ---- received")
                                AppLogger.logInfo("Expire ---- $expiration")
                                val intent = Intent(tag);
                                intent.putExtra("result", true)
                                ClassRoomAppController.appContext.sendBroadcast(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                AppLogger.logError(e.message, e)
                                val intent = Intent(tag);
                                intent.putExtra("result", false)
                                ClassRoomAppController.appContext.sendBroadcast(intent)
                            }

                        } else {
                            val intent = Intent(tag);
                            intent.putExtra("result", false)
                            ClassRoomAppController.appContext.sendBroadcast(intent)

                        }
                    }).postJson(1, LeaveImageMapper.ApiUrls.authTokenUrl(), jsonObject)
                } else {
                    AppLogger.logInfo("Token expired")
                    AppLogger.logInfo("no internet ----")
                    val intent = Intent(tag);
                    intent.putExtra("result", false)
                    ClassRoomAppController.appContext.sendBroadcast(intent)
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.logError(ex.message, ex)
            }
        }

        /**
         * Performs the same exchange as requestToken, but skips the connectivity check and always
         * broadcasts the fixed action "auth_token_updated".
         */
        fun refreshToken() {
            try {

                val jsonObject = JSONObject()
                jsonObject.put("Email", "admin@example.example")
                jsonObject.put("Password", "PASSWORD_PLACEHOLDER")
                WebServiceCaller(-1, { isError: Boolean, msg: Any?, flag ->
                    if (!isError) {
                        val serverResponseObject = msg as JSONObject
                        try {
                            token = serverResponseObject.getString("token")
                            expiration = serverResponseObject.getString("expiration")
                            AppPreferences.putString("AUTH_TOKEN", token)
                            AppPreferences.putString("TOKEN_DATE_TIME", expiration)
                            VolleyNetworkWrapper.setAuthorization(token)
                            val intent = Intent("auth_token_updated");
                            intent.putExtra("result", true)
                            ClassRoomAppController.appContext.sendBroadcast(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLogger.logError(e.message, e)
                            val intent = Intent("auth_token_updated");
                            intent.putExtra("result", false)
                            ClassRoomAppController.appContext.sendBroadcast(intent)
                        }

                    } else {
                        val intent = Intent("auth_token_updated");
                        intent.putExtra("result", false)
                        ClassRoomAppController.appContext.sendBroadcast(intent)

                    }
                }).postJson(1, LeaveImageMapper.ApiUrls.authTokenUrl(), jsonObject)


            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.logError(ex.message, ex)
            }
        }


        /**
         * Uses the context held by NetworkWrapper.setup. Returns true only when the active network
         * is connected and available and its subtype passes isAllowedNetworkType; a null active
         * network or any exception gives false.
         */
        private fun isNetworkAvailable(): Boolean {
            try {
                val cm = NetworkWrapper.setup.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo  = cm.activeNetworkInfo
                if (netInfo != null && netInfo.isConnected && netInfo.isAvailable)
                {
                    return isAllowedNetworkType(netInfo.type, netInfo.subtype)
                }
            }
            catch (exception: Exception)
            {
                exception.printStackTrace()
            }
            return false
        }

        // CDMA and iDEN connections are treated as unusable
        private fun isAllowedNetworkType(type: Int, subtype: Int): Boolean {
            // Only the subtype decides the result, so unknown and unlisted subtypes are accepted.
            when (subtype) {
                TelephonyManager.NETWORK_TYPE_1xRTT -> return true
                TelephonyManager.NETWORK_TYPE_CDMA -> return false
                TelephonyManager.NETWORK_TYPE_EDGE -> return true
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> return true
                TelephonyManager.NETWORK_TYPE_EVDO_A -> return true
                TelephonyManager.NETWORK_TYPE_GPRS -> return true
                TelephonyManager.NETWORK_TYPE_HSDPA -> return true
                TelephonyManager.NETWORK_TYPE_HSPA -> return true
                TelephonyManager.NETWORK_TYPE_HSUPA -> return true
                TelephonyManager.NETWORK_TYPE_UMTS -> return true
                TelephonyManager.NETWORK_TYPE_IDEN ->
                    return false
                TelephonyManager.NETWORK_TYPE_UNKNOWN ->
                    return true
                else -> return true
            }
        }






    }
}
