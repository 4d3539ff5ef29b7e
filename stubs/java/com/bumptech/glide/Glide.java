// Stand-in for com.bumptech.glide.Glide (Glide image loader): entry point giving a RequestManager
// for a context.
package com.bumptech.glide;

import android.app.Activity;

public class Glide {

    private Glide() {
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }
}
