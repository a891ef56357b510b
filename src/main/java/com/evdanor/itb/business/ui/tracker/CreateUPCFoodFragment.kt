/*
 * Builds a Food entry for a barcode from a nutrition form, then checks it and stores it through
 * CreateUPCFoodViewModel. initView looks up every view and must run before initClick, which uses
 * those views with !!. initClick creates food and wires the save button only after the user stream
 * emits. So validateInput never runs before food exists. On save, the required fields are checked,
 * and a dialog lets the user either save at once or grant camera permission and take a photo. A
 * successful capture comes back through onActivityResult to saveFood, which adds the optional
 * fields and derived point values before handing food to the view model.
 */
package com.evdanor.itb.business.ui.tracker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.CreateUPCFoodViewModel
import com.evdanor.itb.common.base.BaseFragment
import com.evdanor.itb.common.db.entities.Food
import androidx.lifecycle.distinctUntilChanged
import com.evdanor.itb.common.ext.io
import com.evdanor.itb.common.ext.toLiveData
import com.evdanor.itb.common.utils.FoodUtils
import com.evdanor.itb.widget.ExpandableLayout
import com.evdanor.itb.widget.RightEditLayout
import com.evdanor.itb.widget.ServingSizeOptionLayout
import com.google.android.gms.internal.play_billing.k0_2
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.qmuiteam.qmui.widget.QMUITopBar
import io.reactivex.BackpressureStrategy
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

open class CreateUPCFoodFragment : BaseFragment() {
    private val viewModel: CreateUPCFoodViewModel by viewModel()

    protected var topBar: QMUITopBar? = null
    private var upcText: TextView? = null
    protected var nameEdit: RightEditLayout? = null
    protected var brandEdit: RightEditLayout? = null
    protected var caloriesEdit: RightEditLayout? = null

    protected var totalFatEdit: RightEditLayout? = null
    protected var satFatEdit: RightEditLayout? = null
    protected var fatWarning: TextView? = null
    protected var carbsEdit: RightEditLayout? = null
    protected var fiberEdit: RightEditLayout? = null
    protected var sugarEdit: RightEditLayout? = null
    protected var carbsWarning: TextView? = null
    protected var proteinEdit: RightEditLayout? = null

    protected var sodiumEdit: RightEditLayout? = null
    protected var cholesterolEdit: RightEditLayout? = null

    protected var servingExpand: ExpandableLayout? = null
    protected var servingOption: ServingSizeOptionLayout? = null
    protected var servingValue: TextView? = null

    protected var saveButton: Button? = null
    /**
     * Assigned in the user observer in initClick. Until then, any read throws, which is why the
     * save listener is attached only in that same observer.
     */
    protected lateinit var food: Food

    protected var photoUri: Uri? = null
    /**
     * The photo's file when one is being captured; onActivityResult prefers it over photoUri.
     */
    @JvmField
    protected var photoFile: File? = null
    protected var date: DateTime? = null
    /**
     * Shown in upcText only when the fragment has arguments.
     */
    @JvmField
    protected var barcode: String? = null

    /**
     * Registered in initClick. Fragments must register result launchers before they reach STARTED,
     * so initClick has to run during creation.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Only complete, consistent input reaches the photo dialog; a failed check leaves the user on
     * the form with focus on the faulty field.
     */
    private val saveClickListener = View.OnClickListener {
        if (validateInput()) {
            showMoreInfoDialog()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_create_food_upc

    override fun initClick() {
        topBar!!.setTitle(R.string.text_create_food)
        topBar!!.addLeftBackImageButton().setOnClickListener { u0() }
        val bundle = arguments
        // A denied permission does nothing, so in that case the food is not saved.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The camera writes the photo to photoFile, the path onActivityResult saves.
                photoFile = k0_2.d(requireContext())
                photoUri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", photoFile!!)
                // Request code 300 must match the check in onActivityResult, or the photo result
                // is ignored.
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri), 300)
            }
        }

        // distinctUntilChanged skips repeat emissions of an equal user. Each new user value still
        // replaces food with a fresh Food, dropping anything validateInput had already written
        // into it.
        viewModel.userRepository.observeUser()
            .io()
            .toLiveData(BackpressureStrategy.LATEST)
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { _ ->
                food = Food()
                if (bundle != null) {
                    upcText!!.text = barcode
                }
                saveButton!!.setOnClickListener(saveClickListener)
            }
    }

    override fun initView(view: View) {
        topBar = view.findViewById(R.id.topbar)
        upcText = view.findViewById(R.id.tv_food_upc)
        nameEdit = view.findViewById(R.id.rdl_food_name)
        brandEdit = view.findViewById(R.id.rdl_food_brand)
        caloriesEdit = view.findViewById(R.id.rdl_food_calories)
        totalFatEdit = view.findViewById(R.id.rdl_total_fat)
        satFatEdit = view.findViewById(R.id.rdl_sat_fat)
        fatWarning = view.findViewById(R.id.tv_warning_fat)
        carbsEdit = view.findViewById(R.id.rdl_food_carbs)
        fiberEdit = view.findViewById(R.id.rdl_food_fibers)
        sugarEdit = view.findViewById(R.id.rdl_food_sugar)
        carbsWarning = view.findViewById(R.id.tv_warning_carbs)
        proteinEdit = view.findViewById(R.id.rdl_food_protein)
        sodiumEdit = view.findViewById(R.id.rdl_food_sodium)
        cholesterolEdit = view.findViewById(R.id.rdl_food_cholesterol)
        servingExpand = view.findViewById(R.id.el_expand_serving)
        servingOption = view.findViewById(R.id.dol_content_serving)
        servingValue = view.findViewById(R.id.tv_serving_value)
        saveButton = view.findViewById(R.id.btn_food_save)
        (activity as QMUIFragmentActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        nameEdit!!.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        brandEdit!!.edtText.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        caloriesEdit!!.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        totalFatEdit!!.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        satFatEdit!!.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        carbsEdit!!.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        fiberEdit!!.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        sugarEdit!!.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        proteinEdit!!.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        sodiumEdit!!.edtText.imeOptions = EditorInfo.IME_ACTION_NEXT
        cholesterolEdit!!.edtText.setImeOptions(EditorInfo.IME_ACTION_DONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, imageData: Intent?) {
        super.onActivityResult(requestCode, resultCode, imageData)
        // A cancelled capture (resultCode not RESULT_OK) skips saveFood entirely, so choosing to
        // add a photo and then backing out saves nothing.
        if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                if (photoFile != null) {
                    saveFood(photoFile!!.absolutePath)
                } else if (photoUri != null) {
                    saveFood(photoUri!!.path)
                }
            }
        }
    }

    /**
     * Checks the fields in screen order and stops at the first problem, focusing that field and
     * returning false. Fields before the failure are already written into food. Brand, sodium and
     * cholesterol are not checked here; saveFood reads them later.
     */
    fun validateInput(): Boolean {
        food.name = nameEdit!!.text.toString().trim()
        if (TextUtils.isEmpty(food.name)) {
            // Food name is not set.
            nameEdit!!.setEditFocusable()
            return false
        }

        val caloriesText = caloriesEdit!!.text.toString().trim()
        if (TextUtils.isEmpty(caloriesText)) {
            // Food calories is not set.
            caloriesEdit!!.setEditFocusable()
            return false
        }
        food.calories = FoodUtils.parseNumber(caloriesText).toDouble()

        val totalFatText = totalFatEdit!!.text.toString()
        if (TextUtils.isEmpty(totalFatText)) {
            // Total fat is not set.
            totalFatEdit!!.setEditFocusable()
            return false
        }
        food.totalFat = FoodUtils.parseNumber(totalFatText).toDouble()

        val satFatText = satFatEdit!!.text.toString().trim()
        if (TextUtils.isEmpty(satFatText)) {
            // Sat fat is not set.
            satFatEdit!!.setEditFocusable()
            return false
        }
        food.satFat = FoodUtils.parseNumber(satFatText).toDouble()
        // For example, satFat 5 with totalFat 3 fails; the focus goes to total fat, not sat fat.
        if (food.satFat > food.totalFat) {
            // Sat fat is larger than total fat.
            totalFatEdit!!.setEditFocusable()
            showToastResource(R.string.warning_about_fat)
            return false
        }

        val carbsText = carbsEdit!!.text.toString().trim()
        if (TextUtils.isEmpty(carbsText)) {
            // Carbs is not set.
            carbsEdit!!.setEditFocusable()
            return false
        }
        food.carbs = FoodUtils.parseNumber(carbsText).toDouble()

        val fibersText = fiberEdit!!.text.toString().trim()
        if (TextUtils.isEmpty(fibersText)) {
            // Fiber is not set.
            fiberEdit!!.setEditFocusable()
            return false
        }
        food.fiber = FoodUtils.parseNumber(fibersText).toDouble()

        val sugarText = sugarEdit!!.text.toString().trim()
        if (TextUtils.isEmpty(sugarText)) {
            // sugar is not set.
            sugarEdit!!.setEditFocusable()
            return false
        }
        food.sugar = FoodUtils.parseNumber(sugarText).toDouble()

        // For example, fiber 4 plus sugar 10 is 14, which exceeds carbs of 12, so the check fails.
        if (food.fiber + food.sugar > food.carbs) {
            // (Fiber + sugar) is larger than total carbs.
            carbsEdit!!.setEditFocusable()
            showToastResource(R.string.warning_about_carbs)
            return false
        }

        val proteinText = proteinEdit!!.text.toString().trim()
        if (TextUtils.isEmpty(proteinText)) {
            // protein is not set.
            proteinEdit!!.setEditFocusable()
            return false
        }
        food.protein = FoodUtils.parseNumber(proteinText).toDouble()

        return true
    }

    /**
     * Expects validateInput to have passed, since the points below use fields that only it fills.
     * path is null when the user declines a photo.
     */
    protected fun saveFood(path: String?) {
        food.brand = brandEdit!!.text.toString().trim()
        val sodiumText = sodiumEdit!!.text.toString().trim()
        // An empty optional field leaves the value food already had.
        if (!sodiumText.isEmpty()) {
            food.sodium = FoodUtils.parseNumber(sodiumText).toDouble()
        }
        val cholesterolText = cholesterolEdit!!.text.toString().trim()
        if (!cholesterolText.isEmpty()) {
            food.cholesterol = FoodUtils.parseNumber(cholesterolText).toDouble()
        }

        // The sum is clamped at zero. For example, fat 24, calories 200 and fiber 6 give 2 + 4 −
        // 4/5 = 5.2, since fiber counts at most 4. Fat 0, calories 10 and fiber 10 give 0.2 − 0.8
        // = −0.6, which becomes 0.
        food.classicPoints = Math.max(
            0.0,
            food.totalFat / 12.0 + food.calories / 50.0 - Math.min(food.fiber, 4.0) / 5.0
        )
        // food.isAlcohol picks which plus-points formula runs; only the alcohol formula also takes
        // calories.
        if (!food.isAlcohol) {
            food.plusPoints = FoodUtils.calculatePlusPoints(
                food.protein,
                food.carbs,
                food.totalFat,
                food.fiber
            )
        } else {
            food.plusPoints = FoodUtils.calculateAlcoholPlusPoints(
                food.calories,
                food.protein,
                food.carbs,
                food.totalFat,
                food.fiber
            )
        }
        food.smartPoints = FoodUtils.calculateSmartPoints(
            food.calories,
            food.satFat,
            food.sugar,
            food.protein
        )
        food.flexPoints = FoodUtils.calculateSmartPoints(
            food.calories,
            food.satFat,
            food.sugar,
            food.protein
        )

        // Add food to tracker.
        viewModel.addFood(path, requireContext(), food)
            .toLiveData(BackpressureStrategy.LATEST)
            .observe(this) { showToastResource(R.string.food_add_success) }
    }

    /**
     * Both buttons end up in saveFood. No saves at once with no photo, while OK goes through
     * camera permission, capture and onActivityResult first.
     */
    private fun showMoreInfoDialog() {
        MaterialDialog(requireContext())
            .title(R.string.title_more_thing)
            .message(R.string.message_more_thing)
            .negativeButton(text = "No") { saveFood(null) }
            .positiveButton(R.string.sure_ok) { permissionLauncher.launch(Manifest.permission.CAMERA) }
            .show()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
