package app.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evdanor.itb.common.R;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.google.common.base.Strings;

import g1.o_2;

import gatekeeper.CrossFadeTransition;

import transformation.RoundedCornersTransformation;

import w1.a_2;
import w1.h_2;

import java.io.File;

/**
 * Each URL loader treats values starting with "http" as remote strings and anything else as a
 * local File path.
 */
public final class GlideImageLoader implements ImageLoader {

    public final void loadAvatar(Context context, String url, ImageView view) {
        // Null becomes empty, so startsWith never throws.
        String safeUrl = Strings.nullToEmpty(url);

        RequestBuilder request = Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl));

        h_2 options = new h_2();
        a_2 requestOptions = options
                .t(R.drawable.avatar_default)
                .h(R.drawable.avatar_default)
                .f(safeUrl.startsWith("http") ?
                        o_2.b : o_2.c);

        request.K_2(requestOptions)
                .K_2((h_2) new h_2().E(new n1.k_2(), true))
                .into(view);
    }

    public final void loadThumbnail(Context context, String url, ImageView view) {
        String safeUrl = Strings.nullToEmpty(url);
        RequestBuilder request = Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl));

        h_2 options = new h_2();
        a_2 requestOptions = options
                .t(R.drawable.vec_food_thumbnail)
                .h(R.drawable.vec_food_thumbnail);

        request.K_2(requestOptions)
                .K_2(new h_2().E(new n1.i(), true))
                .into(view);
    }

    public final void loadPlaceholder(Context context, String url, ImageView view) {
        String safeUrl = Strings.nullToEmpty(url);
        RequestBuilder request = Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl));

        h_2 options = new h_2();
        a_2 requestOptions = options
                .t(R.drawable.ic_placeholder_group)
                .h(R.drawable.ic_placeholder_group);

        request.K_2(requestOptions)
                .into(view);
    }

    public final void loadWithOptions(Context context, String url, ImageView view, h_2 options) {
        String safeUrl = Strings.nullToEmpty(url);
        Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl))
                .K_2(options)
                .Q(null)
                .into(view);
    }

    public final void loadMealImage(Context context, String url, ImageView view, boolean showAddIcon) {
        String safeUrl = Strings.nullToEmpty(url);
        RequestBuilder request = Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl));

        h_2 options = new h_2();
        a_2 requestOptions = options
                .t(R.drawable.shape_placeholder_rounded_light_gray)
                .h(showAddIcon ? R.drawable.ic_plus_light_gray_bg : R.drawable.meal_background_empty);

        request.K_2(requestOptions)
                .K_2(new h_2().H(new n1.i(), new RoundedCornersTransformation(DisplayUtils.dpToPx(8, context))))
                .into(view);
    }

    public final void loadCircularImage(Context context, String url, ImageView view) {
        String safeUrl = Strings.nullToEmpty(url);
        RequestBuilder request = Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl));

        h_2 options1 = new h_2();
        a_2 requestOptions1 = options1
                .t(R.drawable.ic_placeholder_recipe)
                .h(R.drawable.ic_placeholder_recipe);

        h_2 options2 = new h_2();
        a_2 requestOptions2 = options2
                .H(new n1.i(), new TopGradientTransformation());

        p1.b_2 transitionOptions = new p1.b_2();
        // Only this loader sets a CrossFadeTransition.
        transitionOptions.b = new CrossFadeTransition();

        request.K_2(requestOptions1)
                .K_2(requestOptions2)
                .Y(transitionOptions)
                .into(view);
    }

    /**
     * Takes a resource id, so there is no null or prefix handling.
     */
    public final void loadResource(Context context, int resourceId, ImageView view) {
        RequestBuilder request = Glide.with(context)
                .load(resourceId);

        h_2 options = new h_2();
        a_2 requestOptions = options
                .t(R.drawable.shape_placeholder_rectangle)
                .h(R.drawable.shape_placeholder_rectangle);

        request.K_2(requestOptions)
                .into(view);
    }

    public final void loadRoundedRecipe(Context context, String url, ImageView view) {
        String safeUrl = Strings.nullToEmpty(url);
        RequestBuilder request = Glide.with(context)
                .load(safeUrl.startsWith("http") ? safeUrl : new File(safeUrl));

        h_2 options1 = new h_2();
        a_2 requestOptions1 = options1
                .t(R.drawable.ic_placeholder_recipe)
                .h(R.drawable.ic_placeholder_recipe);

        h_2 options2 = new h_2();
        // Same chain as loadCircularImage, with rounded corners of 8 dp appended.
        a_2 requestOptions2 = options2
                .H(new n1.i(), new TopGradientTransformation(), new RoundedCornersTransformation(DisplayUtils.dpToPx(8, context)));

        request.K_2(requestOptions1)
                .K_2(requestOptions2)
                .into(view);
    }

}
