/*
 * Records the outcome of a device-token upload in AppPreferences. When a non-empty response
 * arrives, it saves the token it was built with as DEVICE_INSTANCE_ID and sets
 * KEY_IS_NEW_TOKEN_UPDATED to true. On error it sets that flag to false.
 */
package com.norlemex.classroom.services;

import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.network.NetworkWrapper;

public final class TokenUpdateCallback implements NetworkWrapper.ResponseListener {
    final String token;

    TokenUpdateCallback(String token) {
        this.token = token;
    }

    @Override
    public void onResponse(Object responseObject, String message, int requestCode) {
        try {
            AppLogger.logInfo("Token_Update : " + responseObject);
            // A response whose string form is empty changes nothing; a null response throws and is
            // only logged.
            if (responseObject.toString().length() != 0) {
                AppPreferences.putString("DEVICE_INSTANCE_ID", this.token);
                AppPreferences.putBoolean("KEY_IS_NEW_TOKEN_UPDATED", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onError(Object responseObject, String message, int requestCode) {
        // DEVICE_INSTANCE_ID keeps its previous value here.
        AppPreferences.putBoolean("KEY_IS_NEW_TOKEN_UPDATED", false);
    }
}
