/*
 * Declares a single method that produces a transformed Resource from a Resource and load Options.
 */
package app.transform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation {
    Resource transform(Resource resource, Options options);
}
