/*
 * One Handler type does two unrelated jobs, picked by the constructor and fixed in a. In mode 0 it
 * holds weak references to its e host and to a Messenger, and it unpacks reply bundles only while
 * both can still be reached. In mode 1 it owns a MultiFormatReader. On each decode message it
 * rotates a camera preview frame, crops it to the cached framing rectangle and tries to decode a
 * barcode. It then posts success, with a greyscale thumbnail, or failure to the CaptureFragment's
 * captureHandler, and a quit message stops the calling thread's looper.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.h_2;

import geometry2.BinaryBitmapSource;

import camera.CameraConfiguration;
import camera.CameraManager;
import camera.PreviewLuminanceSource;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.k_2;

import come.evdanor.zxing.R$id;
import come.evdanor.zxing.ui.CaptureFragment;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

/**
 * Handler with two roles chosen by a: 0 relays media browser service replies,
 * 1 decodes camera preview frames.
 */
public final class a_2 extends Handler {
    /**
     * Mode flag, 0 for the reply relay and 1 for the decoder; handleMessage sends every value
     * other than 0 down the decode path.
     */
    public final int a;
    /**
     * In mode 1 this is the reader that every frame reuses. In mode 0 it is read as a
     * WeakReference to a Messenger, and while it is null or cleared, replies are ignored.
     */
    public Object c_2;
    /**
     * In mode 0 this is a WeakReference to the host, so the handler does not keep the host alive.
     * In mode 1 it is the CaptureFragment itself.
     */
    public final Object b;
    public a_2(e host) {
        super();
        a = 0;
        b = new WeakReference(host);
    }

    public a_2(CaptureFragment captureFragment, Hashtable hashtable) {
        super();
        a = 1;
        MultiFormatReader reader = new MultiFormatReader();
        c_2 = reader;
        reader.c(hashtable);
        b = captureFragment;
    }

    public final void handleMessage(Message message) {
        Object target = b;
        switch(a) {
            case 0: {
                WeakReference messengerRef = (WeakReference)c_2;
                if(messengerRef != null && messengerRef.get() != null) {
                    WeakReference hostRef = (WeakReference)target;
                    if(hostRef.get() != null) {
                        Bundle bundle = message.getData();
                        h_2.a(bundle);
                        e host = (e)hostRef.get();
                        Messenger messenger = (Messenger)((WeakReference)c_2).get();
                        try {
                            switch(message.what) {
                                default:
                                    message.toString();
                                    break;

                                case 1:
                                    h_2.a(bundle.getBundle("data_root_hints"));
                                    bundle.getString("data_media_item_id");
                                    MediaSessionCompat$Token token = (MediaSessionCompat$Token)bundle.getParcelable("data_media_session_token");
                                    break;

                                case 2:
                                    break;

                                case 3:
                                    h_2.a(bundle.getBundle("data_options"));
                                    h_2.a(bundle.getBundle("data_notify_children_changed_options"));
                                    String itemId = bundle.getString("data_media_item_id");
                                    bundle.getParcelableArrayList("data_media_item_list");
                                    // Item data is acted on only when the host's current messenger
                                    // g is this same Messenger object.
                                    if(host.g == messenger) {
                                        if(host.e.get(itemId) != null) {
                                            throw new ClassCastException();
                                        }
                                        int value = g_2.b;
                                    }
                                    break;
                            }
                        } catch(BadParcelableException parcelableException) {
                            // replies that cannot be unparcelled are dropped
                        }
                    }
                }
                return;
            }
            default: {
                int what = message.what;
                if(what == R$id.decode) {
                    byte[] data = (byte[])message.obj;
                    // arg1 and arg2 carry the frame width and height, and the loops below read
                    // only the first width*height bytes of data.
                    int frameWidth = message.arg1;
                    int frameHeight = message.arg2;
                    MultiFormatReader reader = (MultiFormatReader)c_2;
                    System.currentTimeMillis();
                    // rotate the frame by 90 degrees
                    byte[] rotated = new byte[data.length];
                    // The frame is rotated clockwise into a buffer frameHeight wide and frameWidth
                    // tall. For example, with width 4 and height 3, pixel (x=0, y=0) lands at
                    // 0*3+3-0-1 = 2, the top-right of the new first row. This is why height and
                    // width are passed swapped to PreviewLuminanceSource.
                    for(int y = 0; y < frameHeight; y++) {
                        for(int x = 0; x < frameWidth; x++) {
                            rotated[x * frameHeight + frameHeight - y - 1] = data[y * frameWidth + x];
                        }
                    }
                    CameraManager manager = CameraManager.instance;
                    CameraConfiguration config = manager.configManager;
                    // The rectangle in preview coordinates is worked out once and cached in
                    // manager.framingRect, and later frames reuse it.
                    if(manager.framingRect == null) {
                        Rect scaled = new Rect(manager.getFramingRect());
                        Point previewResolution = config.previewResolution;
                        Point screenResolution = config.screenResolution;
                        // Screen x maps to preview y and screen y to preview x, to match the
                        // rotated frame. For example, with a 720x1280 screen and a 1920x1080
                        // preview, left 180 becomes 180*1080/720 = 270, and top 320 becomes
                        // 320*1920/1280 = 480.
                        scaled.left = (scaled.left * previewResolution.y) / screenResolution.x;
                        scaled.right = (scaled.right * previewResolution.y) / screenResolution.x;
                        scaled.top = (scaled.top * previewResolution.x) / screenResolution.y;
                        scaled.bottom = (scaled.bottom * previewResolution.x) / screenResolution.y;
                        manager.framingRect = scaled;
                    }
                    Rect rect = manager.framingRect;
                    int previewFormat = config.previewFormat;
                    String previewFormatString = config.previewFormatString;
                    PreviewLuminanceSource source;
                    // 16 and 17 are Android's ImageFormat NV16 and NV21. These and a "yuv420p"
                    // format string build the same luminance source.
                    if(previewFormat == 16 || previewFormat == 17) {
                        source = new PreviewLuminanceSource(frameHeight, frameWidth, rect.left, rect.top, rect.width(), rect.height(), rotated);
                    } else
                    if("yuv420p".equals(previewFormatString)) {
                        source = new PreviewLuminanceSource(frameHeight, frameWidth, rect.left, rect.top, rect.width(), rect.height(), rotated);
                    } else {
                        // This is not caught here, so an unsupported preview format fails inside
                        // handleMessage.
                        throw new IllegalArgumentException("Unsupported picture format: " + previewFormat + "/" + previewFormatString);
                    }
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new BinaryBitmapSource(source));
                    Result result = null;
                    try {
                        if(reader.b == null) {
                            reader.c(null);
                        }
                        result = reader.b(binaryBitmap);
                    } catch(k_2 failure) {
                        // no barcode found in this frame
                    } finally {
                        // The reader is reset after every attempt, whether it succeeded or failed,
                        // so no state carries into the next frame.
                        reader.reset();
                    }
                    CaptureFragment fragment = (CaptureFragment)target;
                    if(result != null) {
                        System.currentTimeMillis();
                        Message reply = Message.obtain(fragment.captureHandler, R$id.decode_succeeded, result);
                        Bundle bundle = new Bundle();
                        int cropWidth = source.width;
                        int cropHeight = source.height;
                        int[] pixels = new int[cropWidth * cropHeight];
                        int dataWidth = source.dataWidth;
                        // Reading starts at the crop's top-left in the rotated buffer and moves
                        // down one full buffer row (dataWidth) each time, so only the crop window
                        // is copied.
                        int inputOffset = source.top * dataWidth + source.left;
                        for(int row = 0; row < cropHeight; row++) {
                            int outputOffset = row * cropWidth;
                            for(int column = 0; column < cropWidth; column++) {
                                // Multiplying the luma byte by 0x10101 copies it into red, green
                                // and blue, and OR-ing 0xff000000 makes it opaque. For example,
                                // 0x80 becomes 0xff808080.
                                pixels[outputOffset + column] = (((byte[])source.yuvData)[inputOffset + column] & 0xff) * 0x10101 | 0xff000000;
                            }
                            inputOffset += dataWidth;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
                        bitmap.setPixels(pixels, 0, cropWidth, 0, 0, cropWidth, cropHeight);
                        bundle.putParcelable("barcode_bitmap", bitmap);
                        reply.setData(bundle);
                        reply.sendToTarget();
                    } else {
                        // A failed frame sends only decode_failed, with no result or bitmap.
                        Message.obtain(fragment.captureHandler, R$id.decode_failed).sendToTarget();
                    }
                } else if(what == R$id.quit && Looper.myLooper() != null) {
                    // Looper.myLooper() is the looper of the thread running this message, so
                    // decoding stops on that thread.
                    Looper.myLooper().quit();
                }
                return;
            }
        }
    }
}
