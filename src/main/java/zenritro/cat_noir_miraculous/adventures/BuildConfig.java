package zenritro.cat_noir_miraculous.adventures;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
