// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a request that carries the
// network extras; it is never sent anywhere.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    final Bundle extras;

    AdRequest(Bundle extras) {
        this.extras = extras;
    }

    public static class Builder {
        private Bundle extras = new Bundle();

        /**
         * This stub ignores the adapter class, whereas the SDK keeps the extras keyed by adapter
         * class.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            this.extras = extras;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}
