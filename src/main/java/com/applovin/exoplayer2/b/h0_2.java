/*
 * Static one-call wrappers around Android platform APIs. They build an
 * ApplicationMediaCapabilities description of supported HDR formats and HEVC video, read a
 * display's rounded corner, and request package checksums. Each builder helper returns the builder
 * it was given, so calls can be chained.
 */
package com.applovin.exoplayer2.b;

import android.content.pm.PackageManager;
import android.media.ApplicationMediaCapabilities;
import android.view.Display;
import android.view.RoundedCorner;

import com.google.android.gms.internal.ads.k9_2;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class h0_2 {

    /**
     * Chain e() with any of A to D and f, then build, to declare the HDR types and video type the
     * app handles.
     */
    public static ApplicationMediaCapabilities.Builder A(
            ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    public static ApplicationMediaCapabilities.Builder B(
            ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static ApplicationMediaCapabilities.Builder C(
            ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    public static ApplicationMediaCapabilities.Builder D(
            ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }

    public static ApplicationMediaCapabilities.Builder e() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static ApplicationMediaCapabilities.Builder f(
            ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedVideoMimeType("video/hevc");
    }

    /**
     * position selects which corner is read, and the result comes straight from the display.
     */
    public static RoundedCorner s(int position, Display display) {
        return display.getRoundedCorner(position);
    }

    public static void t(
            PackageManager packageManager,
            String packageName,
            ArrayList trustedInstallers, k9_2 listener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Passes false for split inclusion and the constant 8 as the required checksum types;
        // results arrive later at the listener, and NameNotFoundException or
        // CertificateEncodingException from the platform propagate to the caller.
        packageManager.requestChecksums(
                packageName,
                false,
                8,
                trustedInstallers,
                listener);
    }
}
