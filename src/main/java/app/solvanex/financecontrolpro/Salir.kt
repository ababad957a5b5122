package app.solvanex.financecontrolpro

import android.app.Activity

// Sale de la aplicación cerrando todas sus pantallas.
fun Salir(activity: Activity) {
    activity.finishAffinity()
}
