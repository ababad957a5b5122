package app.solvanex.financecontrolpro.ui.resumen

import app.solvanex.financecontrolpro.Element_graf
import app.solvanex.financecontrolpro.FinanceApplication

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

// Builds one series per type with the last numelem periods up to Fech_max (amount 0.0),
// then copies in the amounts from Datos that match period and type.
fun contenedor_datos(Tipos: List<String>, numelem: Int, MesesAnios:String, Fech_max:String, Datos:List<Element_graf>): MutableList<MutableList<Element_graf>> {

    // Each inner list is one series per entry of Tipos, in the same order, oldest period first. A
    // MesesAnios other than "A" or "M" returns an empty list.
    var grafica = mutableListOf<MutableList<Element_graf>>()

    val formatterFecha = DateTimeFormatter.ofPattern(FinanceApplication.formatofecha_reduc)

    if (MesesAnios == "A") {
        Tipos.forEachIndexed { index, s ->
            grafica.add(mutableListOf())
            for (numval in 0 until numelem) {
                // Fech_max is a bare year here. With numelem = 3 the offsets are -2, -1 and 0, so
                // the last slot is Fech_max itself.
                grafica[index].add( Element_graf(s, LocalDate.parse("$Fech_max-01-01",DateTimeFormatter.ofPattern("yyyy-MM-dd")).plusYears((-numelem+numval+1).toLong()).format(
                    DateTimeFormatter.ofPattern("yyyy")),0.0))
            }
        }
        grafica.forEach { serie ->
            for (i in 0 until serie.size) {
                // If Datos holds the same period and type twice, the later entry's amount wins.
                Datos.forEach { dato ->
                    if (serie[i].mesAnio == dato.mesAnio && serie[i].tipo == dato.tipo) {
                        serie[i].importe = dato.importe
                    }
                }
            }
        }
    }
    else if (MesesAnios == "M") {
        Tipos.forEachIndexed { index, s ->
            grafica.add(mutableListOf())
            for (numval in 0 until numelem) {
                // Fech_max is "yyyy-MM" here. The offsets work as in the yearly branch, stepping
                // by months.
                grafica[index].add( Element_graf(s, LocalDate.parse("$Fech_max-01",DateTimeFormatter.ofPattern("yyyy-MM-dd")).plusMonths((-numelem+numval+1).toLong()).format(
                    DateTimeFormatter.ofPattern("yyyy-MM")),0.0))
            }
        }
        grafica.forEach { serie ->
            for (i in 0 until serie.size) {
                Datos.forEach { dato ->
                    if (serie[i].mesAnio == dato.mesAnio && serie[i].tipo == dato.tipo) {
                        serie[i].importe = dato.importe
                    }
                }
                // The label is reformatted only after matching, because Datos is matched on the
                // "yyyy-MM" key.
                serie[i].mesAnio = formatterFecha.format(YearMonth.parse(serie[i].mesAnio,DateTimeFormatter.ofPattern("yyyy-MM")).atDay(1))
            }
        }
    }
    return grafica.toMutableList()
}
