package com.norlemex.classroom.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.UUID;

/**
 * Part of the stand-in for the app's server: auth/token issues bearer tokens for the API clients in
 * classroom-data.json ("apiClients"), and every other endpoint checks the "Authorization: bearer
 * &lt;token&gt;" header that the app sends.
 */
class AuthService {

    /** How long an issued token lasts. */
    static final int TOKEN_MINUTES = 55;

    static ClassroomServer.Reply token(ClassroomServer.Call call, Store store) {
        if (!"POST".equals(call.method)) {
            return ClassroomServer.Reply.error(405, "The requested resource does not support http method '"
                    + call.method + "'.");
        }
        JsonObject body = call.jsonObject();
        String email = Store.s(body, "Email");
        String password = Store.s(body, "Password");
        for (JsonObject client : store.all("apiClients")) {
            if (Store.s(client, "email").equalsIgnoreCase(email) && Store.s(client, "password").equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                LocalDateTime expires = LocalDateTime.now(ZoneOffset.UTC).plusMinutes(TOKEN_MINUTES).withNano(0);
                synchronized (store.tokens) {
                    store.tokens.put(token, expires.toEpochSecond(ZoneOffset.UTC));
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("token", token);
                // UTC, the form AuthManager hands to formatInUtc
                reply.addProperty("expiration", expires.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US)));
                return ClassroomServer.Reply.ok(reply);
            }
        }
        return ClassroomServer.Reply.error(401, "Invalid email or password.");
    }

    static boolean authorized(ClassroomServer.Call call, Store store) {
        String header = call.authorization;
        if (header == null) return false;
        header = header.trim();
        if (!header.toLowerCase(Locale.US).startsWith("bearer ")) return false;
        String token = header.substring(7).trim();
        synchronized (store.tokens) {
            Long expires = store.tokens.get(token);
            return expires != null && expires > LocalDateTime.now(ZoneOffset.UTC).toEpochSecond(ZoneOffset.UTC);
        }
    }
}
