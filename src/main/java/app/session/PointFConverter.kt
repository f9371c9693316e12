/*
 * Converts JSON tokens into scaled `PointF` values and creates insertion-ordered sets for
 * collection building. The companion holds standalone helpers. These convert dp to pixels, blend
 * ARGB colors through linear light using the paired `toLinear` and `toSrgb` transfer functions,
 * XOR byte buffers, detect an exception type by name along the class chain, resolve names and
 * class ids through a `NameResolver`, and wrap indices into a range.
 */
package app.session

import android.content.res.Resources
import android.graphics.PointF
import androidx.appcompat.graphics.drawable.LerpHelper
import app.factory.CollectionFactory
import app.json.JsonReader
import app.metadata.NameResolver
import app.names.ClassId
import app.names.Name
import app.parser.ValueParser
import app.parser.ValueParsers
import app.tokens.TokenNames
import java.nio.ByteBuffer
import java.util.LinkedHashSet

open class PointFConverter : ValueParser<PointF>, CollectionFactory<MutableSet<Any>> {

    override fun convert(reader: JsonReader, scale: Float): PointF {
        val token = reader.peek()
        // Token codes 1 and 3 hold a nested point, 7 a bare pair of numbers
        return when (token) {
            1, 3 -> ValueParsers.parsePoint(reader, scale)
            7 -> {
                val x = reader.nextDouble().toFloat() * scale
                val y = reader.nextDouble().toFloat() * scale
                // Discards any values after the first two numbers, so the reader is left at the
                // end of the current container. Any values before the end are ignored rather than
                // rejected.
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                PointF(x, y)
            }
            else -> throw IllegalArgumentException("Cannot convert json to point. Next token is ${TokenNames.nameOf(token)}")
        }
    }

    /**
     * `LinkedHashSet` keeps elements in insertion order and drops duplicates.
     */
    override fun newCollection(): MutableSet<Any> {
        return LinkedHashSet()
    }

    companion object {
        val DEFAULT = PointFConverter()

        val SHARED = PointFConverter();

        var mode: String = "M"

        fun dpToPx(dp: Float): Int {
            // Adds 0.5 before truncating, so positive results round to nearest. For example, 10 dp
            // at density 2.625 gives 26.25 + 0.5, which becomes 26.
            return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }

        // Always fails: the receiver is known to be null here
        fun failNullReceiver() {
            throw NullPointerException()
        }

        fun getName(resolver: NameResolver, index: Int): Name {
            return Name.fromString(resolver.getString(index))
        }

        // Blends two ARGB colors, interpolating the color channels in linear space
        fun blendArgb(startColor: Int, fraction: Float, endColor: Int): Int {
            // Equal colors are returned untouched, which skips the round trip through linear space
            // and any rounding drift.
            if (startColor == endColor) {
                return startColor
            }
            val startA = (startColor shr 24 and 0xff) / 255.0f
            val startR = toLinear((startColor shr 16 and 0xff) / 255.0f)
            val startG = toLinear((startColor shr 8 and 0xff) / 255.0f)
            val startB = toLinear((startColor and 0xff) / 255.0f)
            val endR = toLinear((endColor shr 16 and 0xff) / 255.0f)
            val endG = toLinear((endColor shr 8 and 0xff) / 255.0f)
            val endB = toLinear((endColor and 0xff) / 255.0f)
            // Alpha is interpolated as a plain 0–1 value and is not passed through `toLinear`,
            // unlike the color channels.
            val a = LerpHelper.lerp((endColor shr 24 and 0xff) / 255.0f, startA, fraction, startA)
            val r = LerpHelper.lerp(endR, startR, fraction, startR)
            val g = LerpHelper.lerp(endG, startG, fraction, startG)
            val b = LerpHelper.lerp(endB, startB, fraction, startB)
            val red = toSrgb(r) * 255.0f
            val green = toSrgb(g) * 255.0f
            val blue = toSrgb(b) * 255.0f
            val alphaBits = Math.round(a * 255.0f) shl 24
            // Packs the channels as alpha<<24 | red<<16 | green<<8 | blue, each rounded to 0–255.
            val colorBits = (Math.round(red) shl 16) or alphaBits or (Math.round(green) shl 8)
            return Math.round(blue) or colorBits
        }

        fun toSrgb(value: Float): Float {
            // Applies the sRGB encoding curve: a linear part below 0.0031308, then 1.055·v^(1/2.4)
            // − 0.055. A linear 0.5 comes out near 0.735.
            return if (value <= 0.0031308f) value * 12.92f
            else (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        fun xor(output: ByteBuffer, first: ByteBuffer, second: ByteBuffer, length: Int) {
            // Rejects a negative length or any buffer with fewer than `length` bytes remaining
            // before anything is written. Once past this check, the loop advances all three buffer
            // positions by exactly `length`.
            if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            for (i in 0 until length) {
                output.put((first.get().toInt() xor second.get().toInt()).toByte())
            }
        }

        fun isProcessCanceled(e: Throwable): Boolean {
            // Walks from the exception's own class up through every superclass. Comparing
            // canonical names matches that exception type and its subclasses without referencing
            // the class in code.
            var type: Class<*>? = e.javaClass
            while (type != null) {
                if (type.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                    return true
                }
                type = type.superclass
            }
            return false
        }

        fun toLinear(value: Float): Float {
            // Inverse of `toSrgb`: sRGB values at or below 0.04045 are divided by 12.92, and
            // larger ones use ((v+0.055)/1.055)^2.4. For example, 0.5 gives about 0.214.
            return if (value <= 0.04045f) value / 12.92f
            else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        fun getClassId(resolver: NameResolver, index: Int): ClassId {
            return ClassId.fromString(resolver.getQualifiedClassName(index), resolver.isLocalClassName(index))
        }

        fun wrap(index: Int, size: Int): Int {
            // A size of zero returns 0 instead of dividing by zero.
            if (size == 0) {
                return 0
            }
            // Brings indices from −size up into range: −1 with size 5 gives 4, and 7 gives 2.
            // Below −size the result stays negative, so −6 with size 5 gives −1.
            return (index + size) % size
        }
    }
}
