/*
 * Answers whether the device has a usable network connection, taking the active network from the
 * connectivity system service obtained through ClassRoomAppController.getInstance(). A connected
 * active network is then judged by its mobile subtype in isHighSpeedSubtype. Any exception on the
 * way is printed, logged through AppLogger and reported as false.
 */
package com.norlemex.classroom.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.norlemex.classroom.ClassRoomAppController;

public class ConnectivityUtils {


    /**
     * Stays false when there is no active network or it is not connected; for example, a connected
     * network reporting subtype NETWORK_TYPE_CDMA also gives false.
     */
    public static boolean isNetworkAvailable() {
        boolean isAvailable = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ClassRoomAppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                isAvailable = isHighSpeedSubtype(activeNetworkInfo.getType(), activeNetworkInfo.getSubtype());
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            isAvailable = false;
        }
        return isAvailable;
    }

    /**
     * Only NETWORK_TYPE_CDMA and NETWORK_TYPE_IDEN give false; every other subtype, whether listed
     * or reaching default, gives true.
     */
    private static boolean isHighSpeedSubtype(int deviceType, int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return false;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            default:
                return true;
        }
    }
}
