/*
 * Wraps FingerprintManagerCompat for one activity. It reports whether fingerprint hardware exists
 * and whether any fingerprint is enrolled, and it starts or cancels an authentication that reports
 * to a caller-supplied callback. Start and stop share the CancellationSignal created in the
 * constructor.
 */
package com.renlelin.www.qyhmobile.utils;

import android.app.Activity;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

public class FingerUtils {
    private CancellationSignal cancellationSignal;
    private Activity activity;
    private FingerprintManagerCompat fingerprintManager;


    public FingerUtils(Activity activity) {
        this.activity = activity;
        cancellationSignal = new CancellationSignal(); // 用于取消指纹扫描
        fingerprintManager = FingerprintManagerCompat.from(activity);
    }

    public void startFingerListen(FingerprintManagerCompat.AuthenticationCallback callback) {
        // Passes no crypto object, no flags and no handler; cancelling the shared signal ends this
        // scan.
        fingerprintManager.authenticate(null, 0, cancellationSignal, callback, null);
    }

    public void stopsFingerListen(){
        cancellationSignal.cancel();
        // The signal is cleared here and never recreated, so stop can be called only once per
        // instance.
        cancellationSignal = null;
    }

    /**
     * 检测是否存在指纹硬件
     *
     * @return
     */
    public boolean checkFingerModule() {
        boolean isHardwareDetected = false;
        // Any exception from the platform check is reported as false.
        try {
            isHardwareDetected = FingerprintManagerCompat.from(activity).isHardwareDetected();
        } catch (Exception e) {
            isHardwareDetected = false;
        }
        return isHardwareDetected;
    }

    /**
     * 检测是否录入指纹
     *
     * @return
     */
    public boolean checkFingerEntering() {
        boolean hasEnrolled = false;
        // As with the hardware check, any exception counts as no enrolled fingerprint.
        try {
            hasEnrolled = FingerprintManagerCompat.from(activity).hasEnrolledFingerprints();
        } catch (Exception e) {
            hasEnrolled = false;
        }
        return hasEnrolled;
    }



}
