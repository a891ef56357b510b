/*
 * Converts WebViewArgs to and from a kotlinx.serialization structure with two elements, url at
 * index 0 and allowInternalRequests at index 1, indices that serialize, deserialize and
 * childSerializers share. Writing skips the flag when it is false unless the format asks for
 * defaults. Reading accepts sequential or indexed input, records which elements arrived in a bit
 * mask, and requires url.
 */
package com.selrovan.account.settingspanel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object WebViewSerializer : GeneratedSerializer<WebViewArgs> {

    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.selrovan.account.settingspanel.SettingsPanelScreen.WebView", this, 2).apply {
            // The false/true flag marks url as required and allowInternalRequests as optional.
            addElement("url", false)
            addElement("allowInternalRequests", true)
        }

    override fun serialize(encoder: Encoder, value: WebViewArgs) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.url)
        // For example, with a value of false and a format that does not encode defaults, element 1
        // is left out, and reading it back restores false.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.allowInternalRequests != false) {
            output.encodeBooleanElement(descriptor, 1, value.allowInternalRequests)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WebViewArgs {
        var url: String?
        val decoder = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen: Int
        var input = false
        // A sequential decoder yields every element in index order, so both are read and both bits
        // are set.
        if (decoder.decodeSequentially()) {
            url = decoder.decodeStringElement(descriptor, 0)
            input = decoder.decodeBooleanElement(descriptor, 1)
            seen = 0b11
        } else {
            var input2 = true
            input = false
            url = null
            seen = 0
            while (input2) {
                // decodeElementIndex returns -1 once the input holds no more elements, which ends
                // the loop.
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    -1 -> {
                        input2 = false
                    }
                    0 -> {
                        url = decoder.decodeStringElement(descriptor, 0)
                        seen = seen or 0b1
                    }
                    1 -> {
                        input = decoder.decodeBooleanElement(descriptor, 1)
                        seen = seen or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(descriptor)
        // Only bit 0 is checked, so a missing url throws while a missing flag stays false; the
        // url!! below relies on this check.
        if ((seen and 0b1) != 0b1) throwMissingFieldException(seen, 0b1, descriptor)
        return WebViewArgs(url!!, input)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Boolean.serializer())
}
