package app.config2

/**
 * The operating companies the app serves. id is the value the API sends for a company (read by
 * OpCoJsonAdapter), abbreviation the {opco} path segment, urlSegment the base-url segment, code the
 * biller code and registeredAppName the biller id of payment requests.
 */
enum class UtilityCompany(
    val id: String,
    val abbreviation: String,
    val registeredAppName: String,
    val displayName: String,
    val slug: String,
    val code: String,
    val urlSegment: String
) {
    ACE("ACE", "ACE", "ACE", "ACE", "ace", "ACE", "ace"),
    BGE("BGE", "BGE", "BGE", "BGE", "bge", "BGE", "bge"),
    COMED("COMED", "COMED", "COMED", "COMED", "comed", "COMED", "comed"),
    DPL("DPL", "DPL", "DPL", "DPL", "dpl", "DPL", "dpl"),
    PECO("PECO", "PECO", "PECO", "PECO", "peco", "PECO", "peco"),
    PEPCO("PEPCO", "PEPCO", "PEPCO", "PEPCO", "pepco", "PEPCO", "pepco");
}
