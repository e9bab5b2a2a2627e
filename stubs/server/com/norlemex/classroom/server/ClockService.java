/*
 * Answers only the UTC "now" path and gives 404 for any other path. The offset, the
 * daylight-saving flag and the zone name are fixed values for UTC, and serviceResponse is always
 * null.
 */
package com.norlemex.classroom.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Part of the stand-in for the app's server: worldclockapi.com's api/json/utc/now, answered with
 * this machine's current UTC time.
 */
class ClockService {

    static ClassroomServer.Reply handle(ClassroomServer.Call call) {
        if (!call.path.toLowerCase(Locale.US).endsWith("/api/json/utc/now")) {
            return ClassroomServer.Reply.error(404, "Not found");
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        JsonObject reply = new JsonObject();
        reply.addProperty("$id", "1");
        reply.addProperty("currentDateTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)));
        reply.addProperty("utcOffset", "00:00:00");
        reply.addProperty("isDayLightSavingsTime", false);
        reply.addProperty("dayOfTheWeek", now.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US));
        reply.addProperty("timeZoneName", "UTC");
        // Windows file time: 100 ns ticks since 1601-01-01
        reply.addProperty("currentFileTime", (now.toInstant().toEpochMilli() + 11644473600000L) * 10000L);
        reply.addProperty("ordinalDate", now.getYear() + "-" + now.getDayOfYear());
        reply.add("serviceResponse", JsonNull.INSTANCE);
        return ClassroomServer.Reply.ok(reply);
    }
}
