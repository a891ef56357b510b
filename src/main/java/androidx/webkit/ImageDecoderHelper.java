package androidx.webkit;

import android.graphics.ImageDecoder;

/**
 * ImageDecoder settings (API 28) that image.HeaderDecodedListener picks per decode: the pixel
 * allocator and the memory policy.
 */
public final class ImageDecoderHelper {
    private ImageDecoderHelper() {
    }

    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void useLowRamMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
