// Stand-in for the CC (bokecc) live SDK's com.bokecc.sdk.mobile.live.Exception.DWLiveException (a
// failed login or a room error, handed to the app's onException listeners).
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {

    public DWLiveException(String message) {
        super(message);
    }
}
