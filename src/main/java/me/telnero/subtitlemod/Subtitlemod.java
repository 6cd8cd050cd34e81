/*
 * Holds the mod's identifiers and logger. init registers SubtitlePacket's encode, decode and
 * handle on the channel built from MOD_ID; this must run before any subtitle is sent.
 */
package me.telnero.subtitlemod;

import commonnetwork.api.Network;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Subtitlemod {
    public static final String MOD_ID = "subtitlemod";
    public static final String MOD_NAME = "Subtitle Mod";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    public static void init() {
        // Register the subtitle packet
        Network.registerPacket(SubtitlePacket.CHANNEL, SubtitlePacket.class, SubtitlePacket::encode, SubtitlePacket::decode, SubtitlePacket::handle);
    }
}
