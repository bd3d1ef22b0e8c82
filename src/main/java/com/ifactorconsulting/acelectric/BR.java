/*
 * Holds the int constants that name bindable properties. The numbers are not in name order or
 * contiguous, and nothing here checks them, so a new id has to avoid every value already taken or
 * two properties would refresh each other's bindings.
 */
package com.ifactorconsulting.acelectric;

/**
 * The app's bindable property ids, as the binding classes compare them: a view model raises
 * BR.name and the binding matches the same number. 0 means every property.
 */
public class BR {
    public static final int _all = 0;
    public static final int accountCount = 212;
    public static final int accountMessage = 11;
    public static final int alertMessage = 60;
    public static final int anonChange = 71;
    public static final int blocked = 126;
    public static final int blockedTitle = 127;
    public static final int blockedMessage = 128;
    public static final int checkingMaintenance = 150;
    public static final int confirmPassword = 174;
    public static final int confirmPasswordErrorText = 175;
    public static final int criteriaVisible = 200;
    public static final int currentPassword = 218;
    public static final int currentPasswordErrorText = 219;
    public static final int enrollmentType = 262;
    /**
     * Distinct from loadingAccounts, loadingAccountDetails and loadingMessage: a binding watching
     * one of these is not refreshed when another is raised.
     */
    public static final int loading = 379;
    public static final int loadingAccountDetails = 213;
    public static final int loadingAccounts = 497;
    public static final int loadingMessage = 505;
    public static final int networkAvailable = 558;
    public static final int networkError = 559;
    public static final int networkPicker = 210;
    public static final int newPassword = 561;
    public static final int newPasswordErrorText = 562;
    public static final int refreshing = 760;
    public static final int statusVisible = 925;
    public static final int style = 941;
    public static final int temporaryPassword = 958;
}
