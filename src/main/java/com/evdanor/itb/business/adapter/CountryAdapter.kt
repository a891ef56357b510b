/*
 * Builds a fixed, in-memory list of 242 Country entries and binds them, one row at a time, into
 * item views through a generated binding class. Each entry is four Android resource ids, one
 * drawable and three strings, captured at construction; no text is resolved until a row is bound.
 * The init block fills items in a fixed sequence that becomes the row order, and bindItem reads
 * back the entry at the requested position and resolves its ids against the current resources each
 * time. Within this class, items is written only in init and read only in bindItem; context is
 * kept solely for the string lookup in bindItem.
 */
package com.evdanor.itb.business.adapter

import android.content.Context

import com.evdanor.itb.business.R
import com.evdanor.itb.business.bean.Country
import com.evdanor.itb.business.databinding.CountryItemBinding
import com.evdanor.itb.common.adapter.BaseBindingAdapter
import com.evdanor.itb.common.adapter.BaseBindingViewHolder

class CountryAdapter(@JvmField val context: Context) : BaseBindingAdapter<CountryItemBinding, Country>() {
    /**
     * Kotlin runs the superclass constructor first, then this class's property initialisers, then
     * this block. So whatever value the base class gives items during its own construction is
     * replaced here, and any list the base constructor set up is discarded. The list is filled
     * before the constructor returns, so no caller holds the adapter yet and no change
     * notification is issued for these additions.
     */
    init {
        // A fresh ArrayList must be assigned before the first add. Each add below appends to this
        // exact object, so the list's size after init equals the number of add calls, 242.
        items = ArrayList<Country>()

        // Every entry passes its four resource ids in the same argument order: the flag drawable,
        // then the strings whose keys end in _code, _number and _name. Country's constructor binds
        // them by argument position, not by resource name, so swapping two arguments on one line
        // changes only that row. This first call lands at index 0, the row shown at position 0.
        items.add(Country(R.drawable.flag_afghanistan, R.string.country_afghanistan_code, R.string.country_afghanistan_number, R.string.country_afghanistan_name))
        items.add(Country(R.drawable.flag_albania, R.string.country_albania_code, R.string.country_albania_number, R.string.country_albania_name))
        items.add(Country(R.drawable.flag_algeria, R.string.country_algeria_code, R.string.country_algeria_number, R.string.country_algeria_name))
        items.add(Country(R.drawable.flag_andorra, R.string.country_andorra_code, R.string.country_andorra_number, R.string.country_andorra_name))
        items.add(Country(R.drawable.flag_angola, R.string.country_angola_code, R.string.country_angola_number, R.string.country_angola_name))
        items.add(Country(R.drawable.flag_anguilla, R.string.country_anguilla_code, R.string.country_anguilla_number, R.string.country_anguilla_name))
        items.add(Country(R.drawable.flag_antarctica, R.string.country_antarctica_code, R.string.country_antarctica_number, R.string.country_antarctica_name))
        items.add(Country(R.drawable.flag_antigua_and_barbuda, R.string.country_antigua_and_barbuda_code, R.string.country_antigua_and_barbuda_number, R.string.country_antigua_and_barbuda_name))
        items.add(Country(R.drawable.flag_argentina, R.string.country_argentina_code, R.string.country_argentina_number, R.string.country_argentina_name))
        items.add(Country(R.drawable.flag_armenia, R.string.country_armenia_code, R.string.country_armenia_number, R.string.country_armenia_name))
        items.add(Country(R.drawable.flag_aruba, R.string.country_aruba_code, R.string.country_aruba_number, R.string.country_aruba_name))
        items.add(Country(R.drawable.flag_australia, R.string.country_australia_code, R.string.country_australia_number, R.string.country_australia_name))
        items.add(Country(R.drawable.flag_austria, R.string.country_austria_code, R.string.country_austria_number, R.string.country_austria_name))
        items.add(Country(R.drawable.flag_azerbaijan, R.string.country_azerbaijan_code, R.string.country_azerbaijan_number, R.string.country_azerbaijan_name))
        items.add(Country(R.drawable.flag_bahamas, R.string.country_bahamas_code, R.string.country_bahamas_number, R.string.country_bahamas_name))
        items.add(Country(R.drawable.flag_bahrain, R.string.country_bahrain_code, R.string.country_bahrain_number, R.string.country_bahrain_name))
        items.add(Country(R.drawable.flag_bangladesh, R.string.country_bangladesh_code, R.string.country_bangladesh_number, R.string.country_bangladesh_name))
        items.add(Country(R.drawable.flag_barbados, R.string.country_barbados_code, R.string.country_barbados_number, R.string.country_barbados_name))
        items.add(Country(R.drawable.flag_belarus, R.string.country_belarus_code, R.string.country_belarus_number, R.string.country_belarus_name))
        items.add(Country(R.drawable.flag_belgium, R.string.country_belgium_code, R.string.country_belgium_number, R.string.country_belgium_name))
        items.add(Country(R.drawable.flag_belize, R.string.country_belize_code, R.string.country_belize_number, R.string.country_belize_name))
        items.add(Country(R.drawable.flag_benin, R.string.country_benin_code, R.string.country_benin_number, R.string.country_benin_name))
        items.add(Country(R.drawable.flag_bermuda, R.string.country_bermuda_code, R.string.country_bermuda_number, R.string.country_bermuda_name))
        items.add(Country(R.drawable.flag_bhutan, R.string.country_bhutan_code, R.string.country_bhutan_number, R.string.country_bhutan_name))
        items.add(Country(R.drawable.flag_bolivia, R.string.country_bolivia_code, R.string.country_bolivia_number, R.string.country_bolivia_name))
        // The drawable and string keys need not share a stem; here the drawable is flag_bosnia
        // while the strings use bosnia_and_herzegovina. Nothing links them but their place on this
        // line, so renaming a resource means editing only this call, and a missing key fails at
        // compile time because R fields are generated.
        items.add(Country(R.drawable.flag_bosnia, R.string.country_bosnia_and_herzegovina_code, R.string.country_bosnia_and_herzegovina_number, R.string.country_bosnia_and_herzegovina_name))
        items.add(Country(R.drawable.flag_botswana, R.string.country_botswana_code, R.string.country_botswana_number, R.string.country_botswana_name))
        items.add(Country(R.drawable.flag_brazil, R.string.country_brazil_code, R.string.country_brazil_number, R.string.country_brazil_name))
        items.add(Country(R.drawable.flag_british_virgin_islands, R.string.country_british_virgin_islands_code, R.string.country_british_virgin_islands_number, R.string.country_british_virgin_islands_name))
        items.add(Country(R.drawable.flag_brunei, R.string.country_brunei_darussalam_code, R.string.country_brunei_darussalam_number, R.string.country_brunei_darussalam_name))
        items.add(Country(R.drawable.flag_bulgaria, R.string.country_bulgaria_code, R.string.country_bulgaria_number, R.string.country_bulgaria_name))
        items.add(Country(R.drawable.flag_burkina_faso, R.string.country_burkina_faso_code, R.string.country_burkina_faso_number, R.string.country_burkina_faso_name))
        items.add(Country(R.drawable.flag_burundi, R.string.country_burundi_code, R.string.country_burundi_number, R.string.country_burundi_name))
        items.add(Country(R.drawable.flag_cambodia, R.string.country_cambodia_code, R.string.country_cambodia_number, R.string.country_cambodia_name))
        items.add(Country(R.drawable.flag_cameroon, R.string.country_cameroon_code, R.string.country_cameroon_number, R.string.country_cameroon_name))
        // For the calls from the first one down to the last call before the blank line, the row
        // position equals this call's offset from the first call. This is the twenty-first call
        // after the Bangladesh entry's block start; counted from the Afghanistan entry it is the
        // thirty-sixth call, so it lands at position 35 and bindItem with position 35 reads it.
        items.add(Country(R.drawable.flag_canada, R.string.country_canada_code, R.string.country_canada_number, R.string.country_canada_name))
        items.add(Country(R.drawable.flag_cape_verde, R.string.country_cape_verde_code, R.string.country_cape_verde_number, R.string.country_cape_verde_name))
        items.add(Country(R.drawable.flag_cayman_islands, R.string.country_cayman_islands_code, R.string.country_cayman_islands_number, R.string.country_cayman_islands_name))
        items.add(Country(R.drawable.flag_central_african_republic, R.string.country_central_african_republic_code, R.string.country_central_african_republic_number, R.string.country_central_african_republic_name))
        items.add(Country(R.drawable.flag_chad, R.string.country_chad_code, R.string.country_chad_number, R.string.country_chad_name))
        items.add(Country(R.drawable.flag_chile, R.string.country_chile_code, R.string.country_chile_number, R.string.country_chile_name))
        items.add(Country(R.drawable.flag_china, R.string.country_china_code, R.string.country_china_number, R.string.country_china_name))
        items.add(Country(R.drawable.flag_christmas_island, R.string.country_christmas_island_code, R.string.country_christmas_island_number, R.string.country_christmas_island_name))
        items.add(Country(R.drawable.flag_cocos, R.string.country_cocos_keeling_islands_code, R.string.country_cocos_keeling_islands_number, R.string.country_cocos_keeling_islands_name))
        items.add(Country(R.drawable.flag_colombia, R.string.country_colombia_code, R.string.country_colombia_number, R.string.country_colombia_name))
        items.add(Country(R.drawable.flag_comoros, R.string.country_comoros_code, R.string.country_comoros_number, R.string.country_comoros_name))
        // Two neighbouring entries pair differently named resources: this one uses the
        // flag_republic_of_the_congo drawable with the country_congo strings, and the next uses
        // flag_democratic_republic_of_the_congo with the country_the_democratic_republic_of_congo
        // strings. Keeping each pairing intact means moving the whole call, never a single
        // argument.
        items.add(Country(R.drawable.flag_republic_of_the_congo, R.string.country_congo_code, R.string.country_congo_number, R.string.country_congo_name))
        items.add(Country(R.drawable.flag_democratic_republic_of_the_congo, R.string.country_the_democratic_republic_of_congo_code, R.string.country_the_democratic_republic_of_congo_number, R.string.country_the_democratic_republic_of_congo_name))
        items.add(Country(R.drawable.flag_cook_islands, R.string.country_cook_islands_code, R.string.country_cook_islands_number, R.string.country_cook_islands_name))
        items.add(Country(R.drawable.flag_costa_rica, R.string.country_costa_rica_code, R.string.country_costa_rica_number, R.string.country_costa_rica_name))
        items.add(Country(R.drawable.flag_croatia, R.string.country_croatia_code, R.string.country_croatia_number, R.string.country_croatia_name))
        items.add(Country(R.drawable.flag_cuba, R.string.country_cuba_code, R.string.country_cuba_number, R.string.country_cuba_name))
        items.add(Country(R.drawable.flag_cyprus, R.string.country_cyprus_code, R.string.country_cyprus_number, R.string.country_cyprus_name))
        items.add(Country(R.drawable.flag_czech_republic, R.string.country_czech_republic_code, R.string.country_czech_republic_number, R.string.country_czech_republic_name))
        items.add(Country(R.drawable.flag_denmark, R.string.country_denmark_code, R.string.country_denmark_number, R.string.country_denmark_name))
        items.add(Country(R.drawable.flag_djibouti, R.string.country_djibouti_code, R.string.country_djibouti_number, R.string.country_djibouti_name))
        items.add(Country(R.drawable.flag_dominica, R.string.country_dominica_code, R.string.country_dominica_number, R.string.country_dominica_name))
        items.add(Country(R.drawable.flag_dominican_republic, R.string.country_dominican_republic_code, R.string.country_dominican_republic_number, R.string.country_dominican_republic_name))
        // The adapter applies no sorting, so this entry shows between the Dominican Republic and
        // Ecuador rows exactly where it is added. Moving this line moves the row and shifts the
        // position of every later entry by one.
        items.add(Country(R.drawable.flag_timor_leste, R.string.country_timor_leste_code, R.string.country_timor_leste_number, R.string.country_timor_leste_name))
        items.add(Country(R.drawable.flag_ecuador, R.string.country_ecuador_code, R.string.country_ecuador_number, R.string.country_ecuador_name))
        items.add(Country(R.drawable.flag_egypt, R.string.country_egypt_code, R.string.country_egypt_number, R.string.country_egypt_name))
        items.add(Country(R.drawable.flag_el_salvador, R.string.country_el_salvador_code, R.string.country_el_salvador_number, R.string.country_el_salvador_name))
        items.add(Country(R.drawable.flag_equatorial_guinea, R.string.country_equatorial_guinea_code, R.string.country_equatorial_guinea_number, R.string.country_equatorial_guinea_name))
        items.add(Country(R.drawable.flag_eritrea, R.string.country_eritrea_code, R.string.country_eritrea_number, R.string.country_eritrea_name))
        items.add(Country(R.drawable.flag_estonia, R.string.country_estonia_code, R.string.country_estonia_number, R.string.country_estonia_name))
        items.add(Country(R.drawable.flag_ethiopia, R.string.country_ethiopia_code, R.string.country_ethiopia_number, R.string.country_ethiopia_name))
        // The strings here carry the falkland_islands_malvinas stem while the drawable is
        // flag_falkland_islands; as elsewhere, only the argument order ties them together.
        items.add(Country(R.drawable.flag_falkland_islands, R.string.country_falkland_islands_malvinas_code, R.string.country_falkland_islands_malvinas_number, R.string.country_falkland_islands_malvinas_name))
        items.add(Country(R.drawable.flag_faroe_islands, R.string.country_faroe_islands_code, R.string.country_faroe_islands_number, R.string.country_faroe_islands_name))
        items.add(Country(R.drawable.flag_fiji, R.string.country_fiji_code, R.string.country_fiji_number, R.string.country_fiji_name))
        items.add(Country(R.drawable.flag_finland, R.string.country_finland_code, R.string.country_finland_number, R.string.country_finland_name))
        items.add(Country(R.drawable.flag_france, R.string.country_france_code, R.string.country_france_number, R.string.country_france_name))
        // The drawable here is flag_guyane, paired with the french_guyana strings; a search by one
        // stem will not find the other resource.
        items.add(Country(R.drawable.flag_guyane, R.string.country_french_guyana_code, R.string.country_french_guyana_number, R.string.country_french_guyana_name))
        items.add(Country(R.drawable.flag_french_polynesia, R.string.country_french_polynesia_code, R.string.country_french_polynesia_number, R.string.country_french_polynesia_name))
        items.add(Country(R.drawable.flag_gabon, R.string.country_gabon_code, R.string.country_gabon_number, R.string.country_gabon_name))
        items.add(Country(R.drawable.flag_gambia, R.string.country_gambia_code, R.string.country_gambia_number, R.string.country_gambia_name))
        items.add(Country(R.drawable.flag_georgia, R.string.country_georgia_code, R.string.country_georgia_number, R.string.country_georgia_name))
        items.add(Country(R.drawable.flag_germany, R.string.country_germany_code, R.string.country_germany_number, R.string.country_germany_name))
        items.add(Country(R.drawable.flag_ghana, R.string.country_ghana_code, R.string.country_ghana_number, R.string.country_ghana_name))
        items.add(Country(R.drawable.flag_gibraltar, R.string.country_gibraltar_code, R.string.country_gibraltar_number, R.string.country_gibraltar_name))
        items.add(Country(R.drawable.flag_greece, R.string.country_greece_code, R.string.country_greece_number, R.string.country_greece_name))
        items.add(Country(R.drawable.flag_greenland, R.string.country_greenland_code, R.string.country_greenland_number, R.string.country_greenland_name))
        items.add(Country(R.drawable.flag_grenada, R.string.country_grenada_code, R.string.country_grenada_number, R.string.country_grenada_name))
        items.add(Country(R.drawable.flag_guatemala, R.string.country_guatemala_code, R.string.country_guatemala_number, R.string.country_guatemala_name))
        items.add(Country(R.drawable.flag_guinea, R.string.country_guinea_code, R.string.country_guinea_number, R.string.country_guinea_name))
        items.add(Country(R.drawable.flag_guinea_bissau, R.string.country_guinea_bissau_code, R.string.country_guinea_bissau_number, R.string.country_guinea_bissau_name))
        items.add(Country(R.drawable.flag_guyana, R.string.country_guyana_code, R.string.country_guyana_number, R.string.country_guyana_name))
        items.add(Country(R.drawable.flag_haiti, R.string.country_haiti_code, R.string.country_haiti_number, R.string.country_haiti_name))
        items.add(Country(R.drawable.flag_honduras, R.string.country_honduras_code, R.string.country_honduras_number, R.string.country_honduras_name))
        items.add(Country(R.drawable.flag_hong_kong, R.string.country_hong_kong_code, R.string.country_hong_kong_number, R.string.country_hong_kong_name))
        items.add(Country(R.drawable.flag_hungary, R.string.country_hungary_code, R.string.country_hungary_number, R.string.country_hungary_name))
        items.add(Country(R.drawable.flag_iceland, R.string.country_iceland_code, R.string.country_iceland_number, R.string.country_iceland_name))
        items.add(Country(R.drawable.flag_india, R.string.country_india_code, R.string.country_india_number, R.string.country_india_name))
        items.add(Country(R.drawable.flag_indonesia, R.string.country_indonesia_code, R.string.country_indonesia_number, R.string.country_indonesia_name))
        items.add(Country(R.drawable.flag_iran, R.string.country_iran_code, R.string.country_iran_number, R.string.country_iran_name))
        items.add(Country(R.drawable.flag_iraq, R.string.country_iraq_code, R.string.country_iraq_number, R.string.country_iraq_name))
        items.add(Country(R.drawable.flag_ireland, R.string.country_ireland_code, R.string.country_ireland_number, R.string.country_ireland_name))
        // The drawable key is flag_isleof_man, without an underscore between isle and of, while
        // the string keys use isle_of_man.
        items.add(Country(R.drawable.flag_isleof_man, R.string.country_isle_of_man_code, R.string.country_isle_of_man_number, R.string.country_isle_of_man_name))
        items.add(Country(R.drawable.flag_israel, R.string.country_israel_code, R.string.country_israel_number, R.string.country_israel_name))
        items.add(Country(R.drawable.flag_italy, R.string.country_italy_code, R.string.country_italy_number, R.string.country_italy_name))
        // This entry is added after the Italy entry, so its row follows Italy's. Since positions
        // come from add order rather than from names, code that maps a tapped position back to a
        // country has to read items at that position and cannot work it out from the names.
        items.add(Country(R.drawable.flag_cote_divoire, R.string.country_cote_d_ivoire_code, R.string.country_cote_d_ivoire_number, R.string.country_cote_d_ivoire_name))
        items.add(Country(R.drawable.flag_jamaica, R.string.country_jamaica_code, R.string.country_jamaica_number, R.string.country_jamaica_name))
        items.add(Country(R.drawable.flag_japan, R.string.country_japan_code, R.string.country_japan_number, R.string.country_japan_name))
        items.add(Country(R.drawable.flag_jordan, R.string.country_jordan_code, R.string.country_jordan_number, R.string.country_jordan_name))
        items.add(Country(R.drawable.flag_kazakhstan, R.string.country_kazakhstan_code, R.string.country_kazakhstan_number, R.string.country_kazakhstan_name))
        items.add(Country(R.drawable.flag_kenya, R.string.country_kenya_code, R.string.country_kenya_number, R.string.country_kenya_name))
        items.add(Country(R.drawable.flag_kiribati, R.string.country_kiribati_code, R.string.country_kiribati_number, R.string.country_kiribati_name))
        items.add(Country(R.drawable.flag_kosovo, R.string.country_kosovo_code, R.string.country_kosovo_number, R.string.country_kosovo_name))
        items.add(Country(R.drawable.flag_kuwait, R.string.country_kuwait_code, R.string.country_kuwait_number, R.string.country_kuwait_name))
        items.add(Country(R.drawable.flag_kyrgyzstan, R.string.country_kyrgyzstan_code, R.string.country_kyrgyzstan_number, R.string.country_kyrgyzstan_name))
        // Drawable flag_laos is paired with the longer lao_peoples_democratic_republic string
        // stem.
        items.add(Country(R.drawable.flag_laos, R.string.country_lao_peoples_democratic_republic_code, R.string.country_lao_peoples_democratic_republic_number, R.string.country_lao_peoples_democratic_republic_name))
        items.add(Country(R.drawable.flag_latvia, R.string.country_latvia_code, R.string.country_latvia_number, R.string.country_latvia_name))
        items.add(Country(R.drawable.flag_lebanon, R.string.country_lebanon_code, R.string.country_lebanon_number, R.string.country_lebanon_name))
        items.add(Country(R.drawable.flag_lesotho, R.string.country_lesotho_code, R.string.country_lesotho_number, R.string.country_lesotho_name))
        items.add(Country(R.drawable.flag_liberia, R.string.country_liberia_code, R.string.country_liberia_number, R.string.country_liberia_name))
        items.add(Country(R.drawable.flag_libya, R.string.country_libya_code, R.string.country_libya_number, R.string.country_libya_name))
        items.add(Country(R.drawable.flag_liechtenstein, R.string.country_liechtenstein_code, R.string.country_liechtenstein_number, R.string.country_liechtenstein_name))
        items.add(Country(R.drawable.flag_lithuania, R.string.country_lithuania_code, R.string.country_lithuania_number, R.string.country_lithuania_name))
        items.add(Country(R.drawable.flag_luxembourg, R.string.country_luxembourg_code, R.string.country_luxembourg_number, R.string.country_luxembourg_name))
        items.add(Country(R.drawable.flag_macao, R.string.country_macao_code, R.string.country_macao_number, R.string.country_macao_name))
        items.add(Country(R.drawable.flag_macedonia, R.string.country_macedonia_code, R.string.country_macedonia_number, R.string.country_macedonia_name))
        items.add(Country(R.drawable.flag_madagascar, R.string.country_madagascar_code, R.string.country_madagascar_number, R.string.country_madagascar_name))
        items.add(Country(R.drawable.flag_malawi, R.string.country_malawi_code, R.string.country_malawi_number, R.string.country_malawi_name))
        items.add(Country(R.drawable.flag_malaysia, R.string.country_malaysia_code, R.string.country_malaysia_number, R.string.country_malaysia_name))
        items.add(Country(R.drawable.flag_maldives, R.string.country_maldives_code, R.string.country_maldives_number, R.string.country_maldives_name))
        items.add(Country(R.drawable.flag_mali, R.string.country_mali_code, R.string.country_mali_number, R.string.country_mali_name))
        items.add(Country(R.drawable.flag_malta, R.string.country_malta_code, R.string.country_malta_number, R.string.country_malta_name))
        items.add(Country(R.drawable.flag_marshall_islands, R.string.country_marshall_islands_code, R.string.country_marshall_islands_number, R.string.country_marshall_islands_name))
        items.add(Country(R.drawable.flag_martinique, R.string.country_martinique_code, R.string.country_martinique_number, R.string.country_martinique_name))
        items.add(Country(R.drawable.flag_mauritania, R.string.country_mauritania_code, R.string.country_mauritania_number, R.string.country_mauritania_name))
        items.add(Country(R.drawable.flag_mauritius, R.string.country_mauritius_code, R.string.country_mauritius_number, R.string.country_mauritius_name))
        items.add(Country(R.drawable.flag_martinique, R.string.country_mayotte_code, R.string.country_mayotte_number, R.string.country_mayotte_name))
        items.add(Country(R.drawable.flag_mexico, R.string.country_mexico_code, R.string.country_mexico_number, R.string.country_mexico_name))
        items.add(Country(R.drawable.flag_micronesia, R.string.country_micronesia_code, R.string.country_micronesia_number, R.string.country_micronesia_name))
        items.add(Country(R.drawable.flag_moldova, R.string.country_moldova_code, R.string.country_moldova_number, R.string.country_moldova_name))
        items.add(Country(R.drawable.flag_monaco, R.string.country_monaco_code, R.string.country_monaco_number, R.string.country_monaco_name))
        items.add(Country(R.drawable.flag_mongolia, R.string.country_mongolia_code, R.string.country_mongolia_number, R.string.country_mongolia_name))
        items.add(Country(R.drawable.flag_montserrat, R.string.country_montserrat_code, R.string.country_montserrat_number, R.string.country_montserrat_name))
        // The drawable key here begins flag_of_, unlike its neighbours, while the strings use the
        // plain montenegro stem.
        items.add(Country(R.drawable.flag_of_montenegro, R.string.country_montenegro_code, R.string.country_montenegro_number, R.string.country_montenegro_name))
        items.add(Country(R.drawable.flag_morocco, R.string.country_morocco_code, R.string.country_morocco_number, R.string.country_morocco_name))
        // Myanmar's entry comes before Mozambique's here, and rows follow that add order.
        items.add(Country(R.drawable.flag_myanmar, R.string.country_myanmar_code, R.string.country_myanmar_number, R.string.country_myanmar_name))
        items.add(Country(R.drawable.flag_mozambique, R.string.country_mozambique_code, R.string.country_mozambique_number, R.string.country_mozambique_name))
        items.add(Country(R.drawable.flag_namibia, R.string.country_namibia_code, R.string.country_namibia_number, R.string.country_namibia_name))
        items.add(Country(R.drawable.flag_nauru, R.string.country_nauru_code, R.string.country_nauru_number, R.string.country_nauru_name))
        items.add(Country(R.drawable.flag_nepal, R.string.country_nepal_code, R.string.country_nepal_number, R.string.country_nepal_name))
        items.add(Country(R.drawable.flag_netherlands, R.string.country_netherlands_code, R.string.country_netherlands_number, R.string.country_netherlands_name))
        items.add(Country(R.drawable.flag_new_caledonia, R.string.country_new_caledonia_code, R.string.country_new_caledonia_number, R.string.country_new_caledonia_name))
        items.add(Country(R.drawable.flag_new_zealand, R.string.country_new_zealand_code, R.string.country_new_zealand_number, R.string.country_new_zealand_name))
        items.add(Country(R.drawable.flag_nicaragua, R.string.country_nicaragua_code, R.string.country_nicaragua_number, R.string.country_nicaragua_name))
        items.add(Country(R.drawable.flag_niger, R.string.country_niger_code, R.string.country_niger_number, R.string.country_niger_name))
        items.add(Country(R.drawable.flag_nigeria, R.string.country_nigeria_code, R.string.country_nigeria_number, R.string.country_nigeria_name))
        items.add(Country(R.drawable.flag_niue, R.string.country_niue_code, R.string.country_niue_number, R.string.country_niue_name))
        items.add(Country(R.drawable.flag_north_korea, R.string.country_north_korea_code, R.string.country_north_korea_number, R.string.country_north_korea_name))
        items.add(Country(R.drawable.flag_norway, R.string.country_norway_code, R.string.country_norway_number, R.string.country_norway_name))
        items.add(Country(R.drawable.flag_oman, R.string.country_oman_code, R.string.country_oman_number, R.string.country_oman_name))
        items.add(Country(R.drawable.flag_pakistan, R.string.country_pakistan_code, R.string.country_pakistan_number, R.string.country_pakistan_name))
        items.add(Country(R.drawable.flag_palau, R.string.country_palau_code, R.string.country_palau_number, R.string.country_palau_name))
        items.add(Country(R.drawable.flag_panama, R.string.country_panama_code, R.string.country_panama_number, R.string.country_panama_name))
        items.add(Country(R.drawable.flag_papua_new_guinea, R.string.country_papua_new_guinea_code, R.string.country_papua_new_guinea_number, R.string.country_papua_new_guinea_name))
        items.add(Country(R.drawable.flag_paraguay, R.string.country_paraguay_code, R.string.country_paraguay_number, R.string.country_paraguay_name))
        items.add(Country(R.drawable.flag_peru, R.string.country_peru_code, R.string.country_peru_number, R.string.country_peru_name))
        items.add(Country(R.drawable.flag_philippines, R.string.country_philippines_code, R.string.country_philippines_number, R.string.country_philippines_name))
        // The drawable is flag_pitcairn_islands while the strings use the shorter pitcairn stem.
        items.add(Country(R.drawable.flag_pitcairn_islands, R.string.country_pitcairn_code, R.string.country_pitcairn_number, R.string.country_pitcairn_name))
        items.add(Country(R.drawable.flag_poland, R.string.country_poland_code, R.string.country_poland_number, R.string.country_poland_name))
        items.add(Country(R.drawable.flag_portugal, R.string.country_portugal_code, R.string.country_portugal_number, R.string.country_portugal_name))
        items.add(Country(R.drawable.flag_puerto_rico, R.string.country_puerto_rico_code, R.string.country_puerto_rico_number, R.string.country_puerto_rico_name))
        items.add(Country(R.drawable.flag_qatar, R.string.country_qatar_code, R.string.country_qatar_number, R.string.country_qatar_name))
        items.add(Country(R.drawable.flag_martinique, R.string.country_reunion_code, R.string.country_reunion_number, R.string.country_reunion_name))
        items.add(Country(R.drawable.flag_romania, R.string.country_romania_code, R.string.country_romania_number, R.string.country_romania_name))
        items.add(Country(R.drawable.flag_russian_federation, R.string.country_russian_federation_code, R.string.country_russian_federation_number, R.string.country_russian_federation_name))
        items.add(Country(R.drawable.flag_rwanda, R.string.country_rwanda_code, R.string.country_rwanda_number, R.string.country_rwanda_name))
        items.add(Country(R.drawable.flag_saint_barthelemy, R.string.country_saint_barthelemy_code, R.string.country_saint_barthelemy_number, R.string.country_saint_barthelemy_name))
        items.add(Country(R.drawable.flag_saint_kitts_and_nevis, R.string.country_saint_kitts_and_nevis_code, R.string.country_saint_kitts_and_nevis_number, R.string.country_saint_kitts_and_nevis_name))
        items.add(Country(R.drawable.flag_saint_lucia, R.string.country_saint_lucia_code, R.string.country_saint_lucia_number, R.string.country_saint_lucia_name))
        // The drawable key is spelled flag_saint_vicent_and_the_grenadines, and the strings use
        // saint_vincent_the_grenadines; each key must stay as the generated R field names it.
        items.add(Country(R.drawable.flag_saint_vicent_and_the_grenadines, R.string.country_saint_vincent_the_grenadines_code, R.string.country_saint_vincent_the_grenadines_number, R.string.country_saint_vincent_the_grenadines_name))
        items.add(Country(R.drawable.flag_samoa, R.string.country_samoa_code, R.string.country_samoa_number, R.string.country_samoa_name))

        // The blank line above adds no entry, so positions continue without a gap. This call is
        // the 176th add and lands at position 175, directly after the previous call's position
        // 174.
        items.add(Country(R.drawable.flag_san_marino, R.string.country_san_marino_code, R.string.country_san_marino_number, R.string.country_san_marino_name))
        items.add(Country(R.drawable.flag_sao_tome_and_principe, R.string.country_sao_tome_and_principe_code, R.string.country_sao_tome_and_principe_number, R.string.country_sao_tome_and_principe_name))
        items.add(Country(R.drawable.flag_saudi_arabia, R.string.country_saudi_arabia_code, R.string.country_saudi_arabia_number, R.string.country_saudi_arabia_name))
        items.add(Country(R.drawable.flag_senegal, R.string.country_senegal_code, R.string.country_senegal_number, R.string.country_senegal_name))
        items.add(Country(R.drawable.flag_serbia, R.string.country_serbia_code, R.string.country_serbia_number, R.string.country_serbia_name))
        items.add(Country(R.drawable.flag_seychelles, R.string.country_seychelles_code, R.string.country_seychelles_number, R.string.country_seychelles_name))
        items.add(Country(R.drawable.flag_sierra_leone, R.string.country_sierra_leone_code, R.string.country_sierra_leone_number, R.string.country_sierra_leone_name))
        items.add(Country(R.drawable.flag_singapore, R.string.country_singapore_code, R.string.country_singapore_number, R.string.country_singapore_name))
        // This entry uses flag_transparent as its drawable, with the sint_maarten strings.
        items.add(Country(R.drawable.flag_transparent, R.string.country_sint_maarten_code, R.string.country_sint_maarten_number, R.string.country_sint_maarten_name))
        items.add(Country(R.drawable.flag_slovakia, R.string.country_slovakia_code, R.string.country_slovakia_number, R.string.country_slovakia_name))
        items.add(Country(R.drawable.flag_slovenia, R.string.country_slovenia_code, R.string.country_slovenia_number, R.string.country_slovenia_name))
        // The drawable key is flag_soloman_islands, and the string keys use the solomon_islands
        // stem.
        items.add(Country(R.drawable.flag_soloman_islands, R.string.country_solomon_islands_code, R.string.country_solomon_islands_number, R.string.country_solomon_islands_name))
        items.add(Country(R.drawable.flag_somalia, R.string.country_somalia_code, R.string.country_somalia_number, R.string.country_somalia_name))
        items.add(Country(R.drawable.flag_south_africa, R.string.country_south_africa_code, R.string.country_south_africa_number, R.string.country_south_africa_name))
        items.add(Country(R.drawable.flag_south_korea, R.string.country_south_korea_code, R.string.country_south_korea_number, R.string.country_south_korea_name))
        items.add(Country(R.drawable.flag_spain, R.string.country_spain_code, R.string.country_spain_number, R.string.country_spain_name))
        items.add(Country(R.drawable.flag_sri_lanka, R.string.country_sri_lanka_code, R.string.country_sri_lanka_number, R.string.country_sri_lanka_name))
        // Added after the Sri Lanka entry, so with 192 calls before it this row sits at position
        // 192; the next call, with the saint_pierre_and_miquelon strings, sits at 193.
        items.add(Country(R.drawable.flag_saint_helena, R.string.country_saint_helena_code, R.string.country_saint_helena_number, R.string.country_saint_helena_name))
        items.add(Country(R.drawable.flag_saint_pierre, R.string.country_saint_pierre_and_miquelon_code, R.string.country_saint_pierre_and_miquelon_number, R.string.country_saint_pierre_and_miquelon_name))
        items.add(Country(R.drawable.flag_south_sudan, R.string.country_south_sudan_code, R.string.country_south_sudan_number, R.string.country_south_sudan_name))
        items.add(Country(R.drawable.flag_sudan, R.string.country_sudan_code, R.string.country_sudan_number, R.string.country_sudan_name))
        items.add(Country(R.drawable.flag_suriname, R.string.country_suriname_code, R.string.country_suriname_number, R.string.country_suriname_name))
        items.add(Country(R.drawable.flag_swaziland, R.string.country_swaziland_code, R.string.country_swaziland_number, R.string.country_swaziland_name))
        items.add(Country(R.drawable.flag_sweden, R.string.country_sweden_code, R.string.country_sweden_number, R.string.country_sweden_name))
        items.add(Country(R.drawable.flag_switzerland, R.string.country_switzerland_code, R.string.country_switzerland_number, R.string.country_switzerland_name))
        // Drawable flag_syria is paired with the syrian_arab_republic string stem.
        items.add(Country(R.drawable.flag_syria, R.string.country_syrian_arab_republic_code, R.string.country_syrian_arab_republic_number, R.string.country_syrian_arab_republic_name))
        items.add(Country(R.drawable.flag_taiwan, R.string.country_taiwan_code, R.string.country_taiwan_number, R.string.country_taiwan_name))
        items.add(Country(R.drawable.flag_tajikistan, R.string.country_tajikistan_code, R.string.country_tajikistan_number, R.string.country_tajikistan_name))
        items.add(Country(R.drawable.flag_tanzania, R.string.country_tanzania_code, R.string.country_tanzania_number, R.string.country_tanzania_name))
        items.add(Country(R.drawable.flag_thailand, R.string.country_thailand_code, R.string.country_thailand_number, R.string.country_thailand_name))
        items.add(Country(R.drawable.flag_togo, R.string.country_togo_code, R.string.country_togo_number, R.string.country_togo_name))
        items.add(Country(R.drawable.flag_tokelau, R.string.country_tokelau_code, R.string.country_tokelau_number, R.string.country_tokelau_name))
        items.add(Country(R.drawable.flag_tonga, R.string.country_tonga_code, R.string.country_tonga_number, R.string.country_tonga_name))
        items.add(Country(R.drawable.flag_trinidad_and_tobago, R.string.country_trinidad_tobago_code, R.string.country_trinidad_tobago_number, R.string.country_trinidad_tobago_name))
        items.add(Country(R.drawable.flag_tunisia, R.string.country_tunisia_code, R.string.country_tunisia_number, R.string.country_tunisia_name))
        items.add(Country(R.drawable.flag_turkey, R.string.country_turkey_code, R.string.country_turkey_number, R.string.country_turkey_name))
        items.add(Country(R.drawable.flag_turkmenistan, R.string.country_turkmenistan_code, R.string.country_turkmenistan_number, R.string.country_turkmenistan_name))
        items.add(Country(R.drawable.flag_turks_and_caicos_islands, R.string.country_turks_and_caicos_islands_code, R.string.country_turks_and_caicos_islands_number, R.string.country_turks_and_caicos_islands_name))
        items.add(Country(R.drawable.flag_tuvalu, R.string.country_tuvalu_code, R.string.country_tuvalu_number, R.string.country_tuvalu_name))
        // Drawable flag_uae is paired with the united_arab_emirates string stem.
        items.add(Country(R.drawable.flag_uae, R.string.country_united_arab_emirates_code, R.string.country_united_arab_emirates_number, R.string.country_united_arab_emirates_name))
        items.add(Country(R.drawable.flag_uganda, R.string.country_uganda_code, R.string.country_uganda_number, R.string.country_uganda_name))
        items.add(Country(R.drawable.flag_united_kingdom, R.string.country_united_kingdom_code, R.string.country_united_kingdom_number, R.string.country_united_kingdom_name))
        items.add(Country(R.drawable.flag_ukraine, R.string.country_ukraine_code, R.string.country_ukraine_number, R.string.country_ukraine_name))
        items.add(Country(R.drawable.flag_uruguay, R.string.country_uruguay_code, R.string.country_uruguay_number, R.string.country_uruguay_name))
        // This is the 220th add, so the row is at position 219. Inserting or removing any earlier
        // call moves it to 220 or 218.
        items.add(Country(R.drawable.flag_united_states_of_america, R.string.country_united_states_code, R.string.country_united_states_number, R.string.country_united_states_name))
        items.add(Country(R.drawable.flag_us_virgin_islands, R.string.country_us_virgin_islands_code, R.string.country_us_virgin_islands_number, R.string.country_us_virgin_islands_name))
        items.add(Country(R.drawable.flag_uzbekistan, R.string.country_uzbekistan_code, R.string.country_uzbekistan_number, R.string.country_uzbekistan_name))
        items.add(Country(R.drawable.flag_vanuatu, R.string.country_vanuatu_code, R.string.country_vanuatu_number, R.string.country_vanuatu_name))
        // Drawable flag_vatican_city is paired with the holy_see_vatican_city_state string stem.
        items.add(Country(R.drawable.flag_vatican_city, R.string.country_holy_see_vatican_city_state_code, R.string.country_holy_see_vatican_city_state_number, R.string.country_holy_see_vatican_city_state_name))
        items.add(Country(R.drawable.flag_venezuela, R.string.country_venezuela_code, R.string.country_venezuela_number, R.string.country_venezuela_name))
        // Drawable flag_vietnam is paired with the viet_nam string stem.
        items.add(Country(R.drawable.flag_vietnam, R.string.country_viet_nam_code, R.string.country_viet_nam_number, R.string.country_viet_nam_name))
        items.add(Country(R.drawable.flag_wallis_and_futuna, R.string.country_wallis_and_futuna_code, R.string.country_wallis_and_futuna_number, R.string.country_wallis_and_futuna_name))
        items.add(Country(R.drawable.flag_yemen, R.string.country_yemen_code, R.string.country_yemen_number, R.string.country_yemen_name))
        items.add(Country(R.drawable.flag_zambia, R.string.country_zambia_code, R.string.country_zambia_number, R.string.country_zambia_name))
        // The Zimbabwe entry is the 231st add, at position 230, and the calls that follow it are
        // appended after it rather than placed by name.
        items.add(Country(R.drawable.flag_zimbabwe, R.string.country_zimbabwe_code, R.string.country_zimbabwe_number, R.string.country_zimbabwe_name))
        // From here to the end, twelve more entries are appended, so their rows come after the
        // Zimbabwe row regardless of their names. A new entry added at the bottom of this block
        // appears last.
        items.add(Country(R.drawable.flag_aland_islands, R.string.country_aland_islands_code, R.string.country_aland_islands_number, R.string.country_aland_islands_name))
        items.add(Country(R.drawable.flag_american_samoa, R.string.country_american_samoa_code, R.string.country_american_samoa_number, R.string.country_american_samoa_name))
        items.add(Country(R.drawable.flag_british_indian_ocean_territory, R.string.country_british_indian_ocean_territory_code, R.string.country_british_indian_ocean_territory_number, R.string.country_british_indian_ocean_territory_name))
        items.add(Country(R.drawable.flag_guadeloupe, R.string.country_guadeloupe_code, R.string.country_guadeloupe_number, R.string.country_guadeloupe_name))
        items.add(Country(R.drawable.flag_guam, R.string.country_guam_code, R.string.country_guam_number, R.string.country_guam_name))
        items.add(Country(R.drawable.flag_guernsey, R.string.country_guernsey_code, R.string.country_guernsey_number, R.string.country_guernsey_name))
        items.add(Country(R.drawable.flag_jersey, R.string.country_jersey_code, R.string.country_jersey_number, R.string.country_jersey_name))
        items.add(Country(R.drawable.flag_norfolk_island, R.string.country_norfolk_island_code, R.string.country_norfolk_island_number, R.string.country_norfolk_island_name))
        items.add(Country(R.drawable.flag_northern_mariana_islands, R.string.country_northern_mariana_islands_code, R.string.country_northern_mariana_islands_number, R.string.country_northern_mariana_islands_name))
        // The drawable and string keys here both use the palestian_territory stem.
        items.add(Country(R.drawable.flag_palestian_territory, R.string.country_palestian_territory_code, R.string.country_palestian_territory_number, R.string.country_palestian_territory_name))
        items.add(Country(R.drawable.flag_saint_martin, R.string.country_saint_martin_code, R.string.country_saint_martin_number, R.string.country_saint_martin_name))
        // The last add, the 242nd, lands at position 241, the highest position bindItem can be
        // given without the list access throwing IndexOutOfBoundsException.
        items.add(Country(R.drawable.flag_south_georgia, R.string.country_south_georgia_code, R.string.country_south_georgia_number, R.string.country_south_georgia_name))
    }

    /**
     * Returns the layout resource used for every row; there is one view type, since it does not
     * depend on position. The layout has to provide the flagImage, codeText and nameText views
     * that bindItem writes through CountryItemBinding.
     */
    override fun getLayoutId(): Int
        = R.layout.item_country

    /**
     * Fills one row from items[position]. The flag and the text in codeText are set by resource
     * id, and the view resolves them at bind time; the nameText string is resolved here through
     * context. Because nothing is cached, a change in configuration shows up on the next bind.
     * Position must be from 0 to items.size - 1, 0 to 241 for the list built in init; otherwise
     * the list access throws. The cast to Country throws ClassCastException only if some other
     * element type has been put into items.
     */
    override fun bindItem(holder: BaseBindingViewHolder<CountryItemBinding>, position: Int) {
        // setImageResource loads the drawable from the entry's flagResId. An id that does not name
        // a drawable resource fails when the view loads it.
        holder.binding.flagImage.setImageResource((items[position] as Country).flagResId)
        // setText with an Int argument takes the overload that treats the value as a string
        // resource id and looks it up. Here the id passed is the entry's nameResId, and an id not
        // found among the string resources raises Resources.NotFoundException.
        holder.binding.codeText.setText((items[position] as Country).nameResId)
        // The string behind phoneCodeResId is read through the context's resources and a plus sign
        // is prepended. For example, a stored value of "1" becomes "+1". The string is taken as
        // stored, so one that already starts with a plus sign shows two of them.
        holder.binding.nameText.text = "+" + context.resources.getString((items[position] as Country).phoneCodeResId)
    }

}
