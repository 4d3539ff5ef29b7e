package converter;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/** Converter for request and response bodies: plain Gson, field names as in the models. */
public final class ProviderFactory {

    private ProviderFactory() {
    }

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
