// MultiModeFunction2's other kind (a year picked in the date picker, through
// androidx.compose.material3.internal.j_2, which no file holds). It moves back into
// MultiModeFunction2.kt when that class builds. Not compiled (sources-out.txt).
// Imports it adds: androidx.compose.runtime.MutableState, java.time.LocalDate.
            else -> {
                val year = p1 as Int
                val month = p2 as String
                // The year argument is a position in the range. With range 10..20, position 2
                // gives 12, and a position past the end throws.
                val years = this.first as IntRange
                val onDateSelected = this.second as androidx.compose.material3.internal.j_2
                val selection = this.third as MutableState<LocalDate>
                // the picker reports a position inside the year range
                selection.value = selection.value.withYear(years.elementAt(year))
                // The state is written before the callback, so the callback gets the new date.
                // withYear turns 29 February into the 28th in a non-leap year.
                onDateSelected.invoke(selection.value)
                return kotlin.Unit
            }
