package image;

import android.content.Context;

import load.Transformation;

import resource.EmptyClickAction;

import java.security.MessageDigest;

/**
 * Returns the resource unchanged and adds nothing to the disk cache key.
 */
public final class IdentityTransformation implements Transformation {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final EmptyClickAction transform(
            Context context,
            EmptyClickAction resource,
            int i,
            int i2) {

        return resource;
    }


    /**
     * Nothing is hashed, because the output always equals the input.
     */
    @Override
    public final void updateDiskCacheKey(
            MessageDigest digest
    ) {

    }

}
