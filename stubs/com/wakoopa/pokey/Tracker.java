package com.wakoopa.pokey;

import java.util.UUID;

/**
 * Stand-in for the panel's metering SDK, which no registry serves and which registers the device
 * with the panel's server. It only gives itself a random participant id once, as registration would.
 */
public class Tracker {

    private String participantId;

    public synchronized String getParticipantId() {
        if (participantId == null) {
            participantId = UUID.randomUUID().toString();
        }
        return participantId;
    }
}
