/*
 * Holds one food as a Room row tied to a User by userId: nutrients for one serving of
 * servingQuantity servingSize, points values, serving data, and fields Room does not store for
 * lists, forms and tracking. getNutritionalInfoForServings scales each nutrient by
 * getConversionRate, which resolves both units to Volume, Weight or a named custom serving and
 * crosses between kinds through servingWeightInGrams. That weight comes from the field or from
 * servingsJson, whose parsed map is cached and kept in step by setServingsJsonMap and
 * setServingWeightGrams. Parceling needs the constructor to read fields in writeToParcel's exact
 * order, and createFoodFromOther builds a copy with defaults filled in.
 */
package com.evdanor.itb.common.db.entities

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.db.converters.EnumConverters
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.db.enums.FoodType
import com.evdanor.itb.common.db.enums.MealPlan2 as Plan
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.Reportable
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.entities.Sortable
import com.evdanor.itb.common.utils.Custom as CustomServing
import com.evdanor.itb.common.utils.NutritionalInfo
import com.evdanor.itb.common.utils.UnitResolver
import com.evdanor.itb.common.utils.UtilityBase
import com.evdanor.itb.common.utils.Volume
import com.evdanor.itb.common.utils.VolumeUnit
import com.evdanor.itb.common.utils.Weight
import com.evdanor.itb.common.utils.WeightUnit
import com.evdanor.itb.common.utils.UnitResolver2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.common.base.Strings
import logging.Logger
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import points.getPointsForPlan
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName
import java.util.Locale
import com.evdanor.itb.common.utils.NutritionHelper
import java.util.UUID

/**
 * The foreign key makes every stored userId refer to an existing User id, and the index on userId
 * backs that link.
 */
@Entity(
    foreignKeys = [ForeignKey(entity = User::class, parentColumns = ["id"], childColumns = ["userId"])],
    indices = [Index("userId")]
)
open class Food() : Parcelable, Sortable, Reportable {

    @PrimaryKey
    @JvmField
    var id = ""

    /**
     * Stored through EnumConverters, with the column default given as "2" for rows that lack a
     * value.
     */
    @ColumnInfo(defaultValue = "2")
    @TypeConverters(EnumConverters::class)
    @JvmField
    var source = IngredientSource.CUSTOM

    @Ignore
    var convertRate: Double = 1.0

    @SerializedName("guid")
    @Ignore
    var guid: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var sourceId: String? = null
    @JvmField
    var calories: Double = 0.0

    @JvmField
    var protein: Double = 0.0
    @JvmField
    var totalFat: Double = 0.0
    @JvmField
    var carbs: Double = 0.0
    @JvmField
    var fiber: Double = 0.0
    @JvmField
    var sugar: Double = 0.0
    @JvmField
    var satFat: Double = 0.0
    @JvmField
    var cholesterol: Double = 0.0
    @JvmField
    var sodium: Double = 0.0
    /**
     * Gson reads either the camel-case key or the all-lowercase alternate, so JSON in both
     * spellings fills the same field; the points and other fields below follow the same pattern.
     */
    @SerializedName(value = "servingQuantity", alternate = ["servingquantity"])
    @JvmField
    var servingQuantity = 0.0

    @SerializedName(value = "classicPoints", alternate = ["classicpoints"])
    @JvmField
    var classicPoints: Double? = null


    @SerializedName(value = "plusPoints", alternate = ["pluspoints", "pointsplus"])
    @JvmField
    var plusPoints: Double? = null


    @SerializedName(value = "smartPoints", alternate = ["smartpoints"])

    @JvmField
    var smartPoints: Double? = null

    @SerializedName(value = "flexPoints", alternate = ["flexpoints"])
    @JvmField
    var flexPoints: Double? = null

    /**
     * Stored as a REAL column that defaults to NULL, so rows without fresh points stay null rather
     * than 0.
     */
    @ColumnInfo(defaultValue = "NULL", typeAffinity = ColumnInfo.REAL)
    @SerializedName(value = "freshPoints", alternate = ["freshpoints"])
    @JvmField
    var freshPoints: Double? = null


    /**
     * Gson reads and writes this under the key "meal", while Room stores it through
     * EnumConverters.
     */
    @SerializedName("meal")
    @TypeConverters(EnumConverters::class)
    @JvmField
    var mealType: MealType? = null

    @JvmField
    var filling = false

    @SerializedName(value = "foodType", alternate = ["foodtype"])
    @TypeConverters(DbConverters::class)
    @JvmField
    var foodType: FoodType? = null

    @SerializedName(value = "servingSize", alternate = ["servingsize"])
    @JvmField
    var servingSize: String? = null


    /**
     * Needed for estimating conversion rates
     */
    @SerializedName("servingWeightGrams")
    @JvmField
    var servingWeightGrams: Double? = null

    @SerializedName("logo")
    @JvmField
    var logo: String? = null

    @JvmField
    var description: String? = null
    @JvmField
    var isFavorite = false

    @SerializedName(value = "sourceType", alternate = ["sourcetype"])
    @TypeConverters(DbConverters::class)
    @JvmField
    var sourceType: FoodSource? = null

    /**
     * Raw JSON text; getServingsJsonMap parses it once into servingsJsonMap, which
     * servingWeightInGrams then reads.
     */
    @SerializedName(value = "servingsJson", alternate = ["servingsjson"])
    @JvmField
    var servingsJson: String? = null


    @SerializedName(value = "userId", alternate = ["userid"])
    @JvmField
    var userId: String? = null

    /**
     * Arrives in JSON under the key "upc".
     */
    @SerializedName(value = "upc")
    @JvmField
    var nutritionId: String? = null

    @JvmField
    var brand: String? = null

    @JvmField
    var isSynced = false
    @JvmField
    var isVerified = false

    @SerializedName(value = "isDeleted", alternate = ["isdeleted"])
    @JvmField
    var isDeleted: Boolean = false
    @JvmField
    var isZero = false
    @JvmField
    var userEdited = false
    @JvmField
    var isManualPoints = false

    /** A list row's check mark: the food picked in a multi-choice list (not stored or sent). */
    @Ignore
    @Transient
    @JvmField
    var isCheck = false

    /**
     * The quantity this food is tracked at, in amountServingSize units; synchronizeServing and
     * createFoodFromOther fill it, and it is carried through a parcel but not stored.
     */
    @Ignore
    @JvmField
    var amount = 0.0

    @Ignore
    @JvmField
    var amountServingSize: String? = null

    @Ignore
    @JvmField
    var trackerType: DiaryEntryType? = null

    @Ignore
    @JvmField
    var trackerDate: DateTime? = null

    @Ignore
    var foodBrandId: String? = null

    @SerializedName("brand_name")
    @JvmField
    var brandName: String? = null


    @Ignore
    var menuCategory: String? = null

    @Ignore
    var category: String? = null


    @SerializedName(value = "bites")
    @JvmField
    var bites: Double? = null

    /**
     * Its JSON key "serving_size" is separate from servingSize's "servingSize", so a meal plan
     * serving never overwrites the food's own serving.
     */
    @SerializedName("serving_size")
    @Ignore
    var mealPlanServingUnit: String? = null


    @SerializedName("serving_quantity")
    @Ignore
    var mealPlanServingQuantity: Double? = null

    /**
     * With tempServingQuantity, this is the serving currentBites passes to the points calculation;
     * neither is parceled nor copied by createFoodFromOther.
     */
    @Ignore
    @JvmField
    var tempServingSize: String? = null

    @Ignore
    @JvmField
    var tempServingQuantity: Double = 0.0

    @SerializedName("categoryid")
    @JvmField
    var categoryId: String? = null

    @SerializedName("partnerid")
    @JvmField
    var partnerId: String? = null

    @SerializedName("wellness")
    @Ignore
    var wellness: List<String>? = null

    @SerializedName("categoryName")
    @Ignore
    var categoryName: String? = null

    @Ignore // cache the servingsJsonMap so that we don't have to keep parsing JSON strings
    private var servingsJsonMap: HashMap<String, Any>? = null

    @Ignore
    var nutritionPhoto: String? = null

    /**
     * Stored and copied by createFoodFromOther, but not written to a parcel, so it reads back as
     * 0.
     */
    @JvmField
    var day: Int = 0

    /**
     * Must read every value in the same order and with the same type that writeToParcel writes it;
     * one step out of order shifts all later fields. mealType, day, guid, isCheck,
     * tempServingSize, tempServingQuantity, nutritionPhoto and servingPerContainer are not carried
     * and keep their defaults.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        name = parcel.readString()
        sourceId = parcel.readString()
        calories = parcel.readDouble()
        protein = parcel.readDouble()
        totalFat = parcel.readDouble()
        carbs = parcel.readDouble()
        fiber = parcel.readDouble()
        sugar = parcel.readDouble()
        satFat = parcel.readDouble()
        cholesterol = parcel.readDouble()
        sodium = parcel.readDouble()
        servingQuantity = parcel.readDouble()
        // readValue pairs with writeValue, so a null points value survives the trip as null
        // instead of 0.
        classicPoints = parcel.readValue(Double::class.java.classLoader) as Double?
        plusPoints = parcel.readValue(Double::class.java.classLoader) as Double?
        smartPoints = parcel.readValue(Double::class.java.classLoader) as Double?
        flexPoints = parcel.readValue(Double::class.java.classLoader) as Double?
        freshPoints = parcel.readValue(Double::class.java.classLoader) as Double?
        filling = parcel.readByte().toInt() != 0
        // -1 marks a null enum; any other int is an ordinal into FoodType's values.
        foodType = parcel.readInt().let { if (it == -1) null else FoodType.values()[it] }
        servingSize = parcel.readString()
        servingWeightGrams = parcel.readValue(Double::class.java.classLoader) as Double?
        logo = parcel.readString()
        description = parcel.readString()
        isFavorite = parcel.readByte().toInt() != 0
        sourceType = parcel.readInt().let { if (it == -1) null else FoodSource.entries[it] }
        servingsJson = parcel.readString()
        userId = parcel.readString()
        nutritionId = parcel.readString()
        brand = parcel.readString()
        isSynced = parcel.readByte().toInt() != 0
        isVerified = parcel.readByte().toInt() != 0
        isDeleted = parcel.readByte().toInt() != 0
        isZero = parcel.readByte().toInt() != 0
        userEdited = parcel.readByte().toInt() != 0
        isManualPoints = parcel.readByte().toInt() != 0
        // source is always written as an ordinal with no -1 case, since the field is non-null.
        source = IngredientSource.entries[parcel.readInt()]
        amount = parcel.readDouble()
        amountServingSize = parcel.readString()
        trackerType = parcel.readInt().let { if (it == -1) null else DiaryEntryType.entries[it] }
        // A null trackerDate is written as 0, so a 0 read here comes back as null.
        trackerDate = parcel.readLong().let { if (it == 0L) null else DateTime(it) }
        // writeToParcel writes these four through Strings.nullToEmpty, so a null here comes back
        // as an empty string; partnerId and categoryName behave the same way.
        foodBrandId = parcel.readString()
        brandName = parcel.readString()
        menuCategory = parcel.readString()
        category = parcel.readString()
        bites = parcel.readValue(Double::class.java.classLoader) as Double?
        mealPlanServingUnit = parcel.readString()
        mealPlanServingQuantity = parcel.readValue(Double::class.java.classLoader) as Double?
        categoryId = parcel.readString()
        partnerId = parcel.readString()
        // writeStringList writes a null list as a marker that createStringArrayList reads back as
        // null, so wellness stays null when it was null.
        wellness = parcel.createStringArrayList()
        categoryName = parcel.readString()

    }

    /**
     * Goes through createFoodFromOther, so the copy gets that method's defaults and may also set
     * this food's empty servingSize to "servings".
     */
    fun copy(): Food {
        return createFoodFromOther(this)
    }

    /** 1 while the create form's per-container switch is on, else 0; the form's state, not stored. */
    @Ignore
    var servingPerContainer: Int = 0

    /** The serving as the forms print it, in mixed fractions: "1 serving", "1 1/2 cups". */
    fun servingDescription(): String = NutritionHelper.formatServings(servingQuantity, servingSize ?: "servings", true)

    /** Fills a serving the food lacks: one of "servings". */
    fun generateDefaultServing() {
        if (servingSize.isNullOrEmpty()) servingSize = "servings"
        // Only fills what is missing: a food with servingSize "cup" and quantity 0 keeps "cup" and
        // gets 1.0.
        if (servingQuantity <= 0.0) servingQuantity = 1.0
    }

    /** The serving picked on the form's wheels becomes the food's serving and the amount it tracks. */
    fun synchronizeServing(quantity: Double, unit: String) {
        servingQuantity = quantity
        servingSize = unit
        // Because amount then equals servingQuantity, createFoodFromOther keeps the same value for
        // the copy's amount.
        amount = quantity
        amountServingSize = unit
    }

    override fun currentBites(plan: Plan): Double {
        // Points come from the temporary serving rather than servingQuantity and servingSize.
        return getPointsForPlan(plan, isZero, tempServingSize, tempServingQuantity)
    }

    fun getCalories(): Double {
        // Rounds to two decimals: 123.456 becomes 12345.6, rounds to 12346, then 123.46.
        return Math.round(calories * 100) / 100.0
    }

    val netCarbs: Double
        get() = Math.round((if (carbs >= fiber) carbs - fiber else 0.0) * 100) / 100.0

    override val foodName: String
        get() = name ?: ""

    override val foodBrand: String
        get() = brand ?: ""

    override val sortKey: String
        @Ignore
        get() {
            // A null or empty name sorts under "".
            val n = name ?: return ""
            if (n.isNotEmpty()) {
                val first = n.substring(0, 1).uppercase(Locale.getDefault())
                // Only a plain ASCII letter keeps its own group: "apple" gives "A", while "7up"
                // and "Éclair" give "#".
                return if (!first.matches("^[a-zA-Z]*".toRegex())) {
                    "#"
                } else first
            }
            return ""
        }

    override val idStr: String
        get() = id

    override val foodTypeStr: String
        get() = "Food"

    override val nutritionalInfo: NutritionalInfo
        get() = getNutritionalInfoForServings(servingSize ?: "", servingQuantity)

    /**
     * Every nutrient is scaled by the same rate, so the result describes servingQuantity units of
     * forServingUnit.
     */
    fun getNutritionalInfoForServings(forServingUnit: String, servingQuantity: Double): NutritionalInfo {
        val convertRate = getConversionRate(
            forServingUnit,
            servingQuantity
        )

        val calories = this.calories * convertRate
        val protein = this.protein * convertRate
        val fat = totalFat * convertRate
        val carbs = this.carbs * convertRate
        val fiber = this.fiber * convertRate
        val saturatedFat = satFat * convertRate
        val cholesterol = this.cholesterol * convertRate
        val sodium = this.sodium * convertRate
        val sugar = this.sugar * convertRate
        // Unsaturated fat is total minus saturated after scaling: totalFat 10 and satFat 4 at rate
        // 2 give 20, 8 and 12.
        val unsaturatedFat = if (totalFat != 0.0) fat - saturatedFat else 0.0

        return NutritionalInfo(
            calories,
            protein,
            fat,
            carbs,
            fiber,
            sugar,
            saturatedFat,
            cholesterol,
            sodium,
            unsaturatedFat
        )
    }

    /**
     * A null or empty unit gives rate 1.0, meaning the food's own serving as stored.
     */
    fun getConversionRate(servingUnit: String?, servingQuantity: Double): Double {
        if (servingUnit.isNullOrEmpty()) {
            return 1.0
        }
        // UnitResolver2 is tried before UnitResolver, so a string both resolve is treated as a
        // Volume; anything neither resolves is a custom serving, and default-size names collapse
        // to "servings".
        val unit: UtilityBase = UnitResolver2.findUnit(servingUnit)?.let { Volume(it) }
            ?: UnitResolver.findUnit(servingUnit)?.let { Weight(it) }
            ?: when {
                ServingInfo.isDefaultSize(servingUnit) -> CustomServing(
                    "servings"
                )
                else -> CustomServing(servingUnit)
            }
        return getConversionRate(unit, servingQuantity)
    }

    /**
     * Returns how many times the food's stored nutrients must be multiplied to describe
     * servingQuantity of forServingUnit, starting from the requested quantity and dividing by what
     * the food's own serving amounts to.
     */
    fun getConversionRate(forServingUnit: UtilityBase, servingQuantity: Double): Double {
        var multiplier = servingQuantity
        val foodUnitStr: String = servingSize ?: "servings"
        var foodUnit: UtilityBase = UnitResolver2.findUnit(foodUnitStr)?.let { Volume(it) }
            ?: UnitResolver.findUnit(foodUnitStr)?.let { Weight(it) }
            ?: when {
                // The food's own unit is resolved the same way as the requested unit, with a null
                // servingSize read as "servings".
                ServingInfo.isDefaultSize(foodUnitStr) -> CustomServing(
                    "servings"
                )
                else -> CustomServing(foodUnitStr)
            }

        // Same kind of unit: scale by this food's own serving quantity,
        // otherwise go through the serving weight in grams.
        if (foodUnit is Volume && forServingUnit is Volume ||
            foodUnit is Weight && forServingUnit is Weight ||
            foodUnit is CustomServing && forServingUnit is CustomServing && foodUnit.name == forServingUnit.name
        ) {
            // A stored quantity of 0 is treated as 1 to avoid dividing by zero. Example: food
            // serving 2 servings, request 3 servings: both are custom "servings", so 3 / 2 = 1.5.
            multiplier /= if (this.servingQuantity == 0.0) 1.0 else this.servingQuantity
        } else {
            // Reached for custom servings with different names, or a custom request against a
            // weight or volume food; the error is logged and the rate stays at the requested
            // quantity.
            if (forServingUnit !is Weight && forServingUnit !is Volume || servingWeightInGrams == null) {
                Logger.e(
                    "Unhandled case, not sure how to calculate servingQuantityMultiplier for foodUnit: " + foodUnit +
                        " and newServingUnit: " + forServingUnit
                )
            } else {
                // The food's nutrients are taken to describe servingWeightInGrams grams, so the
                // food unit becomes grams of the requested kind: 100 grams asked of a 50 gram
                // serving gives 2 before the unit step.
                multiplier /= servingWeightInGrams!!
                foodUnit = if (forServingUnit is Weight) Weight(
                    WeightUnit.GRAMS
                ) else Volume(
                    VolumeUnit.GRAMS
                )
            }
        }

        // Custom servings keep 1.0 here; for two Volumes or two Weights, multipleFrom relates the
        // requested unit to the food's unit.
        var unitMultiplier = 1.0
        if (forServingUnit is Volume && foodUnit is Volume) {
            unitMultiplier = forServingUnit.unit.multipleFrom(foodUnit.unit)
        } else if (forServingUnit is Weight && foodUnit is Weight) {
            unitMultiplier = forServingUnit.unit.multipleFrom(foodUnit.unit)
        }
        return unitMultiplier * multiplier
    }

    fun isCustomFood(): Boolean {
        // UUIDs from createFood contain hyphens, so foods made there count as custom.
        return id.contains("-")
    }

    /**
     * Parsed once and cached. Assigning servingsJson directly later does not refresh the cache;
     * setServingsJsonMap keeps both in step. Text that is not a JSON object gives an empty map.
     */
    fun getServingsJsonMap(): HashMap<String, Any>? {
        // Runs only while nothing is cached; once a map, even the empty fallback, is cached,
        // servingsJson is not read again.
        if (servingsJsonMap == null && servingsJson != null) {
            // Text is first checked with org.json as an object or array, so Gson is asked to parse
            // only text that is valid JSON.
            val isJson = try {
                JSONObject(servingsJson!!)
                true
            } catch (e: JSONException) {
                try {
                    JSONArray(servingsJson!!)
                    true
                } catch (e1: JSONException) {
                    false
                }
            }
            if (isJson) {
                val type = object : TypeToken<HashMap<String, Any>>() {}.type
                servingsJsonMap = try {
                    // Gson's default handling of untyped values reads JSON numbers as Double,
                    // which servingWeightInGrams relies on.
                    Gson().fromJson<HashMap<String, Any>>(servingsJson, type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        }
        if (servingsJsonMap == null) {
            // Because of this step the method returns a map, never null.
            servingsJsonMap = HashMap()
        }
        return servingsJsonMap
    }

    val servingWeightInGrams: Double?
        get() {
            val json = getServingsJsonMap() ?: return null
            // The field wins over the map, so a value set on the field hides whatever servingsJson
            // holds.
            val fdserving = json["servingWeightGrams"] as Double?
            return servingWeightGrams ?: fdserving
        }

    fun setServingWeightGrams(newValue: Double?) {
        servingWeightGrams = newValue
        // Passing null clears only the field; a value already in the map still answers
        // servingWeightInGrams.
        if (newValue != null) {
            val json = getServingsJsonMap()
            if (json != null) {
                json["servingWeightGrams"] = newValue.toDouble()
                setServingsJsonMap(json)
            }
        }
    }

    fun setServingsJsonMap(servingsJsonMap: HashMap<String, Any>?) {
        this.servingsJsonMap = servingsJsonMap
        // The text is rebuilt from the map, so both stay in step after this call.
        servingsJson = Gson().toJson(servingsJsonMap)
    }

    fun setMealPlanServingSizeQuantity(quantity: Double) {
        mealPlanServingQuantity = quantity
    }

    fun setMealPlanServingUnits(unit: String?) {
        mealPlanServingUnit = unit
    }

    val isAlcohol: Boolean
        get() = categoryId != null && categoryId.equals(
            ALCOHOL_CATEGORY_ID,
            ignoreCase = true
        )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each field in the order the Parcel constructor reads it; changing one side without
     * the other breaks every later field. Nullable enums go as ordinal or -1, booleans as a byte 1
     * or 0, and a null trackerDate as 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(sourceId)
        parcel.writeDouble(calories)
        parcel.writeDouble(protein)
        parcel.writeDouble(totalFat)
        parcel.writeDouble(carbs)
        parcel.writeDouble(fiber)
        parcel.writeDouble(sugar)
        parcel.writeDouble(satFat)
        parcel.writeDouble(cholesterol)
        parcel.writeDouble(sodium)
        parcel.writeDouble(servingQuantity)
        parcel.writeValue(classicPoints)
        parcel.writeValue(plusPoints)
        parcel.writeValue(smartPoints)
        parcel.writeValue(flexPoints)
        parcel.writeValue(freshPoints)
        parcel.writeByte((if (filling) 1 else 0).toByte())
        parcel.writeInt(foodType?.ordinal ?: -1)
        parcel.writeString(servingSize)
        parcel.writeValue(servingWeightGrams)
        parcel.writeString(logo)
        parcel.writeString(description)
        parcel.writeByte((if (isFavorite) 1 else 0).toByte())
        parcel.writeInt(sourceType?.ordinal ?: -1)
        parcel.writeString(servingsJson)
        parcel.writeString(userId)
        parcel.writeString(nutritionId)
        parcel.writeString(brand)
        parcel.writeByte((if (isSynced) 1 else 0).toByte())
        parcel.writeByte((if (isVerified) 1 else 0).toByte())
        parcel.writeByte((if (isDeleted) 1 else 0).toByte())
        parcel.writeByte((if (isZero) 1 else 0).toByte())
        parcel.writeByte((if (userEdited) 1 else 0).toByte())
        parcel.writeByte((if (isManualPoints) 1 else 0).toByte())
        parcel.writeInt(source.ordinal)
        parcel.writeDouble(amount)
        parcel.writeString(amountServingSize)
        parcel.writeInt(trackerType?.ordinal ?: -1)
        parcel.writeLong(trackerDate?.millis ?: 0)
        // These nulls become empty strings, so after a round trip the field is "" rather than
        // null.
        parcel.writeString(Strings.nullToEmpty(foodBrandId))
        parcel.writeString(Strings.nullToEmpty(brandName))
        parcel.writeString(Strings.nullToEmpty(menuCategory))
        parcel.writeString(Strings.nullToEmpty(category))
        parcel.writeValue(bites)
        parcel.writeString(mealPlanServingUnit)
        parcel.writeValue(mealPlanServingQuantity)
        parcel.writeString(categoryId)
        parcel.writeString(partnerId ?: "")
        parcel.writeStringList(wellness)
        parcel.writeString(categoryName ?: "")
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Food> = object : Parcelable.Creator<Food> {
            override fun createFromParcel(parcel: Parcel): Food {
                return Food(parcel)
            }

            override fun newArray(size: Int): Array<Food?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun createFood(user: User): Food {

            val food = Food()
            food.id = UUID.randomUUID().toString()
            food.userId = user.id
            food.foodType = FoodType.CUSTOM
            food.sourceType = FoodSource.CUSTOM
            food.source = IngredientSource.CUSTOM
            food.servingQuantity = 1.0
            food.servingSize = "servings"
            food.isManualPoints = false
            return food
        }

        private const val ALCOHOL_CATEGORY_ID = "12"

        @JvmStatic
        fun createFoodFromOther(otherFood: Food): Food {
            val food = Food()
            food.id = otherFood.id
            food.name = otherFood.name
            food.sourceId = otherFood.sourceId
            food.calories = otherFood.calories
            food.protein = otherFood.protein
            food.totalFat = otherFood.totalFat
            food.carbs = otherFood.carbs
            food.fiber = otherFood.fiber
            food.sugar = otherFood.sugar
            food.satFat = otherFood.satFat
            food.cholesterol = otherFood.cholesterol
            food.sodium = otherFood.sodium
            food.servingQuantity = otherFood.servingQuantity
            food.classicPoints = otherFood.classicPoints
            food.plusPoints = otherFood.plusPoints
            food.smartPoints = otherFood.smartPoints
            food.flexPoints = otherFood.flexPoints
            food.freshPoints = otherFood.freshPoints

            food.bites = otherFood.bites
            food.filling = otherFood.filling
            food.foodType = otherFood.foodType
            food.categoryId = otherFood.categoryId
            if (!otherFood.servingSize.isNullOrEmpty()) {
                food.servingSize = otherFood.servingSize
            } else {
                food.servingSize = "servings"
                // otherFood itself is changed here, so copying also gives the source a "servings"
                // serving.
                otherFood.servingSize = "servings"
            }
            // The weight is read from otherFood's field or map; the map entry written here is
            // replaced below, but the field keeps the weight.
            food.setServingWeightGrams(otherFood.servingWeightInGrams)
            food.logo = otherFood.logo
            food.description = otherFood.description
            food.isFavorite = otherFood.isFavorite
            food.sourceType = otherFood.sourceType
            food.servingsJson = otherFood.servingsJson
            // The copy stores its own copy of the map that otherFood has cached, so later changes
            // to either object's map do not reach the other.
            food.setServingsJsonMap(otherFood.getServingsJsonMap()?.let { HashMap(it) })
            food.userId = otherFood.userId
            food.nutritionId = otherFood.nutritionId
            food.brand = otherFood.brand
            food.isSynced = otherFood.isSynced
            food.isVerified = otherFood.isVerified
            food.isDeleted = otherFood.isDeleted
            food.isZero = otherFood.isZero
            food.userEdited = otherFood.userEdited
            food.isManualPoints = otherFood.isManualPoints
            food.trackerType = otherFood.trackerType
            food.trackerDate = otherFood.trackerDate

            // A V5 source is kept; otherwise sourceType decides, and a null or other sourceType
            // falls to INTERNAL.
            if (otherFood.source == IngredientSource.V5) {
                food.source = IngredientSource.V5
            } else {
                when (otherFood.sourceType) {
                    FoodSource.CUSTOM -> food.source = IngredientSource.CUSTOM
                    FoodSource.V5 -> food.source = IngredientSource.V5
                    else -> food.source = IngredientSource.INTERNAL
                }
            }

            // An amount of 0 or one equal to servingQuantity takes servingQuantity: amount 0 with
            // servingQuantity 2 gives 2, while amount 3 stays 3.
            if (otherFood.amount == 0.0 || otherFood.amount == otherFood.servingQuantity) {
                food.amount = otherFood.servingQuantity
            } else {
                food.amount = otherFood.amount
            }

            if (!TextUtils.isEmpty(otherFood.amountServingSize)) {
                food.amountServingSize = otherFood.amountServingSize
            } else {
                // servingSize was made non-empty above, so the copy always has a unit for its
                // amount.
                food.amountServingSize = otherFood.servingSize
            }
            food.foodBrandId = otherFood.foodBrandId
            food.brandName = otherFood.brandName
            food.menuCategory = otherFood.menuCategory
            food.category = otherFood.category
            food.categoryId = otherFood.categoryId
            food.mealPlanServingUnit = otherFood.mealPlanServingUnit
            food.mealPlanServingQuantity = otherFood.mealPlanServingQuantity
            food.partnerId = otherFood.partnerId
            food.mealType = otherFood.mealType
            food.day = otherFood.day
            food.wellness = otherFood.wellness
            food.categoryName = otherFood.categoryName
            return food
        }
    }
}
