/*
 * Configures an Android ImageDecoder from Glide request options once the image header has been
 * read. The constructor copies the requested size, decode format, downsample strategy, hardware
 * flag and preferred color space out of Options. onHeaderDecoded then chooses hardware or software
 * allocation, a low-RAM policy for RGB_565, a target size scaled by the strategy, and a target
 * color space. Each decode gets a PartialImageListener, which rejects partial images.
 */
package image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.webkit.ImageDecoderHelper;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int requestedWidth;
    public final int requestedHeight;
    public final DecodeFormat decodePreference;
    public final DownsampleStrategy sizeStrategy;
    public final boolean allowHardware;
    public final PreferredColorSpace colorSpace;


    public final HardwareConfigState decoderHelper;

    public HeaderDecodedListener(int width, int height, Options options) {
        this.decoderHelper = HardwareConfigState.getInstance();
        this.requestedWidth = width;
        this.requestedHeight = height;
        this.decodePreference = (DecodeFormat) options.get(Downsampler.DECODE_FORMAT);
        this.sizeStrategy = (DownsampleStrategy) options.get(DownsampleStrategy.OPTION);
        Option option = Downsampler.ALLOW_HARDWARE_CONFIG;
        // An absent ALLOW_HARDWARE_CONFIG value counts as false instead of being unboxed from
        // null.
        this.allowHardware = options.get(option) != null && (Boolean) options.get(option);
        this.colorSpace = (PreferredColorSpace) options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // HardwareConfigState decides from the requested size and the caller's hardware flag; when
        // it refuses, pixels go to software memory instead.
        if (this.decoderHelper.isHardwareConfigAllowed(this.requestedWidth, this.requestedHeight, this.allowHardware, false)) {
            ImageDecoderHelper.useHardwareAllocator(imageDecoder);
        } else {
            ImageDecoderHelper.useSoftwareAllocator(imageDecoder);
        }
        if (this.decodePreference == DecodeFormat.PREFER_RGB_565) {
            ImageDecoderHelper.useLowRamMemoryPolicy(imageDecoder);
        }
        imageDecoder.setOnPartialImageListener(new PartialImageListener(this));
        Size size = imageInfo.getSize();
        int width = this.requestedWidth;
        // A requested dimension of Integer.MIN_VALUE is replaced by the image's own, so a
        // MIN_VALUE x 200 request on an 800x600 image is scaled against 800 x 200.
        if (width == Integer.MIN_VALUE) {
            width = size.getWidth();
        }
        int height = this.requestedHeight;
        if (height == Integer.MIN_VALUE) {
            height = size.getHeight();
        }
        // One factor applies to both sides, which keeps the aspect ratio. For example, a 4000x3000
        // source with factor 0.25 rounds to a 1000x750 target.
        float scale = this.sizeStrategy.getScaleFactor(size.getWidth(), size.getHeight(), width, height);
        int targetWidth = Math.round(size.getWidth() * scale);
        int targetHeight = Math.round(scale * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(targetWidth, targetHeight);
        PreferredColorSpace preferredColorSpace = this.colorSpace;
        if (preferredColorSpace != null) {
            // From API 28, Display P3 is chosen only when the caller prefers it and the image's
            // own color space is wide gamut; all other cases get sRGB.
            if (Build.VERSION.SDK_INT >= 28) {
                boolean isWideGamut = preferredColorSpace == PreferredColorSpace.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut();
                ColorSpace.Named named = ColorSpace.Named.DISPLAY_P3;
                if (!isWideGamut) {
                    named = ColorSpace.Named.SRGB;
                }
                imageDecoder.setTargetColorSpace(ColorSpace.get(named));
                return;
            }
            imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        }
    }
}
