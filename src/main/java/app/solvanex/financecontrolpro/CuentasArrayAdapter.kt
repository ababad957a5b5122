package app.solvanex.financecontrolpro

import android.content.Context

// Spinner adapter that shows each account with its icon and color
class CuentasArrayAdapter(context: Context, layoutResource: Int, cuentas: List<Cuenta>) :
    IconoArrayAdapter<Cuenta>(context, layoutResource, cuentas, R.id.NombCuenta, R.id.Tipo_cuenta) {

    override fun fila(item: Cuenta) =
        Fila(item.id, item.cuenta_descr, item.cuenta_tipo, item.cuenta_icono, item.cuenta_color)
}
