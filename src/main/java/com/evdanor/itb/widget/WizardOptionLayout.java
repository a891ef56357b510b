/*
 * Shows one step of a setup wizard, picked by the option attribute: gender radio buttons, a
 * day/month/year birthday picker, or two-wheel height and weight pickers with a unit radio group.
 * Each choice is reported to an OptionSelectedListener. Construction reads defaults from XML
 * attributes and then inflates only that one page, so the public setters and hideHeightUnitOption
 * act only on views of the inflated page. Height is stored in inches and weight in pounds as
 * decimal strings. Each unit branch splits that value into a whole part and a fraction for the
 * wheels, heightValueChanged and weightValueChanged convert the wheel values back, and the static
 * helpers let the anonymous listeners read and write the instance fields.
 */
package com.evdanor.itb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.util.AppUtils;

import com.evdanor.itb.common.db.enums.HeightUnit;
import com.evdanor.itb.common.db.enums.WeightUnit;
import com.evdanor.itb.common.utils.DateUtils;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;
import com.evdanor.itb.widget.wheel.WheelRecyclerView.OnSelectListener;

import java.util.Arrays;

import org.joda.time.DateTime;

public class WizardOptionLayout extends LinearLayout {

	/**
	 * Page to inflate, 0 to 3 as in the OPTION_ constants below; it also decides what
	 * defaultSelectClick reports. Any other value inflates nothing.
	 */
	private int currentOption = 0;

	private static final int OPTION_GENDER = 0;
	private static final int OPTION_BIRTHDAY = 1;
	private static final int OPTION_HEIGHT = 2;
	private static final int OPTION_WEIGHT = 3;

	private LayoutInflater mLayoutInflater;

	/**
	 * Tag of the gender radio button to check, which is also the numeric gender code that the
	 * handler stores and defaultSelectClick parses.
	 */
	private String defaultGender;
	/**
	 * English label sent by defaultSelectClick; it starts as "Female" to match the "0" code that
	 * method falls back to.
	 */
	private String genderName = "Female";

	/**
	 * Working birthday that every wheel change rewrites; init always replaces this initial value.
	 */
	private DateTime defaultBirthday = DateTime.parse("1979-01-01", DateUtils.isoDateFormat);

	/**
	 * Height in inches as a decimal string: the centimetre branch multiplies it by 2.54 and
	 * heightValueChanged converts every unit back to inches. Only the one-argument constructor
	 * keeps this value; init supplies "66.0" when the attribute is absent.
	 */
	private String defaultHeight = "65.0";
	/**
	 * Index into HeightUnit.values() and also the tag of the unit radio button to check.
	 */
	private int currentHeightUnit = 2;

	/**
	 * Weight in pounds as a decimal string; the kilogram branch divides it by 2.20462 and
	 * weightValueChanged converts every unit back to pounds.
	 */
	private String defaultWeight = "180.0";
	/**
	 * Index into WeightUnit.values(), reported to the listener as 0 pounds, 1 kilograms, 2 stones,
	 * and used as the unit radio button tag.
	 */
	private int currentWeightUnit = 0;

	/**
	 * May stay null; every notification checks it first.
	 */
	private OptionSelectedListener optionSelectedListener;

	/**
	 * Set only when the height page is inflated, so hideHeightUnitOption has nothing to hide on
	 * the other pages.
	 */
	private RadioGroup heightRadioGroup;


	/**
	 * Code-only construction reads no attributes, so the field initialisers stand and the gender
	 * page is inflated; defaultGender is null, so no button is checked.
	 */
	public WizardOptionLayout(Context context) {
		super(context);
		mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initInflaterView(currentOption);
		setOrientation(VERTICAL);
	}

	/**
	 * Both XML constructors go through init, so attribute defaults apply the same way to each.
	 */
	public WizardOptionLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public WizardOptionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public WizardOptionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs);
	}

	/**
	 * Reads every default before inflating, because each page's init method positions its views
	 * from these fields; inflating first would show the field initialisers instead.
	 */
	private void init(AttributeSet attrs) {

		mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WizardOptionLayout);
		// A missing option attribute means the gender page.
		currentOption = a.getInt(R.styleable.WizardOptionLayout_option, OPTION_GENDER);

		defaultGender = a.getString(R.styleable.WizardOptionLayout_default_gender);

		defaultHeight = a.getString(R.styleable.WizardOptionLayout_default_height);
		currentHeightUnit = a.getInt(R.styleable.WizardOptionLayout_default_height_unit, 2);

		defaultWeight = a.getString(R.styleable.WizardOptionLayout_default_weight);
		currentWeightUnit = a.getInt(R.styleable.WizardOptionLayout_default_weight_unit, 0);

		String birthday = a.getString(R.styleable.WizardOptionLayout_default_birth);

		// Released only after the last attribute is read; the TypedArray must not be used after
		// this.
		a.recycle();

		// getString returns null for an absent attribute and has already overwritten the field
		// initialiser, so a fixed default is put back here.
		if (defaultHeight == null) {
			defaultHeight = "66.0";
		}

		if (defaultWeight == null) {
			defaultWeight = "250.0";
		}

		// An empty or absent birthday falls back to a fixed date parsed with the same formatter as
		// setDefaultBirthday; a given value goes through Joda's general ISO parser instead.
		if (TextUtils.isEmpty(birthday)) {
			defaultBirthday = DateTime.parse("2000-06-15", DateUtils.isoDateFormat);
		} else {
			defaultBirthday = DateTime.parse(birthday);
		}

		initInflaterView(currentOption);
		setOrientation(VERTICAL);
	}

	/**
	 * Values matching no case leave the layout empty.
	 */
	private void initInflaterView(int option) {
		switch (option) {
			case OPTION_GENDER:
				initGenderView();
				break;
			case OPTION_BIRTHDAY:
				initBirthDayView();
				break;
			case OPTION_HEIGHT:
				initHeightView();
				break;
			case OPTION_WEIGHT:
				initWeightView();
				break;
		}
	}

	/**
	 * 初始化视图 : 基础信息-性别
	 */
	private void initGenderView() {
		// Inflates straight into this layout, so findViewById and findViewWithTag below search the
		// new page.
		mLayoutInflater.inflate(R.layout.wizard_option_gender, this, true);
		RadioGroup rgGenderParent = findViewById(R.id.rg_gender_parent);

		// Each branch stores the code and English name first, then sends the listener the same
		// code with a localized label. The codes do not follow the button order: male 1, female 0,
		// full-time nursing 2, part-time nursing 3.
		rgGenderParent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rb_gender_male) {
					setGenderCode(WizardOptionLayout.this, "1");
					setGenderName(WizardOptionLayout.this, "Male");
					if (listenerOf(WizardOptionLayout.this) != null)
						listenerOf(WizardOptionLayout.this).onGenderSelected(1, getResources().getString(R.string.option_male));
				} else if (checkedId == R.id.rb_gender_female) {
					setGenderCode(WizardOptionLayout.this, "0");
					setGenderName(WizardOptionLayout.this, "Female");
					if (listenerOf(WizardOptionLayout.this) != null)
						listenerOf(WizardOptionLayout.this).onGenderSelected(0, getResources().getString(R.string.option_female));
				} else if (checkedId == R.id.rb_gender_female_part_time) {
					setGenderCode(WizardOptionLayout.this, "3");
					setGenderName(WizardOptionLayout.this, "Female - Nursing (Part-time)");
					if (listenerOf(WizardOptionLayout.this) != null)
						listenerOf(WizardOptionLayout.this).onGenderSelected(3, getResources().getString(R.string.option_female_nursing_part_time));
				} else if (checkedId == R.id.rb_gender_female_full_time) {
					setGenderCode(WizardOptionLayout.this, "2");
					setGenderName(WizardOptionLayout.this, "Female - Nursing (Full-time)");
					if (listenerOf(WizardOptionLayout.this) != null)
						listenerOf(WizardOptionLayout.this).onGenderSelected(2, getResources().getString(R.string.option_female_nursing_full_time));
				}
			}
		});

		// The handler is registered before this check, so the preselection runs it; during
		// construction no listener can be set yet, so it only updates defaultGender and
		// genderName. A tag matching no button leaves the group unchecked.
		RadioButton radioButton = (RadioButton) findViewWithTag(defaultGender);
		if (radioButton != null) radioButton.setChecked(true);
	}

	/**
	 * 初始化视图 : 基础信息-生日
	 */
	private void initBirthDayView() {
		mLayoutInflater.inflate(R.layout.wizard_option_birth, this, true);
		WheelRecyclerView wrvBirthDay = findViewById(R.id.wrv_birth_day);
		WheelRecyclerView wrvBirthMonth = findViewById(R.id.wrv_birth_month);
		WheelRecyclerView wrvBirthYear = findViewById(R.id.wrv_birth_year);

		// Sizes the day wheel for the default month before the other wheels are set.
		resetDayPickerValue(wrvBirthDay);

		// setSelect takes a position from the first item, so month 1 to 12 becomes 0 to 11.
		wrvBirthMonth.setSelect(defaultBirthday.getMonthOfYear() - 1);

		// The year wheel ends 13 years before the current year; a later default year is shown at
		// that last year, while defaultBirthday keeps its own year until the wheel reports a
		// selection.
		int max = defaultBirthday.getYear();
		if (max > DateTime.now().getYear() - 13) {
			max = DateTime.now().getYear() - 13;
		}
		// setSelected is given the year value itself, unlike setSelect above, which is given a
		// position.
		wrvBirthYear.setMinValue(1900).setSelected(max).setMaxValue(DateTime.now().getYear() - 13).notifyDataChanged();

		// The day and year handlers treat the reported position as the value itself, while the
		// month handler adds 1; month and year also receive the day wheel so they can resize it to
		// the new month length.
		wrvBirthDay.setOnSelectListener(this::applyBirthDay);
		wrvBirthMonth.setOnSelectListener(new OnSelectListener() {
			@Override
			public void onSelect(int position, String text) {
				applyBirthMonth(wrvBirthDay, position, text);
			}
		});
		wrvBirthYear.setOnSelectListener(new OnSelectListener() {
			@Override
			public void onSelect(int position, String text) {
				applyBirthYear(wrvBirthDay, position, text);
			}
		});
	}

	/**
	 * 初始化视图 : 基础信息-身高
	 */
	private void initHeightView() {
		mLayoutInflater.inflate(R.layout.wizard_option_height, this, true);
		heightRadioGroup = findViewById(R.id.rg_height_type);

		// Checked before the listener is registered, so this first check neither rebuilds the
		// wheels nor notifies; the call at the end of this method builds them once.
		RadioButton radioButton = (RadioButton) findViewWithTag(String.valueOf(currentHeightUnit));
		if (radioButton != null) radioButton.setChecked(true);

		// A unit change rebuilds the wheels from the stored inches and reports the converted value
		// at once; unknown ids fall back to unit 0.
		heightRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
			if (checkedId == R.id.rb_height_pounds) {
				currentHeightUnit = 0;
			} else if (checkedId == R.id.rb_height_kilograms) {
				currentHeightUnit = 1;
			} else if (checkedId == R.id.rb_height_inches) {
				currentHeightUnit = 2;
			} else {
				currentHeightUnit = 0;
			}
			initWheelByHeightUnit(HeightUnit.values()[currentHeightUnit], true);
		});

		initWheelByHeightUnit(HeightUnit.values()[currentHeightUnit], false);
	}

	/**
	 * 初始化视图 : 基础信息-体重
	 */
	private void initWeightView() {
		mLayoutInflater.inflate(R.layout.wizard_option_weight, this, true);
		RadioGroup rgWeightType = findViewById(R.id.rg_weight_type);

		// As on the height page, the initial check happens before the handler exists, so it
		// neither rebuilds nor notifies.
		RadioButton radioButton = (RadioButton) findViewWithTag(String.valueOf(currentWeightUnit));
		if (radioButton != null) radioButton.setChecked(true);

		// Records the new unit, then rebuilds the wheels with notification, both through the
		// static helpers; ids outside the three known buttons fall back to pounds.
		rgWeightType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rb_weight_pounds) {
					setWeightUnitOf(WizardOptionLayout.this, 0);
				} else if (checkedId == R.id.rb_weight_kilograms) {
					setWeightUnitOf(WizardOptionLayout.this, 1);
				} else if (checkedId == R.id.rb_weight_stones) {
					setWeightUnitOf(WizardOptionLayout.this, 2);
				} else {
					setWeightUnitOf(WizardOptionLayout.this, 0);
				}
				refreshWeightWheels(WizardOptionLayout.this, WeightUnit.values()[weightUnitOf(WizardOptionLayout.this)]);
			}
		});

		initWheelByWeightUnit(WeightUnit.values()[currentWeightUnit], false);
	}

	/**
	 * 根据身高单位选项，初始化轮盘视图
	 *
	 * @param heightUnit {@link HeightUnit}
	 */
	private void initWheelByHeightUnit(HeightUnit heightUnit, boolean isNotify) {

		// All four wheels are looked up on each call, so this must run only while the height page
		// is inflated.
		WheelRecyclerView wrvHeightMain = findViewById(R.id.wrv_height_main);
		WheelRecyclerView wrvHeightMainUnit = findViewById(R.id.wrv_height_main_unit);
		WheelRecyclerView wrvHeightDecimal = findViewById(R.id.wrv_height_decimal);
		WheelRecyclerView wrvHeightDecimalUnit = findViewById(R.id.wrv_height_decimal_unit);

		double d = Double.parseDouble(defaultHeight);
		if (heightUnit == HeightUnit.CENTIMETERS) {

			double dh = d * 2.54;

			heightMain = (int) dh;
			// Math.round gives thousandths of a centimetre as a long; integer division by 100 and
			// % 10 then keep the tenths digit. For 65 in: 165.1 cm, 165100 / 100 = 1651, % 10 = 1,
			// so main 165 and decimal 1; for 66 in, 167.64 cm gives 1676 and decimal 6.
			heightDecimal = (int) (Math.round(dh * 1000) / 100 % 10);
			// A digit outside 1 to 9 is shown as 0.
			if (heightDecimal <= 0 || heightDecimal > 9) {
				heightDecimal = 0;
			}

			wrvHeightMain.setMaxValue(255).setMinValue(100).setSelected(heightMain).setUnit("").notifyDataChanged();
			wrvHeightMainUnit.setData(Arrays.asList("."));

			wrvHeightDecimal.setMinValue(0).setMaxValue(9).setUnit("").setSelected(heightDecimal).notifyDataChanged();
			wrvHeightDecimalUnit.setData(Arrays.asList("cm"));

		} else if (heightUnit == HeightUnit.FEET_AND_INCHES) {
			// The returned array is read as feet then inches, on wheels of 4 to 7 feet and 0 to 12
			// inches.
			double data[] = AppUtils.cmToFeetAndInches(d * 2.54);

			heightMain = (int) data[0];
			heightDecimal = (int) data[1];

			wrvHeightMain.setMaxValue(7).setMinValue(4).setUnit("").setSelected(heightMain).notifyDataChanged();
			wrvHeightMainUnit.setData(Arrays.asList("ft"));

			wrvHeightDecimal.setMaxValue(12).setMinValue(0).setSelected(heightDecimal).notifyDataChanged();
			wrvHeightDecimalUnit.setData(Arrays.asList("in"));

		} else if (heightUnit == HeightUnit.INCHES) {
			// Inches use rounding for the tenth. For example 65.96 gives main 65 and round(9.6) =
			// 10, which carries into the main value as 66 and 0.
			heightMain = (int) d;
			heightDecimal = (int) Math.round((d - heightMain) * 10);
			if (heightDecimal == 10) {
				heightMain++;
				heightDecimal = 0;
			}
			// Same guard as in the centimetre branch.
			if (heightDecimal <= 0 || heightDecimal > 9) {
				heightDecimal = 0;
			}

			// Values outside 41 to 90 are not clamped to the nearer end but reset to 40, the wheel
			// minimum, so 95.0 in shows as 40.0.
			if (heightMain <= 40 || heightMain > 90) {
				heightMain = 40;
			}

			wrvHeightMain.setMaxValue(90).setMinValue(40).setSelected(heightMain).setUnit("").notifyDataChanged();
			wrvHeightMainUnit.setData(Arrays.asList("."));

			wrvHeightDecimal.setMaxValue(9).setMinValue(0).setUnit("").setSelected(heightDecimal).notifyDataChanged();
			wrvHeightDecimalUnit.setData(Arrays.asList("in"));

		}


		// Wheel handlers store the position as the value, then notify with isApply true, which
		// writes the result back into defaultHeight. They capture heightUnit, so after a unit
		// change this method must run again to set handlers for the new unit.
		wrvHeightMain.setOnSelectListener(new OnSelectListener() {
			@Override
			public void onSelect(int position, String text) {
				setHeightMain(WizardOptionLayout.this, position);
				notifyHeightChanged(WizardOptionLayout.this, heightUnit);
			}
		});
		wrvHeightDecimal.setOnSelectListener(new OnSelectListener() {
			@Override
			public void onSelect(int position, String text) {
				setHeightDecimal(WizardOptionLayout.this, position);
				notifyHeightChanged(WizardOptionLayout.this, heightUnit);
			}
		});

		// Passed true only by the unit radio handler. isApply false reports the converted value
		// but leaves defaultHeight alone, so switching units back and forth keeps converting from
		// the same inches instead of piling up rounding.
		if (isNotify) {
			heightValueChanged(heightUnit, false);
		}

	}

	/**
	 * 根据体重单位选项，初始轮盘视图
	 *
	 * @param weightUnit {@link WeightUnit}
	 */
	private void initWheelByWeightUnit(WeightUnit weightUnit, boolean isNotify) {

		// Like the height wheels, these exist only while the weight page is inflated.
		WheelRecyclerView wrvWeightMain = findViewById(R.id.wrv_weight_main);
		WheelRecyclerView wrvWeightMainUnit = findViewById(R.id.wrv_weight_main_unit);
		WheelRecyclerView wrvWeightDecimal = findViewById(R.id.wrv_weight_decimal);
		WheelRecyclerView wrvWeightDecimalUnit = findViewById(R.id.wrv_weight_decimal_unit);

		double weight = Double.parseDouble(defaultWeight);
		if (weightUnit == WeightUnit.STONES) {

			// Read as stones then pounds, on wheels of 5 to 58 stone and 0 to 14 pounds.
			double data[] = AppUtils.splitStonesAndPounds(weight);

			weightFirst = (int) data[0];
			if (weightFirst <= 0) {
				weightFirst = 0;
			}

			weightSecond = (int) data[1];
			// The pound part becomes 0 for a non-positive value and also whenever the stored
			// weight is exactly 180.
			if (weightSecond <= 0 || weight == 180) {
				weightSecond = 0;
			}

			wrvWeightMain.setMaxValue(58).setMinValue(5).setUnit("").setSelected(weightFirst).notifyDataChanged();
			wrvWeightDecimal.setMaxValue(14).setMinValue(0).setUnit("").setSelected(weightSecond).notifyDataChanged();
			wrvWeightMainUnit.setData(Arrays.asList("st"));
			wrvWeightDecimalUnit.setData(Arrays.asList("lbs"));

		} else if (weightUnit == WeightUnit.KILOGRAMS) {

			// Converts pounds to kilograms and rounds the tenth: 250 lb is about 113.398 kg, so
			// main 113 and round(3.98) = 4.
			double dk = weight / 2.20462;
			weightFirst = (int) dk;
			weightSecond = (int) Math.round((dk - weightFirst) * 10);
			if (weightSecond <= 0 || weight == 180) {
				weightSecond = 0;
			}

			// Kilogram values of 25 or below, and a stored weight of exactly 180, show 80 kg.
			if (weightFirst <= 25 || weight == 180) {
				weightFirst = 80;
			}

			wrvWeightMain.setMaxValue(370).
					setMinValue(25)
					.setSelected(weightFirst)
					.setUnit("").notifyDataChanged();
			wrvWeightDecimal.setMaxValue(9).setMinValue(0).setSelected(weightSecond).setUnit("").notifyDataChanged();
			wrvWeightMainUnit.setData(Arrays.asList("."));
			wrvWeightDecimalUnit.setData(Arrays.asList("kg"));

		} else if (weightUnit == WeightUnit.POUNDS) {

			// 250.0 lb gives 250 and 0; a main value of 50 lb or below is shown as 180 instead.
			weightFirst = (int) weight;
			weightSecond = (int) Math.round((weight - weightFirst) * 10);

			if (weightFirst <= 50) {
				weightFirst = 180;
			}

			wrvWeightMain.setMaxValue(800).setMinValue(50).setSelected(weightFirst).setUnit("").notifyDataChanged();
			wrvWeightDecimal.setMaxValue(9).setMinValue(0).setUnit("").setSelected(weightSecond).notifyDataChanged();
			wrvWeightMainUnit.setData(Arrays.asList("."));
			wrvWeightDecimalUnit.setData(Arrays.asList("lbs"));

		}


		// As for height, handlers store the position as the value and write the converted result
		// back through notifyWeightChanged, bound to this weightUnit.
		wrvWeightMain.setOnSelectListener(new OnSelectListener() {
			@Override
			public void onSelect(int position, String text) {
				setWeightFirst(WizardOptionLayout.this, position);
				notifyWeightChanged(WizardOptionLayout.this, weightUnit);
			}
		});
		wrvWeightDecimal.setOnSelectListener(new OnSelectListener() {
			@Override
			public void onSelect(int position, String text) {
				setWeightSecond(WizardOptionLayout.this, position);
				notifyWeightChanged(WizardOptionLayout.this, weightUnit);
			}
		});

		// Reports without writing back, for the same reason as the height wheels.
		if (isNotify) {
			weightValueChanged(weightUnit, false);
		}


	}

	/**
	 * Follows radio changes, since the weight handler updates the field through setWeightUnitOf.
	 */
	public int getCurrentWeightUnit() {
		return currentWeightUnit;
	}

	/**
	 * 调用方式：隐藏身高选项，使用外部选项
	 */
	public void hideHeightUnitOption() {
		// Does nothing unless the height page has been inflated.
		if (heightRadioGroup != null) {
			heightRadioGroup.setVisibility(View.GONE);
		}
	}

	/**
	 * Checking the tagged button runs the weight radio handler, which rebuilds and notifies, only
	 * if the check state changes; if that button was already checked only the field changes.
	 */
	public void setCurrentWeightUnit(int currentWeightUnit) {
		this.currentWeightUnit = currentWeightUnit;
		RadioButton radioButton = (RadioButton) findViewWithTag(String.valueOf(currentWeightUnit));
		if (radioButton != null) radioButton.setChecked(true);
	}

	/**
	 * 调用方式：初始化页面后，按用户选择情况，设置默认选项
	 */
	public void setDefaultGender(String defaultGender) {
		// Checking the button runs the gender handler, which stores the code and English name and
		// notifies the listener.
		this.defaultGender = defaultGender;
		RadioButton radioButton = (RadioButton) findViewWithTag(defaultGender);
		if (radioButton != null) radioButton.setChecked(true);
	}

	public void setDefaultBirthday(String birthday) {
		// Uses the same formatter as the fallback in init, and records the day so
		// resetDayPickerValue can clamp it when the month is shorter.
		this.defaultBirthday = DateTime.parse(birthday, DateUtils.isoDateFormat);
		dayBirth = defaultBirthday.getDayOfMonth();

		// Looks up the birthday wheels, so the birthday page must be the inflated one.
		WheelRecyclerView wrvBirthDay = findViewById(R.id.wrv_birth_day);
		WheelRecyclerView wrvBirthMonth = findViewById(R.id.wrv_birth_month);
		WheelRecyclerView wrvBirthYear = findViewById(R.id.wrv_birth_year);

		resetDayPickerValue(wrvBirthDay);

		wrvBirthMonth.setSelect(defaultBirthday.getMonthOfYear() - 1);
		// The year wheel takes a position counted from its minimum, so a year 50 above the minimum
		// sits at position 50.
		wrvBirthYear.setSelect(defaultBirthday.getYear() - wrvBirthYear.getMinValue());
	}

	/**
	 * 调用方式：初始化页面后，按用户选择情况，设置默认选项
	 */
	public void setDefaultHeight(String defaultHeight, int currentHeightUnit) {
		// Both fields are set before the button is checked, so if the check fires the unit handler
		// its rebuild already uses the new value; the final call then rebuilds without notifying.
		this.defaultHeight = defaultHeight;
		this.currentHeightUnit = currentHeightUnit;
		RadioButton radioButton = (RadioButton) findViewWithTag(String.valueOf(currentHeightUnit));
		if (radioButton != null) radioButton.setChecked(true);
		initWheelByHeightUnit(HeightUnit.values()[this.currentHeightUnit], false);
	}

	/**
	 * 调用方式：初始化页面后，按用户选择情况，设置默认选项
	 */
	public void setDefaultWeight(String defaultWeight, int currentWeightUnit) {
		// Same order as setDefaultHeight: fields first, so a fired unit handler sees the new
		// weight.
		this.defaultWeight = defaultWeight;
		this.currentWeightUnit = currentWeightUnit;
		RadioButton radioButton = (RadioButton) findViewWithTag(String.valueOf(currentWeightUnit));
		if (radioButton != null) radioButton.setChecked(true);
		initWheelByWeightUnit(WeightUnit.values()[this.currentWeightUnit], false);
	}

	/**
	 * Last chosen day of month, used by resetDayPickerValue to clamp when a shorter month is
	 * picked; it stays 0 until a day is picked or setDefaultBirthday runs.
	 */
	private int dayBirth;

	/**
	 * The day wheel only offers 1 to the current month's length, so the position fits
	 * withDayOfMonth.
	 */
	private void applyBirthDay(int position, String text) {
		dayBirth = position;
		defaultBirthday = defaultBirthday.withDayOfMonth(position);
		if (optionSelectedListener != null) {
			optionSelectedListener.onBirthdaySelected(defaultBirthday);
		}
	}

	/**
	 * The year can change February's length, so the day wheel is resized before notifying.
	 */
	private void applyBirthYear(WheelRecyclerView wrvBirthDay, int position, String text) {
		defaultBirthday = defaultBirthday.withYear(position);
		resetDayPickerValue(wrvBirthDay);
		if (optionSelectedListener != null) {
			optionSelectedListener.onBirthdaySelected(defaultBirthday);
		}
	}

	/**
	 * Joda's withMonthOfYear moves an invalid day to the month's last day, so 31 January moved to
	 * February becomes the 28th or 29th before the day wheel is resized.
	 */
	private void applyBirthMonth(WheelRecyclerView wrvBirthDay, int position, String text) {
		defaultBirthday = defaultBirthday.withMonthOfYear(position + 1);
		resetDayPickerValue(wrvBirthDay);
		if (optionSelectedListener != null) {
			optionSelectedListener.onBirthdaySelected(defaultBirthday);
		}
	}

	// Rebuilds the day wheel when the month length changed, otherwise only moves the selection
	private void resetDayPickerValue(WheelRecyclerView wrvBirthDay) {
		// The day wheel pads both ends with offset blank items, so a month needs maxDays plus
		// twice the offset items: with an offset of 2, a 30-day month has 34.
		int maxDays = defaultBirthday.dayOfMonth().getMaximumValue();
		// A different count means a different month length, so the wheel is rebuilt with a new
		// range. From 31 January to a 28-day February, the count changes, dayBirth 31 is clamped
		// to 28 and the 28th is selected.
		if (wrvBirthDay.getAdapter().getItemCount() != maxDays + wrvBirthDay.getOffset() * 2) {
			if (dayBirth > maxDays) {
				dayBirth = maxDays;
				defaultBirthday = defaultBirthday.withDayOfMonth(maxDays);
			}
			wrvBirthDay.setMinValue(1)
					.setMaxValue(maxDays)
					.setSelected(defaultBirthday.getDayOfMonth())
					.notifyDataChanged();
		} else {
			// Same length: only the selection moves, as a position counted from the wheel minimum.
			wrvBirthDay.setSelect(defaultBirthday.getDayOfMonth() - wrvBirthDay.getMinValue());
		}
	}

	/**
	 * Reports the current page's value without waiting for a user change, for a caller that
	 * accepts the defaults.
	 */
	public void defaultSelectClick() {
		switch (currentOption) {
			case OPTION_GENDER:
				// Without a default, gender "0" is checked; genderName keeps its last value,
				// "Female" unless a button changed it.
				if (TextUtils.isEmpty(defaultGender)) {
					defaultGender = "0";
				}
				RadioButton radioButton = (RadioButton) findViewWithTag(defaultGender);
				if (radioButton != null) radioButton.setChecked(true);
				if (optionSelectedListener != null) {
					// Unlike the radio handler, this sends the English name rather than a
					// localized string, and the code must be numeric for parseInt.
					optionSelectedListener.onGenderSelected(Integer.parseInt(defaultGender), genderName);
				}
				break;
			case OPTION_BIRTHDAY:
				if (optionSelectedListener != null) {
					optionSelectedListener.onBirthdaySelected(defaultBirthday);
				}
				break;
			case OPTION_HEIGHT:
				// isApply true makes the reported value the new stored default.
				heightValueChanged(HeightUnit.values()[currentHeightUnit], true);
				break;
			case OPTION_WEIGHT:
				weightValueChanged(WeightUnit.values()[currentWeightUnit], true);
				break;
		}
	}

	/**
	 * Whole and fractional wheel values in the current unit; the unit branches seed them and the
	 * wheel handlers update them through the static setters.
	 */
	private int heightMain;
	private int heightDecimal;

	private int weightFirst;
	private int weightSecond;

	/**
	 * Converts wheel values back to pounds: pounds use tenths, kilograms are multiplied by
	 * 2.20462, and stones give 14 per stone plus pounds. 12 st 6 lb gives (12 + 6/14) * 14 = 174;
	 * 80.0 kg gives about 176.37 lb. A unit outside the three reports 0.
	 */
	private void weightValueChanged(WeightUnit weightUnit, boolean isApply) {
		double finalWeight = 0.0;
		if (weightUnit == WeightUnit.POUNDS) {
			finalWeight = weightFirst + weightSecond / 10f;
		} else if (weightUnit == WeightUnit.KILOGRAMS) {
			finalWeight = (weightFirst + weightSecond / 10f) * 2.20462;
		} else if (weightUnit == WeightUnit.STONES) {
			finalWeight = (weightFirst + weightSecond / 14d) * 14;
		}

		if (isApply) {
			// Only applied changes are written back, so unit switches do not change the stored
			// value.
			defaultWeight = String.valueOf(finalWeight);
		}

		String finalWeightText = AppUtils.formatWeightWithUnit(finalWeight, weightUnit);

		if (optionSelectedListener != null) {
			// The listener gets the stored unit index, the value in pounds and the text formatted
			// for the chosen unit.
			optionSelectedListener.onWeightSelected(currentWeightUnit, finalWeight, finalWeightText);
		}
	}

	/**
	 * Converts wheel values back to inches: inches use tenths, centimetres are divided by 2.54,
	 * and feet give 12 per foot plus inches. 165.1 cm gives about 65.0 in; 5 ft 6 in gives 12 * (5
	 * + 6/12) = 66.
	 */
	private void heightValueChanged(HeightUnit heightUnit, boolean isApply) {
		double finalHeight = 0;
		if (heightUnit == HeightUnit.INCHES) {
			finalHeight = heightMain + heightDecimal / 10f;
		} else if (heightUnit == HeightUnit.CENTIMETERS) {
			finalHeight = (heightMain + heightDecimal / 10f) / 2.54;
		} else if (heightUnit == HeightUnit.FEET_AND_INCHES) {
			finalHeight = 12 * (heightMain + heightDecimal / 12d);
		}

		String finalHeightText = AppUtils.formatHeight(finalHeight, heightUnit);
		if (isApply) {
			defaultHeight = String.valueOf(finalHeight);
		}
		if (optionSelectedListener != null) {
			optionSelectedListener.onHeightSelected(currentHeightUnit, finalHeight, finalHeightText);
		}
	}

	/**
	 * Only stores the listener; selections made before this call, including those during
	 * construction, are not sent to it.
	 */
	public void setOptionSelectedListener(OptionSelectedListener optionSelectedListener) {
		this.optionSelectedListener = optionSelectedListener;
	}

	/**
	 * One callback per page; units arrive as the stored indexes, heights in inches and weights in
	 * pounds.
	 */
	public interface OptionSelectedListener {

		/**
		 * Selected gender
		 */
		void onGenderSelected(int position, String text);

		/**
		 * Selected birthday
		 */
		void onBirthdaySelected(DateTime currentDate);

		/**
		 * Selected weight
		 *
		 * @param weightUnit 0: pounds, 1: kilograms, 2: stones
		 */
		void onWeightSelected(int weightUnit, double weight, String weightText);

		/**
		 * Selected height
		 */
		void onHeightSelected(int heightUint, double height, String heightText);

	}

	/**
	 * Empty implementation, so a caller can override only the callbacks it needs.
	 */
	public static class SimpleOptionSelected implements OptionSelectedListener {
		@Override
		public void onGenderSelected(int position, String text) {
		}

		@Override
		public void onBirthdaySelected(DateTime currentDate) {
		}

		@Override
		public void onWeightSelected(int weightUnit, double weight, String weightText) {
		}

		@Override
		public void onHeightSelected(int heightUint, double height, String heightText) {
		}
	}


	/**
	 * Static accessors that the anonymous listeners call with the layout instance; each one only
	 * writes a field, reads one or forwards to a private method.
	 */
	public static void setHeightDecimal(WizardOptionLayout wizardOptionLayout, int heightDecimal) {
		wizardOptionLayout.heightDecimal = heightDecimal;
	}

	public static void setHeightMain(WizardOptionLayout wizardOptionLayout, int heightMain) {
		wizardOptionLayout.heightMain = heightMain;
	}

	public static void setWeightFirst(WizardOptionLayout wizardOptionLayout, int weightFirst) {
		wizardOptionLayout.weightFirst = weightFirst;
	}

	public static void setWeightSecond(WizardOptionLayout wizardOptionLayout, int weightSecond) {
		wizardOptionLayout.weightSecond = weightSecond;
	}

	/**
	 * isApply true, so the new value also becomes the stored default.
	 */
	public static void notifyHeightChanged(WizardOptionLayout wizardOptionLayout, HeightUnit heightUnit) {
		wizardOptionLayout.heightValueChanged(heightUnit, true);
	}

	public static void notifyWeightChanged(WizardOptionLayout wizardOptionLayout, WeightUnit weightUnit) {
		wizardOptionLayout.weightValueChanged(weightUnit, true);
	}

	public static void setGenderCode(WizardOptionLayout wizardOptionLayout, String genderCode) {
		wizardOptionLayout.defaultGender = genderCode;
	}

	public static void setGenderName(WizardOptionLayout wizardOptionLayout, String genderName) {
		wizardOptionLayout.genderName = genderName;
	}

	public static OptionSelectedListener listenerOf(WizardOptionLayout wizardOptionLayout) {
		return wizardOptionLayout.optionSelectedListener;
	}

	/**
	 * Sets the unit field only; refreshWeightWheels then rebuilds the wheels for it.
	 */
	public static void setWeightUnitOf(WizardOptionLayout wizardOptionLayout, int currentWeightUnit) {
		wizardOptionLayout.currentWeightUnit = currentWeightUnit;
	}

	public static int weightUnitOf(WizardOptionLayout wizardOptionLayout) {
		return wizardOptionLayout.currentWeightUnit;
	}

	/**
	 * Rebuilds with isNotify true, so the converted value is reported at once.
	 */
	public static void refreshWeightWheels(WizardOptionLayout wizardOptionLayout, WeightUnit weightUnit) {
		wizardOptionLayout.initWheelByWeightUnit(weightUnit, true);
	}

	/**
	 * Forwards to the private birthday handlers, with the same position rules.
	 */
	public static void selectBirthDay(WizardOptionLayout wizardOptionLayout, int position, String text) {
		wizardOptionLayout.applyBirthDay(position, text);
	}

	public static void selectBirthYear(WizardOptionLayout wizardOptionLayout, WheelRecyclerView wheelRecyclerView, int position, String s) {
		wizardOptionLayout.applyBirthYear(wheelRecyclerView, position, s);
	}


	public static void selectBirthMonth(WizardOptionLayout wizardOptionLayout, WheelRecyclerView wheelRecyclerView, int position, String s) {
		wizardOptionLayout.applyBirthMonth(wheelRecyclerView, position, s);
	}

}
