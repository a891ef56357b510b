package security

import android.text.TextUtils
import android.util.Base64
import java.io.IOException
import java.security.KeyFactory
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a Play purchase's signature against the app's public key (the key and the steps of
 * GeneralUtils.verifyPurchase, which stays out of the build): SHA1withRSA over the purchase JSON.
 */
object PurchaseSecurity {
    private const val PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtwftjSK++0RYdUplD+KOOOj8my4VV4/8WADp60KdukmBEEeDa4LbyixtaLNmzTmNoN59Y81Qgm5+IomvHVc9EIw3I++SYcT8wOrT1Ygh34b2AGsnt7uVo5zHqGhpN4fqzgvmhaALKjdM4tY4snOPMEzS6PmnXcbudEdhjeG0L798/aq1KuSKFGtSUePM3P+aWRpVJXF/v4fX/zno0/iBBVSqQGvKt4l2gpT1izncfqv9qcU6myqaaVqkBwatUFtXwLRD7Y/K1akmKVn6o2nt1MImaHbBLNlmiCdYN9vyLUhe+dJiKHlJoWZV7tHLdVZ6rqhdwDaCx3hZrFPI17+DOQIDAQAB"

    @JvmStatic
    @Throws(IOException::class)
    fun verifyPurchase(signedData: String?, signature: String?): Boolean {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) return false
        val key = try {
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, 0)))
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        }
        return try {
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(key)
            verifier.update(signedData!!.toByteArray())
            verifier.verify(Base64.decode(signature, 0))
        } catch (e: IllegalArgumentException) {
            false
        } catch (e: SignatureException) {
            false
        }
    }
}
