// Stand-in for Play services' Api: a service to build a GoogleApiClient with.
package com.google.android.gms.common.api;

public class Api {

    public Api(String name) {
    }
}
