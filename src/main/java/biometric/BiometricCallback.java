/*
 * Callback interface through which a biometric authentication check hands back its single result
 * object.
 */
package biometric;

import com.didi.safety.onesdk.biometric.CheckBiometricAuthenticateResult;

public interface BiometricCallback {
    
    void onResult(CheckBiometricAuthenticateResult result);
}
