/*
 * Holds four integer audio settings as an immutable value, built through a nested builder whose
 * defaults are 0, 0, 1 and 1. Instances can be rebuilt from a Bundle whose keys are the field
 * indices. On first request a value turns into a platform AudioAttributes object, which is then
 * cached.
 */
package com.applovin.exoplayer2.b;

import android.media.AudioAttributes;
import android.os.Bundle;

import androidx.lifecycle.u0_2;

import com.applovin.exoplayer2.l.ai;

import creators.BundleCreator;

public final class d_2 implements com.applovin.exoplayer2.g_2
{
    /**
     * Shared instance holding every builder default.
     */
    public static final d_2 jD = new d_2.a_2().dB();
    public static final com.applovin.exoplayer2.g_2.a_2<d_2> br = new BundleCreator(2);

    /**
     * Lazily built and cached by dA; it is not part of equals or hashCode.
     */
    private AudioAttributes jI;
    public final int jE;
    public final int jF;
    public final int jG;
    public final int jH;

    private d_2(final int jE, final int jF, final int jG, final int jH) {
        this.jE = jE;
        this.jF = jF;
        this.jG = jG;
        this.jH = jH;
    }

    public static d_2 a(final Bundle bundle) {
        return t(bundle);
    }

    /**
     * Keys "0" to "3" map to the four fields in order; a missing key keeps the builder default, so
     * an empty bundle gives a value equal to jD.
     */
    private static d_2 t(final Bundle bundle) {
        final d_2.a_2 builder = new d_2.a_2();
        if (bundle.containsKey(t(0))) {
            builder.ar(bundle.getInt(t(0)));
        }
        if (bundle.containsKey(t(1))) {
            builder.as(bundle.getInt(t(1)));
        }
        if (bundle.containsKey(t(2))) {
            builder.at(bundle.getInt(t(2)));
        }
        if (bundle.containsKey(t(3))) {
            builder.au(bundle.getInt(t(3)));
        }
        return builder.dB();
    }

    // bundle key for a field index, in base 36
    private static String t(final int index) {
        return Integer.toString(index, 36);
    }

    public AudioAttributes dA() {
        if (this.jI == null) {
            // jE becomes the content type, jF the flags and jG the usage.
            final AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.jE).setFlags(this.jF).setUsage(this.jG);
            // jH is applied only on API level 29 and above; on older levels it still counts in
            // equals and hashCode but does not reach the built attributes.
            if (ai.acV >= 29) {
                u0_2.j(builder, this.jH);
            }
            this.jI = builder.build();
        }
        return this.jI;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Equality compares the four ints only.
            if (d_2.class == o.getClass()) {
                final d_2 other = (d_2)o;
                return this.jE == other.jE && this.jF == other.jF && this.jG == other.jG && this.jH == other.jH;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For the defaults 0, 0, 1, 1 this gives ((527*31)*31+1)*31+1 = 15699889.
        return (((527 + this.jE) * 31 + this.jF) * 31 + this.jG) * 31 + this.jH;
    }

    /**
     * Mutable builder: each setter returns the builder for chaining, and dB can be called
     * repeatedly to make independent values.
     */
    public static final class a_2
    {
        private int jE = 0;
        private int jF = 0;
        private int jG = 1;
        private int jH = 1;

        public d_2 dB() {
            return new d_2(this.jE, this.jF, this.jG, this.jH);
        }

        public d_2.a_2 ar(final int jE) {
            this.jE = jE;
            return this;
        }

        public d_2.a_2 as(final int jF) {
            this.jF = jF;
            return this;
        }

        public d_2.a_2 at(final int jG) {
            this.jG = jG;
            return this;
        }

        public d_2.a_2 au(final int jH) {
            this.jH = jH;
            return this;
        }
    }
}
