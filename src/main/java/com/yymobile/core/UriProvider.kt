/*
 * Builds the live-room config URL from the uri.host system property, which is read once when this
 * object is first initialized.
 */
package com.yymobile.core

object UriProvider {
    val LIVE_ROOM_CONFIG_VIVO = System.getProperty("uri.host", "http://localhost:8080") + "/liveRoomConfigVivo.json"
}
