// Stand-in for com.bumptech.glide.RequestManager (Glide image loader): starts image requests.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A URL (http/https/file/content) or a file path. */
    public RequestBuilder load(String model) {
        return new RequestBuilder(context, model);
    }
}
