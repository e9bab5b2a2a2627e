/*
 * Single callback that hands an Exemption object to the implementer.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.Exemption;

public interface ExemptionCallback {

    void onExemptionReady(Exemption exemption);
}
