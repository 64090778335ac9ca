/*
 * Adapts a function that takes a nullable value into a lifecycle Observer.
 */
package activity

import androidx.lifecycle.Observer

fun <T : Any?> MediaFragmentObserver(function: (T?) -> Unit) =
    Observer<T?>(function)
