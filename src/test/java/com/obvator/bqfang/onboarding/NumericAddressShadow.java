package com.obvator.bqfang.onboarding;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric, InetAddresses.isNumericAddress takes any host name (localhost too) for an
 * address, unlike a device; the OSS SDK asks it whether its endpoint is an IP address. This tells
 * literal IPv4 and IPv6 addresses apart from names, as a device does.
 */
@Implements(InetAddresses.class)
public class NumericAddressShadow {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.matches("\\[?[0-9a-fA-F:.]*:[0-9a-fA-F:.]*]?");
    }
}
