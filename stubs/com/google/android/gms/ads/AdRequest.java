// Stand-in for the ad library's AdRequest: no ad library is served here. It holds nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
