package app.solvanex.financecontrolpro

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText

import java.text.SimpleDateFormat
import java.util.Calendar

class FechaSelectionHandler
    (private val utc: Calendar,
     private val datePicker: MaterialDatePicker<Long>,
     private val fecha: TextInputEditText,
     private val format: SimpleDateFormat) : Function1<Long?, Unit> {

    override operator fun invoke(selected: Long?) {
        // The picker selection is UTC midnight in milliseconds, so it is formatted in UTC, the
        // calendar's zone, to show the picked day.
        utc.timeInMillis = datePicker.selection!!
        format.timeZone = utc.timeZone
        fecha.setText(format.format(utc.time))
    }

}
