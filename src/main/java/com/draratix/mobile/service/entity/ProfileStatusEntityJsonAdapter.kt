/*
 * Converts ProfileStatusEntity to and from one JSON object: the first six keys are the registered
 * JWT claim names, and the rest hold profile, status-list and MFA fields. fromJson matches keys in
 * any order against a fixed options table and collects them in locals. It then builds the entity
 * with either the primary constructor or a reflected defaults constructor, chosen by a bitmask.
 * toJson writes every property back under the same keys. Both directions share adapters fetched
 * from Moshi once at construction, and the reflected constructor is cached after its first lookup.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProfileStatusEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileStatusEntity>() {
  /**
   * selectName returns a position in this list, and the numbered branches in fromJson depend on
   * it, so inserting or reordering a name shifts every later index and both places must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jti"
      , "iss", "aud", "nbf", "exp", "iat", "application_name", "developer_email", "client_id",
      "access_token", "id", "opco", "type", "user", "email", "status", "isMfaJustEnabled",
      "isMfaEnabled", "mfaSignupSelection", "profileEditActionTaken", "profileEditActionTakenData",
      "destinationRadio", "extension_type")

  /**
   * One nullable String adapter serves all string fields in both directions; the "jwtId" argument
   * only labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "jwtId")

  /**
   * Used for nbf, exp and iat; a JSON null still comes back as null, which is why each read is
   * followed by an unexpectedNull check.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "notValidBefore")


  /**
   * Each list element goes through whatever adapter Moshi holds for ProfileStatusEntityItem.
   */
  private val statusesAdapter: JsonAdapter<List<ProfileStatusEntity.ProfileStatusEntityItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProfileStatusEntity.ProfileStatusEntityItem::class.java), emptySet(), "statuses")

  /**
   * The boxed Boolean type lets a JSON null or a missing key stay null instead of becoming false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMfaJustEnabled")

  /**
   * Holds the reflected defaults constructor once it has been found; if threads race, each may
   * look it up, but they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ProfileStatusEntity>? = null

  /**
   * An absent key leaves its local null, a repeated key keeps the last value, and unknown keys are
   * skipped. nbf, exp and iat are required: a JSON null fails at once with unexpectedNull, and an
   * absent key fails after the loop with missingProperty.
   */
  override fun fromJson(reader: JsonReader): ProfileStatusEntity {
    var jwtId: String? = null
    var issuer: String? = null
    var audience: String? = null
    var notValidBefore: Long? = null
    var expiration: Long? = null
    var issuedAt: Long? = null
    var applicationName: String? = null
    var developerEmail: String? = null
    var clientId: String? = null
    var accessToken: String? = null
    var customerId: String? = null
    var opco: String? = null
    var profileType: String? = null
    var username: String? = null
    var email: String? = null
    var statuses: List<ProfileStatusEntity.ProfileStatusEntityItem>? = null
    var isMfaJustEnabled: Boolean? = null
    var isMfaEnabled: Boolean? = null
    var mfaSignupSelection: String? = null
    var profileEditActionTaken: String? = null
    var profileEditActionTakenData: String? = null
    var destinationRadio: String? = null
    var extensionType: String? = null
    // One bit per parameter with a default; a cleared bit means the value was read
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> jwtId = stringAdapter.fromJson(reader)
      1 -> issuer = stringAdapter.fromJson(reader)
      2 -> audience = stringAdapter.fromJson(reader)
      // Only an explicit null fails here; a missing "nbf" is caught when the constructor arguments
      // are built.
      3 -> notValidBefore = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notValidBefore", "nbf", reader)
      4 -> expiration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration", "exp", reader)
      5 -> issuedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuedAt", "iat", reader)
      6 -> applicationName = stringAdapter.fromJson(reader)
      7 -> developerEmail = stringAdapter.fromJson(reader)
      8 -> clientId = stringAdapter.fromJson(reader)
      9 -> accessToken = stringAdapter.fromJson(reader)
      10 -> customerId = stringAdapter.fromJson(reader)
      11 -> opco = stringAdapter.fromJson(reader)
      12 -> profileType = stringAdapter.fromJson(reader)
      13 -> username = stringAdapter.fromJson(reader)
      14 -> email = stringAdapter.fromJson(reader)
      15 -> {
        statuses = statusesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statuses", "status", reader)
        // Clearing bit 15 (0x8000) marks the sixteenth constructor parameter, statuses, as
        // supplied: -1 and 0xffff7fff gives 0xffff7fff.
        mask0 = mask0 and 0xffff7fff.toInt()
      }
      // Both MFA flags accept null, so no check follows.
      16 -> isMfaJustEnabled = booleanAdapter.fromJson(reader)
      17 -> isMfaEnabled = booleanAdapter.fromJson(reader)
      18 -> mfaSignupSelection = stringAdapter.fromJson(reader)
      19 -> profileEditActionTaken = stringAdapter.fromJson(reader)
      20 -> profileEditActionTakenData = stringAdapter.fromJson(reader)
      21 -> destinationRadio = stringAdapter.fromJson(reader)
      22 -> extensionType = stringAdapter.fromJson(reader)

      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // skipValue consumes the whole value, nested objects included, so the loop resumes at the
        // next name.
        reader.skipValue()
      }
      }
    }
    // Fails if the reader is not at the end of the object.
    reader.endObject()
    // Statuses is the only parameter with a default, so the mask equals 0xffff7fff exactly when
    // "status" was read. Example: a body without "status" leaves the mask at -1, and the else
    // branch runs.
    if (mask0 == 0xffff7fff.toInt()) {
      // Every defaulted parameter was read, so the primary constructor can be used
      return ProfileStatusEntity(
          jwtId,
          issuer,
          audience,
          notValidBefore = notValidBefore ?: throw Util.missingProperty("notValidBefore", "nbf", reader),
          expiration = expiration ?: throw Util.missingProperty("expiration", "exp", reader),
          issuedAt = issuedAt ?: throw Util.missingProperty("issuedAt", "iat", reader),
          applicationName,
          developerEmail,
          clientId,
          accessToken,
          customerId,
          opco,
          profileType,
          username,
          email,
          statuses as List<ProfileStatusEntity.ProfileStatusEntityItem>,
          isMfaJustEnabled,
          isMfaEnabled,
          mfaSignupSelection,
          profileEditActionTaken,
          profileEditActionTakenData,
          destinationRadio,
          extensionType
      )
    } else {
      // Fall back to the synthetic constructor that fills in the defaults from the mask
      val localConstructor: Constructor<ProfileStatusEntity> = this.constructorRef
          ?: ProfileStatusEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Storing the lookup means later calls skip the reflective getDeclaredConstructor
          // search.
          this.constructorRef = it }
      // The three timestamps are still checked here. The boxed Longs are unboxed by reflection
      // into the primitive long slots. mask0 = -1 marks statuses as missing, so the null passed
      // for it is replaced by the declared default.
      return localConstructor.newInstance(
          jwtId,
          issuer,
          audience,
          notValidBefore ?: throw Util.missingProperty("notValidBefore", "nbf", reader),
          expiration ?: throw Util.missingProperty("expiration", "exp", reader),
          issuedAt ?: throw Util.missingProperty("issuedAt", "iat", reader),
          applicationName,
          developerEmail,
          clientId,
          accessToken,
          customerId,
          opco,
          profileType,
          username,
          email,
          statuses,
          isMfaJustEnabled,
          isMfaEnabled,
          mfaSignupSelection,
          profileEditActionTaken,
          profileEditActionTakenData,
          destinationRadio,
          extensionType,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Keys are always written in this fixed order. Whether null properties appear as JSON null or
   * are left out depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ProfileStatusEntity?) {
    // Rejects a null entity; wrapping the adapter with nullSafe makes it write JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jti")
    stringAdapter.toJson(writer, value.jwtId)

    writer.name("iss")
    stringAdapter.toJson(writer, value.issuer)

    writer.name("aud")
    stringAdapter.toJson(writer, value.audience)

    writer.name("nbf")
    longAdapter.toJson(writer, value.notValidBefore)

    writer.name("exp")
    longAdapter.toJson(writer, value.expiration)

    writer.name("iat")
    longAdapter.toJson(writer, value.issuedAt)

    writer.name("application_name")
    stringAdapter.toJson(writer, value.applicationName)

    writer.name("developer_email")
    stringAdapter.toJson(writer, value.developerEmail)

    writer.name("client_id")
    stringAdapter.toJson(writer, value.clientId)

    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)

    writer.name("id")
    stringAdapter.toJson(writer, value.customerId)

    writer.name("opco")
    stringAdapter.toJson(writer, value.opco)

    writer.name("type")
    stringAdapter.toJson(writer, value.profileType)

    writer.name("user")
    stringAdapter.toJson(writer, value.username)

    writer.name("email")
    stringAdapter.toJson(writer, value.email)

    writer.name("status")
    statusesAdapter.toJson(writer, value.statuses)

    writer.name("isMfaJustEnabled")
    booleanAdapter.toJson(writer, value.isMfaJustEnabled)

    writer.name("isMfaEnabled")
    booleanAdapter.toJson(writer, value.isMfaEnabled)

    writer.name("mfaSignupSelection")
    stringAdapter.toJson(writer, value.mfaSignupSelection)

    writer.name("profileEditActionTaken")
    stringAdapter.toJson(writer, value.profileEditActionTaken)

    writer.name("profileEditActionTakenData")
    stringAdapter.toJson(writer, value.profileEditActionTakenData)

    writer.name("destinationRadio")
    stringAdapter.toJson(writer, value.destinationRadio)

    writer.name("extension_type")
    stringAdapter.toJson(writer, value.extensionType)

    writer.endObject()
  }

  /**
   * Capacity 41 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 19 for the
   * class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProfileStatusEntity").append(')')
    }
}
