package id.jallanex.umkm;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "id.jallanex.umkm";
  public static final String BASE_URL = "https://backend.example/api/v1/";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.0.0";
}
