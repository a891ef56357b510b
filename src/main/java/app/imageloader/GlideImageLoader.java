/*
 * Implements ImageLoader on top of Glide, with one method per kind of picture. Each URL-taking
 * method turns null into an empty string. It loads text beginning with "http" as a remote URL and
 * anything else as a local File, sets a placeholder and error drawable, adds the crop or
 * transformation that kind needs, and starts the load into the given ImageView. The methods share
 * no state and can be called in any order.
 */
package app.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evdanor.itb.common.R;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.google.common.base.Strings;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class GlideImageLoader implements ImageLoader {

    public final void loadAvatar(Context context, String url, ImageView view) {
        // nullToEmpty keeps startsWith from failing on null; an empty string then takes the File
        // branch.
        String safeUrl = Strings.nullToEmpty(url);

        // The prefix test also admits https, while a path such as /sdcard/a.jpg goes through new
        // File instead.
        RequestBuilder request = Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl));

        RequestOptions options = new RequestOptions();
        // Remote avatars skip Glide's disk cache, while local files keep their source data cached;
        // the same http test decides both.
        BaseRequestOptions requestOptions = options
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .diskCacheStrategy(safeUrl.startsWith("http") ?
                        DiskCacheStrategy.NONE : DiskCacheStrategy.DATA);

        // The second apply merges the circle crop into the options set above, leaving the
        // placeholder, error drawable and cache strategy in place.
        request.apply(requestOptions)
                .apply((RequestOptions) new RequestOptions().transform(new CircleCrop()))
                .into(view);
    }

    /**
     * Center-crops to fill the view, showing the food thumbnail drawable while loading and on
     * failure.
     */
    public final void loadThumbnail(Context context, String url, ImageView view) {
        String safeUrl = Strings.nullToEmpty(url);
        RequestBuilder request = Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl));

        RequestOptions options = new RequestOptions();
        BaseRequestOptions requestOptions = options
                .placeholder(R.drawable.vec_food_thumbnail)
                .error(R.drawable.vec_food_thumbnail);

        request.apply(requestOptions)
                .apply(new RequestOptions().transform(new CenterCrop()))
                .into(view);
    }

    /**
     * Adds no transformation, leaving scaling to the ImageView.
     */
    public final void loadPlaceholder(Context context, String url, ImageView view) {
        String safeUrl = Strings.nullToEmpty(url);
        RequestBuilder request = Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl));

        RequestOptions options = new RequestOptions();
        BaseRequestOptions requestOptions = options
                .placeholder(R.drawable.ic_placeholder_group)
                .error(R.drawable.ic_placeholder_group);

        request.apply(requestOptions)
                .into(view);
    }

    /**
     * Takes every option from the caller, so placeholders or transformations must come in options
     * if wanted; listener(null) attaches no request listener.
     */
    public final void loadWithOptions(Context context, String url, ImageView view, RequestOptions options) {
        String safeUrl = Strings.nullToEmpty(url);
        Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl))
                .apply(options)
                .listener(null)
                .into(view);
    }

    /**
     * On failure this shows a plus icon when showAddIcon is true, and otherwise the empty meal
     * background.
     */
    public final void loadMealImage(Context context, String url, ImageView view, boolean showAddIcon) {
        String safeUrl = Strings.nullToEmpty(url);
        RequestBuilder request = Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl));

        RequestOptions options = new RequestOptions();
        BaseRequestOptions requestOptions = options
                .placeholder(R.drawable.shape_placeholder_rounded_light_gray)
                .error(showAddIcon ? R.drawable.ic_plus_light_gray_bg : R.drawable.meal_background_empty);

        // The crop runs before the rounding, so corners are cut on the cropped bitmap; the 8 is in
        // dp, converted to pixels for this context.
        request.apply(requestOptions)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dpToPx(8, context))))
                .into(view);
    }

    /**
     * Center-crops and then applies TopGradientTransformation to the cropped result; no circle
     * crop is added.
     */
    public final void loadCircularImage(Context context, String url, ImageView view) {
        String safeUrl = Strings.nullToEmpty(url);
        RequestBuilder request = Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl));

        RequestOptions options1 = new RequestOptions();
        BaseRequestOptions requestOptions1 = options1
                .placeholder(R.drawable.ic_placeholder_recipe)
                .error(R.drawable.ic_placeholder_recipe);

        RequestOptions options2 = new RequestOptions();
        BaseRequestOptions requestOptions2 = options2
                .transform(new CenterCrop(), new TopGradientTransformation());

        // Only this loader cross-fades.
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade();

        request.apply(requestOptions1)
                .apply(requestOptions2)
                .transition(transitionOptions)
                .into(view);
    }

    /**
     * Loads an Android resource id directly, so there is no http check, with a rectangle shape as
     * placeholder and error drawable.
     */
    public final void loadResource(Context context, int resourceId, ImageView view) {
        RequestBuilder request = Glide.with(context)
                .load(resourceId);

        RequestOptions options = new RequestOptions();
        BaseRequestOptions requestOptions = options
                .placeholder(R.drawable.shape_placeholder_rectangle)
                .error(R.drawable.shape_placeholder_rectangle);

        request.apply(requestOptions)
                .into(view);
    }

    public final void loadRoundedRecipe(Context context, String url, ImageView view) {
        String safeUrl = Strings.nullToEmpty(url);
        RequestBuilder request = Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl));

        RequestOptions options1 = new RequestOptions();
        BaseRequestOptions requestOptions1 = options1
                .placeholder(R.drawable.ic_placeholder_recipe)
                .error(R.drawable.ic_placeholder_recipe);

        RequestOptions options2 = new RequestOptions();
        // Order matters: crop first, then TopGradientTransformation, then 8 dp rounding, so the
        // rounding cuts the corners of the already transformed image.
        BaseRequestOptions requestOptions2 = options2
                .transform(new CenterCrop(), new TopGradientTransformation(), new RoundedCorners(DisplayUtils.dpToPx(8, context)));

        request.apply(requestOptions1)
                .apply(requestOptions2)
                .into(view);
    }

}
