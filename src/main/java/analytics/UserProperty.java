/*
 * Keys for setUserProperty, which sends each constant's name().
 */
package analytics;

public enum UserProperty {
    isKeepMeSignedInEnabled,
    isBiometricsEnabled,
    isScreenReaderEnabled,
    isSwitchAccessEnabled,
    fontScale,
    isControlGroup,
    customerType,
    serviceType;
}
