/*
 * Collects unrelated static helpers and also acts as a value parser that reads a color from a JSON
 * reader and returns it as a packed ARGB int. The app-list helper refreshes a shared cache under
 * its lock and then stores a refresh timestamp in preferences. The type helpers attach an origin
 * type to a simple or flexible type, or read one back. The remaining extensions decode hex digits,
 * append values to an Appendable, and test whether a descriptor reference has a target.
 */
package app.session

import android.content.Context
import android.graphics.Color

object ColorHelper: app.parser.ValueParser<Int> {
    @JvmField
    var sharedText: String = ""

    @JvmField
    val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    @JvmStatic
    fun updateAppList(context: Context, useSystemApps: Boolean) {
        // When the feature check fails, the cache is not refreshed and no timestamp is stored.
        if (!FeatureFlags.getInstance().isEnabled(true)) {
            return
        }
        synchronized(apps.AppListCache.LOCK) {
            apps.AppListCache.refresh(context, useSystemApps)
        }
        val timestamp = System.currentTimeMillis()
        // The timestamp goes under the system-app or user-app key to match the flag, so each list
        // keeps its own last-refresh time.
        AppPreferences.getInstance(context).putLong(if (useSystemApps) PrefKey.APP_SYS_LIST else PrefKey.APP_USER_LIST, timestamp)
    }

    // True when the name and qualified name match the special list, or when a built-in
    // descriptor overrides one that does.
    @JvmStatic
    fun hasBuiltinOverride(callableMemberDescriptor: descriptors.CallableMemberDescriptor): Boolean {
        if (!members.SpecialPropertyNames.SHORT_NAMES.contains(callableMemberDescriptor.name)) {
            return false
        }
        // A name match counts only for members without value parameters.
        if (util.CollectionUtils.containsElement(members.SpecialPropertyNames.QUALIFIED_NAMES, naming.QualifiedNames.qualifiedNameOf(callableMemberDescriptor)) && callableMemberDescriptor.valueParameters.isEmpty()) {
            return true
        }
        if (!builtins.BuiltInChecks.isBuiltIn(callableMemberDescriptor)) {
            return false
        }
        val overrides = callableMemberDescriptor.overriddenDescriptors
        if (overrides.isEmpty()) {
            return false
        }
        // Recursion climbs the override chain until a matching ancestor is found; built-ins with
        // no overrides give false.
        for (override in overrides) {
            if (hasBuiltinOverride(override)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun unwrapOriginal(type: types.KotlinType): types.KotlinType? {
        // Any other type has no recorded origin, so callers get null.
        if (type is types.TypeWithOrigin) {
            return type.origin
        }
        return null
    }

    @JvmStatic
    fun wrapWithOrigin(type: types.UnwrappedType, origin: types.KotlinType?): types.UnwrappedType {
        if (origin == null) {
            return type
        }
        // The wrapper is chosen to keep the kind of the input type, simple or flexible.
        return when (type) {
            is types.SimpleType -> types.SimpleTypeWithOrigin(type, origin)
            is types.FlexibleType -> types.FlexibleTypeWithOrigin(type, origin)
        }
    }

    @JvmStatic
    fun wrapWithOriginOf(type: types.UnwrappedType, origin: types.KotlinType): types.UnwrappedType {
        // Only the origin's own recorded origin is attached, so a plain origin with none leaves
        // the type unchanged.
        return wrapWithOrigin(type, unwrapOriginal(origin))
    }

    @JvmStatic
    fun producers.ValueProducer.invoke(p: kotlin.reflect.KProperty<*>): Any? {
        // The property argument is ignored; the producer is simply called.
        return this()
    }

    @JvmStatic
    fun Char.hexDigitValue(): Int {
        // For example, 'c' gives 99 - 97 + 10 = 12.
        return when (this) {
            in '0'..'9' -> this.code - '0'.code
            in 'a'..'f' -> this.code - 'a'.code + 10
            in 'A'..'F' -> this.code - 'A'.code + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $this")
        }
    }

    @JvmStatic
    fun Appendable.appendValue(value: Any?, transform: ((Any?) -> CharSequence)?) {
        val text = when {
            // A transform, when given, decides the text even for chars and null.
            transform != null -> transform(value)
            value == null || value is CharSequence -> value
            value is Char -> {
                // Chars are appended directly without converting to a string.
                append(value)
                return
            }
            else -> value.toString()
        } as CharSequence?
        append(text)
    }

    @JvmStatic
    fun descriptors.DescriptorReference.isUnresolved(): Boolean {
        return target == null
    }

    override fun convert(reader: app.json.JsonReader, scale: Float): Int = with (reader) {
        // The components are read as an array only when peek returns 1, and in that case the
        // closing bracket is consumed below.
        val hasBrackets = peek() == 1
        if (hasBrackets) {
            beginArray()
        }
        var red = nextDouble()
        var green = nextDouble()
        var blue = nextDouble()
        // Alpha is read only when peek returns 7; otherwise it defaults to 1.0, which means fully
        // opaque in the 0..1 range.
        val alpha = if (peek() == 7) nextDouble() else 1.0
        if (hasBrackets) {
            endArray()
        }
        // Components given in the 0..1 range are scaled up to 0..255
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0; green *= 255.0; blue *= 255.0
            if (alpha <= 1.0) {
                return Color.argb((alpha * 255.0).toInt(), red.toInt(), green.toInt(), blue.toInt())
            }
        }
        // This is reached when any color component is above 1, or when the components are
        // fractional but alpha is above 1, so alpha is used as given.
        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }
}
