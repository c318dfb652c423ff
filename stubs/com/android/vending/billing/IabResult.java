// Stand-in for the in-app billing helper's IabResult: response 0 is success.
package com.android.vending.billing;

public class IabResult {

    private final int response;

    public IabResult(int response, String message) {
        this.response = response;
    }

    public boolean isFailure() {
        return response != 0;
    }
}
