package app.config2

/** The backend environments the app can talk to. */
enum class ServiceEnvironment(val displayName: String) {
    DEV("Development"),
    TEST("Test"),
    STAGE("Stage"),
    PRODUCTION("Production");
}
