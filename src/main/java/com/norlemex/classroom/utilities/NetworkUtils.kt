/*
 * Returns, as text, the first non-loopback IPv4 address found across the device's network
 * interfaces, in the order the system lists them. An empty string means none was found, or a
 * Throwable was caught and logged at info level.
 */
package com.norlemex.classroom.utilities

import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections

class NetworkUtils {

    public companion object {
        fun getLocalIpAddress(): String {
            try {
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (i in interfaces.indices) {
                    val intf = interfaces[i]
                    val addrs = Collections.list<InetAddress>(intf.inetAddresses)
                    for (j in addrs.indices) {
                        // IPv4
                        if (!addrs[j].isLoopbackAddress) {
                            val sAddr = addrs[j].hostAddress
                            // IPv6 text always contains ':', so its absence marks an IPv4 address.
                            val isIPv4 = sAddr.indexOf(':') < 0
                            if (isIPv4) {
                                return sAddr
                            }
                        }
                    }
                }
            } catch (ex: Throwable) {
                AppLogger.logInfo("IP Address  not found error = ${ex.message}")
            }
            return ""
        }
    }
}
