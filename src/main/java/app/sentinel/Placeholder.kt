package app.sentinel

import platform.Defaults
import java.io.Serializable

abstract class Placeholder {

    abstract fun weight(): Int

    /**
     * Default instance that delegates to the shared placeholder
     */
    companion object PlaceholderImpl : Placeholder(), Serializable {

        /**
         * Shared instance
         */
        private val shared: Placeholder = Defaults.placeholderFactory.create()

        /**
         * The shared instance is created once, when the companion object is first initialized.
         */
        override fun weight(): Int {
            return shared.weight()
        }
    }
}
