// Stand-in for Google Mobile Ads' AdSizeParcel (obfuscated zzq): the flags and sizes AdRequestFlags reads.
package com.google.android.gms.ads.internal.client;

public class zzq {
    public boolean d;
    public boolean r;
    public boolean q;
    public int o;
    public int c;
}
