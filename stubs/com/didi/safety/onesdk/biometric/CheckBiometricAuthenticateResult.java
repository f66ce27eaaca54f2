// Stand-in for the safety SDK's biometric check result (nothing in the app reads it).
package com.didi.safety.onesdk.biometric;

public class CheckBiometricAuthenticateResult {
}
