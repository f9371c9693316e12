/*
 * Bundles unrelated helpers around one class that parses scaled integers from JSON and passes
 * item-loading results straight through to callbacks. The companion adds lazily cached modular
 * exponentiation, reflective construction of a `ViewBinding` from a class's generic superclass,
 * AES encryption and decryption keyed by a 1-based key number, and lookup of class descriptors by
 * fully qualified name. The reflective binding path depends on `bindingMethodName` to get the
 * static method it calls. The AES helpers read their keys from `CipherKeys.keys` on every call.
 * The cached exponentiation result is stored in the companion field `bytes`, which keeps it for
 * later calls.
 */
package app.session

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.cache.DescriptorCache
import app.crypto.CipherKeys
import app.crypto.RsaParams
import app.descriptors.ClassDescriptor
import app.descriptors.ClassDescriptorHolder
import app.descriptors.DescriptorFactory
import app.descriptors.DescriptorKey
import app.descriptors.ModuleDescriptor
import app.descriptors.TargetProvider
import app.items.ItemLoader
import app.json.JsonReader
import app.loader.ItemCallback
import app.loader.ItemLoaderHelper
import app.loader.ViewBinder
import app.lookup.NoLookupLocation
import app.names.FqName
import app.parser.ValueParser
import app.parser.ValueParsers
import app.registry.Registry
import app.util.StorageUtils
import java.lang.reflect.ParameterizedType
import java.math.BigInteger
import java.util.ArrayList
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class CryptoViewHelper : ViewBinder, ValueParser<Int>, ItemLoader.Listener {

    /**
     * Rounds the scaled float to the nearest integer, with halves rounding up: 1.25 with scale 2.0
     * gives 2.5, which becomes 3.
     */
    override fun convert(reader: JsonReader, scale: Float): Int {
        return Math.round(ValueParsers.parseFloat(reader) * scale)
    }

    override fun onItems(activity: Activity, requestedItems: ArrayList<Any>, items: ArrayList<Any>, complete: Boolean, callback: ItemCallback?) {
        ItemLoaderHelper.onItems(items, complete, callback)
    }

    /**
     * The activity and requested items are ignored. The loaded items and the completion flag go
     * straight to the callback, and nothing happens when the callback is null.
     */
    override fun loadItems(activity: Activity, requestedItems: ArrayList<Any>, items: ArrayList<Any>, complete: Boolean, callback: ItemCallback?) {
        callback?.onResult(items, complete)
    }

    /**
     * Any input that is not a `TargetProvider` fails the cast with `ClassCastException`.
     */
    override fun getTargets(input: Any): Iterable<Any> {
        return (input as TargetProvider).getTargetSource().getTargets()
    }

    override fun resetBinder() {
        // No state to reset
    }

    companion object {

        val shared = CryptoViewHelper()

        val fallback = CryptoViewHelper()

        /**
         * Caches the result of `derivePublicKey`. While it is null, the next call computes it.
         */
        var bytes: ByteArray? = null

        var storedBytes: ByteArray? = null

        /**
         * Computes base^exp mod modulus from the three decimal strings in `RsaParams` once, then
         * returns the same cached array on later calls. `BigInteger.toByteArray` gives
         * two's-complement big-endian bytes, so the array may carry an extra leading zero byte for
         * sign.
         */
        fun derivePublicKey(): ByteArray {
            if (bytes == null) {
                val base = BigInteger(RsaParams.base)
                val exp = BigInteger(RsaParams.exponent)
                val algo = BigInteger(RsaParams.modulus)
                bytes = base.modPow(exp, algo).toByteArray()
            }

            return bytes!!
        }

        /**
         * The lock is held on the companion object, so concurrent callers build their registries
         * one at a time through `Registrar.prepareRegistry`.
         */
        @Synchronized
        fun buildRegistry(applicationContext: Context): Registry {
            val registry = Registry(2)
            Registrar.prepareRegistry(applicationContext, registry)
            return registry
        }

        /**
         * Takes the `ViewBinding` subtype from the type arguments of `ownerClass`'s direct generic
         * superclass. If more than one matches, the last one wins. It then calls a static method
         * on that subtype, named by `bindingMethodName`, with the inflater, the parent and
         * `false`. If the superclass is not parameterized the cast throws. If no binding type is
         * found, or the reflective call fails, the final `!!` throws `NullPointerException`.
         */
        fun inflateViewBinding(ownerClass: Class<*>, layoutInflater: LayoutInflater, viewGroup: ViewGroup): ViewBinding {
            val type = ownerClass.genericSuperclass as ParameterizedType

            var viewBinding: ViewBinding? = null

            val actualTypeArguments = type.actualTypeArguments
            var viewBindingClass: Class<*>? = null
            for (typeArgument in actualTypeArguments) {
                if (typeArgument !is Class<*>) continue
                if (ViewBinding::class.java.isAssignableFrom(typeArgument)) {
                    viewBindingClass = typeArgument
                }
            }

            viewBindingClass?.let { binderClass ->
                try {

                    val method = binderClass.getMethod(bindingMethodName(), LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    viewBinding = method.invoke(null, layoutInflater, viewGroup, false) as ViewBinding?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return viewBinding!!
        }

        /**
         * Turns the hex text into seven bytes, two digits per byte. It then undoes a chain: the
         * first byte is XORed with a constant, and each later byte is XORed with the previous
         * decoded byte and the mask, so every byte depends on all the bytes before it. The bytes
         * are read as UTF-8, and any exception yields an empty string.
         */
        fun bindingMethodName(): String {
            return try {
                val chars = "7257585a5d4541".toCharArray()
                val decoded = ByteArray(7)
                for (i in 0 until 7) {
                    val pos = i * 2
                    val high = "0123456789abcdef".indexOf(chars[pos]) shl 4
                    decoded[i] = ("0123456789abcdef".indexOf(chars[pos + 1]) or high).toByte()
                }
                val mask = 80.toByte()
                var current = (decoded[0].toInt() xor 0x1b).toByte()
                decoded[0] = current
                for (i in 1 until 7) {
                    current = (current.toInt() xor decoded[i].toInt() xor mask.toInt()).toByte()
                    decoded[i] = current
                }
                String(decoded, charset("UTF-8"))
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Key numbers 1 to 3 select `CipherKeys.keys[0..2]`, whose UTF-8 bytes become the AES key.
         * Those bytes must be 16, 24 or 32 long, or `init` throws. Any other key number encodes an
         * empty array. Every exception, including a bad key length, is caught and returns an empty
         * string.
         */
        fun encrypt(bytes: ByteArray, keyNumber: Int): String {
            val index = keyNumber - 1
            return try {
                val result = when (index) {
                    0, 1, 2 -> {
                        val keyBytes = CipherKeys.keys[index].toByteArray()
                        val key = SecretKeySpec(keyBytes, "AES")
                        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                        cipher.init(Cipher.ENCRYPT_MODE, key)
                        cipher.doFinal(bytes)
                    }
                    else -> byteArrayOf()
                }
                StorageUtils.toBase64(result)
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Uses the same key selection as `encrypt`, but returns the raw bytes rather than Base64
         * and does not catch exceptions. Bad padding or a bad key length propagates to the caller,
         * and unknown key numbers give an empty array.
         */
        fun decrypt(bytes: ByteArray, keyNumber: Int): ByteArray {
            val index = keyNumber - 1
            return when (index) {
                0, 1, 2 -> {
                    val key = SecretKeySpec(CipherKeys.keys[index].toByteArray(), "AES")
                    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                    cipher.init(Cipher.DECRYPT_MODE, key)
                    val decrypted = cipher.doFinal(bytes)
                    decrypted
                }
                else -> byteArrayOf()
            }
        }

        /**
         * Looks for the last name segment first as a class in the parent package. If that fails,
         * it resolves the parent recursively as a class and looks in its inner classes. For
         * a.b.C.D, where D is nested in C, package a.b.C has no D, so a.b.C is found in package
         * a.b and D in C's inner scope. The recursion stops at the root, which returns null.
         */
        fun access(classDescriptor: ModuleDescriptor, fqName: FqName): ClassDescriptor? {
            if (fqName.isRoot) return null
            val parent = fqName.parent()
            val pack = classDescriptor.getPackage(parent)
            val contributedClassifier = pack.memberScope.getContributedClassifier(fqName.shortName(), NoLookupLocation.FROM_BUILTINS)
            var descriptor = contributedClassifier as? ClassDescriptor

            if (descriptor == null) {
                val access = access(classDescriptor, parent)
                val innerClassesScope = access?.unsubstitutedInnerClassesScope
                val classifier = innerClassesScope?.getContributedClassifier(fqName.shortName(), NoLookupLocation.FROM_BUILTINS)
                descriptor = classifier as? ClassDescriptor
            }

            return descriptor
        }

        /**
         * Returns the holder cached in `DescriptorCache.global` when it is present, otherwise
         * whatever `DescriptorFactory.obtainHolder` supplies for the key.
         */
        fun newInstance(key: DescriptorKey): ClassDescriptorHolder {
            val global = DescriptorCache.global
            return global.get(key) as ClassDescriptorHolder? ?: DescriptorFactory.obtainHolder(key)
        }

    }
}
