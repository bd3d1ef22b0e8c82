/*
 * Deprecated interface for setting the app name and version and reading a sample rate.
 */
package analytics2;

@Deprecated
public interface LegacyTracker {
  @Deprecated
  void setAppName(String appName);

  @Deprecated
  void setAppVersion(String appVersion);

  @Deprecated
  public int getSampleRate();
}
