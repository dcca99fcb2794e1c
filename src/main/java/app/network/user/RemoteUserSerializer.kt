/*
 * Converts RemoteUser to and from any kotlinx.serialization format through 27 named elements.
 * Their index order is shared by the descriptor, childSerializers and the index-keyed branches of
 * deserialize and serialize, so adding, removing or reordering an element means changing all four
 * together. Deserialization reads elements in whatever order the decoder reports them, records
 * each read in a bitmask, and fills absent fields with empty strings, zeros, false, null or a
 * fresh Subscription. Serialization writes each element only when the encoder asks for defaults or
 * the value differs from its default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in, together with the file-level suppression, lets this object implement the library's
 * internal GeneratedSerializer interface directly.
 */
@OptIn(InternalSerializationApi::class)
object RemoteUserSerializer : GeneratedSerializer<RemoteUser> {
  /**
   * Each element's position here is the index passed to every decode and encode call below. The
   * second argument, true, marks the element optional, so a key missing from the input is not an
   * error.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fenlerex.core.network.user.RemoteUser", this, 27).apply {
        addElement("access_token", true)
        addElement("age", true)
        addElement("created_at", true)
        addElement("email", true)
        addElement("email_verified", true)
        addElement("external_id", true)
        addElement("gender", true)
        addElement("id", true)
        addElement("last_verification_type", true)
        addElement("latest_version", true)
        addElement("phone", true)
        addElement("phone_verified", true)
        addElement("product_id", true)
        addElement("race", true)
        addElement("refresh_token", true)
        addElement("status", true)
        addElement("tz_offset", true)
        addElement("updated_at", true)
        addElement("user_type", true)
        addElement("uuid", true)
        // Index 20 is the only element whose serializer comes from RemoteUser.serializers rather
        // than a fixed serializer.
        addElement("allowed_categories", true)
        addElement("subscription", true)
        addElement("first_name", true)
        addElement("review_prompt", true)
        addElement("error", true)
        // The last two element names do not match property names: they are read into hasError and
        // needsLogin after construction.
        addElement("throwError", true)
        addElement("tokensAreEmpty", true)
      }

  /**
   * Returns one serializer per element in descriptor order. A nullable wrapper marks an element
   * that may arrive as explicit null, matching the decodeNullableSerializableElement branches in
   * deserialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    // Looks up element 20 at the same RemoteUser.serializers index that deserialize and serialize
    // use, so all three agree on the list's serializer.
    val allowedCategoriesSerializer =
        (RemoteUser.serializers[20] as KSerializer<Any>).nullable
    return arrayOf(
        String.serializer(),
        Int.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        Boolean.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Boolean.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        allowedCategoriesSerializer,
        SubscriptionSerializer,
        String.serializer(),
        Boolean.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
    )
  }

  override fun deserialize(decoder: Decoder): RemoteUser {
    val serialDescriptor = descriptor
    val compositeDecoder = decoder.beginStructure(serialDescriptor)
    // Used only to decode element 20.
    val allSerializers = RemoteUser.serializers
    // Null here means the element has not been read yet. String fields fall back to "" when
    // RemoteUser is built, while age, email, phone and the other nullable fields stay null.
    var accessToken: String? = null
    var age: Int? = null
    var createdAt: String? = null
    var email: String? = null
    var externalId: String? = null
    var gender: String? = null
    var phone: String? = null
    var productId: String? = null
    var race: String? = null
    var refreshToken: String? = null
    var status: String? = null
    var updatedAt: String? = null
    var userType: String? = null
    var uuid: String? = null
    var allowedCategories: List<String>? = null
    var subscription: Subscription? = null
    var firstName: String? = null
    var error: String? = null
    // Booleans and ints start at false and 0, so an absent element needs no fallback later.
    var emailVerified = false
    var throwError = false
    var tokensAreEmpty = false
    var phoneVerified = false
    var reviewPrompt = false
    var id = 0
    var lastVerificationType: String? = null
    var latestVersion: String? = null
    var tzOffset = 0
    // Bit N is set when element N was read, e.g. reading only id (7) and uuid (19) gives 128 +
    // 524288 = 524416. The mask tells absent fields from decoded ones when RemoteUser is built.
    var bitMask1 = 0
    // The loop ends when decodeElementIndex returns -1, the library's marker that the structure
    // has no more elements.
    var continueDecoding = true
    while (continueDecoding) {
      // Indices follow the input's key order, not the descriptor's. A key seen twice is decoded
      // twice, and the later value wins.
      val fieldIndex = compositeDecoder.decodeElementIndex(serialDescriptor)
      when (fieldIndex) {
        -1 -> continueDecoding = false
        0 -> {
          accessToken = compositeDecoder.decodeStringElement(serialDescriptor, 0)
          bitMask1 = bitMask1 or 1
        }
        // Explicit null is accepted here. For example, "age": null leaves age null but still sets
        // bit 2.
        1 -> {
          age =
              compositeDecoder.decodeNullableSerializableElement(
                  serialDescriptor,
                  1,
                  Int.serializer(),
                  age,
              ) as Int?
          bitMask1 = bitMask1 or 2
        }
        2 -> {
          createdAt = compositeDecoder.decodeStringElement(serialDescriptor, 2)
          bitMask1 = bitMask1 or 4
        }
        3 -> {
          email =
              compositeDecoder.decodeNullableSerializableElement(
                  serialDescriptor,
                  3,
                  String.serializer(),
                  email,
              ) as String?
          bitMask1 = bitMask1 or 8
        }
        4 -> {
          emailVerified = compositeDecoder.decodeBooleanElement(serialDescriptor, 4)
          bitMask1 = bitMask1 or 16
        }
        5 -> {
          externalId =
              compositeDecoder.decodeNullableSerializableElement(
                  serialDescriptor,
                  5,
                  String.serializer(),
                  externalId,
              ) as String?
          bitMask1 = bitMask1 or 32
        }
        6 -> {
          gender =
              compositeDecoder.decodeNullableSerializableElement(
                  serialDescriptor,
                  6,
                  String.serializer(),
                  gender,
              ) as String?
          bitMask1 = bitMask1 or 64
        }
        7 -> {
          id = compositeDecoder.decodeIntElement(serialDescriptor, 7)
          bitMask1 = bitMask1 or 128
        }
        8 -> {
          lastVerificationType = compositeDecoder.decodeStringElement(serialDescriptor, 8)
          bitMask1 = bitMask1 or 256
        }
        9 -> {
          latestVersion = compositeDecoder.decodeStringElement(serialDescriptor, 9)
          bitMask1 = bitMask1 or 512
        }
        10 -> {
          phone =
              compositeDecoder.decodeNullableSerializableElement(
                  serialDescriptor,
                  10,
                  String.serializer(),
                  phone,
              ) as String?
          bitMask1 = bitMask1 or 1024
        }
        11 -> {
          phoneVerified = compositeDecoder.decodeBooleanElement(serialDescriptor, 11)
          bitMask1 = bitMask1 or 2048
        }
        12 -> {
          productId =
              compositeDecoder.decodeNullableSerializableElement(
                  serialDescriptor,
                  12,
                  String.serializer(),
                  productId,
              ) as String?
          bitMask1 = bitMask1 or 4096
        }
        13 -> {
          race =
              compositeDecoder.decodeNullableSerializableElement(
                  serialDescriptor,
                  13,
                  String.serializer(),
                  race,
              ) as String?
          bitMask1 = bitMask1 or 8192
        }
        14 -> {
          refreshToken = compositeDecoder.decodeStringElement(serialDescriptor, 14)
          bitMask1 = bitMask1 or 16384
        }
        15 -> {
          status =
              compositeDecoder.decodeNullableSerializableElement(
                  serialDescriptor,
                  15,
                  String.serializer(),
                  status,
              ) as String?
          bitMask1 = bitMask1 or 32768
        }
        16 -> {
          tzOffset = compositeDecoder.decodeIntElement(serialDescriptor, 16)
          bitMask1 = bitMask1 or 65536
        }
        17 -> {
          updatedAt = compositeDecoder.decodeStringElement(serialDescriptor, 17)
          bitMask1 = bitMask1 or 131072
        }
        18 -> {
          userType = compositeDecoder.decodeStringElement(serialDescriptor, 18)
          bitMask1 = bitMask1 or 262144
        }
        19 -> {
          uuid = compositeDecoder.decodeStringElement(serialDescriptor, 19)
          bitMask1 = bitMask1 or 524288
        }
        // Decoding "allowed_categories": null keeps allowedCategories null and still sets bit
        // 1048576. At construction the set bit keeps that null, whereas a missing key gives an
        // empty list.
        20 -> {
          allowedCategories =
              compositeDecoder.decodeNullableSerializableElement(
                  serialDescriptor,
                  20,
                  allSerializers[20] as KSerializer<List<String>>,
                  allowedCategories,
              ) as List<String>?
          bitMask1 = bitMask1 or 1048576
        }
        // The previous subscription is passed as the old value. When the key is absent, this
        // branch never runs and the subscription falls back to Subscription() at construction.
        21 -> {
          subscription =
              compositeDecoder.decodeSerializableElement(
                  serialDescriptor,
                  21,
                  SubscriptionSerializer,
                  subscription,
              ) as Subscription?
          bitMask1 = bitMask1 or 2097152
        }
        22 -> {
          firstName = compositeDecoder.decodeStringElement(serialDescriptor, 22)
          bitMask1 = bitMask1 or 4194304
        }
        23 -> {
          reviewPrompt = compositeDecoder.decodeBooleanElement(serialDescriptor, 23)
          bitMask1 = bitMask1 or 8388608
        }
        24 -> {
          error = compositeDecoder.decodeStringElement(serialDescriptor, 24)
          bitMask1 = bitMask1 or 16777216
        }
        25 -> {
          throwError = compositeDecoder.decodeBooleanElement(serialDescriptor, 25)
          bitMask1 = bitMask1 or 33554432
        }
        26 -> {
          tokensAreEmpty = compositeDecoder.decodeBooleanElement(serialDescriptor, 26)
          bitMask1 = bitMask1 or 67108864
        }
        else -> throw UnknownFieldException(fieldIndex)
      }
    }
    // Closes the structure opened by beginStructure. It must run only after the loop has consumed
    // every element.
    compositeDecoder.endStructure(serialDescriptor)
    // For example, input {"id": 5} yields id 5, uuid "", email null, tzOffset 0, allowedCategories
    // as an empty list and subscription as Subscription().
    return RemoteUser(
        accessToken = accessToken ?: "",
        age = age,
        createdAt = createdAt ?: "",
        email = email,
        emailVerified = emailVerified,
        externalId = externalId,
        gender = gender,
        id = id,
        lastVerificationType = lastVerificationType ?: "",
        latestVersion = latestVersion ?: "",
        phone = phone,
        phoneVerified = phoneVerified,
        productId = productId,
        race = race,
        refreshToken = refreshToken ?: "",
        status = status,
        tzOffset = tzOffset,
        updatedAt = updatedAt ?: "",
        userType = userType ?: "",
        uuid = uuid ?: "",
        allowedCategories = if ((bitMask1 and 1048576) != 0) allowedCategories else emptyList(),
        subscription = subscription ?: Subscription(),
        firstName = firstName ?: "",
        reviewPrompt = reviewPrompt,
        error = error ?: "",
    ).also {
      // These two properties are assigned only when their elements were read. For example, input
      // without "throwError" leaves hasError as the constructed object set it.
      if ((bitMask1 and 33554432) != 0) it.hasError = throwError
      if ((bitMask1 and 67108864) != 0) it.needsLogin = tokensAreEmpty
    }
  }

  /**
   * Writes elements in index order. Each element is guarded by the same test: either the encoder
   * requests defaults, or the value differs from the default that deserialize would fill in.
   */
  override fun serialize(encoder: Encoder, value: RemoteUser) {
    val serialDescriptor = descriptor
    val compositeEncoder = encoder.beginStructure(serialDescriptor)
    val companion = RemoteUser.Companion
    // For example, when the encoder does not request defaults, accessToken "" is skipped and "abc"
    // is written. Skipped elements come back as "" through deserialize's fallback.
    val hasAccessToken =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.accessToken != ""
    if (hasAccessToken) {
      compositeEncoder.encodeStringElement(serialDescriptor, 0, value.accessToken)
    }
    // A null age is omitted unless defaults are requested. In that case it is written as an
    // explicit null.
    val hasAge = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.age != null
    if (hasAge) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, Int.serializer(), value.age)
    }
    val hasCreatedAt =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.createdAt != ""
    if (hasCreatedAt) {
      compositeEncoder.encodeStringElement(serialDescriptor, 2, value.createdAt)
    }
    val hasEmail = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.email != null
    if (hasEmail) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), value.email)
    }
    val hasEmailVerified =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.emailVerified != false
    if (hasEmailVerified) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 4, value.emailVerified)
    }
    val hasExternalId =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.externalId != null
    if (hasExternalId) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), value.externalId)
    }
    val hasGender = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || value.gender != null
    if (hasGender) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), value.gender)
    }
    // An id of 0 is omitted unless defaults are requested, matching deserialize's starting value
    // of 0.
    val hasId = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || value.id != 0
    if (hasId) {
      compositeEncoder.encodeIntElement(serialDescriptor, 7, value.id)
    }
    val hasLastVerificationType =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || value.lastVerificationType != ""
    if (hasLastVerificationType) {
      compositeEncoder.encodeStringElement(serialDescriptor, 8, value.lastVerificationType)
    }
    val hasLatestVersion =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || value.latestVersion != ""
    if (hasLatestVersion) {
      compositeEncoder.encodeStringElement(serialDescriptor, 9, value.latestVersion)
    }
    val hasPhone = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || value.phone != null
    if (hasPhone) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), value.phone)
    }
    val hasPhoneVerified =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || value.phoneVerified != false
    if (hasPhoneVerified) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 11, value.phoneVerified)
    }
    val hasProductId =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || value.productId != null
    if (hasProductId) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, String.serializer(), value.productId)
    }
    val hasRace = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || value.race != null
    if (hasRace) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, String.serializer(), value.race)
    }
    val hasRefreshToken =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || value.refreshToken != ""
    if (hasRefreshToken) {
      compositeEncoder.encodeStringElement(serialDescriptor, 14, value.refreshToken)
    }
    val hasStatus = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || value.status != null
    if (hasStatus) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, String.serializer(), value.status)
    }
    val hasTzOffset = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || value.tzOffset != 0
    if (hasTzOffset) {
      compositeEncoder.encodeIntElement(serialDescriptor, 16, value.tzOffset)
    }
    val hasUpdatedAt =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 17) || value.updatedAt != ""
    if (hasUpdatedAt) {
      compositeEncoder.encodeStringElement(serialDescriptor, 17, value.updatedAt)
    }
    val hasUserType =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 18) || value.userType != ""
    if (hasUserType) {
      compositeEncoder.encodeStringElement(serialDescriptor, 18, value.userType)
    }
    val hasUuid = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 19) || value.uuid != ""
    if (hasUuid) {
      compositeEncoder.encodeStringElement(serialDescriptor, 19, value.uuid)
    }
    // The comparison uses list equality, so an empty list is skipped. A null list is not equal to
    // an empty one, so it is written as explicit null.
    val hasAllowedCategories =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 20) ||
            value.allowedCategories != emptyList<String>()
    if (hasAllowedCategories) {
      compositeEncoder.encodeNullableSerializableElement(
          serialDescriptor,
          20,
          RemoteUser.serializers[20] as KSerializer<List<String>>,
          value.allowedCategories,
      )
    }
    // The comparison uses equals against a fresh Subscription(), which is the same value
    // deserialize substitutes when the element is absent.
    val hasSubscription =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 21) ||
            value.subscription != Subscription()
    if (hasSubscription) {
      compositeEncoder.encodeSerializableElement(
          serialDescriptor,
          21,
          SubscriptionSerializer,
          value.subscription,
      )
    }
    val hasFirstName =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 22) || value.firstName != ""
    if (hasFirstName) {
      compositeEncoder.encodeStringElement(serialDescriptor, 22, value.firstName)
    }
    val hasReviewPrompt =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 23) || value.reviewPrompt != false
    if (hasReviewPrompt) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 23, value.reviewPrompt)
    }
    val hasError = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 24) || value.error != ""
    if (hasError) {
      compositeEncoder.encodeStringElement(serialDescriptor, 24, value.error)
    }
    // The two flags below default to values derived from other fields and are written only when they differ.
    val hasThrowError =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 25) ||
            value.hasError != value.error.length > 0
    if (hasThrowError) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 25, value.hasError)
    }
    // For example, refreshToken "" makes the derived default true. needsLogin true is then
    // skipped, and needsLogin false is written.
    val hasTokensAreEmpty =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 26) ||
            value.needsLogin != (value.refreshToken.length == 0 || value.accessToken.length == 0)
    if (hasTokensAreEmpty) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 26, value.needsLogin)
    }
    // Closes the structure opened at the start of serialize. It must follow all element writes.
    compositeEncoder.endStructure(serialDescriptor)
  }

  /**
   * RemoteUser takes no type parameters, so this returns the inherited default.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> =
      super.typeParametersSerializers()
}
