package app.di

/** The running build: its version and the operating company it serves. */
object CurrentUtility {
    @JvmStatic
    fun getVersion(): String = "5.21.0"

    /** The {opco} path segment of the build's company. */
    @JvmStatic
    fun getCurrentAccountId(): String = app.config2.AppConfig.defaultBrand.abbreviation
}
