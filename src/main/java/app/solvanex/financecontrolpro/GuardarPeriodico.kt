/*
 * Saves a recurring entry: id 0 creates one through RegistrosViewModel, and any other id
 * overwrites the stored row through the DAO.
 */
package app.solvanex.financecontrolpro

fun guardarPeriodico(
    periodico: AddPeriodico,
    inputFecha: String,
    impMovimiento: String,
    detalle: String,
    categoria: Long,
    cuenta: Long,
    cuenta2: Long,
    tipRepeticion: String,
    numRepet: String,
    liquidacion: String,
    fecultrep: String
){
    val dao = periodico.database.RegistrosDao()
    val viewmodel = RegistrosViewModel(dao)
    if(periodico.input_periodico.id == 0L) {
        // New entries are passed "0001-01-01" where updates pass fecultrep.
        viewmodel.addPeriodico(
            inputFecha, impMovimiento, detalle, categoria, cuenta,
            cuenta2, tipRepeticion, numRepet.toLong(), "0001-01-01", liquidacion
        )
    } else {
        // Keeps the stored presupuesto; a non-numeric impMovimiento or numRepet throws
        // NumberFormatException.
        periodico.database.RegistrosDao().update_periodicos(
            Periodico(periodico.input_periodico.id, categoria, detalle, impMovimiento.toDouble(), cuenta, periodico.input_periodico.presupuesto, cuenta2, inputFecha, tipRepeticion, numRepet.toLong(), fecultrep,
                liquidacion)
        )
    }
}
