// Stand-in for a GMS ads SDK checksum listener (obfuscated k9_2).
package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public class k9_2 implements PackageManager.OnChecksumsReadyListener {
    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
    }
}
