/*
 * Glide Transformation that returns the given resource unchanged, shared through INSTANCE.
 * updateDiskCacheKey writes nothing to the digest, so it adds no bytes to cache keys.
 */
package image;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource transform(
            Context context,
            Resource resource,
            int i,
            int i2) {

        return resource;
    }


    @Override
    public final void updateDiskCacheKey(
            MessageDigest digest
    ) {

    }

}
