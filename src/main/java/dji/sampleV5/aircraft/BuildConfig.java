package dji.sampleV5.aircraft;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.skyward.pilot";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "Skyward";
  public static final int VERSION_CODE = 188;
  public static final String VERSION_NAME = "188-CE";
}
