/*
 * Creates Retrofit service proxies that parse JSON with Gson. The static factories differ only in
 * the path prefix they append to the api_base_url resource. Every call builds a new Retrofit
 * instance and converter, and nothing is cached.
 */
package com.zenbevex.useetvapi.base;

import android.content.Context;

import com.zenbevex.useetvapi.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. Every host is the one base URL of the string resource api_base_url
 * plus a path prefix per client; paths that start with "/" in ApiClient go to that URL's root.
 */
public class ApiService {

    /**
     * Retrofit needs a base URL that ends in "/", which every prefix below supplies. Relative
     * paths in the service interface resolve after it, so createServiceV3 sends a path such as
     * items to the resource URL followed by v3/items.
     */
    private static <S> S create(Class<S> service, Context context, String prefix) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url) + prefix)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public static <S> S createService(Class<S> service, Context context) {
        return create(service, context, "api/");
    }

    public static <S> S createNewServiceApi(Class<S> service, Context context) {
        return create(service, context, "new/");
    }

    public static <S> S createUseeTvService(Class<S> service, Context context) {
        return create(service, context, "useetv/");
    }

    public static <S> S createTelkomSessionService(Class<S> service, Context context) {
        return create(service, context, "session/");
    }

    public static <S> S createStbService(Class<S> service, Context context) {
        return create(service, context, "stb/");
    }

    public static <S> S createServiceV3(Class<S> service, Context context) {
        return create(service, context, "v3/");
    }

    public static <S> S createPurchasingService(Class<S> service, Context context) {
        return create(service, context, "purchase/");
    }

    public static <S> S createServiceStagingV3(Class<S> service, Context context) {
        return create(service, context, "staging/");
    }
}
