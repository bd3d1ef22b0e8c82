/*
 * Converts AccountEntity objects to and from JSON objects for Moshi. The constructor builds the
 * key list and gets the delegate adapters from a Moshi instance once. fromJson matches each key to
 * a position in that list, reads the value into a local, and sets a bit mask that records which
 * defaulted properties appeared. toJson writes the properties back under the same keys. When every
 * defaulted property was read, fromJson calls AccountEntity's public constructor directly;
 * otherwise it finds, caches in constructorRef and calls through reflection the constructor that
 * takes the mask. The key order in options, the case numbers, the mask bits and the argument
 * positions must stay aligned.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import app.config2.UtilityCompany;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.Unit;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Account entity json adapter.
 */
public final class AccountEntityJsonAdapter extends JsonAdapter<AccountEntity> {
    // Synthetic constructor that fills in default values, looked up once
    private volatile Constructor<AccountEntity> constructorRef;
    /**
     * Key names in the order that gives each one its selectName index. Index i here is case i in
     * fromJson, bit i of the mask and args[i], so reordering or inserting a key shifts all four.
     */
    private final Options options;
    /**
     * String delegate used only for the two required properties, accountNumber and customerNumber.
     * fromJson rejects a null it returns.
     */
    private final JsonAdapter<String> accountNumberAdapter;
    /**
     * String delegate shared by the nine optional string properties. fromJson keeps a null it
     * returns as null.
     */
    private final JsonAdapter<String> premiseNumberAdapter;
    /**
     * Delegate for the PremiseInfo key. It is requested for a parameterized List type, so Moshi
     * knows the element type PremiseInfoEntity.
     */
    private final JsonAdapter<List<PremiseInfoEntity>> premiseInfoAdapter;
    /**
     * Delegate for utilityCode. Its result, null included, is passed to the entity without a
     * check.
     */
    private final JsonAdapter<UtilityCompany> utilityCodeAdapter;
    /**
     * Requested for the boxed Double type rather than the primitive, which matches the Double
     * parameter of AccountEntity's constructors.
     */
    private final JsonAdapter<Double> amountDueAdapter;
    /**
     * One delegate for the primitive boolean type, shared by all twelve flag properties for both
     * reading and writing.
     */
    private final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Reads one JSON object into an AccountEntity. Unknown keys are skipped, and a repeated key
     * overwrites the earlier value. A JSON null for accountNumber, customerNumber or any flag
     * fails at once with JsonDataException. A missing accountNumber or customerNumber fails only
     * after the whole object has been read. Absent keys leave their local at its start value, and
     * the mask then decides whether those values or AccountEntity's own defaults are used.
     */
    @Override
    public AccountEntity fromJson(JsonReader reader) throws java.io.IOException {
        // Every throwable is caught and rethrown unchanged by sneakyThrow, including failures from
        // the reflective lookup and construction, so callers see the exception type that was
        // actually raised.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Start value for all flags. It never reaches the direct constructor: an unread flag
            // keeps its mask bit set, which forces the reflective path, and there the set bit
            // makes the constructor use its own default.
            Boolean falseValue = Boolean.FALSE;
            // Consumes the opening brace. Input that is not a JSON object fails here, before any
            // field is read.
            reader.beginObject();
            // Each set bit marks a defaulted property that was not read
            int mask0 = -1;
            // Locals start as null. After the loop, only accountNumber and customerNumber are
            // required to be non-null.
            String accountNumber = null;
            String customerNumber = null;
            String premiseNumber = null;
            List<PremiseInfoEntity> premiseInfo = null;
            String accountNickname = null;
            String status = null;
            String accountStatusCode = null;
            String utility = null;
            UtilityCompany utilityCode = null;
            String serviceType = null;
            String address = null;
            Double amountDue = null;
            String dueDate = null;
            // The assignment chain below gives all twelve flags the same Boolean.FALSE start
            // value.
            Boolean isDefaultProfile = falseValue;
            Boolean isLinkedProfile = isDefaultProfile;
            Boolean isFlagFinaled = isLinkedProfile;
            Boolean isPasswordProtected = isFlagFinaled;
            Boolean isAMIAccount = isPasswordProtected;
            Boolean isEBillEligible = isAMIAccount;
            Boolean isEBillEnrollment = isEBillEligible;
            Boolean isGasOnly = isEBillEnrollment;
            Boolean isNonService = isGasOnly;
            Boolean isPTSAccount = isNonService;
            Boolean isResidential = isPTSAccount;
            Boolean isHidden = isResidential;
            // Runs once per name/value pair until the closing brace is next.
            while (reader.hasNext()) {
                // selectName gives the index of the matching key in options, or -1 for a name not
                // in the list. Keys are case-sensitive, so premiseInfo in lowercase comes back as
                // -1.
                switch (reader.selectName(this.options)) {
                    case -1:
                        // An unknown name is dropped together with its whole value, nested objects
                        // and arrays included, so extra fields do not stop parsing.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // Required and without a mask bit. A JSON null fails here with
                        // unexpectedNull, while a missing key is caught after the loop with
                        // missingProperty.
                        accountNumber = accountNumberAdapter.fromJson(reader);
                        if (accountNumber != null) {
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("accountNumber", "accountNumber", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"accountNumber\", \"accountNumber\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 1:
                        // Uses the same String delegate as accountNumber and follows the same null
                        // rule.
                        customerNumber = accountNumberAdapter.fromJson(reader);
                        if (customerNumber != null) {
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("customerNumber", "customerNumber", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"customerNumber\", \"customerNumber\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 2:
                        // Optional strings like this one have no mask bit. A missing key and an
                        // explicit null both leave null in the entity.
                        premiseNumber = premiseNumberAdapter.fromJson(reader);
                        break;
                    case 3:
                        // The JSON key for this case is PremiseInfo with a capital P. The list, or
                        // null, goes to the entity as read.
                        premiseInfo = premiseInfoAdapter.fromJson(reader);
                        break;
                    case 4:
                        accountNickname = premiseNumberAdapter.fromJson(reader);
                        break;
                    case 5:
                        status = premiseNumberAdapter.fromJson(reader);
                        break;
                    case 6:
                        accountStatusCode = premiseNumberAdapter.fromJson(reader);
                        break;
                    case 7:
                        utility = premiseNumberAdapter.fromJson(reader);
                        break;
                    case 8:
                        // utilityCode has a mask bit, and bit 8 is cleared even when the value
                        // read is null. An explicit null is therefore kept as null, while a
                        // missing key leaves bit 8 set and lets the constructor apply its default.
                        utilityCode = utilityCodeAdapter.fromJson(reader);
                        // -257 equals ~(1 << 8), so only bit 8 is cleared.
                        mask0 &= -257;
                        break;
                    case 9:
                        serviceType = premiseNumberAdapter.fromJson(reader);
                        break;
                    case 10:
                        address = premiseNumberAdapter.fromJson(reader);
                        break;
                    case 11:
                        amountDue = amountDueAdapter.fromJson(reader);
                        // -2049 equals ~(1 << 11). As with utilityCode, a null amountDue still
                        // counts as read and is kept as null.
                        mask0 &= -2049;
                        break;
                    case 12:
                        dueDate = premiseNumberAdapter.fromJson(reader);
                        break;
                    case 13:
                        // A flag may be missing but not null. A null fails with unexpectedNull. A
                        // value clears bit 13 through -8193, which equals ~(1 << 13). Cases 14 to
                        // 24 follow the same pattern, clearing bit n with the mask -(2^n + 1).
                        isDefaultProfile = booleanAdapter.fromJson(reader);
                        if (isDefaultProfile != null) {
                            mask0 &= -8193;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isDefaultProfile", "isDefaultProfile", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"isDefaultProfile\", \"isDefaultProfile\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 14:
                        isLinkedProfile = booleanAdapter.fromJson(reader);
                        if (isLinkedProfile != null) {
                            mask0 &= -16385;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isLinkedProfile", "isLinkedProfile", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"isLinkedProfile\", \"isLinkedProfile\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 15:
                        // This flag is read from the key flagFinaled, so the error below names
                        // both the property and that key.
                        isFlagFinaled = booleanAdapter.fromJson(reader);
                        if (isFlagFinaled != null) {
                            mask0 &= -32769;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isFlagFinaled", "flagFinaled", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"isFlagFinaled\", \"flagFinaled\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 16:
                        isPasswordProtected = booleanAdapter.fromJson(reader);
                        if (isPasswordProtected != null) {
                            mask0 &= -65537;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isPasswordProtected", "isPasswordProtected", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"isPasswordProtected\", \"isPasswordProtected\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 17:
                        isAMIAccount = booleanAdapter.fromJson(reader);
                        if (isAMIAccount != null) {
                            mask0 &= -131073;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isAMIAccount", "isAMIAccount", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"isAMIAccount\", \"isAMIAccount\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 18:
                        isEBillEligible = booleanAdapter.fromJson(reader);
                        if (isEBillEligible != null) {
                            mask0 &= -262145;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isEBillEligible", "isEBillEligible", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"isEBillEligible\", \"isEBillEligible\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 19:
                        isEBillEnrollment = booleanAdapter.fromJson(reader);
                        if (isEBillEnrollment != null) {
                            mask0 &= -524289;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isEBillEnrollment", "isEBillEnrollment", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"isEBillEnrollment\", \"isEBillEnrollment\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 20:
                        isGasOnly = booleanAdapter.fromJson(reader);
                        if (isGasOnly != null) {
                            mask0 &= -1048577;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isGasOnly", "isGasOnly", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"isGasOnly\",\n              \"isGasOnly\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 21:
                        isNonService = booleanAdapter.fromJson(reader);
                        if (isNonService != null) {
                            mask0 &= -2097153;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isNonService", "isNonService", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"isNonService\", \"isNonService\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 22:
                        isPTSAccount = booleanAdapter.fromJson(reader);
                        if (isPTSAccount != null) {
                            mask0 &= -4194305;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isPTSAccount", "isPTSAccount", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"isPTSAccount\", \"isPTSAccount\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 23:
                        isResidential = booleanAdapter.fromJson(reader);
                        if (isResidential != null) {
                            mask0 &= -8388609;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isResidential", "isResidential", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"isResidential\", \"isResidential\", reader)"
                            );
                            throw unexpectedNull;
                        }
                    case 24:
                        // isHidden is read from the key hidden. Bit 24 is the highest defaulted
                        // bit, and -16777217 equals ~(1 << 24).
                        isHidden = booleanAdapter.fromJson(reader);
                        if (isHidden != null) {
                            mask0 &= -16777217;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isHidden", "hidden", reader);
                            Intrinsics.checkNotNullExpressionValue(
                                    unexpectedNull,
                                    "unexpectedNull(\"isHidden\",\n              \"hidden\", reader)"
                            );
                            throw unexpectedNull;
                        }
                }
            }
            // Consumes the closing brace. The required-field checks below run only after the whole
            // object has been read.
            reader.endObject();
            // -33548545 is -1 with bits 8, 11 and 13 to 24 cleared (256 + 2048 + 2^25 - 2^13 =
            // 33548544). Equality therefore means all fourteen defaulted properties were present.
            // Example: a body with every key except utilityCode leaves -33548289, which differs in
            // bit 8, so the reflective path runs.
            if (mask0 != -33548545) {
                // Reads the cached constructor once into a local. If two calls make the first
                // lookup at the same time, each may do the lookup, and either result works,
                // because both point to the same constructor.
                Constructor<AccountEntity> constructor = this.constructorRef;
                if (constructor == null) {
                    // Looks up the 27-parameter constructor: the 25 property types in key order,
                    // then an int mask and the marker type from Util. Here the flags are primitive
                    // boolean, while amountDue stays a boxed Double.
                    constructor = AccountEntity.class.getDeclaredConstructor(
                            String.class,
                            String.class,
                            String.class,
                            List.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            UtilityCompany.class,
                            String.class,
                            String.class,
                            Double.class,
                            String.class,
                            Boolean.TYPE,
                            Boolean.TYPE,
                            Boolean.TYPE,
                            Boolean.TYPE,
                            Boolean.TYPE,
                            Boolean.TYPE,
                            Boolean.TYPE,
                            Boolean.TYPE,
                            Boolean.TYPE,
                            Boolean.TYPE,
                            Boolean.TYPE,
                            Boolean.TYPE,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    // Stored in the volatile field, so later calls on any thread skip the
                    // reflective lookup.
                    this.constructorRef = constructor;
                    Unit unit = Unit.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(
                            constructor,
                            "AccountEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,\n          String::class.java, List::class.java, String::class.java, String::class.java,\n          String::class.java, String::class.java, OpCo::class.java, String::class.java,\n          String::class.java, Double::class.javaObjectType, String::class.java,\n          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,\n          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,\n          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,\n          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,\n          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,\n          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }"
                    );
                }
                // One slot per constructor parameter: the 25 properties in key order, the mask at
                // index 25 and the marker at index 26.
                Object[] args = new Object[27];
                // The required checks happen here as well as on the direct path, so a missing
                // accountNumber is reported however many other properties were defaulted.
                if (accountNumber == null) {
                    JsonDataException missingProperty = Util.missingProperty("accountNumber", "accountNumber", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"accountNumber\", \"accountNumber\", reader)");
                    throw missingProperty;
                }
                args[0] = accountNumber;
                if (customerNumber == null) {
                    JsonDataException missingProperty = Util.missingProperty("customerNumber", "customerNumber", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"customerNumber\", \"customerNumber\", reader)");
                    throw missingProperty;
                }
                args[1] = customerNumber;
                // Optional values are placed as read, null included. Their slots match their
                // option indexes.
                args[2] = premiseNumber;
                args[3] = premiseInfo;
                args[4] = accountNickname;
                args[5] = status;
                args[6] = accountStatusCode;
                args[7] = utility;
                args[8] = utilityCode;
                args[9] = serviceType;
                args[10] = address;
                args[11] = amountDue;
                args[12] = dueDate;
                // Boxed flags fill primitive boolean parameters, and newInstance unboxes them.
                // Unread flags still hold Boolean.FALSE here, which is non-null, so unboxing
                // cannot fail.
                args[13] = isDefaultProfile;
                args[14] = isLinkedProfile;
                args[15] = isFlagFinaled;
                args[16] = isPasswordProtected;
                args[17] = isAMIAccount;
                args[18] = isEBillEligible;
                args[19] = isEBillEnrollment;
                args[20] = isGasOnly;
                args[21] = isNonService;
                args[22] = isPTSAccount;
                args[23] = isResidential;
                args[24] = isHidden;
                // Example: a body with all keys except hidden gives -33548545 + (1 << 24) =
                // -16771329. Bit 24 is set, so only isHidden takes the constructor's default.
                args[25] = Integer.valueOf(mask0);
                // The marker slot is always null; its type only selects this constructor's
                // signature.
                args[26] = null;
                // newInstance wraps any exception thrown by the constructor in
                // InvocationTargetException. The catch below passes that on unwrapped no further.
                Object instance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(
                        instance,
                        "localConstructor.newInstance(\n          accountNumber ?: throw Util.missingProperty(\"accountNumber\", \"accountNumber\", reader),\n          customerNumber ?: throw Util.missingProperty(\"customerNumber\", \"customerNumber\", reader),\n          premiseNumber,\n          premiseInfo,\n          accountNickname,\n          status,\n          accountStatusCode,\n          utility,\n          utilityCode,\n          serviceType,\n          address,\n          amountDue,\n          dueDate,\n          isDefaultProfile,\n          isLinkedProfile,\n          isFlagFinaled,\n          isPasswordProtected,\n          isAMIAccount,\n          isEBillEligible,\n          isEBillEnrollment,\n          isGasOnly,\n          isNonService,\n          isPTSAccount,\n          isResidential,\n          isHidden,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )"
                );
                return (AccountEntity) instance;
            }
            // Direct path: all fourteen defaulted properties were read, so the public constructor
            // can be called, after the same two required checks.
            if (accountNumber == null) {
                JsonDataException missingProperty = Util.missingProperty("accountNumber", "accountNumber", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"accountNumber\",\n              \"accountNumber\", reader)");
                throw missingProperty;
            }
            if (customerNumber == null) {
                JsonDataException missingProperty = Util.missingProperty("customerNumber", "customerNumber", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"customerNumber\",\n              \"customerNumber\", reader)");
                throw missingProperty;
            }
            // No flag can be null here. Reaching this line means every flag case ran, and each one
            // rejected null, so booleanValue is always called on a read value.
            return new AccountEntity(
                    accountNumber,
                    customerNumber,
                    premiseNumber,
                    premiseInfo,
                    accountNickname,
                    status,
                    accountStatusCode,
                    utility,
                    utilityCode,
                    serviceType,
                    address,
                    (Double) amountDue,
                    dueDate,
                    isDefaultProfile.booleanValue(),
                    isLinkedProfile.booleanValue(),
                    isFlagFinaled.booleanValue(),
                    isPasswordProtected.booleanValue(),
                    isAMIAccount.booleanValue(),
                    isEBillEligible.booleanValue(),
                    isEBillEnrollment.booleanValue(),
                    isGasOnly.booleanValue(),
                    isNonService.booleanValue(),
                    isPTSAccount.booleanValue(),
                    isResidential.booleanValue(),
                    isHidden.booleanValue()
            );
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword in front lets Java's flow
            // analysis treat this branch as ending.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes all 25 properties with the keys from options, including PremiseInfo, flagFinaled and
     * hidden, in that same order. A null entity fails with NullPointerException; the message
     * points to nullSafe() for writing JSON null instead.
     */
    @Override
    public void toJson(JsonWriter writer, AccountEntity accountEntity) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(accountEntity, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("accountNumber");
        // accountNumber and customerNumber are written with the same delegate that reads them.
        this.accountNumberAdapter.toJson(writer, accountEntity.getAccountNumber());
        writer.name("customerNumber");
        this.accountNumberAdapter.toJson(writer, accountEntity.getCustomerNumber());
        writer.name("premiseNumber");
        // Null values are handed to the delegate like any other. Whether the key then appears in
        // the output depends on the writer's null-serialization setting.
        this.premiseNumberAdapter.toJson(writer, accountEntity.getPremiseNumber());
        writer.name("PremiseInfo");
        this.premiseInfoAdapter.toJson(writer, accountEntity.getPremiseInfo());
        writer.name("accountNickname");
        this.premiseNumberAdapter.toJson(writer, accountEntity.getAccountNickname());
        writer.name("status");
        this.premiseNumberAdapter.toJson(writer, accountEntity.getStatus());
        writer.name("accountStatusCode");
        this.premiseNumberAdapter.toJson(writer, accountEntity.getAccountStatusCode());
        writer.name("utility");
        this.premiseNumberAdapter.toJson(writer, accountEntity.getUtility());
        writer.name("utilityCode");
        this.utilityCodeAdapter.toJson(writer, accountEntity.getUtilityCode());
        writer.name("serviceType");
        this.premiseNumberAdapter.toJson(writer, accountEntity.getServiceType());
        writer.name("address");
        this.premiseNumberAdapter.toJson(writer, accountEntity.getAddress());
        writer.name("amountDue");
        this.amountDueAdapter.toJson(writer, accountEntity.getAmountDue());
        writer.name("dueDate");
        this.premiseNumberAdapter.toJson(writer, accountEntity.getDueDate());
        writer.name("isDefaultProfile");
        // Primitive flags are boxed with Boolean.valueOf for the shared boolean delegate.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(accountEntity.isDefaultProfile()));
        writer.name("isLinkedProfile");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(accountEntity.isLinkedProfile()));
        // Key flagFinaled, the same name fromJson reads into isFlagFinaled.
        writer.name("flagFinaled");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(accountEntity.isFlagFinaled()));
        writer.name("isPasswordProtected");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(accountEntity.isPasswordProtected()));
        writer.name("isAMIAccount");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(accountEntity.isAMIAccount()));
        writer.name("isEBillEligible");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(accountEntity.isEBillEligible()));
        writer.name("isEBillEnrollment");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(accountEntity.isEBillEnrollment()));
        writer.name("isGasOnly");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(accountEntity.isGasOnly()));
        writer.name("isNonService");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(accountEntity.isNonService()));
        writer.name("isPTSAccount");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(accountEntity.isPTSAccount()));
        writer.name("isResidential");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(accountEntity.isResidential()));
        // Key hidden, the last entry of options, matching case 24 in fromJson.
        writer.name("hidden");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(accountEntity.isHidden()));
        writer.endObject();
    }

    /**
     * The capacity of 35 is the exact length of the result: 21 characters for
     * GeneratedJsonAdapter(, 13 for AccountEntity and 1 for the closing parenthesis.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AccountEntity");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    /**
     * Builds the key list and asks the given Moshi for each delegate once. If Moshi cannot supply
     * an adapter for one of these types, the lookup fails here rather than during parsing.
     */
    public AccountEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order here must match the case numbers in fromJson: index 3 is PremiseInfo, 15 is
        // flagFinaled and 24 is hidden.
        Options options = Options.of("accountNumber", "customerNumber", "premiseNumber", "PremiseInfo", "accountNickname", "status", "accountStatusCode", "utility", "utilityCode", "serviceType", "address", "amountDue", "dueDate", "isDefaultProfile", "isLinkedProfile", "flagFinaled", "isPasswordProtected", "isAMIAccount", "isEBillEligible", "isEBillEnrollment", "isGasOnly", "isNonService", "isPTSAccount", "isResidential", "hidden");
        Intrinsics.checkNotNullExpressionValue(
                options,
                "of(\"accountNumber\", \"customerNumber\",\n      \"premiseNumber\", \"PremiseInfo\", \"accountNickname\", \"status\", \"accountStatusCode\", \"utility\",\n      \"utilityCode\", \"serviceType\", \"address\", \"amountDue\", \"dueDate\", \"isDefaultProfile\",\n      \"isLinkedProfile\", \"flagFinaled\", \"isPasswordProtected\", \"isAMIAccount\", \"isEBillEligible\",\n      \"isEBillEnrollment\", \"isGasOnly\", \"isNonService\", \"isPTSAccount\", \"isResidential\", \"hidden\")"
        );
        this.options = options;
        // An empty annotation set means no JSON qualifier annotations apply to these properties.
        JsonAdapter<String> accountNumberAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "accountNumber");
        Intrinsics.checkNotNullExpressionValue(
                accountNumberAdapter,
                "moshi.adapter(String::class.java, emptySet(),\n      \"accountNumber\")"
        );
        this.accountNumberAdapter = accountNumberAdapter;
        // A second, separate String delegate, used for the nine optional strings.
        JsonAdapter<String> premiseNumberAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "premiseNumber");
        Intrinsics.checkNotNullExpressionValue(
                premiseNumberAdapter,
                "moshi.adapter(String::class.java,\n      emptySet(), \"premiseNumber\")"
        );
        this.premiseNumberAdapter = premiseNumberAdapter;
        // Types.newParameterizedType keeps the element type PremiseInfoEntity, which List.class
        // alone would not carry.
        JsonAdapter<List<PremiseInfoEntity>> premiseInfoAdapter = moshi.adapter(Types.newParameterizedType(List.class, PremiseInfoEntity.class), SetsKt.emptySet(), "premiseInfo");
        Intrinsics.checkNotNullExpressionValue(
                premiseInfoAdapter,
                "moshi.adapter(Types.newParameterizedType(List::class.java, PremiseInfoEntity::class.java),\n      emptySet(), \"premiseInfo\")"
        );
        this.premiseInfoAdapter = premiseInfoAdapter;
        JsonAdapter<UtilityCompany> utilityCodeAdapter = moshi.adapter(UtilityCompany.class, SetsKt.emptySet(), "utilityCode");
        Intrinsics.checkNotNullExpressionValue(
                utilityCodeAdapter,
                "moshi.adapter(OpCo::class.java, emptySet(),\n      \"utilityCode\")"
        );
        this.utilityCodeAdapter = utilityCodeAdapter;
        JsonAdapter<Double> amountDueAdapter = moshi.adapter(Double.class, SetsKt.emptySet(), "amountDue");
        Intrinsics.checkNotNullExpressionValue(
                amountDueAdapter,
                "moshi.adapter(Double::class.javaObjectType, emptySet(), \"amountDue\")"
        );
        this.amountDueAdapter = amountDueAdapter;
        // Requested for Boolean.TYPE, the primitive boolean, not Boolean.class. The name passed
        // with it is the first flag's, but all twelve flags share this delegate.
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isDefaultProfile");
        Intrinsics.checkNotNullExpressionValue(
                booleanAdapter,
                "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isDefaultProfile\")"
        );
        this.booleanAdapter = booleanAdapter;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the caught
        // throwable propagates as is. At the call site T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
