/*
 * Shows a full-screen share card for one recipe, either a Recipe (with a create flag) or a
 * SpoonacularRecipe, depending on which factory built the fragment. onCreate reads the arguments
 * and the current user. onCreateView inflates and binds the layout once, and initEvent sets the
 * shared unit label and then runs both data binders. Each binder returns early when its recipe is
 * absent, so only one fills the card. Each binder wires the community button to post a
 * ShareOnCommunityEvent and the social button to snapshot the card, build a ShareEntity and pass
 * it to the registered listener once storage permission is granted; both buttons then dismiss the
 * dialog.
 */
package com.evdanor.itb.widget.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.db.entities.User;
import app.db.converters.EnumConverters;
import com.evdanor.itb.common.entities.RecipeIngredientType;
import com.evdanor.itb.common.entities.ShareEntity;
import com.evdanor.itb.common.eventbus.GlobalEvent;
import com.evdanor.itb.common.UserManager;
import app.imageloader.ImageLoader;
import com.evdanor.itb.common.utils.NumberFormatUtils;
import app.media.MediaUtils;
import com.evdanor.itb.common.utils.PointsCalculator;
import com.evdanor.itb.common.utils.ViewClickHelper;
import com.evdanor.itb.widget.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.willy.ratingbar.BaseRatingBar;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

public class ShareRecipeFragment extends DialogFragment {

	/**
	 * Cached across view recreation so onCreateView reuses the inflated, already bound tree
	 * instead of inflating and binding again.
	 */
	private View rootView;

	/**
	 * Controls whether the title is shown; it comes from the "is_create" argument and defaults to
	 * false.
	 */
	private boolean isCreate;

	private View viewBg;
	private ImageButton ibCancel;
	private TextView tvTitle;
	private TextView tvMessage;
	private View bottomContainer;
	/**
	 * The view whose drawing becomes the shared image.
	 */
	private View shareContainer;
	private ImageView ivPhoto;
	private LinearLayout llMenu;
	private TextView tvDifficulty;
	private TextView tvTime;
	private TextView tvIngredient;
	private View bgBites;
	private ImageView ivBites;
	private TextView tvPoints;
	private TextView tvBites;
	private TextView tvPerServing;
	private TextView tvName;
	private BaseRatingBar rbRate;
	private ImageView ivMeal;

	private View layoutShareOnCommunity;
	private View layoutShareOnSocial;

	/**
	 * Context from onAttach, used for drawables, colors, image loading and saving the share
	 * bitmap.
	 */
	private Context mContext;

	/**
	 * Current user; its loss plan picks the unit label and feeds every points calculation.
	 */
	private User mUser;

	private Recipe mRecipe;

	private SpoonacularRecipe mSpoonaclarRecipe;

	/**
	 * Stores the recipe and flag as arguments so they survive fragment recreation; the
	 * SpoonacularRecipe key stays unset.
	 */
	public static ShareRecipeFragment newInstance(Recipe recipe, boolean isCreate) {
		Bundle args = new Bundle();
		args.putParcelable("recipe", recipe);
		args.putBoolean("is_create", isCreate);
		ShareRecipeFragment fragment = new ShareRecipeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * No "is_create" entry is written, so isCreate reads as false and the title stays hidden.
	 */
	public static ShareRecipeFragment newInstance(SpoonacularRecipe spoonacularRecipe) {
		Bundle args = new Bundle();
		args.putParcelable("spoonacular_recipe", spoonacularRecipe);
		ShareRecipeFragment fragment = new ShareRecipeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Frameless plus a full-screen theme, together with the window flags and transparent
		// background set in onCreateView, lets the card cover the whole screen.
		setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		mUser = UserManager.getInstance().getUser();
		if (getArguments() != null) {
			mRecipe = getArguments().getParcelable("recipe");
			// Each factory sets only one of the two recipe keys, so one of these fields stays null
			// and its binder does nothing.
			mSpoonaclarRecipe = getArguments().getParcelable("spoonacular_recipe");
			isCreate = getArguments().getBoolean("is_create", false);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//添加这行代码，背景才是透明
		Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
		getDialog().getWindow().setBackgroundDrawable(drawable);    //设置背景色透明

		// The first call inflates and binds; later calls only detach the cached view from its old
		// parent, because a view with a parent cannot be returned and attached again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.dialog_share_recipe, container, false);
			initView(rootView);
			initEvent();
		} else {
			if (rootView.getParent() != null) {
				ViewGroup parent = (ViewGroup) rootView.getParent();
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	private void initView(View rootView) {
		viewBg = rootView.findViewById(R.id.view_background);
		ibCancel = rootView.findViewById(R.id.iv_share_dismiss);
		tvTitle = rootView.findViewById(R.id.tv_share_title);
		tvMessage = rootView.findViewById(R.id.tv_share_message);
		bottomContainer = rootView.findViewById(R.id.tv_bottom_bg);
		shareContainer = rootView.findViewById(R.id.rl_share_container);
		ivPhoto = rootView.findViewById(R.id.iv_recipe_photo);
		llMenu = rootView.findViewById(R.id.ll_recipe_menu);
		tvDifficulty = rootView.findViewById(R.id.tv_recipe_difficulty);
		tvTime = rootView.findViewById(R.id.tv_recipe_time);
		tvIngredient = rootView.findViewById(R.id.tv_recipe_ingredient);
		bgBites = rootView.findViewById(R.id.view_bites_bg);
		ivBites = rootView.findViewById(R.id.iv_track_bites);
		tvPoints = rootView.findViewById(R.id.tv_recipe_points);
		tvBites = rootView.findViewById(R.id.tv_recipe_bites);
		tvPerServing = rootView.findViewById(R.id.tv_per_serving);
		tvName = rootView.findViewById(R.id.tv_recipe_name);
		layoutShareOnCommunity = rootView.findViewById(R.id.fl_recipe_share_community);
		layoutShareOnSocial = rootView.findViewById(R.id.fl_recipe_share);
		rbRate = rootView.findViewById(R.id.rb_recipe_rating);
		ivMeal = rootView.findViewById(R.id.iv_recipe_light);

		// Title shows only when the recipe was just created.
		tvTitle.setVisibility(isCreate ? View.VISIBLE : View.GONE);
		// Fades the dim background toward 0.6 alpha over 500 ms; ViewPropertyAnimator starts on
		// its own without start().
		viewBg.animate()
				.alphaBy(0.0f)
				.alpha(0.6f)
				.setDuration(500);
	}

	private void initEvent() {
		// Both the cancel button and a tap on the dim background close the dialog.
		ViewClickHelper.setOnClick(ibCancel, o -> dismiss());
		ViewClickHelper.setOnClick(viewBg, o -> dismiss());

		// The label reads net carbs or calories for calorie-based plans and bites otherwise; the
		// SpoonacularRecipe binder later hides it.
		tvBites.setText(mUser.lossPlan.isCaloriesAble()
				? mUser.lossPlan.isNetCarbs() ? R.string.text_netc : R.string.text_cal
				: R.string.text_bites);

		// Runs after the unit label is set; whichever recipe field is null makes its binder return
		// at once.
		initRecipeData();
		initSpoonacularRecipeData();
	}

	private void initRecipeData() {
		if (mRecipe == null) return;

		// Icon goes above the text.
		Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_recipe_difficulty);
		tvDifficulty.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
		// difficulty: 0 = easy, 1 = moderate, 2 = hard
		switch (mRecipe.difficulty) {
			case 0:
				tvDifficulty.setText(R.string.text_easy);
				break;
			case 1:
				tvDifficulty.setText(R.string.text_moderate);
				break;
			case 2:
				tvDifficulty.setText(R.string.text_hard);
				break;
			default:
				tvDifficulty.setText("—");
				break;
		}

		// Meal types not listed keep the layout's default image.
		switch (EnumConverters.intToMealType(mRecipe.mealType)) {
			case BREAKFAST:
				ivMeal.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_recipe_breakfast));
				break;

			case LUNCH:
				ivMeal.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_recipe_lunch));
				break;

			case DINNER:
				ivMeal.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_recipe_dinner));
				break;

			case SNACK:
				ivMeal.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_recipe_snack));
				break;

			default:
				break;
		}

		if (!TextUtils.isEmpty(mRecipe.name)) {
			tvName.setText(mRecipe.name);
		}
		rbRate.setRating((float) mRecipe.averageRating);

		if (!TextUtils.isEmpty(mRecipe.logo)) {
			KoinJavaComponent.<ImageLoader>get(ImageLoader.class).loadPlaceholder(mContext, mRecipe.logo, ivPhoto);
		}

		// Shown time is prep plus cook, e.g. 10 + 25 gives "35 mins"; a sum of 0 hides the view.
		if (mRecipe.prepTime + mRecipe.cookTime != 0) {
			tvTime.setText(String.format(
					Locale.getDefault(), "%d mins", mRecipe.prepTime + mRecipe.cookTime));
		} else {
			tvTime.setVisibility(View.GONE);
		}

		// With no ingredient list, both the ingredient count and the points keep their layout
		// defaults.
		if (mRecipe.ingredients != null) {
			// Only sizes above 1 use the plural, so 1 reads "1 Ingredient".
			tvIngredient.setText(String.format(Locale.getDefault(),
					mRecipe.ingredients.size() > 1 ? "%d Ingredients" : "%d Ingredient",
					mRecipe.ingredients.size()));

			double total = 0;
			for (RecipeIngredientType entry : mRecipe.ingredients) {
				// Foods are counted; a nested recipe is an entry of another kind.
				if (!(entry instanceof RecipeIngredientType.Food)) continue;
				Food ingredient = ((RecipeIngredientType.Food) entry).getFood();
				// Ratio stays 1 when either serving-size unit is empty or both units are equal.
				double amountRate = 1;
				if (!TextUtils.isEmpty(ingredient.amountServingSize)
						&& !TextUtils.isEmpty(ingredient.servingSize)
						&& !ingredient.amountServingSize.equals(ingredient.servingSize)) {
					amountRate = PointsCalculator.getServingSizeRatio(
							ingredient.amountServingSize, ingredient.servingSize);
				}
				// Each food adds its points scaled by amount over serving quantity and by the unit
				// ratio, e.g. 4 points, amount 150, servingQuantity 100, ratio 1 adds 6.
				total += PointsCalculator.getFoodPoints(
						ingredient, mUser.lossPlan) * (ingredient.amount / ingredient.servingQuantity) * amountRate;
			}

			// Converts the whole-recipe total to per serving, e.g. 12 over 4 servings gives 3;
			// servings of 0 leaves the total undivided.
			if (mRecipe.servings != 0) {
				total /= mRecipe.servings;
			}

			// The user's decimals preference decides how the number is formatted.
			tvPoints.setText(PointsCalculator.formatPoints(mUser.isUseDecimals, total));
		}
		ivBites.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_recipe_bites));

		// The posted event carries the Recipe, and the dialog closes right after posting.
		ViewClickHelper.setOnClick(layoutShareOnCommunity, o -> {
			EventBus.getDefault().post(new GlobalEvent.ShareOnCommunityEvent(mRecipe));
			dismiss();
		});

		// The callback gets whether WRITE_EXTERNAL_STORAGE was granted, which matters because the
		// card image is saved to storage before sharing.
		ViewClickHelper.setOnClickWithPermission(getActivity(), layoutShareOnSocial, granted -> {
			if (granted) {
				String subject = String.format(
						Locale.getDefault(), getString(R.string.share_recipe_subject), mRecipe.name, mRecipe.id);
				// Captures the card as currently drawn, so the photo appears only if loading has
				// finished.
				Bitmap bitmap = QMUIDrawableHelper.createBitmapFromView(shareContainer);
				// The link carries the Recipe id under rid, while the other binder uses sid for
				// SpoonacularRecipe ids.
				ShareEntity mShareEntity = ShareEntity.createNewInstance("Share Recipe",
						subject, "https://recipes.example/recipe?rid=" + mRecipe.id,
						MediaUtils.Companion.saveBitmapForSharing(mContext, bitmap, "recipe_share"));
				// Without a listener the entity is dropped, but the dialog still closes.
				if (onShareClickListener != null) {
					onShareClickListener.onShareClick(mShareEntity);
				}
				dismiss();
			} else {
				// On denial the dialog stays open so the user can try again.
				Toast.makeText(mContext, "Permission denied!", Toast.LENGTH_SHORT).show();
			}
		}, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
	}

	private void initSpoonacularRecipeData() {
		if (mSpoonaclarRecipe == null) return;

		// Reuses the difficulty slot to show servings with a serves icon.
		Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.vec_recipe_serves);
		tvDifficulty.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
		tvDifficulty.setText(String.format(Locale.getDefault(), "Serves %d", mSpoonaclarRecipe.servings));
		if (!TextUtils.isEmpty(mSpoonaclarRecipe.name)) {
			tvName.setText(mSpoonaclarRecipe.name);
		}

		// Hides the meal icon, unit label, message, bottom bar and per-serving note, and sets a
		// white background behind the points and menu.
		ivMeal.setVisibility(View.GONE);
		tvBites.setVisibility(View.GONE);
		tvMessage.setVisibility(View.GONE);
		bottomContainer.setVisibility(View.GONE);
		tvPerServing.setVisibility(View.GONE);
		bgBites.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
		llMenu.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
		// Sets the points text's top margin to 13 dp, converted to pixels; the cast expects
		// ConstraintLayout parameters.
		ConstraintLayout.MarginLayoutParams layoutParams
				= (ConstraintLayout.LayoutParams) tvPoints.getLayoutParams();
		layoutParams.topMargin = QMUIDisplayHelper.dp2px(mContext, 13);
		tvPoints.setLayoutParams(layoutParams);

		// Reads the user from UserManager again; calorie-based plans hide the whole points block.
		if (UserManager.getInstance().getUser().lossPlan.isCaloriesAble()) {
			ivBites.setVisibility(View.GONE);
			tvPoints.setVisibility(View.GONE);
			bgBites.setVisibility(View.GONE);
		}

		rbRate.setRating((float) mSpoonaclarRecipe.averageRating);
		if (!TextUtils.isEmpty(mSpoonaclarRecipe.logo)) {
			KoinJavaComponent.<ImageLoader>get(ImageLoader.class).loadPlaceholder(mContext, mSpoonaclarRecipe.logo, ivPhoto);
		}

		// Uses totalTime directly with "min", e.g. 40 shows "40 min"; 0 hides the view.
		if (mSpoonaclarRecipe.totalTime != 0) {
			tvTime.setText(String.format(Locale.getDefault(),
					"%d min", mSpoonaclarRecipe.totalTime));
		} else {
			tvTime.setVisibility(View.GONE);
		}

		// Only the count is shown, e.g. "7 ingr."; a null list keeps the layout text.
		if (mSpoonaclarRecipe.ingredients != null) {
			tvIngredient.setText(String.format(Locale.getDefault(),
					"%d ingr.", mSpoonaclarRecipe.ingredients.size()));
		}

		// Points come from PointsCalculator for the whole SpoonacularRecipe and are not divided by
		// servings here.
		double points = PointsCalculator.getRecipePoints(mSpoonaclarRecipe, mUser.lossPlan);
		ivBites.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vec_recipe_bites));
		tvPoints.setText(NumberFormatUtils.format(points, "", 0));

		// Same community flow as the Recipe binder, but the event carries the SpoonacularRecipe.
		ViewClickHelper.setOnClick(layoutShareOnCommunity, o -> {
			EventBus.getDefault().post(new GlobalEvent.ShareOnCommunityEvent(mSpoonaclarRecipe));
			dismiss();
		});

		ViewClickHelper.setOnClickWithPermission(getActivity(), layoutShareOnSocial, granted -> {
			if (granted) {
				// Uses its own subject string resource, filled with the recipe name and id.
				String subject = String.format(Locale.getDefault(),
						getString(R.string.share_spoonacular_recipe_subject), mSpoonaclarRecipe.name, mSpoonaclarRecipe.id);
				Bitmap bitmap = QMUIDrawableHelper.createBitmapFromView(shareContainer);
				ShareEntity mShareEntity = ShareEntity.createNewInstance("Share Recipe",
						subject, "https://recipes.example/recipe?sid=" + mSpoonaclarRecipe.id,
						MediaUtils.Companion.saveBitmapForSharing(mContext, bitmap, "recipe_share"));
				if (onShareClickListener != null) {
					onShareClickListener.onShareClick(mShareEntity);
				}
				dismiss();
			} else {
				Toast.makeText(mContext, "Permission denied!", Toast.LENGTH_SHORT).show();
			}
		}, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
	}

	/**
	 * Set by the host and read only when a social share is built; it may be null.
	 */
	private OnShareClickListener onShareClickListener;

	/**
	 * Must be set before the user taps the social button, or the built entity is dropped.
	 */
	public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
		this.onShareClickListener = onShareClickListener;
	}

	/**
	 * Receives the ShareEntity with its title, subject, link and saved image, so the host can
	 * perform the actual share.
	 */
	public interface OnShareClickListener {
		void onShareClick(ShareEntity entity);
	}

}
