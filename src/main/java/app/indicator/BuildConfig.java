package app.indicator;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "me.relex.circleindicator";
    public static final String BUILD_TYPE = "release";
}
