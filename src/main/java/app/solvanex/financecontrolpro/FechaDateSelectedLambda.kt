/*
 * Writes the date picked in a MaterialDatePicker into a text field, formatted with the given
 * pattern.
 */
package app.solvanex.financecontrolpro

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText

import java.text.SimpleDateFormat
import java.util.Calendar

internal class FechaDateSelectedLambda(
    private val utc: Calendar,
    private val datePicker: MaterialDatePicker<Long>,
    private val fecha: TextInputEditText,
    private val format: SimpleDateFormat
    ) : (Long?) -> Unit {
    override fun invoke(selection: Long?) {
        // Reads the picker's selection instead of the argument, so a null selection throws.
        utc.timeInMillis = datePicker.selection!!
        // Formats in the calendar's zone so the shown day matches the stored millis.
        format.timeZone = utc.timeZone
        fecha.setText(format.format(utc.time))
    }
}
