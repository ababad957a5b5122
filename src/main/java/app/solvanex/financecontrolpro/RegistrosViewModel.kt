package app.solvanex.financecontrolpro

import androidx.lifecycle.ViewModel

/**
 * The DAO arrives through the constructor, so creating this ViewModel needs a factory that
 * supplies it.
 */
class RegistrosViewModel(dao : RegistrosDao) : ViewModel() {

    private val RegistrosDao=dao


    //Functions for categoria table

    fun addCategoria(itemNombre: String, itemIcono: Int, itemColor: Int, itemTipo: String, itemTipo2: String, itemTipoLim: String, itemLimMen: String):Long{
        // itemLimMen is parsed here: '150.5' works, but '150,5' throws before the insert.
        val ItemsCat = Categoria(0,itemNombre, itemIcono, itemColor, itemTipo, itemTipo2, itemTipoLim, itemLimMen.toDouble())
        // Because insert_categoria uses IGNORE, a conflicting row makes this return -1 rather than
        // a new id.
        val Id_Cat =RegistrosDao.insert_categoria(ItemsCat)
        return Id_Cat
    }


    //Functions for cuentas table

    fun addCuenta(nombre: String, tipo: String, icon: Int, color: Int, importeinicial: Double): Long{
        val ItemsCuen = Cuenta(0,nombre, tipo, icon, color, importeinicial)
        val Id_Cuen =RegistrosDao.insert_cuenta(ItemsCuen)
        return Id_Cuen
    }

    //Functions for movimiento table

    fun addMovimiento(itemFecha: String, itemImporte: String, itemDetalle: String, itemCategoria: Long, itemCuenta: Long, itemPresupuesto: Long, itemCuentaNeteo: Long,  itemAutomatico: String, itemPendiente: String ):Long{
        // Arguments are passed by position and follow Movimiento's field order, not this method's
        // parameter order. Three of them are Long (account, budget, counterpart), so reordering
        // Movimiento's fields would swap them without a compile error.
        val ItemsMov = Movimiento(0,itemFecha,itemCategoria, itemDetalle, itemImporte.toDouble(), itemCuenta, itemPresupuesto, itemCuentaNeteo, itemAutomatico, itemPendiente)
        val Id_Mov =RegistrosDao.insert_movimiento(ItemsMov)
        return Id_Mov
    }

    //Functions for presupuesto table

    fun addPresupuesto(itemNombre: String, itemIcono: Int, itemColor: Int, itemImporte: String, itemArchivado:String):Long{
        // Positional as well: the parsed amount goes fifth and the archived marker last.
        val ItemsPres = Presupuesto(0,itemNombre, itemIcono, itemColor, itemImporte.toDouble(), itemArchivado)
        val Id_Presu =RegistrosDao.insert_presupuesto(ItemsPres)
        return Id_Presu
    }

    //Functions for periodico table

    fun addPeriodico(itemFecha: String, itemImporte: String, itemDetalle: String, itemCategoria: Long, itemCuenta: Long, itemCuentaNeteo: Long,  itemTipRepeticion: String, itemNumRepet: Long, itemFecUltRep: String, itemLiquidacion: String):Long{
        // The literal 0 fills the sixth constructor position, between the account and the
        // counterpart account. itemFecha goes after the counterpart, so any change to Periodico's
        // field order must be mirrored here.
        val ItemsMov = Periodico(0, itemCategoria, itemDetalle, itemImporte.toDouble(), itemCuenta, 0, itemCuentaNeteo,itemFecha, itemTipRepeticion, itemNumRepet, itemFecUltRep, itemLiquidacion)
        val Id_peri =RegistrosDao.insert_periodico(ItemsMov)
        return Id_peri
    }

    //Function for graphs
    fun getGastoIngresoMensual(Mes: String, Anio: String, Nummeses: Int): List<Element_graf>{

        // The result holds all expense rows, then all income rows, then the derived 'Ganancia
        // neta' and 'Pérdida neta' rows. Every row is keyed by the month number in mesAnio.
        val listMes: MutableList<Element_graf> = mutableListOf()

        // Arguments bind by position: Mes goes to fecha, Anio to periodo and Nummeses to id.
        val listMesGas: List<Element_graf> = RegistrosDao.GetGastoIngresoMeses("Gasto", Mes, Anio, Nummeses)

        val listMesIng: List<Element_graf> = RegistrosDao.GetGastoIngresoMeses("Ingreso", Mes, Anio, Nummeses)

        for (item in listMesGas)
            listMes.add(item)

        for (item in listMesIng)
            listMes.add(item)

        var band_resfijo = false
        var band_resvar = false

        for (item1 in listMesIng) {
            // Each income entry is checked against the expenses on its own
            band_resvar = false
            // Every expense row with the same mesAnio is compared. If the union returns two rows
            // for one month (movements and recurring), each pairing adds its own net row.
            for (item2 in listMesGas) {
                // With income 1000 and expense 700 in month '03', a 'Ganancia neta' of 300 is
                // added. With expense 1200 instead, the next check adds a 'Pérdida neta' of 200.
                if ((item2.mesAnio == item1.mesAnio) && ((item1.importe - item2.importe) > 0)) {
                    val diminutivo = "Ganancia neta"
                    val item = Element_graf(
                        diminutivo,
                        item2.mesAnio,
                        item1.importe - item2.importe
                    )
                    band_resvar = true
                    listMes.add(item)
                }
                if ((item2.mesAnio == item1.mesAnio) && ((item2.importe - item1.importe) > 0)) {
                    val diminutivo = "Pérdida neta"
                    val item = Element_graf(
                        diminutivo,
                        item2.mesAnio,
                        item2.importe - item1.importe
                    )
                    band_resvar = true
                    listMes.add(item)
                }

                // An exact tie adds no row but still sets the flag, so the income is not later
                // reported as a full gain.
                if ((item2.mesAnio == item1.mesAnio) && ((item2.importe - item1.importe) == 0.00)) {
                    band_resvar = true
                }

            }

            // Income without expenses in the same period is a net gain
            if (!band_resvar) {
                val diminutivo = "Ganancia neta"
                val item = Element_graf(diminutivo, item1.mesAnio, item1.importe)
                listMes.add(item)
            }
        }

        // Months with both income and expense were already netted in the first pass. This loop
        // only flags them so they get no second entry. An expense of 400 with no income gives a
        // 'Pérdida neta' of 400.
        for (item1 in listMesGas) {
            band_resfijo = false
            for (item2 in listMesIng)
                if (item1.mesAnio == item2.mesAnio) {
                    band_resfijo = true
                }
            // Expenses without income in the same period are a net loss
            if(!band_resfijo) {
                val diminutivo = "Pérdida neta"
                val item = Element_graf(
                    diminutivo,
                    item1.mesAnio,
                    item1.importe
                )
                listMes.add(item)
            }

        }

        return listMes
    }

    //Function for graphs
    fun getGastoIngresoAnual(Anio: String, Numanios: Int): List<Element_graf>{

        // Same merge as getGastoIngresoMensual, keyed by the four-digit year that the yearly query
        // puts in mesAnio.
        val listMes: MutableList<Element_graf> = mutableListOf()

        // The yearly query takes no periodo, so only Anio and Numanios are bound.
        val listMesGas: List<Element_graf> = RegistrosDao.GetGastoIngresoAnios("Gasto", Anio, Numanios)

        val listMesIng: List<Element_graf> = RegistrosDao.GetGastoIngresoAnios("Ingreso", Anio,  Numanios)

        for (item in listMesGas)
            listMes.add(item)

        for (item in listMesIng)
            listMes.add(item)

        var band_resfijo = false
        var band_resvar = false

        for (item1 in listMesIng) {
            // Each income entry is checked against the expenses on its own
            band_resvar = false
            for (item2 in listMesGas) {
                // For example, income 5000 and expense 4200 in '2024' give a 'Ganancia neta' of
                // 800.
                if ((item2.mesAnio == item1.mesAnio) && ((item1.importe - item2.importe) > 0)) {
                    val diminutivo = "Ganancia neta"
                    val item = Element_graf(
                        diminutivo,
                        item2.mesAnio,
                        item1.importe - item2.importe
                    )
                    band_resvar = true
                    listMes.add(item)
                }
                if ((item2.mesAnio == item1.mesAnio) && ((item2.importe - item1.importe) > 0)) {
                    val diminutivo = "Pérdida neta"
                    val item = Element_graf(
                        diminutivo,
                        item2.mesAnio,
                        item2.importe - item1.importe
                    )
                    band_resvar = true
                    listMes.add(item)
                }

                // An exact tie sets the flag, so no gain row is added for that year.
                if ((item2.mesAnio == item1.mesAnio) && ((item2.importe - item1.importe) == 0.00)) {
                    band_resvar = true
                }

            }

            // Income without expenses in the same period is a net gain
            if (!band_resvar) {
                val diminutivo = "Ganancia neta"
                val item = Element_graf(diminutivo, item1.mesAnio, item1.importe)
                listMes.add(item)
            }
        }

        // Years with expense but no income get their whole expense as 'Pérdida neta'.
        for (item1 in listMesGas) {
            band_resfijo = false
            for (item2 in listMesIng)
                if (item1.mesAnio == item2.mesAnio) {
                    band_resfijo = true
                }
            // Expenses without income in the same period are a net loss
            if(!band_resfijo) {
                val diminutivo = "Pérdida neta"
                val item = Element_graf(
                    diminutivo,
                    item1.mesAnio,
                    item1.importe
                )
                listMes.add(item)
            }

        }

        return listMes
    }
}
