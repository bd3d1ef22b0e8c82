package app.config2

/** A feature branch of the backend; NONE is the root branch. slug is its host/path name. */
enum class AppFeature(val slug: String, val displayName: String) {
    NONE("root", "Root"),
    AGENTIS("agentis", "Agentis");
}
