package app.config;

/**
 * Build-time constants. DEBUG is false, so any check on it takes the release path; VERSION_CODE is
 * an int, VERSION_NAME text.
 */
public final class BuildInfo {

    /** Default top-level package name or library ID. */
    public static final String APPLICATION_ID = "com.valtatra.sipps";

    /** Selected build type ("release" or "debug"). */
    public static final String BUILD_TYPE = "release";

    /** Selected product flavor. */
    public static final String FLAVOR = "";

    /** Versioning number to use when creating a build / deployment. */
    public static final int VERSION_CODE = 237;

    /** Human-readable version number string. */
    public static final String VERSION_NAME = "2.2.17";

    /** "true" for debug builds and "false" for all others. */
    public static final boolean DEBUG = false;

}
